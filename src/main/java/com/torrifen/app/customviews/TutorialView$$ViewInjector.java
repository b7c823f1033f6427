/*
 * Binds TutorialView's start button, tutorial text, upper text, skip button and progress bar from
 * the source by id, and fails if any id is absent. The skip view also gets a
 * DebouncingOnClickListener that calls skipTutorial, so taps in quick succession trigger a single
 * call. reset nulls the five references but leaves the click listener set on the skip view.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class TutorialView$$ViewInjector<T extends TutorialView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tutorialButton, "field 'startButton'");
    target.startButton = finder.castView(view, R.id.tutorialButton, "field 'startButton'");
    view = finder.findRequiredView(source, android.support.design.R.id.text, "field 'tutorialText'");
    target.tutorialText = finder.castView(view, android.support.design.R.id.text, "field 'tutorialText'");
    view = finder.findRequiredView(source, R.id.up_text, "field 'upTutorialText'");
    target.upTutorialText = finder.castView(view, R.id.up_text, "field 'upTutorialText'");
    view = finder.findRequiredView(source, R.id.skipButton, "field 'skipButton' and method 'skipTutorial'");
    target.skipButton = view;
    // target is declared final in the signature so this anonymous listener can call skipTutorial
    // on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipTutorial();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = view;
  }

  @Override public void reset(T target) {
    target.startButton = null;
    target.tutorialText = null;
    target.upTutorialText = null;
    target.skipButton = null;
    target.progressBar = null;
  }
}
