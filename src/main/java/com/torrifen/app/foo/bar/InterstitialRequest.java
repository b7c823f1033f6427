/*
 * Final interstitial request that inherits every field and getter from AdRequestBase.
 */
package com.torrifen.app.foo.bar;

public final class InterstitialRequest extends AdRequestBase<InterstitialRequest> {}
