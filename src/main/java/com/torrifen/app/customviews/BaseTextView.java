package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view the app's own text views extend.
 */
public class BaseTextView extends TextView {

    public BaseTextView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }
}
