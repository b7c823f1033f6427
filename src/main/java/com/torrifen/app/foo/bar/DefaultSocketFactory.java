/*
 * Creates sockets that follow the system's default route, with no binding to a particular network.
 */
package com.torrifen.app.foo.bar;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Sockets on whatever network the system routes through.
 */
public class DefaultSocketFactory implements SocketFactory {
    @Override
    public DatagramSocket createDatagramSocket(int serverPort) throws IOException {
        // serverPort is not used. The socket takes a system-chosen local port.
        return new DatagramSocket();
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        // This constructor connects at once, so connection errors surface here.
        return new Socket(host, port);
    }
}
