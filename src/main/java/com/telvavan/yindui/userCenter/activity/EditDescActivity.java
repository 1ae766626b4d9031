package com.telvavan.yindui.userCenter.activity;

import OooO0o0.o0000O0O_2;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.EditDescBinding;
import app.session2.ChatModuleHolder;

import o0ooOOo.o0ooOOo_2;

/**
 * Hosts the edit-description fragment supplied by ChatModuleHolder's module inside fl_rootView.
 * The page itself holds no editing logic.
 */
public class EditDescActivity extends BaseActivity<EditDescBinding> {
    public static final String EXTRA_USER_DESC = "DATA_USER_DESC";

    @Override
    public void initPage(@o0000O0O_2 Bundle savedInstanceState) {
        o0ooOOo_2 transaction = getSupportFragmentManager().OooOOo();
        transaction.OooO0o(R.id.fl_rootView, ChatModuleHolder.getInstance().getModule().createEditDescFragment());
        transaction.OooOOo();
    }

    @Override
    public EditDescBinding createViewDelegate() {
        return EditDescBinding.inflate(getLayoutInflater());
    }
}
