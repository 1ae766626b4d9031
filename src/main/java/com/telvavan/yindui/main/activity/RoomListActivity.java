/*
 * Shows the room list fragment that the chat module registered in ChatModuleHolder, placing it in
 * fl_container when the page is set up. The toolbar gets a search icon on the left whose click
 * only shows a toast. The base class's status bar flag is turned off, while initPage calls
 * applyStatusBarStyle itself.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;

import ui.fragment.BaseFragment;

import app.ui.binding.RoomListBinding2;

import io.reactivex.functions.Consumer;

import app.session2.ChatModuleHolder;

public class RoomListActivity extends BaseActivity<RoomListBinding2> {

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        applyStatusBarStyle(109);
        // The fragment comes from whichever module ChatModuleHolder currently holds, so a module
        // must be registered before this screen opens.
        BaseFragment baseFragment = ChatModuleHolder.getInstance().getModule().getRoomListFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, baseFragment).commit();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        // The left icon click only shows a search toast; no search screen is opened.
        toolBar.setLeftIcon(R.mipmap.icon_search_home, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                ToastUtils.show("搜索");
            }
        });
    }

    @Override
    public RoomListBinding2 createViewDelegate() {
        return RoomListBinding2.inflate(getLayoutInflater());
    }

    /**
     * Returns false for the base class's status bar handling, while initPage sets the style
     * directly with applyStatusBarStyle.
     */
    @Override
    public boolean shouldApplyStatusBar() {
        return false;
    }
}
