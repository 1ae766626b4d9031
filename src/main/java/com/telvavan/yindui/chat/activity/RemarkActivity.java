/*
 * Lets the user edit and save the remark for a cached friend. initPage reads an int user id from
 * the route data and looks the friend up in FriendManager3, finishing with a data-error toast if
 * either step fails. Otherwise it fills the edit box and keeps the clear button in step with its
 * text. The toolbar's save item passes the text to the presenter, whose outcome comes back through
 * showRemarkSaved or showRemarkFailed, each dismissing the loading dialog.
 */
package com.telvavan.yindui.chat.activity;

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
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import app.manager.FriendManager3;

import app.callback2.RemarkCallbacks;

import app.presenter.RemarkPresenter;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.RemarkBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class RemarkActivity extends BaseActivity<RemarkBinding> implements RemarkCallbacks.RemarkView {
    public static final String USER_ID_KEY = "DATA_USER_ID";
    /**
     * Taken from the friend cache in initPage; the save action checks it for null before using it.
     */
    public FriendInfoBean friendInfo;
    public RemarkCallbacks.RemarkSaver remarkPresenter;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public RemarkBinding createViewDelegate() {
        return RemarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        Bundle bundle = activityHelper.getRouteData();
        if (bundle == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        // 0 is both the default for a missing key and the rejected value, so an absent id and an
        // id of 0 lead to the same error.
        int userId = bundle.getInt(USER_ID_KEY, 0);
        if (userId == 0) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        friendInfo = FriendManager3.getInstance().getFriend(userId);
        if (friendInfo == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        } else {
            //清除编辑框
            ClickUtils.clicks(viewDelegate.ivClear, new Consumer<View>() {
                @Override
                public void accept(View o) throws Exception {
                    viewDelegate.etRemark.setText("");
                    updateClearButton();
                }
            });
            viewDelegate.etRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateClearButton();
                }
            });
            // Fills in the existing remark and puts the cursor after its last character. A remark
            // of length 5 puts the cursor at position 5.
            if (!TextUtils.isEmpty(friendInfo.getRemarks())) {
                viewDelegate.etRemark.setText(friendInfo.getRemarks());
                viewDelegate.etRemark.setSelection(friendInfo.getRemarks().length());
            }
            updateClearButton();
        }

        remarkPresenter = new RemarkPresenter(this);

        viewDelegate.etRemark.requestFocus();
    }

    /**
     * Shows the clear icon only while the box has text. It runs after filling the box, on each
     * edit and after clearing.
     */
    private void updateClearButton() {
        if (!TextUtils.isEmpty(viewDelegate.etRemark.getText())) {
            viewDelegate.ivClear.setVisibility(View.VISIBLE);
        } else {
            viewDelegate.ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupToolBar(BaseToolBar toolbar) {
        toolbar.setMenuText(getResources().getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                if (friendInfo != null) {
                    LoadingDialog.getInstance(RemarkActivity.this).show();
                    // Saves whatever the box holds, including an empty string.
                    remarkPresenter.saveRemark(friendInfo.getUserId(), viewDelegate.etRemark.getText().toString());
                } else {
                    RemarkActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void showRemarkFailed() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.text_room_op_error);
    }


    @Override
    public void showRemarkSaved() {
        // Finishes without setting a result.
        LoadingDialog.getInstance(this).dismiss();
        finish();
    }
}
