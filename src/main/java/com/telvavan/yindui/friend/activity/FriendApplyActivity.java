/*
 * Hosts the friend-application list: on page setup the activity puts a new FriendApplyListFragment
 * into the fl_container view of its inflated binding, and it turns the floating room off for this
 * page.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.ActivityFriendApplyBinding;

import app.friend.ui.FriendApplyListFragment;

/**
 * 好友申请列表页
 */
public class FriendApplyActivity extends BaseActivity<ActivityFriendApplyBinding> {

    @Override
    public ActivityFriendApplyBinding createViewDelegate() {
        return ActivityFriendApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        FriendApplyListFragment listFragment = FriendApplyListFragment.newInstance();

        // replace rather than add leaves at most one fragment in fl_container and drops whatever
        // it held before.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, listFragment)
                .commit();
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }
}
