// Stand-in for NewRelic's HTTP instrumentation: hands the connection back unchanged.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
