package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The asset banner as the upgrade screen shows it.
 */
public class CategoryBanner extends AssetBanner {

    public CategoryBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
