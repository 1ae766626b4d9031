package com.telvavan.yindui.main.activity;

import OooO0o0.o0000O0O_2;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.BaseEmptyLayoutBinding;

import app.home.voice.WeekRankFragment;

import o0ooOOo.o0ooOOo_2;

public class RankListActivity extends BaseActivity<BaseEmptyLayoutBinding> {
    @Override
    public BaseEmptyLayoutBinding createViewDelegate() {
        return BaseEmptyLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added in onCreate right after super, so initPage stays empty. The
        // inflated layout must contain fl_rootView.
        o0ooOOo_2 transaction = getSupportFragmentManager().OooOOo();
        transaction.OooO0o(R.id.fl_rootView, WeekRankFragment.newInstance());
        transaction.OooOOo();
    }

    @Override
    public void initPage(@o0000O0O_2 Bundle savedInstanceState) {

    }

}
