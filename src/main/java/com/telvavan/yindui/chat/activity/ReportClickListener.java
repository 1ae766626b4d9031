package com.telvavan.yindui.chat.activity;

import android.view.View;
import android.widget.TextView;

import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import java.util.List;

import app.api.UserApi;

import app.ui.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

/**
 * 点击举报，举报近5条回复
 */
public class ReportClickListener implements Consumer<View> {
    public final ChatActivity activity;
    public final CustomChatHistoryBean bean;
    public final String text;
    public final TextView textView;

    public ReportClickListener(ChatActivity activity, CustomChatHistoryBean bean, String text, TextView textView) {
        this.activity = activity;
        this.bean = bean;
        this.text = text;
        this.textView = textView;
    }

    @Override
    public void accept(View v) throws Exception {
        // Walks from the end of the list, taking entries with messageItemType 2 and messageType 1,
        // 3 or 4, and stops at 5. Three matches c,b,a give "c,b,a," with a trailing comma; five
        // give "e,d,c,b,a" with none.
        List<CustomChatHistoryBean> messageList = ChatActivity.getMessageList(activity).getMessages();
        StringBuilder content = new StringBuilder();
        int count = 0;
        for (int i = messageList.size() - 1; i >= 0; i--) {
            if (messageList.get(i).messageItemType == 2 && (messageList.get(i).messageType == 1 || messageList.get(i).messageType == 3 || messageList.get(i).messageType == 4)) {
                count++;
                content.append(messageList.get(i).message);
                if (count >= 5) {
                    break;
                } else {
                    content.append(",");
                }
            }
        }

        // With no matching entries, nothing is sent and no dialog appears.
        if (count > 0) {
            LoadingDialog.getInstance(activity).show();
            // getUserId must return a decimal integer string, or parseInt throws before the
            // request is made.
            UserApi.reportContent(Integer.parseInt(ChatActivity.getUserId(activity)), content.toString(), new ReportCallback(this));
        }
    }
}
