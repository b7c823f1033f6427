/*
 * ButterKnife binder for AnnouncementItemView. inject finds the message text and date text views
 * by id in the source and assigns them to the target. It fails if either id is absent. reset nulls
 * both fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class AnnouncementItemView$$ViewInjector<T extends AnnouncementItemView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.messageTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_text_view, "field 'messageTextView'"), R.id.message_text_view, "field 'messageTextView'");
        target.dateView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'dateView'"), R.id.date, "field 'dateView'");

    }

    @Override
    public void reset(T target) {

        // reset undoes inject, clearing both view fields.
        target.messageTextView = null;
        target.dateView = null;

    }
}
