// Stand-in for the vivo push SDK's notification codec and network switch (the SDK is not served).
// A notification crosses as a JSON object of its fields. The network switch belongs to the vivo
// push service, which this host does not have, so switching reports false.
package app.storage2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import push.data.NotifyRecord;

public final class BrowserChromeClient {
    private static final String TAG = "BrowserChromeClient";

    private BrowserChromeClient() {
    }

    public static boolean enableNet(Context context) {
        return false;
    }

    public static boolean disableNet(Context context) {
        return false;
    }

    public static String serializeNotification(NotifyRecord record) {
        if (record == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("msgId", record.getMsgId());
            json.put("title", record.getTitle());
            json.put("content", record.getContent());
            json.put("notifyType", record.getNotifyType());
            json.put("skipType", record.getSkipType());
            json.put("skipContent", record.getSkipContent());
            json.put("iconUrl", record.getIconUrl());
            json.put("purePicUrl", record.getPurePicUrl());
            json.put("coverUrl", record.getCoverUrl());
            json.put("showTime", record.isShowTime());
            json.put("params", new JSONObject(record.getParams()));
            return json.toString();
        } catch (JSONException e) {
            LogUtil.error(TAG, "serialize notification", e);
            return null;
        }
    }

    public static NotifyRecord parseNotification(String text) {
        try {
            JSONObject json = new JSONObject(text);
            NotifyRecord record = new NotifyRecord();
            record.setMsgId(json.optLong("msgId"));
            record.setTitle(json.optString("title", null));
            record.setContent(json.optString("content", null));
            record.setNotifyType(json.optInt("notifyType"));
            record.setSkipType(json.optInt("skipType"));
            record.setSkipContent(json.optString("skipContent", null));
            record.setIconUrl(json.optString("iconUrl", null));
            record.setPurePicUrl(json.optString("purePicUrl", null));
            record.setCoverUrl(json.optString("coverUrl", null));
            record.setShowTime(json.optBoolean("showTime"));
            JSONObject params = json.optJSONObject("params");
            if (params != null) {
                record.setParams(util.EventBusHelper.jsonToMap(params));
            }
            return record;
        } catch (JSONException e) {
            LogUtil.error(TAG, "parse notification", e);
            return null;
        }
    }
}
