/*
 * Common type for beacon-related app events, made Serializable so they can be stored as Intent
 * extras.
 */
package com.zalbeto.beacon.state;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.torrifen.app.foo.bar.AppEvent;

@ScalaSignature(bytes = "")
public interface BeaconEvent extends Serializable, AppEvent {
}
