/*
 * Stores and fetches string values encrypted with CryptoUtil, each under a (name, key) pair, in
 * one of two places. The first place is a JVM system property holding a JSON object of
 * key-to-ciphertext entries. The second is the PrefsHelper store, reached through a Context. Every
 * read decrypts with CryptoUtil.getKey() and returns null rather than throwing, and every write
 * encrypts with the same key. The system-property reader and writer lock on the class, so they
 * never run at the same time.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import crypto.CryptoUtil;

import util.StringUtil;

import storage.StorageUtil;
import storage.PrefsHelper;
import storage.SystemPropertyReader;

import org.json.JSONObject;

public class a {
    /**
     * Looks up the property named prefName, parses it as JSON, takes the ciphertext stored under
     * key and decrypts it. The result is null when either argument is empty, when the property is
     * unset or empty, or when the stored value is empty. It is also null when anything throws:
     * getString throws on a missing key, so a missing key gives null too.
     */
    public static String a(String prefName, String key) {
        boolean isEmty = StringUtil.isEmpty(prefName);
        boolean isEmty2 = StringUtil.isEmpty(key);
        if (isEmty || isEmty2) {
            return null;
        }
        // Uses the same lock as the property writer below, so the two never interleave.
        synchronized(a.class){
            try {
                JSONObject jo = null;
                String value = SystemPropertyReader.getSystemProperty(prefName);
                if (StringUtil.isEmpty(value)) {
                    return null;
                }
                jo = new JSONObject(value);
                String valueEn = jo.getString(key);
                if (StringUtil.isEmpty(valueEn)) {
                    return null;
                }
                
                String ret = CryptoUtil.decrypt(CryptoUtil.getKey(), valueEn);
                
                return ret;
            } catch (Throwable e) {
            }
            return null;
        }   
        
    }
    
    /**
     * Performs the same read against the PrefsHelper store, but unlike the property reader it
     * takes no lock. A null context, an empty name or key, an empty or missing stored value, or a
     * decryption failure all give null.
     */
    public static String a(Context context, String prefName, String key) {
        String ret = null;
        if (context == null) {
            return null;
        }
        if (!StringUtil.isEmpty(prefName)) {
            if (!StringUtil.isEmpty(key)) {
                try {
                    // The "" default sends a missing entry into the empty check below.
                    String valueEn = PrefsHelper.getValue(context, prefName, key, "");
                    if (StringUtil.isEmpty(valueEn)) {
                        return null;
                    }
                    ret = CryptoUtil.decrypt(CryptoUtil.getKey(), valueEn);
                } catch (Throwable e) {
                }
            }
        }
        return ret;
    }   
    
    /**
     * Encrypts value and merges it into the JSON object found in the property, then clears the
     * property and deletes the matching file. Empty names or keys do nothing, and every error is
     * ignored.
     */
    public static void a(String prefName, String key, String value) {
        boolean isEmpty = StringUtil.isEmpty(prefName);
        boolean isEmpty2 = StringUtil.isEmpty(key);
        if (isEmpty || isEmpty2) {
            return;
        } else {
            synchronized(a.class){
                try {
                    JSONObject jo2 = null;
                    String json = SystemPropertyReader.getSystemProperty(prefName);
                    jo2 = new JSONObject();
                    if (StringUtil.isNotEmpty(json)) {
                        try {
                            // If the existing property cannot be parsed, the code starts again
                            // from an empty object instead of giving up.
                            jo2 = new JSONObject(json);
                        } catch (Exception e) {
                            jo2=new JSONObject();
                        }
                    }
                    
                    jo2.put(key, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
                    
                    String jsonStr=jo2.toString();
                    
                    try {
                        // Guarded on its own so that a failure here, such as a SecurityException,
                        // does not skip the file deletion below.
                        System.clearProperty(prefName);
                    } catch (Throwable e) {
                    } 
                    
                    if(StorageUtil.isAvailable()){
                        // The path is relative to the external storage root. For example, prefName
                        // "cfg" gives <root>/.SystemConfig/cfg. Only a regular file is deleted; a
                        // directory with that name is left alone.
                        String file=".SystemConfig"+File.separator+prefName;
                        try {
                            if (StorageUtil.isAvailable()) {
                                File path = Environment.getExternalStorageDirectory();
                                File relation = new File(path, file);
                                if (relation.exists() && relation.isFile()) {
                                    relation.delete();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    
                } catch (Throwable e) {
                }
            }
        }
    }
    
    /**
     * Encrypts value and writes it through PrefsHelper.putValues as a one-entry map. An empty name
     * or key, or a null context, writes nothing, and failures are swallowed.
     */
    public static void a(Context context, String prefName, String key, String value) {
        if (!StringUtil.isEmpty(prefName)) {
            if (!StringUtil.isEmpty(key)) {
                if (context == null) {
                    return;
                }
                try {
                    String valueEn = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                    Map<String, String> value2 = new HashMap();
                    value2.put(key, valueEn);
                    PrefsHelper.putValues(context, prefName, value2);
                } catch (Throwable e) {
                }
            }
        }
    }

}
