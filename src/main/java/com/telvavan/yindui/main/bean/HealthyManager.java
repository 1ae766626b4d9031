/*
 * Keeps a persisted on/off flag and password for a restricted mode, plus a once-per-day reminder
 * and a seven-day snooze, all stored in PreferenceStore under fixed keys. checkHealthyModel is the
 * entry point: with the mode on it opens HealthyModelActivity, otherwise it waits one second on
 * the main thread, re-reads the state and shows the reminder dialog at most once per formatted
 * date unless a snooze is running. Saving a password switches the mode on and posts
 * HealthyModeChangedEvent. Closing saves an empty password first and only then writes the flag
 * false, so the order of those two steps decides the final state.
 */
package com.telvavan.yindui.main.bean;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.telvavan.yindui.userCenter.activity.HealthyModelActivity;

import router.RouteNavigator;

import app.dialog2.HealthyReminderDialog;

import app.model2.HealthyModeChangedEvent;

import app.util3.TimeUtils;
import app.util3.PreferenceStore;

import org.greenrobot.eventbus.EventBus;

public class HealthyManager {
    private static HealthyManager sInstance;

    private HealthyManager() {
    }

    /**
     * Lazily builds the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static HealthyManager instance() {
        if (null == sInstance) {
            synchronized (HealthyManager.class) {
                if (null == sInstance) {
                    sInstance = new HealthyManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * All keys share one prefix; ONEOPENAPPKEY is only a stem, with the current formatted date
     * appended to make a separate key per day.
     */
    private static final String BEGINHEALTHYMODELKEY = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYMODEL";
    private static final String BEGINHEALTHYPASSWORD = "BEGINHEALTHYANDONEOPEN_BEGINHEALTHYPASSWORD";
    private static final String ONEOPENAPPKEY = "BEGINHEALTHYANDONEOPEN_ONEOPENAPP";
    private static final String LASTNOTIFY = "BEGINHEALTHYANDONEOPEN_LASTNOTIFY";

    /**
     * 检查是否开启了青少年模式
     */
    public synchronized void checkHealthyModel(final FragmentActivity activity) {
        if (isBeginHealthyModel()) {
            // The cast needs the caller's FragmentActivity to really be an AppCompatActivity, or
            // it throws ClassCastException.
            RouteNavigator navi = new RouteNavigator((AppCompatActivity) activity);
            navi.navigate(HealthyModelActivity.class);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // State is checked again after the one-second delay because the mode, today's
                    // marker or the snooze may have changed meanwhile.
                    if (!isBeginHealthyModel() && !checkOneOpen() && !isReminderSnoozed()) {
                        HealthyReminderDialog.enqueue(activity);
                        // Marks today as shown, so a later call with the same formatted date skips
                        // the dialog.
                        oneOpened();
                    }
                }
            }, 1000);
        }
    }

    public void closeHealthyModel() {
        // saveHealthyPassword also sets the flag true and posts an event, so the false write must
        // follow it; subscribers receive two events per close.
        saveHealthyPassword("");
        PreferenceStore.getInstance().putBoolean(BEGINHEALTHYMODELKEY, false);
        EventBus.getDefault().post(new HealthyModeChangedEvent());
    }

    public void saveHealthyPassword(String password) {
        PreferenceStore.getInstance().putString(BEGINHEALTHYPASSWORD, password);
        openHealthyModel();
        EventBus.getDefault().post(new HealthyModeChangedEvent());
    }

    public String getHealthyPassword() {
        return PreferenceStore.getInstance().getString(BEGINHEALTHYPASSWORD);
    }

    public boolean isBeginHealthyModel() {
        return PreferenceStore.getInstance().getBoolean(BEGINHEALTHYMODELKEY);
    }

    private boolean isReminderSnoozed() {
        long lastnotify = PreferenceStore.getInstance().getLong(LASTNOTIFY);
        long currentDate = System.currentTimeMillis();
        // The snooze runs while the current time is still before the stored deadline.
        if (currentDate < lastnotify) {
            return true;
        } else {
            return false;
        }
    }

    public void snoozeReminder() {
        // Stores a deadline seven days ahead: 7*24*60*60 = 604800, times 1000l gives 604,800,000
        // ms as a long.
        PreferenceStore.getInstance().putLong(LASTNOTIFY, System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000l);
    }

    private void openHealthyModel() {
        PreferenceStore.getInstance().putBoolean(BEGINHEALTHYMODELKEY, true);
    }

    private boolean checkOneOpen() {
        // A new formatted date builds a key that has never been written, which is how the
        // once-per-day limit resets.
        String today = TimeUtils.formatDate(System.currentTimeMillis());
        return PreferenceStore.getInstance().getBoolean(ONEOPENAPPKEY + today);
    }

    private void oneOpened() {
        String today = TimeUtils.formatDate(System.currentTimeMillis());
        PreferenceStore.getInstance().putBoolean(ONEOPENAPPKEY + today, true);
    }

}
