/*
 * Callbacks that InterstitialAd calls on an interstitial's impression, close, error and click.
 */
package com.torrifen.app.foo.bar;

public interface InterstitialListener {
    void onImpression(InterstitialAd interstitial);
    void onClosed(InterstitialAd interstitial, CloseReason reason);
    void onError(InterstitialAd interstitial, String errorMessage);
    void onClick(InterstitialAd interstitial);
}
