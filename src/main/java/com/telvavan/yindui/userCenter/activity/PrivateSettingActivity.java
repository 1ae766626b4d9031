/*
 * Shows four privacy switches that start from the session user's SettingInfo and sends each toggle
 * to a SettingPresenter under keys "150" to "153". showSwitch writes a reported value into
 * SettingInfo, and showSwitchLevel shows the error and sets the switch back to !isOpen. The
 * reverting flag is raised only around that rollback, so saveSwitch ignores any listener call made
 * during it and the rollback is not sent as a new save.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import app.presenter3.SettingPresenter;
import app.session.UserSession;
import app.ui.binding.PrivateSettingBinding;
import app.util3.AppUtils;
import app.callback3.SwitchContract;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;

public class PrivateSettingActivity extends BaseActivity<PrivateSettingBinding> implements SwitchContract.View2 {
    /**
     * Created in initPage; it stays null if initPage returned early for a missing user.
     */
    private SwitchContract.Model presenter;

    private User.SettingInfo     settingInfo;

    // Set while a failed save restores a switch, so the restored state is not saved again.
    private boolean reverting;


    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // With no session user there is nothing to seed the switches from, so the page backs out;
        // the return keeps the code below from dereferencing null.
        if (UserSession.getInstance().getUser() == null) {
            ToastUtils.show("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        presenter = new SettingPresenter(this);
        settingInfo = UserSession.getInstance().getUser().getSetting();
        //聊天消息免打扰
        viewDelegate.switchDisturb.setChecked(settingInfo.disturb);
        // Each lambda forwards a fixed key with the new state, and those keys must match the cases
        // in showSwitch and showSwitchLevel.
        viewDelegate.switchDisturb.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("150", isChecked);
        });
        //在线隐身
        viewDelegate.switchHidden.setChecked(settingInfo.onlineHidden);
        viewDelegate.switchHidden.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("151", isChecked);
        });
        //位置追踪
        viewDelegate.switchTrack.setChecked(settingInfo.track);
        viewDelegate.switchTrack.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("152", isChecked);
        });
        //CP免打扰
        viewDelegate.switchCallMe.setChecked(settingInfo.cpDisturb);
        viewDelegate.switchCallMe.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("153", isChecked);
        });
    }

    @Override
    public PrivateSettingBinding createViewDelegate() {
        return PrivateSettingBinding.inflate(getLayoutInflater());
    }


    private void saveSwitch(String key, boolean isOpen) {
        // reverting is true only between its set and reset inside showSwitchLevel, so toggles made
        // by the user always reach the presenter.
        if (reverting) {
            return;
        }
        presenter.saveSwitch(key, isOpen);
    }

    @Override
    public void showSwitch(String key, boolean isOpen) {
        // Unknown keys fall to default and leave settingInfo unchanged.
        switch (key) {
            case "150"://聊天消息免打扰
                settingInfo.disturb = isOpen;
                break;
            case "151"://在线隐身
                settingInfo.onlineHidden = isOpen;
                break;
            case "152"://位置追踪
                settingInfo.track = isOpen;
                break;
            case "153"://CP免打扰
                settingInfo.cpDisturb = isOpen;
                break;
            default:
                break;
        }
    }

    @Override
    public void showSwitchLevel(String key, boolean isOpen, int eCode) {
        AppUtils.showRequestError(eCode);
        // Must be raised before setChecked and lowered only after it; lowering it earlier would
        // let a listener call from setChecked reach the presenter as a fresh save.
        reverting = true;
        switch (key) {
            case "150":
                viewDelegate.switchDisturb.setChecked(!isOpen);
                break;
            case "151":
                viewDelegate.switchHidden.setChecked(!isOpen);
                break;
            case "152":
                viewDelegate.switchTrack.setChecked(!isOpen);
                break;
            case "153":
                viewDelegate.switchCallMe.setChecked(!isOpen);
                break;
            default:
                break;
        }
        reverting = false;
    }
}
