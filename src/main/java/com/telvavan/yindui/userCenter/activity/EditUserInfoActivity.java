/*
 * Hosts the profile-editing fragment created by the module in ChatModuleHolder inside the root
 * frame. Back presses are first offered to attached fragments that implement BackPressHandler, and
 * the activity closes only when none of them takes the event.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;

import java.util.List;

import app.ui.binding.ActivityEditUserInfoBinding;
import app.session2.ChatModuleHolder;

import androidx.fragment.app.FragmentTransaction;

public class EditUserInfoActivity extends BaseActivity<ActivityEditUserInfoBinding> {


    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_rootView, ChatModuleHolder.getInstance().getModule().createUserInfoFragment());
        transaction.commit();
    }

    @Override
    public void setupToolBar(BaseToolBar bar) {
        super.setupToolBar(bar);
    }

    @Override
    public ActivityEditUserInfoBinding createViewDelegate() {
        return ActivityEditUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Asks each attached fragment in the manager's order; the first handler that returns true
        // consumes the press and later fragments are not asked.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof BackPressHandler) {
                if (((BackPressHandler) fragment).handleBackPress()) {
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    /**
     * Implemented by a hosted fragment that wants first claim on back presses; returning true
     * stops the activity's default back handling.
     */
    public interface BackPressHandler {
        boolean handleBackPress();
    }
}
