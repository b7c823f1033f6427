package com.torrifen.app.foo.bar;

import com.talratro.trumpet.R;

/**
 * The attribute sets the custom views read from their layout XML.
 */
public final class StyleRes {

    public static final class Styleable {

        /** 0: button text, 1: tutorial text, 2: upper text. */
        public static final int[] TUTORIAL_VIEW = R.styleable.TutorialView;

        /** 0: whether the percent labels show. */
        public static final int[] CUSTOM_SEEK_BAR = R.styleable.CustomSeekBar;
    }
}
