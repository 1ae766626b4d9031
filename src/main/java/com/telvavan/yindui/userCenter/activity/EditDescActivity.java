/*
 * Acts only as a container: initPage puts the description-editing fragment created by the module
 * held in ChatModuleHolder into the root frame, and that fragment does the editing.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.EditDescBinding;
import app.session2.ChatModuleHolder;

import androidx.fragment.app.FragmentTransaction;

public class EditDescActivity extends BaseActivity<EditDescBinding> {
    public static final String EXTRA_USER_DESC = "DATA_USER_DESC";

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Replace rather than add, so the frame never holds more than this one fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_rootView, ChatModuleHolder.getInstance().getModule().createEditDescFragment());
        transaction.commit();
    }

    @Override
    public EditDescBinding createViewDelegate() {
        return EditDescBinding.inflate(getLayoutInflater());
    }
}
