package com.torrifen.app.backend.models;

import com.torrifen.app.backend.models.helpermodels.Meta;

/**
 * The envelope of every server answer: {"meta": {...}, "response": T}.
 */
public class BaseResponse<T> {

    private Meta meta;
    private T response;

    public Meta getMeta() {
        return meta != null ? meta : new Meta();
    }

    public T getResponse() {
        return response;
    }
}
