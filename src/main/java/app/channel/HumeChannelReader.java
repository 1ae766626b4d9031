/*
 * Resolves the app's channel id from its own installed APK. On first use, loadChannelData reads
 * three id-keyed values from the APK at the app's source dir into channelValues. When the first
 * two are empty it fills the first slot from a plain-text read of the file, and it trims two
 * characters from each end of the third. readChannelPayload then picks the first non-empty of the
 * first two slots, and getChannelId parses that payload as JSON. The initialized flag makes later
 * calls reuse channelValues instead of reading the APK again.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import fileutil.FileTextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取渠道信息
 */
public class HumeChannelReader {

    public static final String tag = "HumeSDK";

    private static final int channelIdBlockA = 0x71777778;
    private static final int channelIdBlockB = 0x99666666;
    private static final int channelIdBlockC = 0x71777777;

    /**
     * Set only after loadChannelData returns, so each entry point checks it and loads first.
     */
    private static volatile boolean initialized = false;
    /**
     * 存储三段渠道id信息， 0 channel 1 subChannel
     */
    private static String[] channelValues = new String[3];

    /**
     * Any failure, including a thrown error, yields null, the same as a missing ApplicationInfo.
     */
    private static String getApkSourcePath(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            return applicationInfo.sourceDir;
        } catch (Throwable e) {
        }

        return null;
    }

    public static String getVersion(){
        return "1.0.0";
    }

    private static String readChannelPayload(Context context) {
        if (!initialized) {
            loadChannelData(context);
            initialized = true;
        }
        //读取非空的渠道信息
        if (!TextUtils.isEmpty(channelValues[0])) {
            return channelValues[0];
        }
        if (!TextUtils.isEmpty(channelValues[1])) {
            return channelValues[1];
        }

        return "";
    }

    /**
     * 解析json格式的渠道信息
     */
    private static Map<String, String> parseJsonMap(String channelData) {
        // Every value is read with getString, and any parse error yields null rather than a
        // partial map.
        if (TextUtils.isEmpty(channelData)) {
            return null;
        }

        try {
            JSONObject bodyObj = new JSONObject(channelData);
            Iterator<?> keys = bodyObj.keys();
            String key;
            Map<String, String> map = new HashMap<>();
            while (keys.hasNext()) {
                key = keys.next().toString();
                map.put(key, bodyObj.getString(key));
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 读取渠道信息map
     */
    private static Map<String, String> readChannelMap(Context context) {
        if (!initialized) {
            loadChannelData(context);
            initialized = true;
        }
        //渠道信息map 永远不会为null
        Map<String, String> map = parseJsonMap(channelValues[2]);
        // Substitutes an empty map so this method never returns null.
        if (map == null) {
            return new HashMap<>();
        }

        return map;
    }

    /**
     * 加载channel
     */
    private static void loadChannelData(Context context) {
        // The order of ids fixes the slot order: slot 0 comes from the first id, and slot 2 holds
        // the JSON map text.
        int[] idList = {HumeChannelReader.channelIdBlockB, HumeChannelReader.channelIdBlockC,
                HumeChannelReader.channelIdBlockA};
        String apk = getApkSourcePath(context);
        if (TextUtils.isEmpty(apk)) {
            channelValues = new String[]{"", "", ""};
        }

        File apkFile = new File(apk);
        String[] result = ApkChannelReader.readStringValues(apkFile, idList);
        // A null result keeps the previous array, initially three nulls, which TextUtils.isEmpty
        // treats as empty below.
        if (result == null) {
            result = channelValues;
        }
        channelValues = result;
        //前两段渠道信息都为空时，改从apk文件读取
        if (channelValues.length >= 2 && TextUtils.isEmpty(channelValues[0]) && TextUtils.isEmpty(channelValues[1])) {
            String s = FileTextUtils.readText(apkFile);
            channelValues[0] = s == null ? "" : s;
        }

        //去掉第三段渠道信息的2位前缀和2位后缀
        if (channelValues.length >= 3 && !TextUtils.isEmpty(channelValues[2])) {
            int length = channelValues[2].length();
            //长度不超过4时去掉前后缀后没有内容
            if (length > 4) {
                // Drops two characters from each end; e.g. the 6-character value xx{}yy becomes
                // {}.
                channelValues[2] = channelValues[2].substring(2, length - 2);
            } else {
                channelValues[2] = "";
            }

        }
    }

    public static String getChannelId(Context context) {
        if (!initialized) {
            loadChannelData(context);
            initialized = true;
        }
        //读取渠道信息
        String payload = readChannelPayload(context);
        Map<String, String> map = parseJsonMap(payload);
        if (map != null && map.size() > 0) {
            // Yields null when the JSON lacks the key, and "" when the payload is empty, not JSON,
            // or an empty object.
            return map.get("hume_channel_id");
        }

        return "";
    }

}
