/*
 * Shows or hides this view from a boolean stored under a key that includes the app version code; a
 * missing key counts as shown. The static enable and disable calls write the flag and post a
 * RefreshEvent. Each view subscribed to that event handles it on the main thread and calls
 * initView again, which reads the flag and picks show or hide, so views already on screen update
 * without being recreated.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.views.BaseReadView;

import app.util3.PreferenceStore;
import app.util3.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class WonderfulActivitiesReadView extends BaseReadView {

    private static final String CLASS_NAME = "com.telvavan.yindui.main.view.WonderfulActivitiesReadView";
    public WonderfulActivitiesReadView(Context context) {
        this(context,null);
    }

    /**
     * The key includes the app version code, so each new version starts from a fresh key and the
     * default applies again. For example, version code 57 reads
     * "com.telvavan.yindui.main.view.WonderfulActivitiesReadView57".
     */
    private static String getKey(){
        return CLASS_NAME+ AppUtils.getVersionCode(App.appContext);
    }

    public WonderfulActivitiesReadView(Context context, @Nullable  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WonderfulActivitiesReadView(Context context,  @Nullable  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private void refreshState(){
        initView();
    }
    /**
     * Stores true for the current version's key, then broadcasts so live views re-read it.
     */
    public static void enableFeature(){
        PreferenceStore.getInstance().putBoolean(getKey(),true);
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Enables only when AppUtils.isDifferent(lastVersion, version) returns true; otherwise the stored flag
     * is left as it is.
     */
    public static void enableIfDifferent(String lastVersion,String version) {
        if (AppUtils.isDifferent(lastVersion,version)){
            enableFeature();
        }
    }

    public static void disableFeature() {
        PreferenceStore.getInstance().putBoolean(getKey(),false);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void initView() {
        // The default of true means the view shows for each new version code until disableFeature
        // writes false under that version's key.
        if (PreferenceStore.getInstance().getBooleanOrDefault(getKey(),true)){
            show();
        }else{
            hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event){
        refreshState();
    }

    /**
     * The private constructor lets only this class create the event, so refreshes come only from
     * enableFeature and disableFeature.
     */
    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }
}
