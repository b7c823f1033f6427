/*
 * RelativeLayout base that fills seven @Inject fields from the application's AppComponent when
 * built and offers string lookups to subclasses. Only the three-argument constructor is declared,
 * so a subclass inflated from XML needs its own two-argument constructor that calls it.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torrifen.app.AppController;

import javax.inject.Inject;

public class InjectableLayout extends RelativeLayout {

    @Inject
    public CategoryManager categoryManager;

    @Inject
    public Computations computation;

    @Inject
    public ErrorsManager errorsManager;

    @Inject
    protected InfoApi startupApi;

    @Inject
    public AnalyticsTracker feedback;

    @Inject
    public AnalyticsTracker2 honeytracksManager;

    @Inject
    public WatchVideoAdManager fyberManager;

    public InjectableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in edit mode, as in a layout preview, where the fields stay null and the
        // application need not be an AppController.
        if (!isInEditMode()){
            getGraph(context).inject(this);
        }
    }

    protected final AppComponent getGraph(Context context){
        return ((AppController)context.getApplicationContext()).graph();
    }

    public final String getString(int resId){
        return getResources().getString(resId);
    }

    /**
     * Formats through AppUtils rather than this view's resources.
     */
    public final String getString(int resId, Object... params){
        return AppUtils.getFormattedString(resId, params);
    }
}
