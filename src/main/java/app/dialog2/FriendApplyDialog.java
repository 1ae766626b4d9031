/*
 * Shows an incoming friend request as a popup and lets the user accept it, dismiss it or open the
 * sender's profile. showApply creates the dialog on the activity reported by AppActivityTracker
 * and stores the request with setApplyInfo before calling show. onPrepare fills the nickname and
 * avatar from that request and routes all three clickable views to accept. A successful acceptance
 * adds a local chat entry through RongCloudManager, and a failure turns the error code into a
 * toast. applyInfo is read without null checks, so it must be set before the dialog is prepared or
 * clicked.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;

import app.api.FriendApi;
import app.callback.ApiObserver;
import app.chat.rongyun.RongCloudManager;
import app.lifecycle.AppActivityTracker;
import app.message.FriendApplyMessage;
import app.ui.binding.DialogFriendapplicationBinding;
import app.ui.dialog.AbstractDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;

import io.reactivex.functions.Consumer;

/**
 * describe: 好友申请
 */
public class FriendApplyDialog extends AbstractDialog<DialogFriendapplicationBinding> implements Consumer<View> {

    /**
     * Read only by the avatar click branch to open the profile page; while it is null that click
     * does nothing.
     */
    private BaseActivity   activity;
    private FriendApplyMessage applyInfo;

    public FriendApplyDialog(@NonNull Context context) {
        super(context);
        // Only a BaseActivity is kept. Any other Context, including the current activity passed
        // in by showApply, leaves activity null.
        activity = context instanceof BaseActivity ? (BaseActivity) context : null;
    }

    /**
     * The nickname, avatar and user id read in onPrepare and accept all come from this object, so
     * it has to be set before the dialog is shown.
     */
    public void setApplyInfo(FriendApplyMessage applyInfo) {
        this.applyInfo = applyInfo;
    }

    /**
     * If no activity is currently tracked, the request is dropped without showing anything.
     */
    public static void showApply(FriendApplyMessage applyInfo) {
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            FriendApplyDialog applyDialog = new FriendApplyDialog(currentActivity);
            applyDialog.setApplyInfo(applyInfo);
            applyDialog.show();
        }
    }
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                // Sends the sender's numeric id as a string together with the original request
                // text.
                FriendApi.agreeFriendApply(String.valueOf(applyInfo.userInfo.getUserId()),
                        applyInfo.applyMessage, new ApiObserver() {
                            @Override
                            public void onSuccess(Object data) {
                                dismiss();
                                // TextUtils.isEmpty treats both null and "" as empty, so a request
                                // with no text produces the become-friend tip instead of a text
                                // message.
                                if(TextUtils.isEmpty(applyInfo.applyMessage)) {
                                    RongCloudManager.getInstance().sendBecomeFriendTip(applyInfo.userInfo.getUserId(), applyInfo.time);
                                } else {
                                    // Adds the request text to that user's conversation with the
                                    // false flag and the original request time, so it appears as a
                                    // message from the sender.
                                    RongCloudManager.getInstance().insertTextMessage(String.valueOf(applyInfo.userInfo.getUserId()),applyInfo.applyMessage, false, applyInfo.time);
                                }
                            }

                            @Override
                            public void onApiError(ApiException e) {
                                // Both outcomes close the dialog first; codes 30004 and 30006
                                // share the expired-request toast, and any other code goes to
                                // AppUtils.showRequestError.
                                dismiss();
                                switch (e.getCode()) {
                                    case 30004:
                                    case 30006:
                                        ToastUtils.show(R.string.apply_already_expired);
                                        break;
                                    default:
                                        AppUtils.showRequestError(e.getCode());
                                        break;
                                }
                            }
                        });
                break;
            case R.id.id_iv_head:
                Bundle headBundle = new Bundle();
                // UserDetailActivity reads these two keys; the page type value is passed unchanged
                // and the user id goes in as a string.
                headBundle.putInt("DATA_PAGE_TYPE", 11536);
                headBundle.putString("DATA_USER_ID", String.valueOf(applyInfo.userInfo.getUserId()));
                if (activity != null) {
                    activity.activityHelper.navigateWithData(UserDetailActivity.class, headBundle);
                }
                break;
        }
    }

    @Override
    public void onPrepare() {
        // Taps outside the card do not close it, so the dialog closes only through its own buttons
        // or the API result.
        setCanceledOnTouchOutside(false);
        binding.tvNickName.setText(applyInfo.userInfo.getNickName());
        binding.idIvHead.setUserInfo(applyInfo.userInfo.getHeadPic(),
                applyInfo.userInfo.getUserState(),
                applyInfo.userInfo.getHeadgearId(),applyInfo.userInfo.getSex(),applyInfo.userInfo.isNewUser());
        ClickUtils.clicks(binding.idTvCancel, this);
        ClickUtils.clicks(binding.idTvConfirm, this);
        ClickUtils.clicks(binding.idIvHead, this);
        // One builder is reused, so order matters: cancel gets radius 18 with a 1.0 stroke, then
        // the stroke width is set to 0 and a right-to-left four-colour gradient is added before
        // building confirm, which keeps the radius but has no outline.
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setRadius(18.0F);
        shapeBuilder.setStroke(1.0F, R.color.c_eeeeee);
        shapeBuilder.buildDrawable(binding.idTvCancel);
        shapeBuilder.setStrokeWidth(0.0F);
        shapeBuilder.setColorArray(GradientDrawable.Orientation.RIGHT_LEFT,
                R.color.c_fa4a6f, R.color.c_ef5395, R.color.c_de4dcb, R.color.c_ce4ce6);
        shapeBuilder.buildDrawable(binding.idTvConfirm);
    }

    @Override
    public DialogFriendapplicationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The card background is built here rather than in onPrepare: white fill with corner
        // radius 16.
        DialogFriendapplicationBinding binding = DialogFriendapplicationBinding.inflate(inflater, parent, false);
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setRadius(16.0F);
        shapeBuilder.setFillColor(R.color.c_ffffff);
        shapeBuilder.buildDrawable(binding.getRoot());
        return binding;
    }
}
