/*
 * A RelativeLayout page that inflates second_page_view into itself and fills its text and image
 * from resource ids passed to populate.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.AppController;
import com.talratro.trumpet.R;

public class SecondPageView extends RelativeLayout {

    public SecondPageView(Activity activity) {
        super(activity);
    }

    /**
     * Call once per instance, because each call inflates the layout again and adds a second set of
     * children to this view.
     */
    public View populate(int image, int text) {
        inflate(getContext(), R.layout.second_page_view, this);
        ButterKnife.inject(this);
        View view = findViewById(R.id.text);
        // The instanceof check also skips a null result, so a layout that lacks the id or uses
        // another view type is left alone.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(text);
            AppController.Font.Lovelo.applyTo(textView, Typeface.BOLD);
        }
        view = findViewById(R.id.image);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(image);
        }
        return this;
    }
}
