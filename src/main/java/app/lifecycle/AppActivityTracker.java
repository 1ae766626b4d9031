/*
 * Tracks the app's activities from Android lifecycle callbacks and answers questions about them.
 * It keeps three pieces of state: a static list of every activity created and not yet destroyed, a
 * count of started activities that marks foreground and background, and a weak reference to the
 * last resumed activity. When the count rises from zero, dispatchForeground logs it and asks
 * RongCloudManager to reconnect if needed; when the count falls to zero or below, it only logs.
 * The find, has and finish helpers all walk the same list in creation order. Their answers are
 * only right if every start callback has a matching stop.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.activity.BasePhoneLoginActivity;
import com.telvavan.yindui.login.activity.SplashActivity;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.push.banner.chatTip.ChatTipManager;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.chat.rongyun.RongCloudManager;

import app.util3.AppUtils;
import app.util3.Logger;

/**
 * 跟踪已创建的 Activity 以及应用的前后台切换
 */
@SuppressWarnings({"NullableProblems", "unchecked"})
public class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final static String TAG = "ActivityLifecycleCallback_";

    // Number of activities between onStart and onStop. Going from activity A to B starts B (count
    // 2) before stopping A (count 1), so moving between screens never reaches zero and is not
    // reported as a background switch.
    private int startedCount;

    // Holds strong references from onCreate until onDestroy, in creation order. That order decides
    // which match the find methods return first.
    private static List<Activity> activities = new ArrayList<>();

    // Weak, so an activity that was resumed and later destroyed can still be collected. Callers of
    // getCurrentActivity must expect null.
    private WeakReference<Activity> currentActivity;

    // Holder idiom: the JVM builds INSTANCE once, in a thread-safe way, when this class is first
    // used.
    public static class SingletonHolder {
        private static final AppActivityTracker INSTANCE = new AppActivityTracker();

        private SingletonHolder() {}

        public static AppActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static AppActivityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
        Logger.i(TAG, "onCreate::" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            dispatchForeground(true);
        }
        Logger.i(TAG, "onStart::" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only resume updates the current activity and pause never clears it, so after the app
        // goes to background it still points at the last resumed one.
        setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Uses <= so background is still reported even if the count has dropped below zero, for
        // example after a stop that had no matching start.
        if (startedCount <= 0) {
            dispatchForeground(false);
        }
        Logger.i(TAG, "onStop::" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        Logger.i(TAG, "onDestroy::" + activity.getClass().getSimpleName());
    }

    public HomeActivity findHomeActivity() {
        for (Activity activity : activities) {
            if (activity instanceof HomeActivity) {
                return (HomeActivity) activity;
            }
        }
        return null;
    }

    public boolean hasHomeActivity() {
        for (Activity activity : activities) {
            if (activity instanceof HomeActivity) {
                return true;
            }
        }
        return false;
    }

    // Compares simple names only. A class with the same simple name in another package matches,
    // while a subclass of activityClass does not, unlike the instanceof checks elsewhere.
    public boolean hasActivityNamed(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass().getSimpleName().equals(activityClass.getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public RoomActivity findRoomActivity() {
        for (Activity activity : activities) {
            if (activity instanceof RoomActivity) {
                return (RoomActivity) activity;
            }
        }
        return null;
    }

    // finish() only asks the activity to close. onActivityDestroyed removes it from the list
    // later, so this loop does not change the list while walking it.
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void finishAllExceptHome() {
        for (Activity activity : activities) {
            // Subclasses of the three kept types also stay open, because the test uses instanceof.
            if (activity instanceof HomeActivity || activity instanceof SplashActivity||activity instanceof BasePhoneLoginActivity) {
                continue;
            }
            activity.finish();
        }
    }

    public void finishSplash() {
        for (Activity activity : activities) {
            if (activity instanceof SplashActivity) {
                activity.finish();
                // Stops at the first SplashActivity in creation order; any later ones stay open.
                break;
            }
        }
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    private void dispatchForeground(boolean foreground) {
        if (foreground) {
            Logger.i(TAG, "应用切换到了前台");
            RongCloudManager.getInstance().reconnectIfNeeded();
        } else {
            Logger.i(TAG, "应用切换到了后台");
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public void setCurrentActivity(Activity activity) {
        // Built as a raw WeakReference; the unchecked warning this causes is suppressed at class
        // level.
        currentActivity = new WeakReference(activity);
    }

    // Hides the toast and the chat tip first, then exits through AppUtils with the application
    // context.
    public void clearAppState() {
        ToastUtils.cancel();
        ChatTipManager.getInstance().dismiss(false);
        AppUtils.exitApp(App.appContext);
    }

    public void finishAllExceptLogin() {
        for (Activity activity : activities) {
            if (activity instanceof BasePhoneLoginActivity) {
                continue;
            }
            activity.finish();
        }
    }
}
