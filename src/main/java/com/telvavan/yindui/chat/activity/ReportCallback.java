package com.telvavan.yindui.chat.activity;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.request.exception.ApiException;

import io.rong.imlib.model.Message;

import app.callback.ApiObserver;

import app.ui.dialog.LoadingDialog;

import app.util3.AppUtils;

import app.chat.rongyun.RongCloudManager;

public class ReportCallback extends ApiObserver {
    public final ReportClickListener listener;


    public ReportCallback(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object t) {
        // The loading dialog shown by ReportClickListener is dismissed first on both success and
        // error.
        LoadingDialog.getInstance(listener.activity).dismiss();

        // The local bean and the stored message both get status 333, so the two stay in step.
        Message.ReceivedStatus status = new Message.ReceivedStatus(333);
        listener.bean.receiveState = 333;
        RongCloudManager.getInstance().setMessageReceivedStatus(listener.bean.rongCloudMessageId, status, null);

        // The panel text is shown only after the report succeeds.
        ChatActivity.showTextInPanel(listener.activity, listener.text, listener.textView);

        ToastUtils.show(R.string.already_report);
    }

    @Override
    public void onApiError(ApiException e) {
        LoadingDialog.getInstance(listener.activity).dismiss();
        AppUtils.showRequestError(e.getCode());
    }
}
