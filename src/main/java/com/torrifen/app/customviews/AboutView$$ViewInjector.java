/*
 * Binds the About layout to an AboutView target. inject looks up each view by id inside source,
 * casts it into the matching field, and attaches click listeners that call the target's handler
 * methods. reset clears those field references again. The quoted strings only name the field or
 * method in the error raised when a view is missing or has the wrong type.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class AboutView$$ViewInjector<T extends com.torrifen.app.customviews.AboutView> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when the id is absent from source, so every id used here must exist
     * in the inflated layout. The target is final because the anonymous listeners capture it.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The likeUs view is fetched once and used twice: it becomes the facebookRow field and its
        // click calls likeUs, so the local view variable must not be reassigned between these
        // steps.
        view = finder.findRequiredView(source, R.id.likeUs, "field 'facebookRow' and method 'likeUs'");
        target.facebookRow = finder.castView(view, R.id.likeUs, "field 'facebookRow'");
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // across all such listeners, so a quick double tap does not open two screens.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.likeUs();
                    }
                });
        // These fields need only a lookup and a cast; castView raises an error naming the field if
        // the view's class does not fit the field's type.
        target.version = finder.castView(finder.findRequiredView(source, R.id.version, "field 'version'"), R.id.version, "field 'version'");
        target.date = finder.castView(finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
        target.locale = finder.castView(finder.findRequiredView(source, R.id.locale, "field 'locale'"), R.id.locale, "field 'locale'");
        target.playerId = finder.castView(finder.findRequiredView(source, R.id.playerId, "field 'playerId'"), R.id.playerId, "field 'playerId'");
        target.versionNameLabel = finder.castView(finder.findRequiredView(source, R.id.label_version_name, "field 'versionNameLabel'"), R.id.label_version_name, "field 'versionNameLabel'");
        target.versionTypeLabel = finder.castView(finder.findRequiredView(source, R.id.label_version_type, "field 'versionTypeLabel'"), R.id.label_version_type, "field 'versionTypeLabel'");
        target.localeLabel = finder.castView(finder.findRequiredView(source, R.id.label_locale, "field 'localeLabel'"), R.id.label_locale, "field 'localeLabel'");
        target.playerIdLabel = finder.castView(finder.findRequiredView(source, R.id.label_player_id, "field 'playerIdLabel'"), R.id.label_player_id, "field 'playerIdLabel'");
        // From here on the views are only click targets, so no field keeps a reference to them.
        view = finder.findRequiredView(source, R.id.about, "method 'about'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.about();
                    }
                });
        view = finder.findRequiredView(source, R.id.terms, "method 'terms'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.terms();
                    }
                });
        view = finder.findRequiredView(source, R.id.help, "method 'help'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.help();
                    }
                });
        view = finder.findRequiredView(source, R.id.sendFeedback, "method 'feedback'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.feedback();
                    }
                });
        view = finder.findRequiredView(source, R.id.forum, "method 'forum'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.forum();
                    }
                });
        view = finder.findRequiredView(source, R.id.rateUs, "method 'rateUs'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.rateUs();
                    }
                });
    }

    /**
     * Nulls each field set by inject so the target stops holding its views; the click listeners
     * stay attached to those views.
     */
    @Override public void reset(T target) {
        target.facebookRow = null;
        target.version = null;
        target.date = null;
        target.locale = null;
        target.playerId = null;
        target.versionNameLabel = null;
        target.versionTypeLabel = null;
        target.localeLabel = null;
        target.playerIdLabel = null;
    }
}
