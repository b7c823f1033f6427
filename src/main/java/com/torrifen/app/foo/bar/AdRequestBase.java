/*
 * Abstract, self-typed base holding an ad request's unit id, placement id, format and string
 * parameter map, each read through a final getter.
 */
package com.torrifen.app.foo.bar;

import java.util.Map;

/**
 * V names the concrete subclass itself, as InterstitialRequest extends
 * AdRequestBase<InterstitialRequest>.
 */
public abstract class AdRequestBase<V extends AdRequestBase<V>> {

    private String adUnitId;

    private String placementId;

    private Map<String, String> parameters;

    private String format;

    public final String getPlacementId() {
        return placementId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final Map<String, String> getParameters() {
        return parameters;
    }

    public final String getFormat() {
        return format;
    }

}
