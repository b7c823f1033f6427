/*
 * A splash page view that shows the first_page_view layout through BaseLoadingView and has no
 * presenter or view setup of its own. Of the three constructors, only the Activity one calls
 * honeytracksManager.trackIntro(1); views built from XML attributes skip that call.
 */
package com.torrifen.app.customviews;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class SplashScreenView extends BaseLoadingView {

    public SplashScreenView(Activity context) {
        super(context);
        honeytracksManager.trackIntro(1);
    }

    public SplashScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashScreenView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.first_page_view;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected ViewPresenter createPresenter() {
        return null;
    }
}
