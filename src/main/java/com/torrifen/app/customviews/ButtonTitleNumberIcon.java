/*
 * A centred button face inflated from view_button_title_number_icon, with title and number texts
 * set separately. A long number is formatted by AppUtils.formatLongNumber before it is shown.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.foo.bar.AppUtils;

/**
 * A button face: a title, then a number with the coin icon.
 */
public class ButtonTitleNumberIcon extends LinearLayout {

    private final TextView title;
    private final TextView number;

    public ButtonTitleNumberIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_button_title_number_icon, this);
        title = (TextView) findViewById(R.id.button_title);
        number = (TextView) findViewById(R.id.button_number);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Formats the value, then hands the text to the String overload.
     */
    public void setNumber(long value) {
        setNumber(AppUtils.formatLongNumber(value));
    }

    public void setNumber(String text) {
        number.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The enabled state is copied to both texts so they change look with the button;
        // setEnabled on this layout alone does not change its children.
        super.setEnabled(enabled);
        title.setEnabled(enabled);
        number.setEnabled(enabled);
    }
}
