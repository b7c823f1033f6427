/*
 * Binds the image, text and like-button views of an AboutViewRow by id, and reset drops those
 * references. The image and text ids come from the imported android.support.design.R, while
 * button_like is qualified with the app's own R, so both must match ids in the row layout.
 */
package com.torrifen.app.customviews;

import android.support.design.R;

import butterknife.ButterKnife;

public class AboutViewRow$$ViewInjector<T extends com.torrifen.app.customviews.AboutViewRow> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        target.likeView = finder.castView(finder.findRequiredView(source, com.talratro.trumpet.R.id.button_like, "field 'likeView'"), com.talratro.trumpet.R.id.button_like, "field 'likeView'");
    }

    @Override public void reset(T target) {
        target.image = null;
        target.text = null;
        target.likeView = null;
    }
}
