/*
 * Produces, only when asked, the error text for a key store resource that could not be opened,
 * embedding the location it was built with.
 */
package com.zalbeto.beacon.api;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.runtime.AbstractFunction0;

public final class SSLContextFactory$$anonfun$loadKeyStore$1 extends AbstractFunction0<String> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final String keystoreLocation;

    public SSLContextFactory$$anonfun$loadKeyStore$1(String str) {
        this.keystoreLocation = str;
    }

    @Override
    public final String apply() {
        // Places the location between the two literal parts, e.g. /a.bks yields "Keystore file was
        // not found on classpath in /a.bks".
        return new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Keystore file was not found on classpath in ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{this.keystoreLocation}));
    }
}
