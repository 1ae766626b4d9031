// Stand-in for the MSA device-id SDK's com.bun.miitmdid.core.MdidSdkHelper (not served). The
// device-id service and the check of the app's MSA certificate can't be had here: no certificate
// is accepted, and InitSdk answers 1008616 (certificate not initialised or invalid), so no device
// id is ever given.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK version this stand-in takes the place of. */
    public static final int SDK_VERSION_CODE = 20211214;

    private static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static long globalTimeout;

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMs) {
        globalTimeout = timeoutMs;
    }

    public static int InitSdk(Context context, boolean isSync, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
