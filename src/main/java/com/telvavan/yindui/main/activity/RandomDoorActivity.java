package com.telvavan.yindui.main.activity;

import OooO0o0.o0000O0O_2;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.ActivityFriendApplyBinding;

import app.home.voice.VoiceRandomFragment;

public class RandomDoorActivity
        extends BaseActivity<ActivityFriendApplyBinding> {

    @Override
    public void initPage(@o0000O0O_2 Bundle savedInstanceState) {
        // A new fragment is placed in fl_container each time initPage runs. The
        // ActivityFriendApplyBinding layout must contain that container.
        VoiceRandomFragment fragment = VoiceRandomFragment.newInstance();
        getSupportFragmentManager().OooOOo()
                .OooO0o(R.id.fl_container, fragment)
                .OooOOo0();
    }

    /**
     * 创建ViewBinding对象
     */
    @Override
    public ActivityFriendApplyBinding createViewDelegate() {
        return ActivityFriendApplyBinding.inflate(getLayoutInflater());
    }
}
