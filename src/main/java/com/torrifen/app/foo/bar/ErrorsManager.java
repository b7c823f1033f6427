/*
 * Turns Retrofit errors into user dialogs: handleError picks a handler by error kind, the handler
 * chooses a title, message and DialogType, and showDialog or showAuthError displays it. Each
 * DialogType has its own AtomicInteger counter; after one dialog of a type is shown, later errors
 * of that type only increment the counter until the CounterResetTask handed to that dialog sets it
 * back to 0. parseErrorBody and readResponseBody turn an HTTP error response into an ErrorBody,
 * falling back to the raw response text.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.torrifen.app.AppController;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.talratro.trumpet.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class ErrorsManager {

    @Inject
    AnalyticsTracker feedback;

    private final ConcurrentHashMap<DialogType, AtomicInteger> counters;

    public ErrorsManager() {
        // Every DialogType gets a counter here and none is removed later, so getCounter never
        // returns null for a constant; injection then goes through AppController.getInstance(),
        // not through a passed context.
        counters = new ConcurrentHashMap<>();
        for (DialogType dt : DialogType.values()) {
            counters.put(dt, new AtomicInteger());
        }
        AppController.getInstance().graph().inject(this);
    }

    /**
     * @param context a hosting context.
     * @param error   error object to be recognized and user-friendly interpreted.
     * @return true - dialog displayed
     */
    public boolean handleError(@NonNull Context context, @NonNull RetrofitError error) {
        boolean dialogShown;
        // CONVERSION and UNEXPECTED share handleUnexpectedError, so both are logged; the result is
        // true only when a dialog was opened.
        RetrofitError.Kind kind = error.getKind();
        switch (kind) {
            case CONVERSION:
                dialogShown = handleUnexpectedError(context, error);
                break;
            case HTTP:
                dialogShown = handleHttpError(context, error);
                break;
            case NETWORK:
                dialogShown = handleNetworkError(context, error);
                break;
            case UNEXPECTED:
            default:
                dialogShown = handleUnexpectedError(context, error);
                break;
        }
        return dialogShown;
    }

    private boolean handleHttpError(Context context, RetrofitError error) {
        boolean dialogShown;

        int status = error.getResponse().getStatus();
        String title = AppUtils.getString(R.string.alert_title_ooops);
        switch (status) {
            case 401:
                // The context is cast to Activity, so a 401 with a non-Activity context throws
                // ClassCastException.
                dialogShown = showAuthError((Activity) context);
                break;
            case 403:
                ErrorBody errorBody = parseErrorBody(error);
                // parseErrorBody never returns null; an expired anonymous account stores a
                // preference flag and starts LoginActivity, and this counts as no dialog.
                if ("EXPIRED_ANONYMOUS_ACCOUNT".equals(errorBody.getMeta().getLandlordErrorCode())) {
                    Preferences.putBoolean(PreferenceKey.IS_END_GUEST_ACCOUNT, true);
                    if (context != null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the current task's activities,
                        // so the login screen starts on its own.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        dialogShown = false;
                    }else {
                        dialogShown = false;
                    }
                } else if("ANONYMOUS_SUBMIT_OFFER".equals(errorBody.getMeta().getLandlordErrorCode())) {
                    // The guest dialog bypasses the counters, so repeated errors with this code
                    // can each open one.
                    AppDialogs.showGuestAccountDialog(context);
                    dialogShown = true;
                }else {
                    String message = errorBody.getMeta().getMessage();
                    dialogShown = showDialog(context, title, message, DialogType.HTTP_403);
                }
                break;
            case 502:
                // message is declared in this case and reused in default, since all cases of a
                // switch share one scope.
                String message = AppUtils.getString(R.string.alert_message_server_down);
                dialogShown = showDialog(context, title, message, DialogType.HTTP_502);
                break;
            default:
                // The status is appended, so a 500 shows the unexpected-error text followed by
                // (500).
                message = AppUtils.getString(R.string.alert_message_error_unexpected) + " (" + status + ")";
                dialogShown = showDialog(context, title, message, DialogType.HTTP_UNEXPECTED);
                break;
        }
        return dialogShown;
    }

    final boolean showAuthError(@NonNull Activity context) {
        boolean dialogShown;
        // getAndIncrement returns the previous value: three 401s in a row see 0, 1 and 2, so only
        // the first opens a dialog, and the counter stays above 0 until the reset task runs.
        AtomicInteger authCounter = getCounter(DialogType.HTTP_401);
        //No active request to authorize, handle auth error
        if (authCounter.getAndIncrement() <= 0) {
            //and nobody to clear this counter yet
            AlertDialogActivity.showAuthErrorDialog(context, new CounterResetTask(authCounter));
            dialogShown = true;
        } else {
            dialogShown = false;
        }
        return dialogShown;
    }

    /**
     * Shows dialog of type which is specified by {@link DialogType type} param.
     *
     * @param context application context, used to display dialog
     * @param title   dialog title
     * @param message dialog message
     * @param type    the dialog type, used to count dialog
     * @return true if dialog was displayed or false if this type of dialog already opened
     */
    final boolean showDialog(@NonNull Context context, @NonNull String title, @NonNull String message, @NonNull DialogType type) {
        boolean dialogShown;
        // Same gate as showAuthError but per type: a NETWORK and a NET_TIMEOUT dialog can be open
        // together, while a second NETWORK error returns false.
        AtomicInteger counter = getCounter(type);

        if (counter.getAndIncrement() <= 0) { // atomic operation
            AlertDialogActivity.showInformDialog(context, title, message, new CounterResetTask(counter));
            dialogShown = true;
        } else {
            dialogShown = false;
        }

        return dialogShown;
    }

    AtomicInteger getCounter(@NonNull DialogType dt) {
        // ConcurrentHashMap rejects a null key with NullPointerException.
        return counters.get(dt);
    }

    private boolean handleNetworkError(Context context, RetrofitError error) {
        boolean dialogShown;
        String message;
        DialogType type;
        String title = AppUtils.getString(R.string.alert_message_network_problem_title);
        Throwable cause = error.getCause();
        boolean timeout;
        // SocketTimeoutException is itself an InterruptedIOException, so it is tested first; any
        // other InterruptedIOException counts as a timeout only when its message is exactly
        // "timeout".
        if (cause instanceof SocketTimeoutException) {
            timeout = true;
        } else if (cause instanceof InterruptedIOException) {
            timeout = "timeout".equals(((InterruptedIOException) cause).getMessage());
        } else {
            timeout = false;
        }
        if (timeout) {
            message = AppUtils.getString(R.string.alert_error_connection_timeout);
            type = DialogType.NET_TIMEOUT;
        } else {
            message = AppUtils.getString(R.string.alert_message_network_problem);
            type = DialogType.NETWORK;
        }
        dialogShown = showDialog(context, title, message, type);
        return dialogShown;
    }

    private boolean handleUnexpectedError(Context context, RetrofitError error) {
        boolean dialogShown;

        String message;
        String title = AppUtils.getString(R.string.alert_title_ooops);
        message = AppUtils.getString(R.string.alert_message_error_unexpected);
        // Logging comes before showDialog, so the error is sent even when a dialog of this type is
        // already showing.
        logError(error);
        dialogShown = showDialog(context, title, message, DialogType.UNEXPECTED);

        return dialogShown;
    }

    /**
     * Sends error details.
     */
    void logError(RetrofitError error) {
        feedback.logRetrofitError(error);
    }

    public boolean isForbidden(@NonNull RetrofitError error) {
        // Short-circuit evaluation keeps getResponse from being read unless the kind is HTTP.
        return error.getKind() == RetrofitError.Kind.HTTP
                && error.getResponse().getStatus() == 403;
    }

    public ErrorBody parseErrorBody(@NonNull RetrofitError error) {
        ErrorBody body;
        // Every path assigns a body, so the result is never null; a non-HTTP error or a null
        // conversion result yields a new ErrorBody.
        try {
            if (error.getKind() == RetrofitError.Kind.HTTP) {
                body = (ErrorBody) error.getBodyAs(ErrorBody.class);
            } else {
                body = null;
            }
            if (body == null) {
                body = new ErrorBody();
            }
        } catch (ClassCastException cause) {
            // Reached when getBodyAs returns something that is not an ErrorBody; this catch must
            // stay ahead of the RuntimeException catch, which would otherwise make it unreachable
            // and stop compilation.
            logError(error);
            cause.printStackTrace();

            body = new ErrorBody();
        } catch (RuntimeException e) {
            // Any other runtime failure during conversion falls back to the raw response text as
            // the message; if reading that fails too, the message becomes "unparsed " plus the
            // cause's message.
            ErrorBody.Builder builder = new ErrorBody.Builder();
            String message;
            try {
                message = readResponseBody(error.getResponse());
            } catch (Throwable cause) {
                message = "unparsed " + cause.getMessage();
            }
            builder.setMessage(message);
            logError(error);
            e.printStackTrace();
            body = builder.build();
        }
        return body;
    }

    static String readResponseBody(Response resp) throws IOException {
        String respBody;
        TypedInput body = resp.getBody();
        if (body == null) {
            // A missing body is reported as the text null, not as a null reference.
            respBody = "null";
        } else if (body instanceof TypedByteArray) {
            byte[] bytes = ((TypedByteArray) body).getBytes();
            // Decodes with the platform default charset.
            respBody = new String(bytes);
        } else {
            InputStream inputStream = body.in();
            try {
                respBody = readStream(inputStream);
            } finally {
                // The stream is closed even when reading throws.
                inputStream.close();
            }
        }
        return respBody;
    }

    static String readStream(InputStream inputStream) throws IOException {
        // The \A delimiter matches only at the start of input, so the first token is the whole
        // stream, and an empty stream gives an empty string; the caller closes the stream.
        java.util.Scanner s = new java.util.Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    static class CounterResetTask implements Runnable {

        private final AtomicInteger counter;

        public CounterResetTask(AtomicInteger counter) {
            this.counter = counter;
        }

        @Override
        public void run() {
            // Sets rather than decrements, so every suppressed error counted since the dialog was
            // shown is discarded at once.
            counter.set(0);
        }
    }

    /**
     * Each constant owns one counter in counters, so a new constant also gets its own dialog gate.
     */
    static enum DialogType {
        HTTP_401,
        HTTP_403,
        HTTP_502,
        HTTP_UNEXPECTED,
        NETWORK,
        NET_TIMEOUT,
        UNEXPECTED
    }
}
