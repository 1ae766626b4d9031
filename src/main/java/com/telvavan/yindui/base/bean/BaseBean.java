package com.telvavan.yindui.base.bean;

/**
 * The envelope of every API answer: the result code (0 on success), the server time and the
 * payload.
 */
public class BaseBean<T> {

    public int code;
    public long timestamp;
    public T dataInfo;

    public boolean requestSuccess() {
        return code == 0;
    }
}
