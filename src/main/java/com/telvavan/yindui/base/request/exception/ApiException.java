package com.telvavan.yindui.base.request.exception;

import app.util3.TimeUtils;

/**
 * A failed API call: the server's code (or -9 for a local error), the server time of the
 * answer and its dataInfo. Code 0 is the server's success code.
 */
public class ApiException extends RuntimeException {

    private final int code;
    private final long timestamp;
    private final Object dataInfo;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.timestamp = 0;
        this.dataInfo = null;
    }

    public ApiException(int code, long timestamp) {
        this(code, timestamp, null);
    }

    public ApiException(int code, long timestamp, Object dataInfo) {
        super(dataInfo instanceof String ? (String) dataInfo : TimeUtils.getDefaultErrorMessage());
        this.code = code;
        this.timestamp = timestamp;
        this.dataInfo = dataInfo;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getDataInfo() {
        return dataInfo;
    }
}
