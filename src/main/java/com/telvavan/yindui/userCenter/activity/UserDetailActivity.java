/*
 * Hosts a user page fragment chosen from route data. It reads the target user id, page type and
 * apply type, forces the profile page when the target is the signed-in user, and puts the fragment
 * made by the chat module into fl_container. Without a signed-in user it shows an error toast and
 * closes.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import ui.fragment.BaseFragment;

import app.ui.binding.UserDetailBinding;

import app.session.UserSession;
import app.session2.ChatModuleHolder;

public class UserDetailActivity extends BaseActivity<UserDetailBinding> {
    public static final String DATA_USER_ID = "DATA_USER_ID";
    public static final String DATA_PAGE_TYPE = "DATA_PAGE_TYPE";
    public static final String DATA_APPLY_TYPE = "DATA_APPLY_TYPE";


    /**
     * Page-type values read from DATA_PAGE_TYPE and forwarded unchanged to createFragment.
     */
    public static final int PAGE_TYPE_PROFILE = 11535;//资料
    public static final int PAGE_TYPE_SECONDARY = 11536;//主页

    private int pageType;
    private String userId;
    private int applyType;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        if (UserSession.getInstance().getUser() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        String selfUid = String.valueOf(UserSession.getInstance().getUser().userId);
        if (activityHelper.getRouteData() != null) {
            pageType = activityHelper.getRouteData().getInt(DATA_PAGE_TYPE, PAGE_TYPE_PROFILE);
            userId = activityHelper.getRouteData().getString(DATA_USER_ID);
            applyType = activityHelper.getRouteData().getInt(DATA_APPLY_TYPE, 1);
        } else {
            pageType = PAGE_TYPE_PROFILE;
            userId = selfUid;
        }

        //查看自己的资料时使用资料页
        if (selfUid.equals(userId)) {
            pageType = PAGE_TYPE_PROFILE;
        }
        BaseFragment fragment = ChatModuleHolder.getInstance().getModule().createFragment(pageType, userId, applyType);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public UserDetailBinding createViewDelegate() {
        return UserDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }
}
