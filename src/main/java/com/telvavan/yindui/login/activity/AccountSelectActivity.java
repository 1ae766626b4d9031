/*
 * Reads route data (a JSON user list, a reset flag and a token) and checks it. It then shows
 * AccountSelectFragment in the container with those values. A missing bundle, an empty JSON
 * string, or a list that parses to null or empty each show a data-error toast and finish the
 * activity before any fragment is added.
 */
package com.telvavan.yindui.login.activity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import android.os.Bundle;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;

import java.util.List;

import app.login.account.AccountSelectFragment;
import app.manager.EventTracker;
import app.session.UserSession;
import app.ui.binding.AccountSelectBinding;
import ui.fragment.BaseFragment;
import app.util3.JsonUtils;

public class AccountSelectActivity extends BaseActivity<AccountSelectBinding> {
    public static final String IS_RESET_KEY = "DATA_IS_RESET";
    public static final String TOKEN_KEY = "DATA_TOKEN";
    public static final String USER_LIST_KEY = "DATA_USER_LIST";

    public static int retryCount = 0;
    private BaseFragment currentFragment;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        EventTracker.getInstance().logSimpleEvent("account_select_create");
        applyStatusBarStyle(105);
        if (activityHelper.getRouteData() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        String userListJson = activityHelper.getRouteData().getString(USER_LIST_KEY);
        if (TextUtils.isEmpty(userListJson)) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        boolean isReset = activityHelper.getRouteData().getBoolean(IS_RESET_KEY, false);
        // When the reset flag is true, the token comes from the current UserSession and TOKEN_KEY
        // is ignored. Otherwise the route token is used and may be null.
        String token = isReset ? UserSession.getInstance().getToken() : activityHelper.getRouteData().getString(TOKEN_KEY);
        // Parses into untyped elements. The check below means the fragment always gets at least
        // one entry.
        List userList = JsonUtils.fromJsonList(userListJson, Object.class);
        if (userList == null || userList.size() == 0) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        // The fragment is kept in a field so onDestroy can reach it later. replace() swaps out
        // whatever fl_container already holds.
        currentFragment = AccountSelectFragment.newInstance(isReset, token, userList);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, currentFragment)
                .commit();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public AccountSelectBinding createViewDelegate() {
        return AccountSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and calls the fragment's onDestroy directly, but only if its
        // lifecycle has reached at least CREATED.
        if (currentFragment != null
                && currentFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            currentFragment.onDestroy();
        }
    }
}
