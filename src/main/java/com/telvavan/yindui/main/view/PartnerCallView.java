/*
 * A FrameLayout card that announces a call from another room user. It inflates PartnerCallBinding
 * into itself and sends clicks on the close and go controls through accept. setData fills the card
 * from the tag config and the call message, and stores the listener that hides the card. Close
 * only dismisses. Go joins the caller's room through RoomJoinHelper and then dismisses, or shows a
 * data-error toast and dismisses when setData has not supplied a message.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;

import factory.ViewCreator;

import app.message.RoomUserMessage;

import app.ui.binding.PartnerCallBinding;

import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class PartnerCallView extends FrameLayout implements ViewCreator<PartnerCallBinding>, Consumer<View> {
    private PartnerCallBinding binding;

    private RoomUserMessage callData;
    private DismissListener dismissListener;

    public PartnerCallView(@NonNull Context context) {
        super(context);
        bindListeners(context);
    }

    /**
     * Every constructor calls this, so the binding and click subscriptions exist before setData or
     * any click can use them.
     */
    private void bindListeners(Context context) {
        // create inflates with attachToParent set to true, so the layout becomes a child of this
        // FrameLayout.
        binding = create(context, this);
        ClickUtils.clicks(binding.ivClose, this);
        ClickUtils.clicks(binding.tvGo, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Receives the View passed in by the ClickUtils subscriptions, and the branch is chosen by
        // that view's resource id.
        switch (view.getId()) {
            case R.id.iv_close:
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            case R.id.tv_go:
                // Guards against go being pressed before setData has supplied a message; the card
                // still closes so it does not stay on screen.
                if (callData == null) {
                    ToastUtils.show(AppUtils.getStringById(R.string.data_error));
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    return;
                }
                RoomJoinHelper.joinRoomWithJumpInfo(getContext(), callData.roomId, 0, "", 9, "");

                // The card is dismissed only after the join request has been issued.
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                break;
            default:
        }
    }

    @Override
    public PartnerCallBinding create(Context context, ViewGroup parent) {
        return PartnerCallBinding.inflate(LayoutInflater.from(context), parent, true);
    }

    /**
     * config is read without a null check, so it must be non-null; dismissListener may be null,
     * because every caller of onDismiss checks it first.
     */
    public void setData(RoomUserMessage callData, RoomTypeTagItemBean.TagInfoBeansBean config, DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        this.callData = callData;

        // Images are resolved through ConfigCache.resolveImageUrl, and a placeholder mipmap is
        // shown while they load.
        ImageUtils.loadUrlWith(binding.ivBg, ConfigCache.resolveImageUrl(config.backgroundIcon), R.mipmap.bg_default);
        binding.tvDesc.setText(config.popupText);
        binding.tvGo.setText(config.buttonText);
        ImageUtils.loadUrlWith(binding.ivUserPic, ConfigCache.resolveImageUrl(callData.headPic), R.mipmap.ic_pic_default_oval);
        binding.tvUserName.setText(callData.nickName);
        binding.ivSex.setSex(callData.sex);
    }

    public PartnerCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindListeners(context);
    }

    public PartnerCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindListeners(context);
    }

    public interface DismissListener {
        void onDismiss();
    }


}
