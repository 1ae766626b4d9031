/*
 * Shows a bottom-sliding dialog with two payment option views and acts as the
 * ProfileContract.View2 that its ActivityActionPresenter reports to. Clicks on either option reach
 * accept, which calls the presenter's onStop or onStart and then dismisses. Nickname and avatar
 * callbacks from the presenter are shown as toasts, and the save callbacks do nothing.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;

import app.ui.binding.AutomaticRenewalDialogBinding;

import app.ui.dialog.BaseDialog;

import app.callback3.ProfileContract;

import app.presenter3.ActivityActionPresenter;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class PayDialog extends BaseDialog<AutomaticRenewalDialogBinding> implements Consumer<View>, ProfileContract.View2{

    /**
     * The constructor casts the context to Activity, so passing any other Context fails with
     * ClassCastException.
     */
    private final Activity activity;
    private final ActivityActionPresenter payManager;

    public PayDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
        // The presenter receives this dialog as its view, so its callbacks land in the methods
        // below.
        payManager = new ActivityActionPresenter(this,activity);
    }

    /**
     * The context must be an Activity because of the cast in the constructor.
     */
    public static void showDialog(Context context) {
        new PayDialog(context).show();
    }

    @Override
    public void showNickname(String nickname) {
        ToastUtils.show(nickname);
    }

    @Override
    public void showAvatar(String avatar) {
        ToastUtils.show(avatar);
    }


    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.wechatLayout, this);
        ClickUtils.clicks(binding.alipayLayout, this);
    }

    @Override
    public AutomaticRenewalDialogBinding createBinding(LayoutInflater inflater, ViewGroup vg) {
        return AutomaticRenewalDialogBinding.inflate(inflater, vg, false);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // The view with id rl_we_chat calls payManager.onStop and the view with id rl_ali_pay
        // calls onStart, and each then dismisses. Any other view is ignored.
        if (id == R.id.rl_we_chat) {
            payManager.onStop();
            dismiss();
        } else if (id == R.id.rl_ali_pay) {
            payManager.onStart();
            dismiss();
        }
    }



    /**
     * Both save callbacks are empty, so the presenter's save results are not shown.
     */
    @Override
    public void showSaveSuccess() {

    }

    @Override
    public void showSaveFailure() {

    }


}
