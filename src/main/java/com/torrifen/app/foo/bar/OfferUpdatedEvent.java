package com.torrifen.app.foo.bar;

/**
 * Posted when an offer was accepted or rejected on the server.
 */
public class OfferUpdatedEvent {
}
