package com.zalbeto.beacon.model;

import com.torrifen.app.foo.bar.JsonModel;

/**
 * One entry of an Event's "applications" list.
 */
public interface ApplicationEventData extends JsonModel {
}
