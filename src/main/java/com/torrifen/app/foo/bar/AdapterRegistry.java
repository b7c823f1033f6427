/*
 * Holds the single process-wide table of mediation adapters and routes ad requests to them by
 * name. startAdapters runs at most once and hands the start-up work to the dispatcher. The load,
 * show and support checks look the adapter up in the case-insensitive map and ask it for its
 * rewarded video or interstitial part. When an adapter is missing or lacks the ad type, the
 * callback gets AdapterNotIntegrated along with the adapter's version, or an empty string.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AdapterRegistry {

    public static final AdapterRegistry INSTANCE = new AdapterRegistry();

    Map<String, MediationAdapter> adapters;
    private boolean initialized;

    private AdapterRegistry() {
        this.initialized = false;
        this.adapters = new AdapterMap(this);
    }

    public final void startAdapters(Activity activity) {
        // The flag is set before posting, so later calls return without posting a second start-up
        // task.
        if(!this.initialized) {
            this.initialized = true;
            Dispatcher.getInstance().post((Runnable)(new StartAdaptersRunnable(this, activity)));
        }

    }

    public final boolean isAdapterSupported(String name, AdType adType) {
        MediationAdapter adapter = this.adapters.get(name);
        // A name with no registered adapter counts as unsupported instead of throwing.
        return adapter != null?adapter.isAdTypeAvailable(adType.ordinal() + 1):false;
    }

    public final void loadAd(Context context, String name, HashMap<String, String> parameters, LoadCallback callback) {
        if(this.isAdapterSupported(name, AdType.REWARDED_VIDEO)) {
            RewardedVideoAdapter videoAdapter = this.adapters.get(name).getRewardedVideo();
            // If the adapter claims rewarded video but has no video part, nothing happens and the
            // callback is not called.
            if(videoAdapter != null) {
                videoAdapter.loadAd(context, callback, parameters);
            }
        } else {
            callback.onResult(name, this.getAdapterVersion(name), LoadResult.AdapterNotIntegrated, parameters);
        }

    }

    public final void showAd(Activity activity, String name, HashMap<String, String> parameters, ShowCallback callback) {
        if(this.isAdapterSupported(name, AdType.REWARDED_VIDEO)) {
            MediationAdapter adapter = this.adapters.get(name);
            if(adapter.getRewardedVideo() != null) {
                adapter.getRewardedVideo().showAd(activity, callback, parameters);
            }
        } else {
            callback.onResult(name, this.getAdapterVersion(name), ShowResult.AdapterNotIntegrated, parameters);
        }

    }

    public final boolean showAdFromRequest(Activity activity, InterstitialRequest request) {
        String name = request.getAdUnitId();
        boolean shown;
        if(this.isAdapterSupported(name, AdType.INTERSTITIAL)) {
            InterstitialAdapter interstitialAdapter = this.adapters.get(name).getInterstitial();
            if(interstitialAdapter != null) {
                interstitialAdapter.show(activity);
            }

            // Reports true whenever the adapter claims interstitial support, even when its
            // interstitial part is null and no show was started.
            shown = true;
        } else {
            shown = false;
        }

        return shown;
    }

    private String getAdapterVersion(String name) {
        return this.adapters.get(name) != null?this.adapters.get(name).getVersion():"";
    }


}
