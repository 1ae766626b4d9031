// Stand-in for the vivo push SDK's exception (the SDK is not served): thrown when push can't be
// started on this device.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
