/*
 * Hosts the weekly rank fragment in the fl_rootView of a bare layout. The fragment is attached in
 * onCreate after super returns, which is why initPage is left empty.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import app.ui.binding.BaseEmptyLayoutBinding;

import app.home.voice.WeekRankFragment;

import androidx.fragment.app.FragmentTransaction;

public class RankListActivity extends BaseActivity<BaseEmptyLayoutBinding> {
    @Override
    public BaseEmptyLayoutBinding createViewDelegate() {
        return BaseEmptyLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops any fragment already in fl_rootView, such as one restored after
        // recreation, so only one rank fragment is shown.
        transaction.replace(R.id.fl_rootView, WeekRankFragment.newInstance());
        transaction.commit();
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {

    }

}
