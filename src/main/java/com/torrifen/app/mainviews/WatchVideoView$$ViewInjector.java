/*
 * Binds the seven views of a WatchVideoView by id from the source. The content container is kept
 * as a plain View. The two texts, the timer text, the card button, the inner button and the
 * progress bar are cast to their field types. A missing id makes inject fail. reset sets all seven
 * fields to null, so code that runs after reset, such as WatchVideoView's detach handling, has to
 * expect null.
 */
package com.torrifen.app.mainviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class WatchVideoView$$ViewInjector<T extends WatchVideoView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.content = finder.findRequiredView(source, R.id.watch_videos_content, "field 'content'");
        target.text1 = finder.castView(finder.findRequiredView(source, R.id.watch_video_text1, "field 'text1'"), R.id.watch_video_text1, "field 'text1'");
        target.text2 = finder.castView(finder.findRequiredView(source, R.id.watch_video_text2, "field 'text2'"), R.id.watch_video_text2, "field 'text2'");
        target.textCounter = finder.castView(finder.findRequiredView(source, R.id.watch_video_textcounter, "field 'textCounter'"), R.id.watch_video_textcounter, "field 'textCounter'");
        target.button = finder.castView(finder.findRequiredView(source, R.id.watch_video_btn, "field 'button'"), R.id.watch_video_btn, "field 'button'");
        target.buttonTitleNumberIcon = finder.castView(finder.findRequiredView(source, R.id.watch_video_btn_button, "field 'buttonTitleNumberIcon'"), R.id.watch_video_btn_button, "field 'buttonTitleNumberIcon'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    }

    @Override 
    public void reset(T target) {
        target.content = null;
        target.text1 = null;
        target.text2 = null;
        target.textCounter = null;
        target.button = null;
        target.buttonTitleNumberIcon = null;
        target.progressBar = null;
    }
}
