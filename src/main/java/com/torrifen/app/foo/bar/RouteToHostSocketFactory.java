package com.torrifen.app.foo.bar;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Below API 21: forces the HIPRI mobile route to the measurement server (blocking up to about
 * 30 s), then makes plain sockets. Without that route the sockets are null unless fallback allows
 * the default network.
 */
public class RouteToHostSocketFactory implements SocketFactory {
    private final boolean usable;

    public RouteToHostSocketFactory(Context context, InetAddress host, boolean fallback) {
        usable = MobileConnectionHelper.forceMobileConnection(context, host) || fallback;
    }

    @Override
    public DatagramSocket createDatagramSocket(int serverPort) throws IOException {
        return usable ? new DatagramSocket() : null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return usable ? new Socket(host, port) : null;
    }
}
