/*
 * Kinds of ad: offer wall, rewarded video, interstitial, banner, or unknown.
 */
package com.torrifen.app.foo.bar;

public enum AdType {
    OFFER_WALL,
    REWARDED_VIDEO,
    INTERSTITIAL,
    BANNER,
    UNKNOWN
}
