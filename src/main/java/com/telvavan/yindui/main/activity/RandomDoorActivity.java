/*
 * Hosts a VoiceRandomFragment in the fl_container of its layout, adding it when the page is set
 * up; the activity has no other behaviour.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.ActivityFriendApplyBinding;

import app.home.voice.VoiceRandomFragment;

public class RandomDoorActivity
        extends BaseActivity<ActivityFriendApplyBinding> {

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        VoiceRandomFragment fragment = VoiceRandomFragment.newInstance();
        // replace removes any fragment already in fl_container, so only one random fragment sits
        // in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    /**
     * 创建ViewBinding对象
     */
    @Override
    public ActivityFriendApplyBinding createViewDelegate() {
        return ActivityFriendApplyBinding.inflate(getLayoutInflater());
    }
}
