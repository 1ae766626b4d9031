/*
 * Asks the user to pick a sex when the stored profile has neither value 1 nor 2. It reuses
 * ConfirmDialog2's two text views as labelled, coloured buttons. needSexSelect shows the dialog,
 * with the dialog itself as both listeners, and returns false. The confirm callback saves sex 1
 * and the cancel callback saves sex 2, each through ProfileUpdatePresenter. On success a callback
 * updates the session user, closes the shared LoadingDialog, shows a toast, dismisses, and posts a
 * SexHolder on EventBus. On failure it shows the request error and dismisses.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.UserInfo;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.callback3.UserInfoCallbacks;

import app.presenter3.ProfileUpdatePresenter;

import app.util3.ShapeBuilder;
import app.util3.AppUtils;

import app.session.UserSession;

import org.greenrobot.eventbus.EventBus;

public class SexSelectDialog extends ConfirmDialog2
        implements ConfirmDialog2.OnConfirmListener,
        ConfirmDialog2.OnCancelListener {
    public SexSelectDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * EventBus payload carrying the sex that was just saved, 1 or 2 as posted here.
     */
    public static class SexHolder {
        public int sex = 1;

        public SexHolder(int sex) {
            this.sex = sex;
        }
    }

    public static String DATA_COMPLETION_TAG = "Data_completion";

    /**
     * Returns true when no selection is needed. For example, a stored sex of 0 shows the dialog
     * and returns false, while 1 or 2 returns true and shows nothing.
     */
    public static boolean needSexSelect(Context context) {
        // 用户性别既不是1也不是2时需要弹框，反之不弹框
        UserInfo userInfo = UserInfo.buildSelf();
        int sex = userInfo.getSex();
        if (sex != 1 && sex != 2) {
            SexSelectDialog sexSelectDialog = new SexSelectDialog(context);
            // The dialog registers itself, so this instance's onConfirm and onCancel handle the
            // buttons.
            sexSelectDialog.setConfirmCallback(sexSelectDialog);
            sexSelectDialog.setCancelCallback(sexSelectDialog);
            sexSelectDialog.show();
            return false;
        }
        return true;
    }

    @Override
    public void onCancel(ConfirmDialog2 dialog) {
        // Cancel here is a real choice, not a plain close. It submits sex 2, mirroring onConfirm,
        // which submits 1.
        new ProfileUpdatePresenter(new UserInfoCallbacks.Presenter() {
            @Override
            public void showSaveSuccess() {
                // The session copy is updated only after the server reports success. A failure
                // leaves it unchanged.
                UserSession.getInstance().getUser().setSex(2);
                LoadingDialog.getInstance(getContext()).dismiss();
                ToastUtils.show("修改性别成功");
                dismiss();
                EventBus.getDefault().post(new SexHolder(2));
            }

            @Override
            public void showSaveFailed(int code) {
                AppUtils.showRequestError(code);
                // The failure path closes the loading dialog and this dialog but posts no event.
                LoadingDialog.getInstance(getContext()).dismiss();
                dismiss();
            }
        }).updateSex(String.valueOf(2));
    }

    @Override
    public void onConfirm(ConfirmDialog2 dialog) {
        new ProfileUpdatePresenter(new UserInfoCallbacks.Presenter() {
            @Override
            public void showSaveSuccess() {
                UserSession.getInstance().getUser().setSex(1);
                LoadingDialog.getInstance(getContext()).dismiss();
                ToastUtils.show("修改性别成功");
                dismiss();
                EventBus.getDefault().post(new SexHolder(1));
            }

            @Override
            public void showSaveFailed(int code) {
                AppUtils.showRequestError(code);
                LoadingDialog.getInstance(getContext()).dismiss();
                dismiss();
            }
        }).updateSex(String.valueOf(1));
    }

    @Override
    public void initViews() {
        super.initViews();
        // 点击弹窗区域外不消失
        setCanceledOnTouchOutside(false);

        // The message view is labelled 男 (male) and the title view 女 (female). Both are restyled
        // as pill buttons below.
        setHint("先选一下性别,让我们更好的为你推荐可能喜欢你的人~");
        getMessageView().setText("男");
        getTitleView().setText("女");

        getTitleView().setTextColor(AppUtils.getColorById(R.color.c_ffffff));
        getMessageView().setTextColor(AppUtils.getColorById(R.color.c_ffffff));

        // One builder with radius 18 serves both views. The fill colour is reset before each
        // buildDrawable call.
        ShapeBuilder r = ShapeBuilder.create().setRadius(18f);
        r.setFillColor(R.color.c_32c5ff)
                .buildDrawable(getMessageView());

        r.setFillColor(R.color.c_ff3dc8)
                .buildDrawable(getTitleView());
    }
}
