package com.telvavan.yindui.chat.activity;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;

import app.ui.dialog.LoadingDialog;

import app.ui.dialog.ListDialog;

public class DepthFriendConfirmCallback implements ListDialog.OnItemSelectListener {
    public final RefuseDepthFriendClickListener listener;


    public DepthFriendConfirmCallback(RefuseDepthFriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        // Friend state 4 blocks a repeat: only a toast, with no request and no message sent.
        if (ChatActivity.getFriendInfo(listener.holder.activity).getFriendState() == 4) {
            ToastUtils.show(R.string.you_already_select);
            return;
        }

        // The dialog is shown here but not dismissed in this class.
        LoadingDialog.getInstance(listener.holder.activity).show();
        ChatActivity.getFriendPresenter(listener.holder.activity).refuseApply(ChatActivity.getUserId(listener.holder.activity));

        // The refusal message goes out right after the request starts, without waiting for its
        // result.
        ChatActivity.sendDepthFriendRefuseMessage(listener.holder.activity, listener.bean);
    }

    @Override
    public void onCancel() { }
}
