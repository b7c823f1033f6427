/*
 * Runs one network measurement. start samples device traffic rates for five seconds and asks for a
 * socket factory bound to a cellular network; measure then runs the UDP steps and an optional HTTP
 * download over sockets from that factory. The UDP part first measures RTT and sends a burst,
 * reporting it with the sampled rates, then measures RTT again and collects samples, reporting
 * those; each data count goes to MetricsService as an intent. A MeasurementException or a null
 * datagram socket is reported as a deadzone carrying the request's status objects. executeAsync
 * instead hands the request to a MeasurementTask.
 */
package com.torrifen.app.foo.bar;

import android.content.Intent;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.AsyncTask;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.quabebex.client.service.MetricsService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Random;

public class MeasurementRunner {
    private static final String TAG = MeasurementRunner.class.getName();

    public static void start(final MeasurementRequest request) {
        // Sampling comes first and blocks the caller for about five seconds; the rates are frozen
        // as strings and attached to the burst report later.
        TrafficRates traffic = sampleTraffic(request.totalTraffic);
        final StringPair[] rates = {
                new StringPair("txRate", Double.toString(traffic.txRate)),
                new StringPair("rxRate", Double.toString(traffic.rxRate))
        };

        try {
            // measure runs inside the callback, so on the older route it finishes before this call
            // returns, and on newer releases it runs when a network callback fires; exceptions
            // from the request itself are only logged.
            MobileConnectionHelper.requestSocketFactory(
                request.context, request.config.serverAddress, request.totalTraffic,
                new ResultCallback<SocketFactory>() {
                    @Override
                    public void onResult(SocketFactory factory) {
                        measure(factory, request, rates);
                    }
                }
            );
        } catch (Exception e) {
            DebugLog.error(TAG, e);
        }
    }

    /**
     * Each outcome is sent to MetricsService as an intent whose data Uri names the kind, with the
     * DataCount text under the datacount extra.
     */
    private static void measure(SocketFactory socketFactory, MeasurementRequest request, StringPair[] rates) {
        DatagramSocket socket = null;
        try {
            // The datagram socket is shared by both UDP reports and closed in the finally block
            // whatever happens.
            socket = socketFactory.createDatagramSocket(request.config.serverPort);
            if (socket != null) {
                socket.setReuseAddress(true);

                Intent txIntent = new Intent(request.context, MetricsService.class);
                txIntent.setData(Uri.parse("transmitted"));
                // reportRtt runs first; if it throws, the upload step below is skipped and the
                // catch sends a deadzone instead.
                txIntent.putExtra("datacount", reportRtt(socket, request, rates).toString());
                DebugLog.debug(TAG, String.format("Sending updated transmitted counts"));
                request.context.startService(txIntent);

                Intent rxIntent = new Intent(request.context, MetricsService.class);
                rxIntent.setData(Uri.parse("received"));
                // The second report reuses the socket, so its RTT probe and sample collection
                // follow the burst from the same local port.
                rxIntent.putExtra("datacount", reportUpload(socket, request).toString());
                DebugLog.debug(TAG, String.format("Sending updated received counts"));
                request.context.startService(rxIntent);
            } else {
                DebugLog.debug(TAG, String.format("Unable to use network for testing"));
                Intent intent = new Intent(request.context, MetricsService.class);
                intent.setData(Uri.parse("deadzone"));
                intent.putExtra("deadzone_networkstatus", request.networkStatus);
                intent.putExtra("deadzone_locationstatus", request.locationStatus);
                request.context.startService(intent);
            }
        } catch (MeasurementException me) {
            DebugLog.debug(TAG, "Reporting measurement failed, queueing deadzone");
            Intent intent = new Intent(request.context, MetricsService.class);
            intent.setData(Uri.parse("deadzone"));
            intent.putExtra("deadzone_networkstatus", request.networkStatus);
            intent.putExtra("deadzone_locationstatus", request.locationStatus);
            request.context.startService(intent);
        } catch (Exception e) {
            DebugLog.error(TAG, e);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }

        // The download runs after the UDP socket is closed and however the UDP steps ended, using
        // the same factory on port 80.
        if (request.downloadEnabled) {
            Socket downloadSocket = null;
            try {
                downloadSocket = socketFactory.createSocket(request.config.downloadHost, 80);
                if (downloadSocket != null) {
                    int downloaded = downloadTest(downloadSocket, request);
                    Intent intent = new Intent(request.context, MetricsService.class);
                    intent.setData(Uri.parse("received"));
                    // Downloaded bytes go out as a received count with zero packets.
                    intent.putExtra("datacount", new DataCount(0, downloaded).toString());
                    DebugLog.debug(TAG, String.format("Sending updated received counts"));
                    request.context.startService(intent);
                } else {
                    DebugLog.debug(TAG, String.format("Unable to use network for testing"));
                }
            } catch (Exception e) {
                DebugLog.error(TAG, e);
            } finally {
                if (downloadSocket != null) {
                    try {
                        downloadSocket.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
    }

    /**
     * Returns bytes per second over a five-second sleep, e.g. 50000 received bytes in 5000 ms
     * gives an rxRate of 10000.0; an interrupted sleep only shortens the measured duration.
     */
    private static TrafficRates sampleTraffic(boolean total) {
        long rxBefore = total ? TrafficStats.getTotalRxBytes() : TrafficStats.getMobileRxBytes();
        long txBefore = total ? TrafficStats.getTotalTxBytes() : TrafficStats.getMobileTxBytes();
        long start = System.currentTimeMillis();

        try {
            Thread.sleep(5000);
        } catch (Exception e) {
            // ignore
        }

        double duration = System.currentTimeMillis() - start;
        long rxAfter = total ? TrafficStats.getTotalRxBytes() : TrafficStats.getMobileRxBytes();
        double rxRate = (rxAfter - rxBefore) / (duration / 1000.0);
        long txAfter = total ? TrafficStats.getTotalTxBytes() : TrafficStats.getMobileTxBytes();
        double txRate = (txAfter - txBefore) / (duration / 1000.0);

        return new TrafficRates(rxRate, txRate);
    }

    private static int downloadTest(Socket socket, MeasurementRequest request) throws SocketException, IOException {
        // A random non-negative number below 2^130 written in base 36, at most 26 characters, so
        // each request asks for a different path.
        String uri = new BigInteger(130, new Random()).toString(36);
        DataOutputStream output = new DataOutputStream(new DataOutputStream(socket.getOutputStream()));
        output.writeBytes("GET /rand/" + uri + " HTTP/1.1\r\n");
        output.writeBytes("Host: " + request.config.downloadHost.getHostName() + "\r\n");
        output.writeBytes("Connection: close\r\n\r\n");

        // Timing starts before the flush, so it covers sending the request as well as receiving
        // the response.
        double start = System.currentTimeMillis();
        output.flush();
        DataInputStream input = new DataInputStream(socket.getInputStream());
        boolean gotHeader = false;
        double timeToBody = -1;
        int downloaded = 0;
        byte[] buffer = new byte[2048];
        String tail = "";

        while (true) {
            int result = input.read(buffer);
            if (result == -1) {
                break;
            }

            // The header end is searched across reads: the last three characters are carried over,
            // so a separator split as \r\n\r in one read and \n in the next is still found.
            if (!gotHeader) {
                String pattern = tail + new String(buffer, 0, result);
                if (pattern.indexOf("\r\n\r\n") != -1) {
                    timeToBody = System.currentTimeMillis() - start;
                    gotHeader = true;
                }
                tail = pattern.substring(Math.max(0, pattern.length() - 3));
            }

            // The byte total includes the response header bytes, not only the body.
            downloaded += result;
        }

        // timeToBody stays -1 when no blank line was seen before the stream closed.
        double timeToComplete = System.currentTimeMillis() - start;
        DownloadReport report = new DownloadReport();
        report.deviceId = request.sessionId;
        report.locationStatus = request.locationStatus;
        report.networkStatus = request.networkStatus;
        report.testId = request.config.testUuid;
        report.ownerKey = "YOUR_OWNER_KEY";
        report.size = downloaded;
        // Both times are milliseconds since just before the flush, truncated to int.
        report.timeToBody = (int) timeToBody;
        report.timeToComplete = (int) timeToComplete;

        DebugLog.debug(TAG, String.format("Download test completed, %d, %f, %f", downloaded, timeToBody, timeToComplete));

        ControlApi.reportDownload(report);
        return downloaded;
    }

    /**
     * Sends one burst and returns its count, then sleeps burstDelayMs so the following step starts
     * after that gap.
     */
    private static DataCount sendBurstRound(DatagramSocket socket, MeasurementRequest request, int burstId, int sizeMultiple)
            throws SocketException, MeasurementException {
        boolean sentWhole = PacketProber.sendPackets(
            PacketProber.buildBurst(
                request.config.packetsPerBurst * sizeMultiple,
                request.config.packetSize,
                request.config.serverAddress,
                request.config.serverPort,
                request.sessionId,
                burstId
            ),
            request.config.packetIntervalMs,
            socket
        );
        // A burst cut short by a send error becomes a MeasurementException, which measure turns
        // into a deadzone.
        if (!sentWhole) {
            throw new MeasurementException("burst " + burstId + " was not sent whole");
        }

        // The count uses packetsPerBurst without sizeMultiple; the only caller passes 1, so it
        // matches the packets sent.
        DataCount count = new DataCount(
                request.config.packetsPerBurst,
                request.config.packetsPerBurst * request.config.packetSize
        );

        try {
            Thread.sleep(request.config.burstDelayMs);
        } catch(InterruptedException e) {
            // Restores the interrupt flag rather than swallowing it; the count is still returned.
            Thread.currentThread().interrupt();
        }

        return count;
    }

    /**
     * Collects samples through SampleCollector for a burst scaled by multiple in both packet count
     * and sweep step, copying each IndexedValue into an IntPair with the same index and value.
     */
    private static IntPair[] collectSamples(DatagramSocket socket, MeasurementRequest request, int multiple) throws IOException {
        ArrayList<IndexedValue> timestamps = SampleCollector.collect(
            request.config.serverAddress,
            request.config.serverPort,
            request.sessionId,
            request.config.packetsPerBurst * multiple,
            request.config.packetSize,
            request.config.sweepStep * multiple,
            socket
        );

        IntPair[] collected = new IntPair[timestamps.size()];
        for (int i = 0; i < timestamps.size(); i++) {
            IndexedValue value = timestamps.get(i);
            collected[i] = new IntPair(value.index, value.value);
        }

        return collected;
    }

    /**
     * Measures RTT with a one-second timeout per probe, sends one burst, and reports both with the
     * traffic rates; the returned count feeds the transmitted intent.
     */
    private static DataCount reportRtt(DatagramSocket socket, MeasurementRequest request, StringPair[] rates)
            throws SocketException, MeasurementException {
        int rtt = PacketProber.measureRtt(request.config, socket, 1000);
        // The burst ID is any random int, negative included, and appears both in the packets and
        // in the report.
        int burstId = new Random().nextInt();
        DataCount count = sendBurstRound(socket, request, burstId, 1);
        int port = socket.getLocalPort();

        BurstReport report = new BurstReport();
        report.deviceId = request.sessionId;
        report.burstId = burstId;
        report.locationStatus = request.locationStatus;
        report.networkStatus = request.networkStatus;
        report.port = port;
        report.testId = request.config.testUuid;
        report.initialDelay = rtt;
        report.extraData = rates;
        report.ownerKey = "YOUR_OWNER_KEY";

        // A rejected report throws, so measure reports a deadzone and skips the upload step.
        if (!ControlApi.reportBurst(report)) {
            throw new MeasurementException("Measurement report failed");
        }

        return count;
    }

    /**
     * Runs after reportRtt on the same socket; its count feeds the received intent.
     */
    private static DataCount reportUpload(DatagramSocket socket, MeasurementRequest request)
            throws IOException, MeasurementException {
        int rtt = PacketProber.measureRtt(request.config, socket, 1000);
        IntPair[] sample = collectSamples(socket, request, 1);
        // Counts come from the samples actually returned, e.g. 40 samples of 100-byte packets give
        // 40 packets and 4000 bytes.
        DataCount count = new DataCount(sample.length, sample.length * request.config.packetSize);

        TestDataRecord record = new TestDataRecord();
        record.deviceId = request.sessionId;
        record.datagrams = sample;
        record.locationStatus = request.locationStatus;
        record.networkStatus = request.networkStatus;
        record.initialDelay = rtt;
        record.testId = request.config.testUuid;
        record.ownerKey = "YOUR_OWNER_KEY";

        if (!ControlApi.reportReceivedBurst(record)) {
            throw new MeasurementException("Measurement report failed");
        }

        return count;
    }

    /**
     * Returns the started task; the callback is handed to MeasurementTask, which decides how it is
     * used.
     */
    public static AsyncTask<MeasurementRequest, Void, Void> executeAsync(MeasurementRequest request, ResultCallback<Void> callback) {
        AsyncTask<MeasurementRequest, Void, Void> task = new MeasurementTask(callback);
        return AsyncTaskInstrumentation.execute(task, request);
    }
}
