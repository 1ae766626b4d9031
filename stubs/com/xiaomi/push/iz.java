// Stand-in for the MiPush SDK's com.xiaomi.push.iz (the SDK is not served; app/util4 copies its
// message structs): the exception of its bundled Thrift code.
package com.xiaomi.push;

public class iz extends Exception {
    public iz() {
    }

    public iz(String message) {
        super(message);
    }

    public iz(Throwable cause) {
        super(cause);
    }

    public iz(String message, Throwable cause) {
        super(message, cause);
    }
}
