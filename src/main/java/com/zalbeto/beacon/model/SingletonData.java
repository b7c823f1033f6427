/*
 * Interface shared by singleton payloads: each one is Serializable, is a JsonModel, and names its
 * endpoint through getEndpoint.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.torrifen.app.foo.bar.JsonModel;

@ScalaSignature(bytes = "")
public interface SingletonData extends Serializable, JsonModel
{
    public String getEndpoint();

}
