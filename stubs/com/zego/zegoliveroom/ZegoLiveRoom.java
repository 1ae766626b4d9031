// Stand-in for the ZEGO LiveRoom SDK (not served): keeps the "key=value" engine settings given
// before init.
package com.zego.zegoliveroom;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZegoLiveRoom {
    private static final Map<String, String> config = new LinkedHashMap<>();

    public static synchronized void setConfig(String setting) {
        int index = setting.indexOf('=');
        if (index > 0) {
            config.put(setting.substring(0, index), setting.substring(index + 1));
        }
    }
}
