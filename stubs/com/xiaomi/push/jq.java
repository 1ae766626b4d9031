// Stand-in for the MiPush SDK's com.xiaomi.push.jq (the SDK is not served): the transport
// exception of its bundled Thrift code, with the kind of failure as a code (0 unknown, 1 not
// open, 4 end of file).
package com.xiaomi.push;

public class jq extends iz {
    private final int type;

    public jq(int type) {
        this.type = type;
    }

    public jq(int type, String message) {
        super(message);
        this.type = type;
    }

    public jq(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
