package com.torrifen.app.foo.bar;

import com.talratro.trumpet.R;

/**
 * The attribute sets the custom views read from their layout XML.
 */
public final class StyleRes {

    public static final class Styleable {

        /** 0: button text, 1: tutorial text, 2: upper text. */
        public static final int[] TUTORIAL_VIEW = R.styleable.TutorialView;

        /** 17: hint. */
        public static final int[] SEARCH_VIEW = R.styleable.SearchBarView;

        /** 0: icon, 1: caption. */
        public static final int[] ABOUT_VIEW_ROW = R.styleable.AboutViewRow;

        /** 0: whether the percent labels show. */
        public static final int[] CUSTOM_SEEK_BAR = R.styleable.CustomSeekBar;
    }
}
