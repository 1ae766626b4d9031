/*
 * Screen that only hosts the fragment from ItemFactory.newInstance, inflating the friend-apply
 * layout and placing a new fragment in its fl_container.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.home.voice.ItemFactory;

import app.ui.binding.ActivityFriendApplyBinding;

public class FindCpActivity extends BaseActivity<ActivityFriendApplyBinding> {

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        ItemFactory fragment = ItemFactory.newInstance();
        // replace removes any fragment already in fl_container, so each initPage call leaves only
        // the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    public ActivityFriendApplyBinding createViewDelegate() {
        return ActivityFriendApplyBinding.inflate(getLayoutInflater());
    }

}
