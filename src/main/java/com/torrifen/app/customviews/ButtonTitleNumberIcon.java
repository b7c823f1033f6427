package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratro.trumpet.R;

/**
 * A button label: a title, then a number with the coin icon after it.
 */
public class ButtonTitleNumberIcon extends LinearLayout {

    private final TextView title;
    private final TextView number;

    public ButtonTitleNumberIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_button_title_number_icon, this);
        title = (TextView) findViewById(R.id.button_title);
        number = (TextView) findViewById(R.id.button_number);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setNumber(long value) {
        setNumber(String.valueOf(value));
    }

    public void setNumber(String value) {
        number.setText(value);
    }
}
