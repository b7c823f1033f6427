/*
 * Listener paired with AutoHideScrollListener.animateView: at start it prepares the view's alpha
 * and visibility and disables clicks; at end it either re-enables clicks after a fade-in or sets
 * the view GONE after a fade-out.
 */
package com.torrifen.app.foo.bar;

import android.animation.Animator;
import android.view.View;

import com.talratro.trumpet.R;

class FadeListener implements Animator.AnimatorListener {

    public static class AlphaSetter{
        static void setAlpha(View view, float alpha) {
            view.setAlpha(alpha);
        }
    }

    private final boolean fadeIn;

    private final View view;

    public FadeListener(boolean fadeIn, View view) {
        this.fadeIn = fadeIn;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (fadeIn) {
            AlphaSetter.setAlpha(view, 0);
            view.setVisibility(View.VISIBLE);
        } else {
            AlphaSetter.setAlpha(view, 1);
        }
        view.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fadeIn) {
            view.setClickable(true);
        } else {
            view.setVisibility(View.GONE);
        }
        // Clearing the tag lets the next animateView call on this view start a new animation.
        view.setTag(R.string.animator_tag, null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
