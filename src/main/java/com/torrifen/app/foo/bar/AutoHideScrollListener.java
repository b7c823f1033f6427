/*
 * Turns vertical RecyclerView scroll deltas into show or hide requests through the subclass's
 * onVisibilityChanged, which is expected to call animateView. That method records the new state
 * and starts a factory-built animator. It tags the view with the animator, so no second animation
 * starts until FadeListener clears the tag.
 */
package com.torrifen.app.foo.bar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talratro.trumpet.R;

public abstract class AutoHideScrollListener extends RecyclerView.OnScrollListener {

    private boolean visible = true;

    private final int threshold;

    private AnimatorFactory animatorFactory;

    public AutoHideScrollListener(boolean visible, int threshold, AnimatorFactory animatorFactory) {
        this.visible = visible;
        this.threshold = threshold;
        this.animatorFactory = animatorFactory;
    }

    public AutoHideScrollListener() {
        this(true, 10, new DefaultAnimatorFactory());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With the default threshold of 10, dy = 15 while visible asks to hide, dy = -15 while
        // hidden asks to show, and dy = 5 does nothing.
        if (dy > threshold && visible) {
            onVisibilityChanged(false);
        }
        if (dy < -threshold && !visible) {
            onVisibilityChanged(true);
        }
    }

    public abstract void onVisibilityChanged(boolean visible);

    public void animateView(final View view, boolean show) {
        // A non-null tag means an animation is still running, so the request is dropped and
        // visible keeps its old value.
        if (view.getTag(R.string.animator_tag) == null) {
            visible = show;
            Animator animator = animatorFactory.createAnimator(view, show);
            animator.addListener(new FadeListener(show, view));
            view.setTag(R.string.animator_tag, animator);
            animator.start();
        }
    }

    public interface AnimatorFactory {
        @NonNull
        Animator createAnimator(View view, boolean show);
    }

    public static class DefaultAnimatorFactory implements AnimatorFactory {
        @NonNull
        @Override
        public Animator createAnimator(View view, boolean show) {
            // Showing fades and scales from 0 to 1 while rotating 0 to 360 degrees over 500 ms;
            // hiding runs 1 to 0 with rotation -360 to 0 over 1400 ms.
            final float from = show ? 0 : 1;
            final float to = show ? 1 : 0;
            final float rotateFrom = show ? 0 : -360;
            final float rotateTo = show ? 360 : 0;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", from, to),
                    ObjectAnimator.ofFloat(view, "rotation", rotateFrom, rotateTo),
                    ObjectAnimator.ofFloat(view, "scaleX", from, to),
                    ObjectAnimator.ofFloat(view, "scaleY", from, to));
            return animatorSet.setDuration(show ? 500 : 1400);
        }
    }
}
