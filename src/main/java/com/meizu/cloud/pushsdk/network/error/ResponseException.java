/*
 * Exception that can carry an OkHttp Response, an integer code, an error message and a request
 * URL. The last three are set through setters after construction. The URL has a setter but no
 * getter.
 */
package com.meizu.cloud.pushsdk.network.error;

import okhttp3.Response;

public class ResponseException extends Exception {
    private Response response;
    /**
     * Stays 0 unless setCode is called, whichever constructor was used.
     */
    private int code = 0;
    private String errorMessage;
    private String requestUrl;

    public ResponseException() {
    }

    public ResponseException(Throwable cause) {
        super(cause);
    }

    /**
     * No message or cause is passed to Exception, so getMessage and getCause are null here.
     */
    public ResponseException(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRequestUrl(String url) {
        this.requestUrl = url;
    }

    public int getCode() {
        return code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
