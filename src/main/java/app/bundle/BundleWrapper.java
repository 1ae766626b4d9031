/*
 * Wraps an Android Bundle of extras together with a client package name and a target package name
 * read from an Intent. fromIntent takes the client name from the "client_pkgname" extra and the
 * target from the Intent's package, falling back to its component; empty values are only logged,
 * never fatal. Each put method creates the Bundle on first use when none exists, and each keyed
 * getter returns null, false or the caller's default while it is still null, so callers never
 * check extras themselves.
 */
package app.bundle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.storage2.LogUtil;

public final class BundleWrapper {
    private String clientPkgName;
    private Bundle extras;
    private String targetPkgName;

    /**
     * Any argument may be null. The Bundle is kept by reference, so later puts change the caller's
     * Bundle when one was passed.
     */
    public BundleWrapper(String clientPkgName, String targetPkgName, Bundle bundle) {
        this.clientPkgName = clientPkgName;
        this.targetPkgName = targetPkgName;
        this.extras = bundle;
    }

    /**
     * Returns null only for a null Intent; missing names still yield a wrapper whose name fields
     * are null.
     */
    public static BundleWrapper fromIntent(Intent intent) {
        if (intent == null) {
            LogUtil.e("BundleWapper", "create error : intent is null");
            return null;
        }
        Bundle extras = intent.getExtras();
        // An Intent with no extras leaves both the Bundle and the client name null.
        String pkgName = extras != null ? extras.getString("client_pkgname") : null;
        // An empty string is turned into null, so getClientPkgName never returns "".
        if (TextUtils.isEmpty(pkgName)) {
            pkgName = null;
            LogUtil.w("BundleWapper", "create warning: pkgName is null");
        }
        String clientPkgName = pkgName;
        String targetPkgName = intent.getPackage();
        // The explicit package wins; the component's package is used only when that is empty, e.g.
        // an Intent built with setComponent but no setPackage.
        if (TextUtils.isEmpty(targetPkgName)) {
            ComponentName component = intent.getComponent();
            targetPkgName = component != null ? component.getPackageName() : null;
            if (TextUtils.isEmpty(targetPkgName)) {
                LogUtil.w("BundleWapper", "create warning: targetPkgName is null");
            }
        }
        return new BundleWrapper(clientPkgName, targetPkgName, extras);
    }

    /**
     * Creating the Bundle here lets a wrapper built with null extras still accept values; the
     * other put methods repeat this step.
     */
    public final void putBoolean(String key, boolean value) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putBoolean(key, value);
    }

    public final String getClientPkgName() {
        return this.clientPkgName;
    }

    public final String getString(String key) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return null;
        }
        return bundle.getString(key);
    }

    public final void putInt(String key, int value) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putInt(key, value);
    }

    public final void putSerializable(String key, Serializable serializable) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putSerializable(key, serializable);
    }

    public final void putLong(String key, long value) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putLong(key, value);
    }

    public final void putString(String key, String value) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putString(key, value);
    }

    public final void putStringArrayList(String key, ArrayList<String> arrayList) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putStringArrayList(key, arrayList);
    }

    public final void putByteArray(String key, byte[] bytes) {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        this.extras.putByteArray(key, bytes);
    }

    /**
     * The default comes back both when there is no Bundle and when the key is absent, so the
     * caller cannot tell these apart.
     */
    public final int getInt(String key, int defaultValue) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return defaultValue;
        }
        return bundle.getLong(key, defaultValue);
    }

    public final byte[] getByteArray(String key) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return null;
        }
        return bundle.getByteArray(key);
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return null;
        }
        return bundle.getStringArrayList(key);
    }

    public final Serializable getSerializable(String key) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return null;
        }
        return bundle.getSerializable(key);
    }

    /**
     * A missing Bundle and a missing key both read as false.
     */
    public final boolean getBoolean(String key) {
        Bundle bundle = this.extras;
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(key, false);
    }
}
