package com.zalbeto.beacon.model;

import com.torrifen.app.foo.bar.jz;

/**
 * One entry of an Event's "applications" list.
 */
public interface ApplicationEventData extends jz {
}
