/*
 * Screen that only inflates the IdeaBack layout binding. initPage adds no behaviour, so everything
 * shown comes from the layout.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.IdeaBackBinding;

public class IdeaBackActivity extends BaseActivity<IdeaBackBinding> {
    @Override
    public IdeaBackBinding createViewDelegate() {
        return IdeaBackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {

    }
}
