package com.torrifen.app.backend.models.helpermodels;

/**
 * Body of an error answer: {"meta": {"code", "message", "landlordErrorCode"}}.
 */
public class ErrorBody {

    private Meta meta;

    /**
     * Never null: an answer without meta reads as an empty one.
     */
    public Meta getMeta() {
        if (meta == null) {
            meta = new Meta();
        }
        return meta;
    }

    public static class Builder {
        private final ErrorBody body = new ErrorBody();
        private final Meta.Builder meta = new Meta.Builder();

        public Builder setMessage(final String message) {
            meta.setMessage(message);
            return this;
        }

        public ErrorBody build() {
            body.meta = meta.build();
            return body;
        }
    }
}
