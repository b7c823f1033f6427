/*
 * Empty class marked Serializable, with no fields of its own to write.
 */
package com.torrifen.app.foo.bar;

import java.io.Serializable;

public class SerializableModelQ implements Serializable{
}
