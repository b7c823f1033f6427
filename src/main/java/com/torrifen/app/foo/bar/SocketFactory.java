package com.torrifen.app.foo.bar;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Makes the measurement sockets on the network a factory stands for. A factory may hand back null
 * when that network cannot be used.
 */
public interface SocketFactory {
    /**
     * A socket for talking to serverPort; the system picks the local port.
     */
    DatagramSocket createDatagramSocket(int serverPort) throws IOException;

    Socket createSocket(InetAddress host, int port) throws IOException;
}
