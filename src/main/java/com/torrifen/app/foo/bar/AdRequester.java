package com.torrifen.app.foo.bar;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for Ad requesting classes.
 * This class has base functionality that's common to all derived instances of AdRequester.
 */
public abstract class AdRequester<T> {

    /** Holds all of the parameters that were set to perform a request. */
    protected Map<String, Object> params;

    /**
     * The callback passed by the user of this class.
     */
    protected RequestErrorListener callback;

    /**
     * Holds a {@link Handler} that will be used to post the callback. If no handler is
     * specified, the SDK's own poster is used.
     */
    protected Handler handler;

    protected AdRequester (@NonNull final RequestErrorListener callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null");
        } else {
            this.callback = callback;
        }
    }

    /**
     * Copy constructor. The params are copied into a new map only when non-empty; otherwise the
     * copy keeps null params. The callback and handler are shared with the original.
     */
    protected AdRequester (@NonNull final AdRequester<?> original) {
        if (original == null) {
            throw new IllegalArgumentException("requester cannot be null");
        } else {
            if (CollectionHelper.isNotEmpty(original.params)) {
                this.params = new HashMap<String, Object>(original.params);
            }
            this.callback = original.callback;
            this.handler = original.handler;
        }
    }

    /**
     * This method takes the value of the parameter matching the given key. It searches first
     * for user specified value of this parameter and if such not set than searches generic parameters
     * from the {@link AdSdk} class.
     *
     * @param key Key to search the configured or default params with.
     * @return The value of the provided <code>key</code>
     */
    protected final Object getParam(@NonNull final String key) {
        Object retVal = null;

        // search specified value for key, if not found get it from the SDK
        if (params != null && params.get(key) != null) {
            retVal = params.get(key);
        } else {
            retVal = AdSdk.getInstance().getParam(key);
        }

        return retVal;
    }

    protected final Map<String, Object> getParams() {
        // Created lazily, so a requester that never writes a param keeps params null.
        if (params == null) {
            params = new HashMap<>();
        }

        return params;
    }

    /**
     * The placement ID is used to get different ads (video, offerwall, etc..).
     *
     * @param placementId the placement ID to use for the request.
     * @return The result of {@link #build()}, so that other calls can be chained.
     */
    public T setPlacementId(final String placementId) {
        // Every call goes through build(), and the last placement ID set overwrites any earlier
        // one.
        this.getParams().put("PLACEMENT_ID_KEY", placementId);
        return build();
    }

    /**
     * The method will perform validations of parameters that may result in errors after any kind of processing.
     * @return <code>true</code> in case the parameters pass the validations.
     */
    protected final boolean validate (@NonNull final Context context) {
        // The checks run in order and only the first failure is reported, so each call posts at
        // most one error.
        boolean retVal = false;

        // not having a valid context implies we cannot continue
        // with the request process
        if (context == null) {
            notifyError(VcsRequestError.NULL_CONTEXT_REFERENCE);
        }

        // device support is also a validation we should make before all
        else if (!DeviceInfo.isDeviceSupported()) {
            notifyError(VcsRequestError.DEVICE_NOT_SUPPORTED);
        }

        // do not allow requests before the SDK was started
        else if (!AdSdk.getInstance().isStarted()) {
            notifyError(VcsRequestError.SDK_NOT_STARTED);
        }

        // do not allow by-type requests when mismatched
        else if (!isTypeValid()) {
            notifyError(VcsRequestError.MISMATCH_CALLBACK_TYPE);
        }

        // passed all validations and can request
        else {
            retVal = true;
        }

        // return validations result
        return retVal;
    }

    /**
     * Notifies about error in the request.
     */
    protected final void notifyError (final VcsRequestError error) {
        // The error is posted rather than delivered directly, so validate returns before the
        // listener sees it.
        postResult(new RequestErrorMessage(this, error));
    }

    protected final String getStringParam (final String key) {
        final Object param = getParam(key);
        return (param == null) ? null: param.toString();
    }

    protected final Boolean getBooleanParam (final String key) {
        // A stored value that is not a Boolean throws ClassCastException here. A null value passes
        // through as null.
        return (Boolean) getParam(key);
    }

    protected final HashMap<String, String> getMapParam (final String key) {
        // This is an unchecked cast. Entries of the wrong type fail only when they are read.
        return (HashMap<String, String>) getParam(key);
    }

    /**
     * Checks if the {@link AdRequester} is a valid instance of the concrete class. If the type verification returns <code>false</code>,
     * the request is not performed and a callback is sent with {@link VcsRequestError#MISMATCH_CALLBACK_TYPE} message
     *
     * @return <code>true</code> if the instance is of the correct generic type, <code>false</code> otherwise.
     */
    protected abstract boolean isTypeValid();

    /**
     * Publishes a result using the builder's handler or, if not set, through the SDK.
     *
     * @param resultTarget The runnable containing all of the necessary information to deliver the success/failure callback.
     */
    protected final void postResult(MessageTarget resultTarget) {
        // With no handler set, results go through the SDK's main-thread poster.
        if (handler != null) {
            handler.post(resultTarget);
        } else {
            AdSdk.getInstance();
            AdSdk.mainThreadPoster.post(resultTarget);
        }
    }

    protected abstract T build();
}
