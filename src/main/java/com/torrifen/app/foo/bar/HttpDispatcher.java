/*
 * Sends analytics payloads to a collector endpoint with an HTTP POST. dispatch asks the
 * AnalyticsClient for a payload built from the TrackerSettings held here, sends it, and clears the
 * client only after success. sendWithRetry retries I/O failures by calling itself with a higher
 * count, and after the last failed attempt either writes the payload to a backup file or throws
 * TrackerException. Connections are opened through the New Relic HttpInstrumentation wrapper.
 */
package com.torrifen.app.foo.bar;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Remote tracking data sender ;-)
 */
public class HttpDispatcher {
    /**
     * Supplies the endpoint URL, read timeout and backup path; its getters are called again on
     * every attempt.
     */
    private final TrackerSettings queue;

    private HttpDispatcher(TrackerSettings queue) {
        this.queue = queue;
    }

    public static HttpDispatcher create(TrackerSettings queue) {
        return new HttpDispatcher(queue);
    }

    /**
     * Returns false with no network call when the payload is empty, true after a successful send
     * or backup, and throws when the reply lacks ok.
     */
    public boolean dispatch(AnalyticsClient analyticsClient) throws TrackerException {
        boolean result = false;
        String trackData = analyticsClient.buildPayload(queue);
        if (!RequestUtils.isEmpty(trackData)) {
            if (send(trackData)) {
                analyticsClient.clear();
                result = true;
            } else {
                // A false result here means a reply arrived without ok; I/O errors never come back
                // as false, since sendWithRetry backs up or throws instead.
                throw new TrackerException("tracking data transport failed.");
            }
        }

        return result;
    }

    private boolean send(String trackData) throws TrackerException {
        return sendWithRetry(0, trackData);
    }

    /**
     * retryCount starts at 0 from send and rises by one per IOException until it reaches 3, so at
     * most four attempts run, back to back; a reply without ok is not retried.
     */
    private boolean sendWithRetry(int retryCount, String trackData) throws TrackerException {
        boolean result = false;
        try {
            // send to collector
            HttpURLConnection
                    connection =
                    (HttpURLConnection) HttpInstrumentation.openConnection(new URL(queue.getEndpoint().getUrl()).openConnection());
            // The setting is in seconds; for example 15 becomes 15000 ms here.
            connection.setReadTimeout(queue.getReadTimeoutSeconds() * 1000);
            connection.setRequestProperty("User-Agent", "HoneyTracks Tracker Library for Java  v1.1");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Length", "" + trackData.length());
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");

            try {
                // The writer is closed in its own finally before reading, so the body is complete
                // when getInputStream waits for the reply.
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
                try {
                    writer.write(trackData);
                    writer.flush();
                } finally {
                    writer.close();
                }

                InputStream connectionInputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connectionInputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String nextLine;
                try {
                    while ((nextLine = reader.readLine()) != null) {
                        stringBuilder.append(nextLine).append('\r');
                    }
                } finally {
                    reader.close();
                    connectionInputStream.close();
                }

                // Any occurrence of ok in the body counts as success; for example, a body of ok or
                // status: ok both give true.
                result = stringBuilder.toString().indexOf("ok") >= 0;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Trace: attempts with counts 0, 1 and 2 fail and recurse; the count-3 attempt fails
            // and lands here, so backup or throw follows only the fourth failure.
            if (retryCount >= 3) {
                if (queue.getBackupPath() == null) {
                    throw new TrackerException("tracking data transport failed for " + trackData, e);
                } else {
                    try {
                        // backup into file
                        long start = System.currentTimeMillis();
                        long utcTimestamp = System.currentTimeMillis() / 1000;
                        // The millisecond time and .data are appended directly, so the path needs
                        // its own trailing separator; for example, /tmp/ht/ and time 1000 give
                        // /tmp/ht/1000.data.
                        String fileName = queue.getBackupPath() + start + ".data";
                        FileOutputStream fileOutputStream = new FileOutputStream(fileName);
                        PrintStream fileWriter = new PrintStream(fileOutputStream);
                        fileWriter.println(utcTimestamp + ": " + trackData);
                        fileWriter.flush();
                        fileWriter.close();
                        // A backup counts as success, so dispatch returns true and clears the
                        // client.
                        result = true;
                    } catch (IOException ex) {
                        throw new TrackerException("tracking data transport failed and backing up failed (Network IOException: " + e.getMessage() + ", Backup File IOException: " + ex.getMessage() + ")");
                    }
                }
            } else {
                result = sendWithRetry(retryCount + 1, trackData);
            }
        } catch (ReportException reportException) {
            // A ReportException is neither retried nor backed up; it is rethrown at once as
            // TrackerException.
            throw new TrackerException("config exception caught, ", reportException);
        }

        return result;
    }
}
