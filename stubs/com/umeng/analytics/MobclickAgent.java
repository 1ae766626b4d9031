// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry here
// serves. Nothing is sent anywhere: page and custom events are dropped; the settings and the
// signed-in profile id are kept.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    private static boolean catchUncaughtExceptions;
    private static PageMode pageMode = PageMode.AUTO;
    private static String profileId;

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void onProfileSignIn(String userId) {
        profileId = userId;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
