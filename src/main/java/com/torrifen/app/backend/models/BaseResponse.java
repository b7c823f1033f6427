package com.torrifen.app.backend.models;

/**
 * The envelope of every server answer: {"meta": {...}, "response": T}. Its meta is read through
 * ErrorBody, from an error's body.
 */
public class BaseResponse<T> {

    private T response;

    public T getResponse() {
        return response;
    }
}
