// Stand-in for the exception of ByteDance's Hume readapk library (com.bytedance.hume.readapk.e;
// the library is not served): thrown when an APK has no well-formed signing block.
package com.bytedance.hume.readapk;

public class e extends Exception {
    public e(String message) {
        super(message);
    }
}
