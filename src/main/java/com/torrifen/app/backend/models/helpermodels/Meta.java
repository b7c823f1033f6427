/*
 * Response metadata with a message, an error code string and a numeric code, built through the
 * nested Builder.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class Meta extends BaseModel {

    private String message;
    private String landlordErrorCode;
    private int code;

    public String getMessage() {
        // No fallback, so this can be null.
        return message;
    }

    public String getLandlordErrorCode() {
        return AppUtils.defaultIfEmpty(landlordErrorCode, " - ");
    }

    public int getCode() {
        return code;
    }

    public static class Builder {
        /**
         * One Meta is created per Builder, and build returns that same instance. Setter calls
         * after build therefore change the Meta already handed out, and calling build twice gives
         * the same object.
         */
        private final Meta meta = new Meta();

        public Builder setMessage(final String message) {
            meta.message = message;
            return this;
        }

        public Builder setLandlordErrorCode(final String landlordErrorCode) {
            meta.landlordErrorCode = landlordErrorCode;
            return this;
        }

        public Builder setCode(final int code) {
            meta.code = code;
            return this;
        }

        public Meta build() {
            return meta;
        }
    }
}
