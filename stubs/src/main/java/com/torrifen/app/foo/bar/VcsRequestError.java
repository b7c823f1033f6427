// Stand-in for the video-ad SDK's VcsRequestError: why a request was refused.
package com.torrifen.app.foo.bar;

public enum VcsRequestError {
    NULL_CONTEXT_REFERENCE("The context is null"),
    DEVICE_NOT_SUPPORTED("This device is not supported"),
    SDK_NOT_STARTED("The SDK was not started"),
    MISMATCH_CALLBACK_TYPE("The listener does not fit the request");

    private final String reason;

    VcsRequestError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
