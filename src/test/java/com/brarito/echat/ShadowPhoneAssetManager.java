package com.brarito.echat;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Robolectric's asset manager for binary resources, whose AssetManager.list gives a folder's own
 * entries as a phone does. Robolectric's own gives every file below the folder with its path
 * ("normal/01-1-xingfen-1-false/img.png") and a folder only where the packed zip has an entry for
 * it, which aapt writes none of. Named in robolectric.properties; without a shadow picker of its
 * own it takes the place of the one Robolectric picks for SDK 34 and later.
 */
@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class ShadowPhoneAssetManager extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager10.nativeList(ptr, path);
        if (entries == null) {
            return null;
        }
        Set<String> own = new LinkedHashSet<>();
        for (String entry : entries) {
            own.add(entry.split("/", 2)[0]);
        }
        return own.toArray(new String[0]);
    }
}
