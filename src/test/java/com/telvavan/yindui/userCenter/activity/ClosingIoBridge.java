package com.telvavan.yindui.userCenter.activity;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow for the tests whose pictures the app decodes from files (BitmapFactory
 * .decodeFile): the file is closed through a stream. Android 15's own close goes through
 * Robolectric's descriptor interceptor, which this JDK does not let reach java.io.
 */
@Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
public class ClosingIoBridge {

    @Implementation
    protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
        if (fd != null && fd.valid()) {
            new FileInputStream(fd).close();
        }
    }
}
