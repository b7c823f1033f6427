/*
 * Shows an interstitial for one request and reports its lifecycle. show hands the request to the
 * adapter registry when it is given an InterstitialActivity, and otherwise starts that activity.
 * Impression, click, close and error calls each report an AdEvent and then notify the listener if
 * one is set. close and showError both end in finishWithResult. It returns the close reason to the
 * hosting activity and puts the session back to READY_TO_CHECK_OFFERS, after show set
 * SHOWING_OFFERS.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Intent;

import com.fyber.ads.interstitials.InterstitialActivity;

public class InterstitialAd extends AdUnit {

    private InterstitialRequest request;
    private InterstitialListener listener;
    private Activity activity;

    public InterstitialAd(InterstitialRequest request) {
        this.request = request;
    }

    @Override
    public boolean isAvailable() {
        // Available only when the request format equals the session's configured ad format and the
        // session is ready to check offers.
        return request.getFormat().equals(AdSession.instance.getSettings().adFormat.getFormat())
                && AdSession.getSession().isReadyToCheckOffers();
    }

    public void show(Activity activity) {
        // Only an InterstitialActivity is kept as host; any other activity leaves this null, so
        // finishWithResult will not finish it.
        this.activity = (activity instanceof InterstitialActivity) ? activity : null;

        if (isAvailable()) {
            if (this.activity != null) {
                AdSession.setState(SessionState.SHOWING_OFFERS);
                if (! AdapterRegistry.INSTANCE.showAdFromRequest(this.activity, request)) {
                    // The registry returning false means no adapter showed the ad, so this reports
                    // an error and resets the session state.
                    showError("The current network is not available");
                }
            } else {
                // The application context is not an activity, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(activity, InterstitialActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
            }
        } else {
            showError("It is not possible to show Interstitials at this moment");
        }
    }

    public void reportImpression() {
        AdEventReporter.report(request, AdEvent.ShowImpression);
        if (this.listener != null) this.listener.onImpression(this);
    }

    public void close(CloseReason reason) {
        if (reason == CloseReason.ReasonUserClosedAd) {
            AdEventReporter.report(request, AdEvent.ShowClose);
        }
        if (this.listener != null) this.listener.onClosed(this, reason);
        finishWithResult(reason, null);
    }

    public void showError(String cause) {
        AdEventReporter.report(request, AdEvent.ShowError);
        if (this.listener != null) this.listener.onError(this, cause);
        finishWithResult(CloseReason.ReasonError, cause);
    }

    public void reportClick() {
        AdEventReporter.report(request, AdEvent.ShowClick);
        if (this.listener != null) this.listener.onClick(this);
    }

    /**
     * The result carries the reason under AD_STATUS, and the message under ERROR_MESSAGE only if
     * it is non-empty.
     */
    private void finishWithResult(CloseReason reason, String message) {
        if (activity != null) {
            Intent data = new Intent();
            data.putExtra("AD_STATUS", reason);
            if (StringUtils.isNotEmpty(message)) data.putExtra("ERROR_MESSAGE", message);
            activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        }

        AdSession.setState(SessionState.READY_TO_CHECK_OFFERS);
    }

}
