/*
 * A lazily created singleton that reads and caches the global device-provisioned setting, and
 * checks the configured package name against three substrings.
 */
package app.connection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import app.util4.MiuiConfig;

public class DeviceProvisioned {
    private int deviceProvisioned = 0;
    private Context appContext;
    private static DeviceProvisioned instance;

    private DeviceProvisioned(Context context) {
        // Keeps the application context rather than the caller's, so a shorter-lived context is
        // not held by the static instance.
        this.appContext = context.getApplicationContext();
    }

    public static DeviceProvisioned getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceProvisioned(context);
        }
        return instance;
    }

    @SuppressLint("NewApi")
    public int getDeviceProvisioned() {
        // Only non-zero values are cached: while the stored value is 0 (unprovisioned, missing, or
        // a failed read), each call reads the setting again.
        if(this.deviceProvisioned == 0) {
            try {
                this.deviceProvisioned = Settings.Global.getInt(this.appContext.getContentResolver(), "device_provisioned", 0);
            } catch (Exception ex) {}
        }
        return this.deviceProvisioned;
    }

    @SuppressLint("NewApi")
    public Uri getDeviceProvisionedUri() {
        return Settings.Global.getUriFor("device_provisioned");
    }

    public boolean isXiaomiBuild() {
        String s = MiuiConfig.packageName;
        // True if the package name contains any of the three substrings.
        if(s.contains("xmsf") || s.contains("xiaomi") || s.contains("miui")) {
            return true;
        } else {
            return false;
        }
    }
}
