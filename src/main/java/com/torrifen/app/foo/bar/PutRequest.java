package com.torrifen.app.foo.bar;

/**
 * A {@link BaseRequest} sent with the PUT http method.
 */
public class PutRequest extends BaseRequest {
    /**
     * @param requestContext Request context.
     * @param url Request url.
     * @param body Request body.
     * @param callback Request callback.
     */
    public PutRequest(RequestContext requestContext, String url, String body, RequestCallback callback) {
        // All behaviour lives in BaseRequest; this subclass only fixes the method to PUT.
        super(requestContext, url, body, callback, HttpMethod.PUT);
    }
}
