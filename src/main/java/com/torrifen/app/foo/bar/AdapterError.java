/*
 * Carries an error category, details and a message as a currency response; getMessage returns an
 * empty string in place of a null message.
 */
package com.torrifen.app.foo.bar;

public class AdapterError implements CurrencyRequest.Response {

    final private ErrorType errorType;
    final private String details;
    final private String message;

    public AdapterError(ErrorType errorType, String details, String message) {
        this.errorType = errorType;
        this.details = details;
        this.message = message;
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public enum ErrorType {
        ERROR_INVALID_RESPONSE,
        ERROR_INVALID_RESPONSE_SIGNATURE,
        SERVER_RETURNED_ERROR,
        ERROR_OTHER
    }
}
