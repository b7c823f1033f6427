/*
 * Declares a factory that builds an Ad from an AdConfig and an Activity.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

public interface AdFactory {

    Ad createAd(AdConfig config, Activity context);
}
