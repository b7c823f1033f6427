/*
 * Marker interface with no members, implemented by Female$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.reflect.ScalaSignature;

@ScalaSignature(bytes = "")
public interface Gender {
}
