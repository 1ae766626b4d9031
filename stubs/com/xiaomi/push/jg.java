// Stand-in for the MiPush SDK's com.xiaomi.push.jg (the SDK is not served): the protocol
// exception of its bundled Thrift code, thrown when a message struct is missing a required field
// or holds a bad size.
package com.xiaomi.push;

public class jg extends iz {
    public jg(String message) {
        super(message);
    }
}
