package com.telvavan.yindui.chat.activity;

import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class RefuseDepthFriendClickListener implements Consumer<View> {
    public final ChatActivity.SelfMessageHolder holder;
    public final CustomChatHistoryBean bean;

    public RefuseDepthFriendClickListener(ChatActivity.SelfMessageHolder holder, CustomChatHistoryBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void accept(View v) throws Exception {
        // Only opens the confirmation sheet. The refusal itself runs in DepthFriendConfirmCallback
        // once an item is selected; cancelling does nothing.
        AppUtils.showActionSheet(holder.activity, holder.activity.getString(R.string.refuse_depth_friend_confirm), holder.activity.getString(R.string.text_confirm), new DepthFriendConfirmCallback(this));
    }
}
