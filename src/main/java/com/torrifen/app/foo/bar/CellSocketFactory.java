/*
 * Creates sockets that are bound to one given Network, so their traffic takes that network even
 * when the system's default route goes elsewhere.
 */
package com.torrifen.app.foo.bar;

import android.net.Network;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sockets bound to the cellular Network that ConnectivityManager handed over (API 21+).
 */
public class CellSocketFactory implements SocketFactory {
    private final Network network;

    public CellSocketFactory(Network network) {
        this.network = network;
    }

    @Override
    public DatagramSocket createDatagramSocket(int serverPort) throws IOException {
        // serverPort is not used here. The datagram socket takes a system-chosen local port and is
        // bound to the network before it is returned.
        DatagramSocket socket = new DatagramSocket();
        network.bindSocket(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = new Socket();
        // The socket is bound to the network while it is still unconnected, because the binding
        // has to happen before connect.
        network.bindSocket(socket);
        socket.connect(new InetSocketAddress(host, port));
        return socket;
    }
}
