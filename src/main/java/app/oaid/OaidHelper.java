/*
 * Fetches the device's OAID through the MSA identifier SDK and hands it to a caller-supplied
 * callback. The constructor loads the native library and checks the SDK version code. getDeviceIds
 * then initializes the certificate until that succeeds, sets a global timeout and starts InitSdk
 * with this object as the listener. On the five failure codes it calls onSupport itself with a
 * newly built IdSupplierImpl; on the async code it leaves the later onSupport call to the SDK.
 * onSupport forwards getOAID() to the callback unless the supplier or the callback is null.
 */
package app.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.util3.Logger;

public class OaidHelper implements IIdentifierListener {
    public static final String TAG = "OAIDHelper_";

    /**
     * Only compared with the SDK's version code in the constructor; a mismatch logs a warning and
     * construction still goes on.
     */
    public static final int REQUIRED_SDK_VERSION = 20211214;

    /**
     * Set true only when InitCert succeeds, so a failed certificate init is tried again on every
     * later getDeviceIds call.
     */
    private boolean certInitialized = false;
    /**
     * Passed to InitSdk as its sync flag; a change affects only later getDeviceIds calls.
     */
    public boolean enableSync = true;
    private final OaidCallback callbackListener;

    public OaidHelper(OaidCallback callbackListener) {
        // Must run before any MdidSdkHelper call; if the library can't be loaded, loadLibrary
        // throws UnsatisfiedLinkError out of the constructor.
        System.loadLibrary("msaoaidsec");
        if (MdidSdkHelper.SDK_VERSION_CODE != REQUIRED_SDK_VERSION) {
            Log.w(TAG, "SDK version not match.");
        }
        this.callbackListener = callbackListener;
    }

    /**
     * Rejoins the asset's lines with '\n', so every line, the last included, ends with a newline;
     * InputStreamReader uses the platform default charset. On IOException it logs and returns an
     * empty string.
     */
    public static String loadPemFromAssets(Context appContext, String filename) {
        try (InputStream is = appContext.getAssets().open(filename);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Logger.log(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    public void getDeviceIds(Context cxt) {
        if (!certInitialized) {
            // Only Error subclasses are caught here; an Exception thrown by InitCert propagates to
            // the caller.
            try {
                certInitialized = MdidSdkHelper.InitCert(cxt, loadPemFromAssets(cxt, "com.brarito.echat.cert.pem"));
            } catch (Error error) {
                error.printStackTrace();
            }
            if (!certInitialized) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            // A failure here is printed and ignored, and InitSdk still runs below.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error error) {
            error.printStackTrace();
        }

        // If InitSdk throws an Error, errCode stays 0, the unknown-code branch is taken and the
        // callback is not invoked.
        int errCode = 0;
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, enableSync, this);
        } catch (Error error) {
            error.printStackTrace();
        }

        // Used only by the five failure branches, so the callback still fires once on those paths.
        IdSupplierImpl impl = new IdSupplierImpl();
        if (errCode == 1008616) {
            //证书未初始化或证书无效
            Logger.log(TAG, "cert not init or check not pass");
            onSupport(impl);
        } else if (errCode == 1008612) {
            //不支持的设备
            Logger.log(TAG, "device not supported");
            onSupport(impl);
        } else if (errCode == 1008613) {
            //加载配置文件出错
            Logger.log(TAG, "failed to load config file");
            onSupport(impl);
        } else if (errCode == 1008611) {
            //不支持的设备厂商
            Logger.log(TAG, "manufacturer not supported");
            onSupport(impl);
        } else if (errCode == 1008615) {
            //SDK调用出错
            Logger.log(TAG, "sdk call error");
            onSupport(impl);
        } else if (errCode == 1008614) {
            //获取接口是异步的
            Logger.log(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            //获取接口是同步的
            Logger.log(TAG, "result ok (sync)");
        } else {
            Logger.log(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // Both checks return without calling back, so a null supplier or a null listener yields no
        // OAID notification at all.
        if (idSupplier == null) {
            Logger.log(TAG, "onSupport: supplier is null");
            return;
        }
        if (callbackListener == null) {
            Logger.log(TAG, "onSupport: callbackListener is null");
            return;
        }
        String oaid = idSupplier.getOAID();
        callbackListener.onOaidReceived(oaid);
    }

    /**
     * Called once for each onSupport call that passes both null checks, with whatever getOAID()
     * returned.
     */
    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }
}
