/*
 * Serializable app event that carries configuration; every implementation exposes the AppConf it
 * holds through conf().
 */
package com.zalbeto.beacon.state;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.zalbeto.beacon.model.AppConf;
import com.torrifen.app.foo.bar.AppEvent;

@ScalaSignature(bytes = "")
public interface ConfigEvent extends Serializable, AppEvent {
    AppConf conf();
}
