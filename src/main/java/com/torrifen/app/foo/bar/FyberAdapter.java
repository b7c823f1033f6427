/*
 * Mediation adapter that offers only an interstitial. One DefaultInterstitial is created in the
 * constructor and returned by every getInterstitial call, the rewarded video and banner getters
 * return null, and showAd reports success without any setup.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import java.util.Map;

public final class FyberAdapter extends MediationAdapter {

    private DefaultInterstitial ad;

    /**
     * Constructor. Creates an instance of the interstitial ad.
     */
    public FyberAdapter() {
        ad = new DefaultInterstitial(this);
    }

    @Override
    public final InterstitialBase getInterstitial() {
        return ad;
    }

    @Override
    public final boolean showAd(final Activity activity, final Map<String, Object> options) {
        return true;
    }

    @Override
    public final String getName() {
        return "Fyber";
    }

    @Override
    public final String getVersion() {
        return SdkContext.VERSION;
    }

    @Override
    public final RewardedVideoBase<FyberAdapter> getRewardedVideo() {
        return null;
    }

    @Override
    public final BannerBase<FyberAdapter> getBanner() {
        return null;
    }
}
