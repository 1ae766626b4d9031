/*
 * Controls the visibility of an egg machine entry through two boolean preferences, one keyed by
 * the class name and one by the class name plus "secondLevel". updateVisibility hides the view
 * when the first flag is true or unset and shows it when the flag is false. resetEggState clears
 * both flags when AppUtils.isDifferent reports the two versions as different. showEggMachine
 * writes the first flag and posts EggEvent, so subscribed instances read it again.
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

public class EggMachineView extends BaseReadView {

    private static String showKey = EggMachineView.class.getName();
    private static String secondLevelKey = EggMachineView.class.getName()+"secondLevel";

    public EggMachineView(Context context) {
        super(context);
    }

    public EggMachineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showEggMachine() {

        // Storing true means subscribed views hide once they handle the event.
        PreferenceStore.getInstance().putBoolean(showKey, true);
        EventBus.getDefault().post(new EggEvent());
    }

    private void updateVisibility() {
        // Defaulting to true keeps the view hidden until resetEggState has stored false.
        boolean finishFirst = PreferenceStore.getInstance().getBooleanOrDefault(showKey, true);
        if (finishFirst) {
            hide();
        } else {
            show();
        }
    }

    public static void resetEggState(String oldVer, String newVer) {
        if (!AppUtils.isDifferent(oldVer, newVer)) return;
        PreferenceStore.getInstance().putBoolean(showKey, false);
        PreferenceStore.getInstance().putBoolean(secondLevelKey, false);
    }

    public static class EggEvent {
        private EggEvent() {
        }
    }

    @Override
    public void initView() {
        updateVisibility();
    }

    public void hideEggMachine() {
        setVisibility(GONE);
        // The second-level flag is read only by hideIfCompleted, which uses it to keep the view
        // gone; updateVisibility ignores it.
        PreferenceStore.getInstance().putBoolean(secondLevelKey, true);
    }

    public void hideIfCompleted() {
        // Here an unset flag counts as false, unlike in updateVisibility, so a fresh install does
        // not hide the view through this method.
        boolean finishFirst = PreferenceStore.getInstance().getBooleanOrDefault(showKey, false);
        boolean finishSecond = PreferenceStore.getInstance().getBooleanOrDefault(secondLevelKey, false);
        if(finishFirst || finishSecond) {
            setVisibility(GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EggEvent event) {
        updateVisibility();
    }
}
