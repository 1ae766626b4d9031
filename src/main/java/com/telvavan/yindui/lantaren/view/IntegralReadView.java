/*
 * Red dot whose visibility follows a stored boolean keyed by the class's simple name. initView
 * shows the dot unless the flag is set. dismiss sets the flag and posts a RefreshEvent, which
 * hides subscribed instances on the main thread. resetIfChanged clears the flag when two values
 * differ, so the next initView shows the dot again.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;

import app.util3.PreferenceStore;
import app.util3.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 红点：调用 dismiss() 后不再显示
 */
public class IntegralReadView extends BaseReadView {

    /**
     * Also serves as the preference key for the dismissed flag.
     */
    private static String TAG = IntegralReadView.class.getSimpleName();

    public IntegralReadView(Context context) {
        super(context);
    }

    public IntegralReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IntegralReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void dismiss() {
        // The flag is written before the event is posted, so views initialised later also stay
        // hidden.
        PreferenceStore.getInstance().putBoolean(TAG, true);
        EventBus.getDefault().post(new RefreshEvent());
    }

    private boolean isNotDismissed() {
        return !PreferenceStore.getInstance().getBooleanOrDefault(TAG, false);
    }

    @Override
    public void initView() {
        if (isNotDismissed()) {
            show();
        } else {
            hide();
        }
    }

    public static void resetIfChanged(String oldValue,String newValue){

        // This only clears the flag; a dot that is already hidden reappears only when initView
        // runs again.
        if(AppUtils.isDifferent(oldValue,newValue)){
            PreferenceStore.getInstance().putBoolean(TAG,false);
        }
    }
    /*
      消失
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Hides without reading the flag, since dismiss is the only sender of this event.
        hide();
    }

    /**
     * The private constructor lets only this class create the event.
     */
    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }
}
