/*
 * Shows or hides a read-state indicator from one boolean preference keyed by this class's name. A
 * stored true, which is also the default when nothing is stored, means read and hides the view;
 * false shows it. clearReadFlagIfNewer sets the flag to false when a numerically larger id
 * arrives. setReadFlagAndNotify sets it to true and posts a ReadFlagEvent, which updates instances
 * registered on the default EventBus on the main thread.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telvavan.yindui.common.views.BaseReadView;

import app.util3.PreferenceStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalityReadView extends BaseReadView {
    private static String prefKey = PersonalityReadView.class.getName();

    public PersonalityReadView(Context context) {
        super(context);
    }

    public PersonalityReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        updateReadView();
    }

    private void updateReadView(){
        boolean readFlag = PreferenceStore.getInstance().getBooleanOrDefault(prefKey, true);
        if(readFlag) {
            hide();
        } else {
            show();
        }
    }

    public static void clearReadFlagIfNewer(String oldId, String newId){
        // Empty ids count as 0, but any non-numeric id makes Long.parseLong throw
        // NumberFormatException. For example, old "12" and new "15" clear the flag. Views already
        // on screen change only at their next update, because no event is posted here.
        if(TextUtils.isEmpty(oldId)){
            oldId = "0";
        }
        long oldIdLong = Long.parseLong(oldId);
        if(TextUtils.isEmpty(newId)){
            newId = "0";
        }
        long newIdLong = Long.parseLong(newId);
        if(newIdLong > oldIdLong){
            PreferenceStore.getInstance().putBoolean(prefKey, false);
        }
    }

    public static void setReadFlagAndNotify(){
        //置已读标记
        PreferenceStore.getInstance().putBoolean(prefKey, true);
        //通知已读事件
        EventBus.getDefault().post(new ReadFlagEvent());
    }

    public static class ReadFlagEvent{
        /**
         * The private constructor means only setReadFlagAndNotify creates and posts this event.
         */
        private ReadFlagEvent() {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadFlagEvent event) {
        updateReadView();
    }


}
