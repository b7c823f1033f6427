package com.torrifen.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.enums.PrefsKeys;
import com.torrifen.app.foo.bar.AnonymousOfferHandler;
import com.torrifen.app.foo.bar.ErrorReporter;
import com.torrifen.app.foo.bar.PrefsWriter;
import com.torrifen.app.foo.bar.StringResources;
import com.talratro.trumpet.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class ErrorsManager {

    @Inject public ErrorReporter errorReporter;

	/** Counter per error type, used to prevent multiple
	 * showing up AlertDialog when dialog is opened and another HTTP is response is
	 * received and handled.
	 */
    private final ConcurrentHashMap<ErrorType, AtomicInteger> counters =
            new ConcurrentHashMap<ErrorType, AtomicInteger>();

    public ErrorsManager() {
   		// Every ErrorType gets a counter up front, so counterFor never returns null for an enum
   		// value.
   		for(ErrorType t:ErrorType.values()) {
   			counters.put(t, new AtomicInteger());
   		}
        AppController.getInstance().graph().inject(this);
   	}

    /**
     * Handle Retrofit error.
     * @param error - Retrofit error to handle. CANNOT be null.
     * @return false if a dialog for this error type is displayed already or the user is sent to login, true otherwise
     */
    public boolean handleError(@NonNull Context context, @NonNull RetrofitError error) {
        final RetrofitError.Kind kind = error.getKind();
        final boolean result;
        switch (kind) {
            case HTTP:
                result = handleHttpError(context, error);
                break;
            case NETWORK:
                result = handleNetworkError(context, error);
                break;
            // CONVERSION, UNEXPECTED and any future kind all go to the handler that also reports
            // the error.
            case CONVERSION:
            case UNEXPECTED:
                result = handleUnexpectedError(context, error);
                break;
            default:
                result = handleUnexpectedError(context, error);
                break;
        }
        return result;
    }

    /**
     * Handle RetrofitError with type equal to {@link RetrofitError.Kind#HTTP}. Dialog is NOT shown if there is
	 * one that displayed already that was caused by the same error type.
     */
    private boolean handleHttpError(Context context, RetrofitError error) {
        boolean result = true;
        final Response response = error.getResponse();
        final int status = response.getStatus();
        final String title = StringResources.getString(R.string.alert_title_ooops);
        switch (status) {
	        case HttpURLConnection.HTTP_UNAUTHORIZED: // auth problem
		        // A 401 requires the context to be an Activity, because of this cast.
		        result = showAuthError((Activity)context);
		        break;
	        case HttpURLConnection.HTTP_FORBIDDEN:
	        	ErrorBody errorBody = toErrorBody(error);
                String landlordErrorCode = errorBody.getMeta().getLandlordErrorCode();
                if ("EXPIRED_ANONYMOUS_ACCOUNT".equals(landlordErrorCode)) {
                    /*
                     * Anonymous account expired. Must logout.
                     */
                    // Start Login and Sign Up screen.
                    PrefsWriter.put(PrefsKeys.IS_END_GUEST_ACCOUNT, true);
                    // Starting Login with NEW_TASK and CLEAR_TASK clears the existing task. The
                    // method returns false even when the context is null and nothing is started.
                    if (context != null) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                    result = false;

                } else if ("ANONYMOUS_SUBMIT_OFFER".equals(landlordErrorCode)) {
                    // Anonymous user tries to submit offer.
                    AnonymousOfferHandler.handleAnonymousSubmit(context);
                } else {
                    // Let backend determine the error
                    String errorMessage = errorBody.getMeta().getMessage();
                    // Any other 403 shows the server's message under the shared HTTP_403 counter.
                    result = showErrorDialog(context, title, errorMessage, ErrorType.HTTP_403);
                }
		        break;
	        case 502: //bad gateway
                String message = StringResources.getString(R.string.alert_message_server_down);
		        result = showErrorDialog(context, title, message, ErrorType.HTTP_502);
		        break;
	        default:
                // all other handle as unexpected error
                String unexpectedHttpError = StringResources.getString(R.string.alert_message_error_unexpected) + " (" + status + ")";
		        result = showErrorDialog(context, title, unexpectedHttpError, ErrorType.HTTP_UNEXPECTED);
		        break;
        }
	        return result;

    }

    final boolean showAuthError(@NonNull Activity activity) {
        final AtomicInteger counter = counterFor(ErrorType.HTTP_401);
        final boolean result;
        // Only the first call since the last reset sees 0 and shows the dialog. Later calls just
        // increment and return false until the dialog runs ResetCounter.
        if(counter.getAndIncrement() <= 0) {
	        AlertDialogActivity.showAuthErrorDialog(activity, new ResetCounter(counter));
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Show AlertDialogActivity with the error message. The new dialog is there if and only if there is no
	 * one exists that was shown on behalf of this error type before. Makes sure no duplicates for repeating errors.
     */
    final boolean showErrorDialog(@NonNull Context ctx, @NonNull String header, @NonNull  String message, @NonNull ErrorType key) {
        final AtomicInteger counter = counterFor(key);
        final boolean result;
        // getAndIncrement is atomic, so among concurrent errors of one type exactly one sees 0 and
        // shows a dialog. Different types have separate counters and can show dialogs at the same
        // time.
        if (counter.getAndIncrement() <= 0) {
	        AlertDialogActivity.showInformDialog(ctx, header, message, new ResetCounter(counter));
            result = true;
        } else {
            result = false;
        }
	    return result;
    }

	AtomicInteger counterFor(@NonNull ErrorType e) {
		return counters.get(e);
	}

    private boolean handleNetworkError(Context context, RetrofitError error) {
        String title = StringResources.getString(R.string.alert_message_network_problem_title);
        String message;
        ErrorType errorType;
        Throwable cause = error.getCause();
        // A timeout is either a SocketTimeoutException or an InterruptedIOException whose message
        // is exactly "timeout". Any other network cause gets the generic network message.
        boolean isTimeout = (cause instanceof SocketTimeoutException) || ((cause instanceof InterruptedIOException) && "timeout".equals(((InterruptedIOException) cause).getMessage()));
        if (isTimeout) {
            message = StringResources.getString(R.string.alert_error_connection_timeout);
            errorType = ErrorType.NET_TIMEOUT;
        } else {
            // other network error
            message = StringResources.getString(R.string.alert_message_network_problem);
            errorType = ErrorType.NETWORK;
        }
        return showErrorDialog(context, title, message, errorType);
    }

    private boolean handleUnexpectedError(Context context, RetrofitError error) {
        final String title = StringResources.getString(R.string.alert_title_ooops);
        final String message = StringResources.getString(R.string.alert_message_error_unexpected);
        reportError(error);
        return showErrorDialog(context, title, message, ErrorType.UNEXPECTED);
    }

    /**
     * Passes the RetrofitError to the error reporter.
     */
    void reportError(RetrofitError error) {
        errorReporter.report(error);
    }

    /**
	 * @param error CANNOT be null.
	 * @return true if error is http forbidden 403, false otherwise
	 */
	public boolean isForbidden(@NonNull RetrofitError error) {
		// Thanks to the && short-circuit, getResponse is only called for HTTP errors.
		return error.getKind() == RetrofitError.Kind.HTTP && error.getResponse().getStatus() == 403;
    }

    /**
     * @return never null ErrorBody object. Real ErrorBody object or empty one.
     */
    public ErrorBody toErrorBody(@NonNull RetrofitError error) {
        ErrorBody errorBody = null;
        try {
            if (error.getKind() == RetrofitError.Kind.HTTP) {
                errorBody = (ErrorBody) error.getBodyAs(ErrorBody.class);
            }
            if (errorBody == null) {
                // If not ErrorBody (empty one will be created)
                errorBody = new ErrorBody();
            }
        } catch (ClassCastException cce) {
            reportError(error);
            cce.printStackTrace();
            errorBody = new ErrorBody();
        } catch (RuntimeException re) {

            // When the body cannot be converted, the raw body text becomes the message. If reading
            // also fails, the message becomes "unparsed " plus that failure's message.
            ErrorBody.Builder b = new ErrorBody.Builder();
            try {
                b.setMessage(readBody(error.getResponse()));
            } catch (Throwable t) {
                b.setMessage("unparsed " + t.getMessage());
            }
            reportError(error);
            re.printStackTrace();
            errorBody = b.build();
        }
        return errorBody;
    }

    /**
     * Reads the response body as a string.
     */
    public static String readBody(Response response) throws IOException {
        TypedInput body = response.getBody();
        String bodyStr;
        if (body == null) {
            // A missing body yields the four-character text "null" rather than a null string.
            bodyStr = "null";
        } else if (body instanceof TypedByteArray) {
            byte[] bytes = ((TypedByteArray) body).getBytes();
            // The bytes are decoded with the platform default charset.
            bodyStr = new String(bytes);
        } else {
            InputStream in = body.in();
            try {
                bodyStr = readStream(in);
            } finally {
                in.close();
            }
        }
        return bodyStr;
    }

    static String readStream(InputStream inputStream) throws IOException {
        // The "\\A" delimiter matches only at the start of input, so the single token is the whole
        // stream. An empty stream gives "".
        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }


	// ------------------------------------------
	// 		Static Classes
	// ------------------------------------------

	/**
	 * Universal Runnable to reset counter to zero by the runnable call.
	 */
	static class ResetCounter implements Runnable {

		private final AtomicInteger counter;

		public ResetCounter(AtomicInteger c) {
			super();
			counter = c;
		}
		/**
		 * @see Runnable#run()
		 */
		@Override
		public void run() {
			// The counter is set to 0 instead of decremented, so all increments made while the
			// dialog was open are discarded in one step.
			counter.set(0);
		}
	}

	/**
	 * Error types that are handled separately.
	 * Purpose is to prevent multiple error handling (AlertDialog showing up).
	 */
	enum ErrorType {

		HTTP_401,
		HTTP_403,
		HTTP_502,
		HTTP_UNEXPECTED,
		NETWORK,
		NET_TIMEOUT,
        UNEXPECTED
	}

}
