/*
 * Sends records to the control web service as SOAP calls. buildRequest wraps one record as the
 * "request" parameter of the named method, and sendWithRetry posts it with the matching SOAP
 * action. The response then goes to one of three readers: checkResponse returns the raw response,
 * getResponseBody returns the parsed result, and checkResponseStatus returns only whether a send
 * went through. All three log SOAP faults. The public operations catch every exception, log it,
 * and report failure as null or false. The async variants hand one record to a task together with
 * a callback.
 */
package com.torrifen.app.foo.bar;

import android.os.AsyncTask;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ControlApi {
    private static final String TAG = ControlApi.class.getName();
    private static final String ENDPOINT = "https://control.quabebex.net/Api/v1/Service.svc";
    static final String NS = "https://control.quabebex.net/service1";
    /**
     * The action sent is this prefix followed by the method name, so ReportBurst becomes NS +
     * "/IService/ReportBurst".
     */
    private static final String SOAP_ACTION = NS + "/IService/";
    /**
     * With the check in sendWithRetry, a value of 3 allows up to four send attempts, not three.
     */
    private static final int RETRIES = 3;

    /**
     * Reads DeviceId into start and Expiration into end from the first element of the response. It
     * returns null when the call raises, or when no usable response arrives before the pair is
     * created.
     */
    public static LongPair registerDevice(DeviceInfoRecord info) {
        SoapRequest request = buildRequest("RegisterDevice", info);
        LongPair rv = null;
        try {
            Object response = checkResponse(request, "RegisterDevice");
            SoapMessage resultMessage = (SoapMessage) ((SoapMessage) response).getElement(0);
            rv = new LongPair();
            rv.start = Long.parseLong(resultMessage.getProperty("DeviceId"));
            rv.end = Long.parseLong(resultMessage.getProperty("Expiration"));
        } catch (Exception e) {
            DebugLog.error(TAG, "RegisterDevice error", e);
        }
        return rv;
    }

    public static void registerDeviceAsync(DeviceInfoRecord info, ResultCallback<LongPair> callback) {
        RegisterDeviceTask deviceTask = new RegisterDeviceTask(callback);
        DeviceInfoRecord[] deviceInfoRecords = {
                info
        };
        // An AsyncTask is started through the New Relic instrumentation wrapper. Any other task is
        // started by calling its execute directly with the one-element array.
        if (!(deviceTask instanceof AsyncTask)) {
            deviceTask.execute(deviceInfoRecords);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) deviceTask, deviceInfoRecords);
        }
    }

    public static ConfigResponse fetchTestConfig(DeviceIdRecord deviceId) {
        SoapRequest request = buildRequest("GetTestConfig", deviceId);
        // The response and result element names are registered with these classes before sending,
        // so getResponseBody can return the result as a ConfigResponse.
        request.registerType(ControlApi.NS, "GetTestConfigResponse", TestConfigRecord.class);
        request.registerType(null, "GetTestConfigResult", ConfigResponse.class);
        ConfigResponse rv = null;
        try {
            rv = (ConfigResponse) getResponseBody(request, "GetTestConfig");
        } catch (Exception e) {
            DebugLog.error(TAG, "GetTestConfig error", e);
        }
        return rv;
    }

    public static AsyncTask<DeviceIdRecord, Void, ConfigResponse> fetchTestConfigAsync(DeviceIdRecord deviceId, ResultCallback<ConfigResponse> callback) {
        // Process asynchronously with AsyncTask
        TestConfigTask configTask = new TestConfigTask(callback);
        DeviceIdRecord[] deviceIdRecords = {
                deviceId
        };
        return !(configTask instanceof AsyncTask)
                ? configTask.execute(deviceIdRecords)
                : AsyncTaskInstrumentation.execute((AsyncTask) configTask, deviceIdRecords);
    }

    public static boolean reportBurst(BurstReport report) {
        return send("ReportBurst", report);
    }

    public static boolean reportDownload(DownloadReport report) {
        return send("ReportDownload", report);
    }

    /**
     * The SOAP method is ReceivedBurst, not ReportReceivedBurst.
     */
    public static boolean reportReceivedBurst(TestDataRecord report) {
        return send("ReceivedBurst", report);
    }

    public static boolean reportDeadzones(DeadzoneReport report) {
        return send("ReportDeadzones", report);
    }

    public static AsyncTask<DeadzoneReport, Void, Boolean> reportDeadzonesAsync(
            DeadzoneReport report, ResultCallback<Boolean> callback) {
        // Process asynchronously with AsyncTask
        DeadzoneTask deadzoneTask = new DeadzoneTask(callback);
        DeadzoneReport[] deadzoneReports = {
                report
        };
        return !(deadzoneTask instanceof AsyncTask)
                ? deadzoneTask.execute(deadzoneReports)
                : AsyncTaskInstrumentation.execute((AsyncTask) deadzoneTask, deadzoneReports);
    }

    public static SoapRequest buildRequest(String methodName, Object objectToWrap) {
        // The request asks for type encoding and namespaces. The body is a message in NS named
        // after the method, with the record as its single "request" parameter.
        SoapRequest rv = new SoapRequest(110);
        rv.useTypeEncoding = true;
        rv.useNamespaces = true;
        SoapMessage bodyMessage = new SoapMessage(NS, methodName);
        FieldDescriptor param = new FieldDescriptor();
        param.setName("request");
        // The parameter type is the runtime class of the record, so objectToWrap must not be null.
        param.setType(objectToWrap.getClass());
        param.setValue(objectToWrap);
        bodyMessage.addParameter(param);
        rv.body = bodyMessage;
        return rv;
    }

    /**
     * The boolean returned by sendWithRetry is not consulted here. A SOAP fault is logged and
     * gives null; otherwise any non-null response is returned unparsed.
     */
    public static Object checkResponse(SoapRequest request, String soapMessageName)
            throws Exception {
        Object result = null;
        sendWithRetry(request, soapMessageName);
        if (request.response != null && request.response instanceof SoapFault) {
            final SoapFault fault = (SoapFault) request.response;
            DebugLog.error(TAG, String.format("SOAP fault: %s (%s)", fault.faultString, fault.faultCode));
        } else if (request.response != null) {
            result = request.response;
        }
        return result;
    }

    /**
     * Works like checkResponse, but returns request.getResult() instead of the raw response.
     */
    public static Object getResponseBody(SoapRequest request, String soapMessageName)
            throws Exception {
        Object result = null;
        sendWithRetry(request, soapMessageName);
        if (request.response != null && request.response instanceof SoapFault) {
            final SoapFault fault = (SoapFault) request.response;
            DebugLog.error(TAG, String.format("SOAP fault: %s (%s)", fault.faultString, fault.faultCode));
        } else if (request.response != null) {
            result = request.getResult();
        }
        return result;
    }

    /**
     * Returns true whenever a send attempt completed, even if the response turns out to be a SOAP
     * fault, which is only logged.
     */
    public static boolean checkResponseStatus(SoapRequest request, String soapMessageName)
            throws Exception {
        boolean result = sendWithRetry(request, soapMessageName);
        if (request.response != null && request.response instanceof SoapFault) {
            final SoapFault fault = (SoapFault) request.response;
            DebugLog.error(TAG, String.format("SOAP fault: %s (%s)", fault.faultString, fault.faultCode));
        }
        return result;
    }

    public static boolean sendWithRetry(SoapRequest request, String methodName) {
        boolean rv = true;
        List<HttpHeader> customHeaders = new ArrayList<HttpHeader>();
        // Every attempt asks the server to close the connection after the response.
        customHeaders.add(new HttpHeader("Connection", "close"));
        HttpConfig.setup();
        // The setting quabebex.control.url, where given, replaces the fixed endpoint.
        final HttpTransport transport = new HttpTransport(System.getProperty("quabebex.control.url", ENDPOINT));
        // With RETRIES = 3, the attempts are logged as call 1 through call 4. When retry reaches
        // 4, the check below fails and the method returns false.
        int retry = 0;
        while (true) {
            // Give up after the last retry failed
            if (retry++ > RETRIES) {
                rv = false;
                break;
            }
            DebugLog.debug(TAG, String.format(methodName + " call: %d", retry));
            try {
                transport.send(SOAP_ACTION + methodName, request, customHeaders);
                break;
            } catch (Exception e) {
                // The flag marks that at least one attempt threw, so the request and response logs
                // below get written out.
                if (!transport.hasError) {
                    transport.hasError = true;
                }
                DebugLog.error(TAG, e);
            }
        }
        // Each log is Base64-encoded without line breaks so it fits on one debug line. An absent
        // log prints as "null".
        if (transport.hasError) {
            DebugLog.debug(TAG, methodName + " req: "
                    + ((transport.requestLog == null) ? "null"
                    : new String(Base64.encode(transport.requestLog.getBytes(),
                    Base64.NO_WRAP))));
            DebugLog.debug(TAG, methodName + " resp: "
                    + ((transport.responseLog == null) ? "null"
                    : new String(Base64.encode(transport.responseLog.getBytes(),
                    Base64.NO_WRAP))));
        }
        return rv;
    }

    /**
     * Returns false if building or sending the request throws, and otherwise the result of
     * checkResponseStatus.
     */
    public static boolean send(String methodName, Object objectToWrap) {
        boolean rv = true;
        try {
            rv = checkResponseStatus(buildRequest(methodName, objectToWrap), methodName);
        } catch (Exception e) {
            DebugLog.error(TAG, methodName + " error", e);
            rv = false;
        }
        return rv;
    }
}
