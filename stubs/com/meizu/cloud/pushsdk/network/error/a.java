// Stand-in for the Meizu push SDK's network error class com.meizu.cloud.pushsdk.network.error.a
// (the SDK is not served; app/http/response/HttpHelper copies its networking helpers and keeps the
// SDK's obfuscated member names): an exception that carries the failed response, the error code,
// the kind of error and the error body.
package com.meizu.cloud.pushsdk.network.error;

import httpresponse.Response2;

public class a extends Exception {
    private Response2 response;
    private int errorCode;
    private String errorDetail;
    private String errorBody;

    public a(Response2 response) {
        this.response = response;
    }

    public a(Exception cause) {
        super(cause);
    }

    /** The response the error came with, or null for a connection error. */
    public Response2 getResponse() {
        return response;
    }

    /** Sets the error code (an HTTP status, or 0 when there was none). */
    public void a(int code) {
        this.errorCode = code;
    }

    /** Sets the kind of error, e.g. "connectionError". */
    public void a(String detail) {
        this.errorDetail = detail;
    }

    /** Sets the error body. */
    public void b(String body) {
        this.errorBody = body;
    }

    @Override
    public String toString() {
        return "a{code=" + errorCode + ", detail=" + errorDetail + ", body=" + errorBody + "}";
    }
}
