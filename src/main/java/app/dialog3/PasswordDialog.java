/*
 * Collects a four-character password in a dialog, either setting a new one by typing it twice or
 * verifying it against the password stored in HealthyManager. Both buttons send clicks to accept,
 * which calls onSubmit. onSubmit uses the visibility of confirmText as its step marker: INVISIBLE
 * means the first entry of set mode, VISIBLE means the confirming or verifying entry. In set mode
 * the first entry is kept in firstInput, and resetInput returns the dialog to step one after a
 * mismatch. Verify mode makes confirmText visible in onPrepare, so its first submission goes
 * straight to the comparison.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.views.StrokeEditText;
import com.telvavan.yindui.main.bean.HealthyManager;

import app.ui.binding.HealthyModelLockDialogBinding;

import app.ui.dialog.AbstractDialog;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import androidx.annotation.NonNull;

public class PasswordDialog extends AbstractDialog<HealthyModelLockDialogBinding> implements Consumer<View> {

    public interface PasswordListener {
        void onPasswordEntered(String password);
    }

    /**
     * mode is compared against these two values. Any other value follows the set-mode branch in
     * onSubmit.
     */
    public static int MODE_SET = 0x111; //设置密码

    public static int MODE_VERIFY = 0x222; //验证密码

    private PasswordListener listener;

    /**
     * Holds the first entry in set mode until the second entry is compared with it. It is cleared
     * to an empty string on reset.
     */
    private String firstInput = "";

    /**
     * Read by onPrepare and onSubmit. It defaults to MODE_SET unless the two-argument constructor
     * is used or the field is assigned.
     */
    public int mode = MODE_SET;


    public PasswordDialog(@NonNull Context context) {
        super(context);
    }

    public PasswordDialog(@NonNull Context context, int mode) {
        super(context);
        this.mode = mode;
    }


    public static PasswordDialog create(Activity activity) {
        return new PasswordDialog(activity);
    }

    public static PasswordDialog createWithMode(Activity activity, int mode) {
        return new PasswordDialog(activity, mode);
    }

    private void onSubmit() {
        String number = binding.inputEdit.getText().toString();
        // Input of any other length is ignored without a message. With three characters entered, a
        // press does nothing.
        if (number.length() == 4) {
            // INVISIBLE confirmText means this is the first set-mode entry. Storing it and then
            // showing confirmText moves the next press into the else branch.
            if (binding.confirmText.getVisibility() == View.INVISIBLE) {
                firstInput = number;
                //第一次输入完成
                binding.confirmText.setVisibility(View.VISIBLE);
                binding.nextText.setVisibility(View.INVISIBLE);
                binding.inputEdit.clearText();
                ContextKeyboardUtils.showKeyboard(binding.inputEdit);
                binding.titleText.setText("确认密码");
            } else {
                //第二次或者是验证密码
                if (mode == MODE_VERIFY) {
                    // A mismatch clears the field and stays in verify mode. A match calls the
                    // listener.
                    String passSaved = HealthyManager.instance().getHealthyPassword();
                    //验证密码
                    if (!passSaved.equals(number)) {
                        //密码不一致
                        ToastUtils.show("验证密码错误,请重新输入！");
                        binding.inputEdit.clearText();
                        ContextKeyboardUtils.showKeyboard(binding.inputEdit);
                        return;
                    } else {
                        //密码一致
                        if (null != listener) {
                            // dismiss happens only when a listener is set, so without one the
                            // dialog stays open after a correct entry.
                            listener.onPasswordEntered(number);
                            dismiss();
                        }
                    }
                } else {
                    if (!firstInput.equals(number)) {
                        //密码不一致
                        ToastUtils.show("两次输入的密码不一致,请重新输入！");
                        // A mismatch sends the user back to the first entry rather than letting
                        // them retry only the confirmation.
                        resetInput();
                    } else {
                        //密码一致
                        if (null != listener) {
                            listener.onPasswordEntered(number);
                            dismiss();
                        }
                    }
                }
            }
        }
    }

    /**
     * Restores step one: nextText shown, confirmText hidden, field and firstInput cleared, and the
     * title text put back.
     */
    private void resetInput() {
        binding.nextText.setVisibility(View.VISIBLE);
        binding.confirmText.setVisibility(View.INVISIBLE);
        binding.inputEdit.clearText();
        ContextKeyboardUtils.showKeyboard(binding.inputEdit);
        firstInput = "";
        binding.titleText.setText("设置密码");
    }


    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        // Both buttons trigger the same submit. Which step runs depends on confirmText visibility,
        // not on which button was pressed.
        if (id == R.id.tv_next || id == R.id.tv_confirm) {
            onSubmit();
        }
    }

    @Override
    public void onPrepare() {
        ClickUtils.clicks(binding.nextText, this);
        ClickUtils.clicks(binding.confirmText, this);
        binding.inputEdit.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onChanged(CharSequence s) {
            }

            @Override
            public void onComplete(CharSequence s) {
                // Completing the input only hides the keyboard. Submission still needs a button
                // press.
                ContextKeyboardUtils.hideKeyboard(binding.inputEdit);
            }

        });
        // Verify mode starts at the second step, with confirmText showing and its label changed,
        // so no first entry is collected.
        if (mode == MODE_VERIFY) {
            binding.nextText.setVisibility(View.INVISIBLE);
            binding.confirmText.setVisibility(View.VISIBLE);
            binding.inputEdit.clearText();
            firstInput = "";
            binding.titleText.setText("验证密码");
            binding.confirmText.setText("确认");
        }
    }


    @Override
    public HealthyModelLockDialogBinding createBinding(LayoutInflater inflater, ViewGroup vg) {
        return HealthyModelLockDialogBinding.inflate(inflater, vg, false);
    }

    public PasswordDialog setListener(PasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        binding.inputEdit.requestFocus();
        // The keyboard request is posted 500 ms later so that it runs after super.show() has put
        // the dialog on screen.
        binding.inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContextKeyboardUtils.showKeyboard(binding.inputEdit);
            }
        }, 500);
    }
}
