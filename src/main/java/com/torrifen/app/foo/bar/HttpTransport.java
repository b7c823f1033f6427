/*
 * Sends one SOAP request per call as a UTF-8 POST to the URL given at construction, and hands the
 * answer text back to the request to parse. send turns the request into XML in requestLog, streams
 * it with a fixed length, reads the whole answer into responseLog and then calls request.read, so
 * both texts stay on the instance for the caller after the call. An error status is judged only
 * after parsing, by whether the parsed response is a SoapFault.
 */
package com.torrifen.app.foo.bar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Posts SoapRequests to one endpoint. requestLog and responseLog hold the last exchange's text.
 */
public class HttpTransport {
    private final String url;
    public boolean hasError;
    public String requestLog;
    public String responseLog;

    public HttpTransport(String url) {
        this.url = url;
    }

    /**
     * Reads the answer into request.response. An HTTP error status is accepted only when it
     * carries a SOAP Fault; otherwise it throws, as does a failed connection or an unreadable answer.
     */
    public void send(String soapAction, SoapRequest request, List<HttpHeader> headers) throws Exception {
        requestLog = request.write();
        // Cleared first so that a send failing before the answer is read leaves no text from an
        // earlier exchange, while requestLog already holds the new request.
        responseLog = null;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            byte[] body = requestLog.getBytes("UTF-8");
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // The length must be the encoded byte count, not the character count, so it comes from
            // body; writing a different number of bytes makes the connection fail.
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            // The action is wrapped in double quotes, e.g. urn:Get is sent as "urn:Get" with the
            // quotes.
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            // Extra headers are set after the two fixed ones, so a header with the same name
            // replaces Content-Type or SOAPAction.
            for (HttpHeader header : headers) {
                connection.setRequestProperty(header.name, header.value);
            }
            OutputStream output = connection.getOutputStream();
            output.write(body);
            output.close();

            int status = connection.getResponseCode();
            // For status 400 and above, getInputStream would throw, so the error stream is read
            // instead; it is null when the server sent no body.
            InputStream input = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (input == null) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = input.read(buffer)) != -1; ) {
                answer.write(buffer, 0, read);
            }
            input.close();
            responseLog = answer.toString("UTF-8");
            request.read(responseLog);
            // read runs before this check so that a fault body is parsed into request.response: a
            // 500 carrying a SOAP Fault returns normally, while a 500 with other XML throws, with
            // responseLog already filled.
            if (status >= 400 && !(request.response instanceof SoapFault)) {
                throw new IOException("HTTP " + status);
            }
        } finally {
            // Runs whether the exchange succeeded or threw, so the connection is released either
            // way.
            connection.disconnect();
        }
    }
}
