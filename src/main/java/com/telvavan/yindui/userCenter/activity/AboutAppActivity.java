/*
 * Shows the app's about page: a fixed version label, a new-version badge driven by cached upgrade
 * info, and rows that open web pages, copy the official account name or check for an update.
 * initPage and checkAppUpdate both read the same StaticResourceManager upgrade info. Both use
 * versionCode 10170 as the cutoff, so only a higher code counts as newer. Every click goes through
 * accept, which branches on the view id.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;

import app.download2.StaticResourceManager;

import app.ui.binding.AboutAppBinding;

import app.dialog2.UpgradeDialog;

import app.model2.FlagA;

import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class AboutAppActivity extends BaseActivity<AboutAppBinding> implements Consumer<View> {

    /**
     * Null info, or a versionCode at or below 10170, means the installed build is current, and
     * only a toast appears. For example, a code of 10171 passes the check and opens UpgradeDialog
     * filled with that info.
     */
    private void checkAppUpdate() {
        UpgradeInfoItem upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo();
        if (upgradeInfo == null) {
            ToastUtils.show(R.string.already_new_version);
        } else if (upgradeInfo.versionCode <= 10170) {
            // Whenever upgrade info exists, FlagA(false) is posted on the default EventBus before
            // the toast or the dialog, in both the current and the newer case.
            EventBus.getDefault().post(new FlagA(false));
            ToastUtils.show(R.string.already_new_version);
        } else {
            EventBus.getDefault().post(new FlagA(false));
            UpgradeDialog upgradeDialog = new UpgradeDialog(this);
            upgradeDialog.showUpgradeInfo(upgradeInfo);
            upgradeDialog.show();
        }
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // The label always reads v1.0.0, whatever the upgrade info says.
        viewDelegate.appVersionText.setText(String.format("v%s", "1.0.0"));

        UpgradeInfoItem upgradeInfo = StaticResourceManager.getInstance().getUpgradeInfo();
        // Uses the same threshold as checkAppUpdate. The badge and the new-version label are made
        // INVISIBLE rather than GONE, so they keep their layout space.
        if (upgradeInfo == null) {
            viewDelegate.newVersionText.setVisibility(View.INVISIBLE);
            viewDelegate.redPointUpgradeText.setVisibility(View.INVISIBLE);
        } else if (upgradeInfo.versionCode <= 10170) {
            viewDelegate.newVersionText.setVisibility(View.INVISIBLE);
            viewDelegate.redPointUpgradeText.setVisibility(View.INVISIBLE);
        } else {
            viewDelegate.newVersionText.setVisibility(View.VISIBLE);
            viewDelegate.redPointUpgradeText.setVisibility(View.VISIBLE);
            // Shows the newer build's versionName with a leading "v".
            viewDelegate.newVersionText.setText(String.format("v%s", upgradeInfo.versionName));
        }

        ClickUtils.clicks(viewDelegate.versionUpdateLayout, this);
        ClickUtils.clicks(viewDelegate.safeGuideLayout, this);
        ClickUtils.clicks(viewDelegate.childPayAgreeLayout, this);
        ClickUtils.clicks(viewDelegate.userAgreeText, this);
        ClickUtils.clicks(viewDelegate.privateAgreeText, this);
        ClickUtils.clicks(viewDelegate.weChatNameLayout, this);
    }

    @Override
    public AboutAppBinding createViewDelegate() {
        return AboutAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Copies the account-name string resource to the clipboard and confirms with a "copied
            // successfully" toast.
            case R.id.ll_app_we_chat_name:
                AppUtils.copyToClipboard(AppUtils.getStringById(R.string.gongzhonghao_name));
                ToastUtils.show("复制成功!");
                break;
            case R.id.ll_version_update:
                checkAppUpdate();
                break;
            // The safe-guide and child-pay pages take their URL from ConfigCache, looked up by a
            // key held in a string resource. The agreement pages below use URLs stored directly in
            // string resources.
            case R.id.ll_safe_guide:
                RoomJoinHelper.openWebViewByUrl(this, ConfigCache.getParam(AppUtils.getStringById(R.string.key_safe_guide)));
                break;
            case R.id.ll_child_pay_agree:
                RoomJoinHelper.openWebViewByUrl(this, ConfigCache.getParam(AppUtils.getStringById(R.string.key_child_pay_agree)));
                break;
            case R.id.tv_user_agree:
                RoomJoinHelper.openWebViewByUrl(this, AppUtils.getStringById(R.string.url_user_agree));
                break;
            case R.id.tv_private_agree:
                RoomJoinHelper.openWebViewByUrl(this, AppUtils.getStringById(R.string.url_private_agree));
                break;
        }
    }
}
