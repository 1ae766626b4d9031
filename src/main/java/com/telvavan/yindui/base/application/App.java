/*
 * Sets up the process when the application starts. It installs a default refresh header and footer
 * for every SmartRefreshLayout, starts the SDK and chat module, and records the network type. In
 * the main process only, it also sets up the database, toast, shape, image-tracking and download
 * helpers. The network receiver and activity tracker are registered in every process. It keeps a
 * static app context and instance, and a per-class cache of presenter lists that getComponent
 * hands out.
 */
package com.telvavan.yindui.base.application;

import androidx.annotation.NonNull;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.multidex.MultiDexApplication;

import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.receiver.NetworkChangeReceiver;
import com.telvavan.yindui.common.views.refresh.AppRefreshFooter;
import com.telvavan.yindui.common.views.refresh.AppRefreshHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

import app.base.presenter.PresenterList;
import app.base.presenter.PresenterView;

import app.util3.DownloadUtil;
import app.util3.Logger;
import app.util3.NetworkUtils;
import app.util3.ShapeBuilder;

import app.session2.ChatModuleHolder;
import data.DatabaseManager;
import app.lifecycle.AppActivityTracker;
import monitor.ImageUrlUtils;
import sdk.SdkInitializer;

public class App extends MultiDexApplication {

    public static Context appContext;

    static {
        //实例化RefreshHeader
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Runs in the static initializer, when the class is loaded and before onCreate, so
            // refresh layouts created later get an AppRefreshHeader by default.
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshHeader(context);
            }
        });
        //实例化RefreshFooter
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // Does the same for footers: a refresh layout with no footer of its own gets an
            // AppRefreshFooter.
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshFooter(context);
            }
        });
    }

    private static final String TAG = App.class.getSimpleName();
    private static App instance = null;
    /**
     * 所有 Presenter 组件缓存
     */
    private Map<Class, Object> componentCache = new HashMap<>();
    public static String channelName;

    //通过PID获取当前进程的名字
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        // Returns an empty string when no running process has this pid. isMainProcess treats that
        // result as the main process.
        return "";
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(TAG, "Application:onCreate()");
        SdkInitializer.init(this);

        // Must be set before isMainProcess runs below, because that check looks up the process
        // name through appContext.
        appContext = this.getApplicationContext();

        // Read again in the main-process block below, so it has to be set first.
        NetworkUtils.currentNetworkType = NetworkUtils.getNetworkType();
        // getInstance() returns null until this line runs, including during SdkInitializer.init
        // above.
        instance = this;

        Logger.getInstance().setDebug(false);
        ChatModuleHolder.getInstance().loadModule();

        // Only the main process sets up these helpers; any other process of the app skips them.
        if (isMainProcess()) {
            DatabaseManager.getInstance().init();
            ToastUtils.init(this);
            ToastUtils.setView(R.layout.view_toast);
            ToastUtils.setGravity(Gravity.TOP, 0, 0);
            ShapeBuilder.init(this);
            ImageUrlUtils.UserIdTracker.init(this);
            ImageUrlUtils.UserIdTracker.setUserId(NetworkUtils.currentNetworkType.name());
            DownloadUtil.getInstance();
        }

        // Runs in every process, unlike the block above.
        registerNetworkReceiver();
        registerActivityLifecycleCallbacks(AppActivityTracker.getInstance());
    }

    //注册网络连接变化广播
    private void registerNetworkReceiver() {
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }

    public static boolean isMainProcess() {
        try {
            int myPid = Process.myPid();
            String processName = getProcessName(appContext, myPid);
            // An unknown name, like any exception below, counts as the main process, so
            // main-process setup runs rather than being skipped.
            if (TextUtils.isEmpty(processName)) {
                return true;
            } else {
                // Compared case-insensitively with a fixed process name; any other name returns
                // false.
                return "com.brarito.echat".equalsIgnoreCase(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 带缓存地从 App 里面拿组件的实例
     *
     * @param clazz     组件类型
     * @param presenter 组件持有的真正的实例
     */
    public <T extends PresenterList> T getComponent(Class clazz, PresenterView presenter) {
        // Looked up by class, so each component class has at most one cached instance, shared by
        // all callers.
        PresenterList cache = (PresenterList) this.componentCache.get(clazz);
        if (cache == null) {
            try {
                // Needs a public no-argument constructor. If creation throws, the error is printed
                // and nothing is cached, so a later call tries again. With a null presenter, such
                // a call returns null.
                cache = (PresenterList) clazz.newInstance();
                this.componentCache.put(clazz, cache);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each call with a non-null presenter registers that presenter on the shared instance.
        if (presenter != null) {
            cache.addView(presenter);
        }
        return (T) cache;
    }

    public <T extends PresenterList> T getComponent(Class clazz) {
        return getComponent(clazz, null);
    }
}
