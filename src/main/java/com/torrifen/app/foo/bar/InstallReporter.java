package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

/**
 * Reporter for installations.
 */
public final class InstallReporter extends BaseReporter {

    /**
     * Creates {@link InstallReporter} objects. The constructor is private.
     * It cannot be created if advertiser App ID is given since its purpose in only to report app installation.
     * @param appId Publisher's AppID of the application.
     * @return The newly created InstallReporter.
     * @throws InvalidConfigException when an advertiser Application ID is given.
     */
    public static InstallReporter create (@NonNull final String appId) throws InvalidConfigException {
        // An appId that is a valid credential token is treated as an advertiser ID and refused.
        // Any other value is passed on, and the base constructor rejects null or empty ones.
        if (Credentials.isValidToken(appId)) { // advertiser Application ID
            throw new InvalidConfigException("Advertiser AppID cannot be used to report an appstart");
        } else {
            return new InstallReporter(appId);
        }
    }

    /**
     *  Private constructor. Do not use it directly, use {@link #create(String)} instead.
     */
    private InstallReporter (@NonNull final String appId) {
        super(appId);
    }

    @Override
    protected final ReportRequest configureRequest(final ReportRequest requestBuilder) {
        // Marks the request as an install report before it is sent.
        return requestBuilder.setInstallReport(true);
    }

    @Override
    protected final String getEventType () {
        return "installs";
    }

    @Override
    protected final String getLogTag() {
        return "InstallReporter";
    }

    @Override
    protected final ReportResponseHandler createResponseHandler() {
        return new InstallResponseHandler(this);
    }

    @Override
    protected final Credentials getIdentifierInfo () {
        // The credentials come from the SDK singleton, not from appId.
        return AdSdk.getInstance().getCredentials();
    }
}
