package com.telvavan.yindui.friend.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import ui.fragment.BaseFragment;

import app.ui.binding.ActivityFriendListBinding;

import app.home.voice.HomeFriendFragment;

/**
 * 好友列表页
 */
public class FriendListActivity extends BaseActivity<ActivityFriendListBinding> {

    /**
     * Kept in a field so onDestroy can reach the fragment directly.
     */
    private BaseFragment listFragment;

    @Override
    public ActivityFriendListBinding createViewDelegate() {
        return ActivityFriendListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        listFragment = HomeFriendFragment.newInstance(200);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, listFragment)
                .commit();
    }

    /**
     * After the activity's own teardown, the reference to the fragment is dropped. The null check
     * covers a destroy before initPage assigned the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listFragment != null) {
            listFragment = null;
        }
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }
}
