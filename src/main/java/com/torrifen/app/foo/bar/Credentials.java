package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

/**
 * Class that wraps the information necessary to identify our application to the SDK, namely:
 * <ul>
 * <li>App Id</li>
 * <li>User Id</li>
 * <li>Security Token</li>
 * </ul>
 */
public final class Credentials {

    // Inner builder to allow building new immutable Credentials
    public static final class Builder {

        private String appId;
        private String userId;
        private String securityToken;

        /**
         * The app id is normalized here and in setAppId, so both paths store the same form.
         */
        public Builder(@NonNull final String appId) {
            this.appId = StringUtils.normalize(appId);
        }

        /**
         * Sets the App Id for the application.
         *
         * @param appId Application Id
         */
        public final Builder setAppId(final String appId) {
            this.appId = StringUtils.normalize(appId);
            return this;
        }

        /**
         * Sets the user identifier on the application, so the transactions can be tracked to the rewarded
         * user.
         *
         * @param userId  Unique id for this user on the publishers' user base
         */
        public final Builder setUserId(final String userId) {
            // Unlike the app id and token, the user id is stored without normalizing.
            this.userId = userId;
            return this;
        }

        /**
         * Sets the security token used to identify the transactions of this session.
         *
         * @param securityToken Security token for identifying the transactions
         */
        public final Builder setSecurityToken(final String securityToken) {
            this.securityToken = StringUtils.normalize(securityToken);
            return this;
        }

        public final Credentials build() {
            return new Credentials(this);
        }
    }

    /**
     * Empty app and user ids with a null security token.
     */
    public static Credentials EMPTY = new Credentials("", "");
    private final String appId;
    private String userId;
    private final String securityToken;

    /**
     * Takes the builder's current values; later builder calls do not change this instance.
     */
    private Credentials(final Builder builder) {
        appId = builder.appId;
        userId = builder.userId;
        securityToken = builder.securityToken;
    }

    private Credentials(final String appId, final String userId) {
        this.appId = appId;
        this.userId = userId;
        this.securityToken = null;
    }

    /**
     * Gets the application's application id
     *
     * @return an application id
     */
    public final String getAppId() {
        return appId;
    }

    /**
     * Gets the application's user id
     *
     * @return a user identifier
     */
    public final String getUserId() {
        return userId;
    }

    /**
     * Gets the security token used by the application to reward the users securely
     *
     * @return the security token for this application's credentials
     */
    public final String getSecurityToken() {
        return securityToken;
    }

    /**
     * Checks if the given security token is valid
     *
     * @param securityToken a candidate security token
     * @return true if the security token is non-empty and longer than 16 characters, false otherwise
     */
    public static boolean isValidToken(String securityToken) {
        // The empty check runs first, so length() is never called on null; 17 characters is the
        // shortest accepted length.
        return StringUtils.isNotEmpty(securityToken) && securityToken.length() > 16;
    }

    @Override
    public final String toString() {
        // A missing user id or token prints "N/A"; a null app id prints as "null".
        return String.format("AppId - %s\nUserId - %s\nSecurityToken - %s", appId,
                StringUtils.isNotEmpty(userId) ? userId : "N/A",
                StringUtils.isNotEmpty(securityToken) ? securityToken : "N/A");
    }
}
