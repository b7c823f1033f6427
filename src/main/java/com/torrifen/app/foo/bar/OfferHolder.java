/*
 * Holds one SpecialOffer, set in the constructor with no getter.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.SpecialOffer;

public class OfferHolder {
	private final SpecialOffer offer;

    public OfferHolder(SpecialOffer offer) {
		this.offer = offer;
	}
}
