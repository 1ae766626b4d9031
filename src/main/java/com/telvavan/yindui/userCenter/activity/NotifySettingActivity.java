/*
 * Shows six notification switches for the signed-in user, each starting from the session user's
 * SettingInfo, and sends every toggle to a SettingPresenter under a string key such as "203" or
 * "241". showSwitch writes a reported value into that SettingInfo object, while showSwitchLevel
 * shows the error and sets the matching switch to the opposite of the requested value. initPage
 * must run first because it creates both the presenter and settingInfo; when the session has no
 * user it leaves the page and neither field is set.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import app.presenter3.SettingPresenter;
import app.session.UserSession;
import app.ui.binding.NotifySettingBinding;
import app.util3.AppUtils;
import app.callback3.SwitchContract;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;

public class NotifySettingActivity extends BaseActivity<NotifySettingBinding> implements SwitchContract.View2 {

    /**
     * Created in initPage with this activity as its view; it stays null if initPage returned early
     * for a missing user.
     */
    private SwitchContract.Model presenter;
    /**
     * The object returned by getSetting for the session user; showSwitch writes confirmed values
     * into it and the switches read their first state from it.
     */
    private User.SettingInfo      settingInfo;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Without a session user there is nothing to seed the switches from, so the page shows a
        // toast and backs out; the return keeps the code below from dereferencing the null user.
        if (UserSession.getInstance().getUser() == null) {
            ToastUtils.show("数据异常，请重新打开App");
            onBackPressed();
            return;
        }
        presenter = new SettingPresenter(this);
        settingInfo = UserSession.getInstance().getUser().getSetting();

        //关注消息
        viewDelegate.followRoomFanSwitch.setChecked(settingInfo.pushFollow);
        // Each listener sends its switch's new state under a fixed key, and that key must match
        // the cases in showSwitch and showSwitchLevel; for example, turning this switch on sends
        // ("203", true).
        viewDelegate.followRoomFanSwitch.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("203", isChecked);
        });
        //好友添加
        viewDelegate.addFriendSwitch.setChecked(settingInfo.pushAddFriend);
        viewDelegate.addFriendSwitch.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("200", isChecked);
        });
        //消息
        viewDelegate.newMessageSwitch.setChecked(settingInfo.pushFriendMessage);
        viewDelegate.newMessageSwitch.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("201", isChecked);
        });

        //系统通知
        viewDelegate.appSwitch.setChecked(settingInfo.pushSystem);
        viewDelegate.appSwitch.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("202", isChecked);
        });

        //房间新访客提示
        viewDelegate.roomNewVisitorSwitch.setChecked(settingInfo.userFirstJoinTips);
        viewDelegate.roomNewVisitorSwitch.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("104", isChecked);
        });

        //提示音
        viewDelegate.roomInviteVisitorSwitch.setChecked(settingInfo.promptSoundSwitch);
        viewDelegate.roomInviteVisitorSwitch.setOnSwitchChangeListener((rmSwitch, isChecked) -> {
            saveSwitch("241", isChecked);
        });
    }

    @Override
    public NotifySettingBinding createViewDelegate() {
        return NotifySettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Forwards straight to the presenter without touching settingInfo, so the stored value changes
     * only in showSwitch.
     */
    private void saveSwitch(String key, boolean isOpen) {
        presenter.saveSwitch(key, isOpen);
    }

    @Override
    public void showSwitch(String key, boolean isOpen) {
        // Maps a key back to its SettingInfo field; a key matching no case changes nothing.
        switch (key) {
            case "203"://关注消息开关
                settingInfo.pushFollow = isOpen;
                break;
            case "200"://添加好友开关
                settingInfo.pushAddFriend = isOpen;
                break;
            case "201"://新消息通知开关
                settingInfo.pushFriendMessage = isOpen;
                break;
            case "202"://系统通知
                settingInfo.pushSystem = isOpen;
                break;
            case "104"://房间新访客提示
                settingInfo.userFirstJoinTips = isOpen;
                break;
            case "240"://定制开关
                settingInfo.customizationSwitch = isOpen;
                break;
            case "241"://提示音开关
                settingInfo.promptSoundSwitch = isOpen;
                break;

        }
    }

    @Override
    public void showSwitchLevel(String key, boolean isOpen, int eCode) {
        // Shows the error for eCode, then sets the switch for key to !isOpen, the state it had
        // before the toggle; settingInfo is not changed here, so it keeps its previous value, and
        // a key with no case only shows the error.
        AppUtils.showRequestError(eCode);
        switch (key) {
            case "104"://房间新访客提示
                viewDelegate.roomNewVisitorSwitch.setChecked(!isOpen);
                break;
            case "241"://提示音开关
                viewDelegate.roomInviteVisitorSwitch.setChecked(!isOpen);
                break;
            case "201"://消息开关
                viewDelegate.newMessageSwitch.setChecked(!isOpen);
                break;
            case "202"://系统通知
                viewDelegate.appSwitch.setChecked(!isOpen);
                break;
            case "200"://添加好友开关
                viewDelegate.addFriendSwitch.setChecked(!isOpen);
                break;
            case "203"://关注消息开关
                viewDelegate.followRoomFanSwitch.setChecked(!isOpen);
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
