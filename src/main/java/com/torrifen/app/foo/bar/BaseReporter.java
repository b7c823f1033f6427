package com.torrifen.app.foo.bar;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.Map;

/**
 * Base class for all of the reporters.
 */
public abstract class BaseReporter {

    /**
     * The application ID used to identify the reported application.
     */
    protected final String appId;

    /**
     * Headers passed on to the report request.
     */
    protected Map<String, String> headers;

    /**
     * Constructor used only by derived classes.
     *
     * @param appId the given Application ID. Cannot be null nor empty.
     */
    protected BaseReporter (@NonNull final String appId) {
        // Null and empty values are rejected at runtime too, because @NonNull is not enforced.
        if (StringUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId cannot be null nor empty");
        }
        this.appId = appId;
    }

    /**
     * Provides customization of the request before it is sent.
     * @param requestBuilder The request built for the report.
     * @return The given request or any other one built for the report.
     */
    protected abstract ReportRequest configureRequest (ReportRequest requestBuilder);

    protected abstract String getEventType ();

    /**
     * Provides the handler to be used for the response of the report.
     * @return the newly created handler.
     */
    protected abstract ReportResponseHandler createResponseHandler();

    protected abstract Credentials getIdentifierInfo();

    /**
     * @return the tag which will be stamped in all log messages of this reporter
     */
    protected abstract String getLogTag ();

    /**
     * Sends the report on a background thread.
     * Devices below Android API level 10 do not report.
     *
     * @param context used for performing access to other Android resources.
     * @return <code>true</code> in case the report was started.
     */
    public boolean report (final Context context) {
        // Below API level 10, nothing is sent and false is returned. The message goes through
        // Logger when it is enabled, and through the platform log otherwise.
        if (Build.VERSION.SDK_INT < 10) {
            if (Logger.isEnabled()) {
                Logger.info(getLogTag(), "Only devices running Android API level 10 and above are able to report");
            } else {
                Log.i(getLogTag(), "Only devices running Android API level 10 and above are able to report");
            }

            return false;
        }

        // Device info is initialized before the subclass supplies credentials and builds the
        // request.
        DeviceInfo.init(context);

        final Credentials requestIdentifierInfo = getIdentifierInfo();

        // The subclass may adjust or replace the built request. The headers are whatever a
        // subclass assigned, or null if none were set.
        final ReportRequest request = configureRequest(ReportRequest.builder(ReportUrls.forEvent(getEventType()), requestIdentifierInfo).headers(headers).build());

        // Each call starts a new thread, so report returns before any response arrives. The
        // outcome goes to the response handler.
        final ReportTask reportRunnable = new ReportTask(request, createResponseHandler());

        (new Thread(reportRunnable)).start();

        return true;
    }
}
