/*
 * Reasons an interstitial closes, passed to listeners and the activity result.
 */
package com.torrifen.app.foo.bar;

public enum CloseReason {
    ReasonUnknown,
    ReasonUserClickedOnAd,
    ReasonUserClosedAd,
    ReasonError
}
