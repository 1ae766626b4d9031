/*
 * A bottom popup for renaming a mic seat in the current room. showFor creates it, sets the mic and
 * shows it; showing switches the host activity window to pan mode and opens the keyboard, and
 * dismiss restores the window's original soft-input mode. Save and reset both go through the
 * presenter with the room id and type from LantaRenManager. The presenter's callbacks pick the
 * toast by request code and close the popup.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import app.manager.LantaRenManager;

import app.ui.binding.CustomMicNameBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;

import app.contract2.AttachmentContract;

import app.lantaren.presenter.RoomMicPicPresenter;

import app.ui.dialog.ConfirmDialog;

import io.reactivex.functions.Consumer;

/**
 * 修改麦位名称弹窗
 *
 */
public class MicNamePopup extends PopupWindow implements Consumer<View>, AttachmentContract.AttachmentView {
    private MicInfo micInfo;
    /**
     * The soft-input mode of the host activity's window, captured at construction and restored by
     * dismiss.
     */
    private int originalInputMode;
    private final RoomMicPicPresenter presenter = new RoomMicPicPresenter(this);
    private Activity activity;

    /**
     * Marks reset requests so showAttachmentSize can tell them apart from saves, which use 0.
     */
    private final static int RESET_REQUEST_CODE = 2323;

    private CustomMicNameBinding binding;

    public MicNamePopup(@NonNull Context context) {
        super(context);
        // getWindow and showPopup both go through this activity, so it must resolve to one.
        activity = ContextKeyboardUtils.getActivity(context);
        initView(context);
    }

    private void initView(Context context) {
        setAnimationStyle(R.style.PopupWindow_Animation);
        // Read before any change so that dismiss can restore it.
        originalInputMode = getWindow().getAttributes().softInputMode;

        binding = CustomMicNameBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.clicks(binding.tvSaveButtom, this);
        ClickUtils.clicks(binding.tvResetButtom, this);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void showPopup() {
        binding.getRoot().setAlpha(1);
        // 当前不是adjust_pan模式
        if (originalInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
            // 修改为adjust_pan模式
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Anchored at the bottom edge of the activity's decor view, with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // The 300 ms delay makes the keyboard request follow the popup's appearance.
        binding.etPutUsername.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContextKeyboardUtils.showKeyboard(binding.etPutUsername);
            }
        }, 300);
    }

    /**
     * micInfo has to be set, because save and reset both read its mic id.
     */
    public static void showFor(Context context, MicInfo info) {
        MicNamePopup popup = new MicNamePopup(context);
        popup.micInfo = info;
        popup.showPopup();
    }


    private Window getWindow() {
        return activity.getWindow();
    }

    @Override
    public void dismiss() {
        // Gives the host back the soft-input mode that showPopup may have switched to pan.
        getWindow().setSoftInputMode(originalInputMode);
        super.dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_save_buttom: {
                // The text is trimmed first, so spaces alone count as empty.
                String toString = binding.etPutUsername.getText().toString().trim();
                if (TextUtils.isEmpty(toString)) {
                    ToastUtils.show("请输入自定义名称");
                } else {
                    // Length counts UTF-16 chars: "abcdef" at 6 is rejected and "abcde" passes.
                    if (toString.length() > 5) {
                        ToastUtils.show("最长输入5个字");
                    } else {
                        int micId = micInfo.getMicId();
                        int roomId = LantaRenManager.getInstance().getRoomId();
                        int roomType = LantaRenManager.getInstance().getRoomType();
                        // Request code 0 marks a save, and the popup stays open until the
                        // presenter calls back.
                        presenter.updateAttachmentInfo(roomId, roomType, micId, toString, 0);
                    }
                }
                break;
            }
            case R.id.tv_reset_buttom: {
                ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                confirmDialog.setTitle("确定恢复");
                confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        int micId = micInfo.getMicId();
                        int roomId = LantaRenManager.getInstance().getRoomId();
                        int roomType = LantaRenManager.getInstance().getRoomType();
                        // Sends an empty name with the reset code, so the callback shows the reset
                        // toast.
                        presenter.updateAttachmentInfo(roomId, roomType, micId, "", RESET_REQUEST_CODE);
                    }
                });
                confirmDialog.show();
                // The popup closes as soon as the confirm dialog appears, before the user answers
                // it.
                dismiss();
                break;
            }
        }
    }

    @Override
    public void showUploadDone() {
    }

    @Override
    public void showUploadError() {
        dismiss();
    }

    @Override
    public void showAttachmentSize(int requestCode) {
        // Reset gets its own toast; any other code is reported as a saved custom name.
        if (requestCode == RESET_REQUEST_CODE) {
            ToastUtils.show("重置已经生效");
        } else {
            ToastUtils.show("自定义名称已经生效");
        }
        dismiss();
    }

    @Override
    public void showAttachmentProgress(int progress) {
    }
}
