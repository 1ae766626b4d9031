/*
 * Lets the user edit their nickname: the field is prefilled from route data and the toolbar save
 * item is enabled only while the text is not empty. Save shows the loading dialog and passes the
 * text to ProfileUpdatePresenter, which reports back through showSaveSuccess, which closes the
 * page, or showSaveFailed, which shows an error. The activity also serves as the click handler for
 * the clear icon.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;

import app.callback3.UserInfoCallbacks;
import app.ui.binding.ActivityEditNameBinding;
import app.ui.dialog.LoadingDialog;
import app.presenter3.ProfileUpdatePresenter;
import app.util3.AppUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class EditNameActivity extends BaseActivity<ActivityEditNameBinding> implements UserInfoCallbacks.Presenter, Consumer<View> {
    public static final String EXTRA_USER_NAME = "DATA_USER_NAME";

    private String userName;
    private String newName;
    /**
     * Held as the presenter interface; it is created in initPage before any save can be tapped.
     */
    private UserInfoCallbacks.View2 presenter;

    @Override
    public void showSaveSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        onBackPressed();
    }

    @Override
    public void showSaveFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 20009 gets its own nickname message; all other codes go to the shared request error
        // handler.
        if (code == 20009) {
            ToastUtils.show(R.string.nick_name_contain_key);
        } else {
            AppUtils.showRequestError(code);
        }
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        presenter = new ProfileUpdatePresenter(this);
        viewDelegate.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is treated like empty text: saving is disabled.
                if (s == null) {
                    viewDelegate.toolbar.setMenuEnable(false);
                    return;
                }
                String afterText = s.toString();
                // Empty text disables save and hides the clear icon; any character brings both
                // back, so a blank name cannot be submitted from the menu.
                if (afterText.length() == 0) {
                    viewDelegate.toolbar.setMenuEnable(false);
                    viewDelegate.ivClear.setVisibility(View.GONE);
                } else {
                    viewDelegate.ivClear.setVisibility(View.VISIBLE);
                    viewDelegate.toolbar.setMenuEnable(true);
                }
            }
        });
        // The watcher is added before setText, so prefilling the name also sets the save and clear
        // state.
        userName = activityHelper.getRouteData().getString(EXTRA_USER_NAME);
        viewDelegate.etName.setText(userName);
        try {
            // Puts the cursor after the prefilled name, or at 0 when there is none.
            viewDelegate.etName.setSelection(TextUtils.isEmpty(userName) ? 0 : userName.length());
        } catch (IndexOutOfBoundsException e) {
        }
        ClickUtils.clicks(viewDelegate.ivClear, this);
    }

    @Override
    public void setupToolBar(BaseToolBar bar) {
        bar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The text is taken as typed, without trimming, so a name of only spaces is sent
                // as is.
                newName = viewDelegate.etName.getText().toString();
                LoadingDialog.getInstance(EditNameActivity.this).show();
                presenter.updateNickName(newName);
            }
        });
        // Gives the menu text different colours for its enabled and disabled states.
        bar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public ActivityEditNameBinding createViewDelegate() {
        return ActivityEditNameBinding.inflate(getLayoutInflater());
    }


    @Override
    public void accept(View view) throws Exception {
        // Clearing the field sets empty text, which through the watcher disables save and hides
        // the clear icon.
        if (view.getId() == R.id.iv_clear) {
            viewDelegate.etName.setText("");
        }
    }
}
