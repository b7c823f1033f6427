// Stand-in for the network-measurement control and test server (SOAP control service, UDP probe/burst responder, HTTP download host), on this machine.
package com.quabebex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Registers devices, hands out test configs pointing at its own UDP and HTTP responders, echoes
 * one-byte RTT probes, counts burst packets, sends bursts on a 9-byte request, serves random bytes
 * for GET /rand/..., and keeps every report it accepts. Unknown devices or tests get a SOAP fault.
 * The client reaches it through the setting quabebex.control.url (controlUrl()). The download
 * host listens on port 80 (the port the client uses, so it needs root) of a loopback address of its
 * own in 127.0.0.0/8, so that two servers on one machine do not collide.
 */
public class MeasurementServer {
    private static final String NS = "https://control.quabebex.net/service1";

    /** One accepted report: the SOAP method and its request element. */
    public static class Report {
        public final String method;
        public final Element request;

        Report(String method, Element request) {
            this.method = method;
            this.request = request;
        }

        /** Text of the element at this path of names below the request, or null. */
        public String text(String... path) {
            Element element = request;
            for (String name : path) {
                element = child(element, name);
                if (element == null) {
                    return null;
                }
            }
            return element.getTextContent();
        }

        public int count(String name) {
            return request.getElementsByTagNameNS("*", name).getLength();
        }
    }

    public int packetsPerBurst = 10, packetSize = 100, packetInterval = 1, burstDelay = 50, sweepStep = 1;
    public int downloadSize = 64 * 1024;
    /** While set, reports are answered with HTTP 503. */
    public volatile boolean reportsRefused;

    public final List<Report> reports = Collections.synchronizedList(new ArrayList<Report>());
    /** Burst id to packets received and the client port they came from. */
    public final Map<Integer, Integer> burstPackets = Collections.synchronizedMap(new HashMap<Integer, Integer>());
    public final Map<Integer, Integer> burstPorts = Collections.synchronizedMap(new HashMap<Integer, Integer>());
    /** Packets each receive-test request asked for (all are sent), and bytes sent per download. */
    public final List<Integer> burstsSent = Collections.synchronizedList(new ArrayList<Integer>());
    public final List<Integer> downloadsServed = Collections.synchronizedList(new ArrayList<Integer>());

    private final Map<String, Long> devices = new HashMap<String, Long>();
    private final List<String> tests = new ArrayList<String>();
    private final InetAddress loopback;
    private final HttpServer http;
    private final DatagramSocket udp;
    private final ServerSocket download;

    public MeasurementServer() throws IOException {
        java.util.Random random = new java.util.Random();
        loopback = InetAddress.getByAddress(new byte[] {127, (byte) random.nextInt(256), (byte) random.nextInt(256), (byte) (1 + random.nextInt(254))});
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/Api/v1/Service.svc", this::handleSoap);
        udp = new DatagramSocket(0, loopback);
        download = new ServerSocket(80, 50, loopback);
        http.start();
        start(this::serveUdp);
        start(this::serveDownloads);
    }

    public String controlUrl() {
        return "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/Api/v1/Service.svc";
    }

    public void stop() throws IOException {
        http.stop(0);
        udp.close();
        download.close();
    }

    private interface Loop {
        void run() throws Exception;
    }

    private static void start(final Loop loop) {
        Thread thread = new Thread(() -> {
            try {
                loop.run();
            } catch (Exception closed) {
                // the socket was closed by stop()
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void handleSoap(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestHeaders().getFirst("SOAPAction").replace("\"", "");
        String method = action.substring(action.lastIndexOf('/') + 1);
        String answer;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element request = child(firstChild(child(envelope, "Body")), "request");
            if (reportsRefused && !method.equals("RegisterDevice") && !method.equals("GetTestConfig")) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            answer = envelope("<" + method + "Response xmlns=\"" + NS + "\">" + answer(method, request) + "</" + method + "Response>");
        } catch (IllegalArgumentException e) {
            status = 500;
            answer = envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>" + e.getMessage() + "</faultstring></s:Fault>");
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private synchronized String answer(String method, Element request) {
        if (method.equals("RegisterDevice")) {
            String uuid = UUID.fromString(text(request, "DeviceId")).toString();
            if (!devices.containsKey(uuid)) {
                devices.put(uuid, 1000L + devices.size());
            }
            return "<RegisterDeviceResult><DeviceId>" + devices.get(uuid) + "</DeviceId><Expiration>"
                    + (System.currentTimeMillis() + 24 * 3600 * 1000L) + "</Expiration></RegisterDeviceResult>";
        }
        if (!devices.containsValue(Long.parseLong(text(request, "DeviceId")))) {
            throw new IllegalArgumentException("Unknown device");
        }
        if (method.equals("GetTestConfig")) {
            String testId = UUID.randomUUID().toString();
            tests.add(testId);
            String address = loopback.getHostAddress();
            return "<GetTestConfigResult><BurstDelay>" + burstDelay + "</BurstDelay><CellOnly>false</CellOnly>"
                    + "<DownloadHost>" + address + "</DownloadHost><PacketInterval>" + packetInterval + "</PacketInterval>"
                    + "<PacketSize>" + packetSize + "</PacketSize><PacketsPerBurst>" + packetsPerBurst + "</PacketsPerBurst>"
                    + "<ServerAddress>" + address + "</ServerAddress><ServerPort>" + udp.getLocalPort() + "</ServerPort>"
                    + "<SweepStep>" + sweepStep + "</SweepStep><TestId>" + testId + "</TestId></GetTestConfigResult>";
        }
        if (!method.equals("ReportDeadzones") && !tests.contains(text(request, "TestId"))) {
            throw new IllegalArgumentException("Unknown test");
        }
        reports.add(new Report(method, request));
        return "";
    }

    private void serveUdp() throws Exception {
        byte[] buffer = new byte[65536];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            udp.receive(packet);
            ByteBuffer data = ByteBuffer.wrap(buffer, 0, packet.getLength()).order(ByteOrder.LITTLE_ENDIAN);
            if (packet.getLength() == 1) {
                udp.send(new DatagramPacket(buffer, 1, packet.getSocketAddress()));
            } else if (packet.getLength() == 9) {
                sendBurst(data.getInt(0), data.getShort(4), data.getShort(6), data.get(8), packet);
            } else if (packet.getLength() >= 10) {
                int burstId = data.getInt(6);
                burstPackets.merge(burstId, 1, Integer::sum);
                burstPorts.put(burstId, packet.getPort());
            }
        }
    }

    /** The gap before packet i is i * step milliseconds. */
    private void sendBurst(int session, int count, int size, int step, DatagramPacket request) throws Exception {
        burstsSent.add(count);
        byte[] payload = new byte[size - 8];
        new Random().nextBytes(payload);
        for (int sequence = 0; sequence < count; sequence++) {
            Thread.sleep(sequence * step);
            ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN).putShort((short) sequence).putInt(session).putInt(0);
            udp.send(new DatagramPacket(payload, payload.length, request.getSocketAddress()));
        }
    }

    private void serveDownloads() throws Exception {
        while (true) {
            try (Socket client = download.accept()) {
                InputStream input = client.getInputStream();
                StringBuilder head = new StringBuilder();
                while (head.indexOf("\r\n\r\n") < 0) {
                    int c = input.read();
                    if (c < 0) {
                        break;
                    }
                    head.append((char) c);
                }
                boolean found = head.toString().startsWith("GET /rand/");
                byte[] body = new byte[found ? downloadSize : 0];
                new Random().nextBytes(body);
                byte[] header = ((found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
                OutputStream output = client.getOutputStream();
                output.write(header);
                output.write(body);
                output.flush();
                downloadsServed.add(header.length + body.length);
            }
        }
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + body + "</s:Body></s:Envelope>";
    }

    private static String text(Element parent, String name) {
        Element element = child(parent, name);
        if (element == null) {
            throw new IllegalArgumentException("Missing " + name);
        }
        return element.getTextContent();
    }

    private static Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static Element firstChild(Element parent) {
        return child(parent, null);
    }
}
