/*
 * Second identity check step. It shows the masked session phone number in a formatted message.
 * When the code input reports a complete code, it passes the phone and code to the listener given
 * to newInstance. The host can clear the input after a check, and can open the keyboard after a
 * delay. A missing session user signs out and shows an expiry toast, as in the first step.
 */
package app.account.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.views.StrokeEditText;

import ui.fragment.BaseFragment;

import app.session.UserSession;

import app.ui.binding.VerifyIdentitySecondBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.PhoneMasker;
import app.util3.AppUtils;

public class VerifyCodeFragment extends BaseFragment<VerifyIdentitySecondBinding> {
    /**
     * Raw session number, passed to the listener together with each completed code.
     */
    private String phone;
    private OnCodeInputListener listener;

    public static VerifyCodeFragment newInstance(OnCodeInputListener listener) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initView() {
        // Returning here leaves the input without a listener, so completed codes are not reported.
        if (UserSession.getInstance().getUser() == null) {
            UserSession.getInstance().signOut(false);
            ToastUtils.show(R.string.login_expired_desc);
            return;
        }
        phone = UserSession.getInstance().getUser().mobile;
        // The format string takes the masked number as its only argument.
        viewHolder.sendCodeText.setText(String.format(AppUtils.getStringById(R.string.text_send_code_result), PhoneMasker.mask(phone)));
        viewHolder.inputEdit.setTextChangedListener(new StrokeEditText.TextChangedListener() {
            @Override
            public void onComplete(CharSequence text) {
                if (listener != null) {
                    // Reports the full code with the phone once it is complete. The listener
                    // checks it.
                    listener.onCodeChanged(phone, text.toString());
                }
            }

            @Override
            public void onChanged(CharSequence text) {

            }
        });
    }

    /**
     * Lets the host reset the input, for example after the listener rejects a code.
     */
    public void clearCode() {
        viewHolder.inputEdit.clearText();
    }

    public void showKeyboardDelayed() {
        // Posting on the input view runs the call on the main thread 1000 ms later.
        viewHolder.inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContextKeyboardUtils.showKeyboard(viewHolder.inputEdit);
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public VerifyIdentitySecondBinding createViewHolder(
            LayoutInflater inflater, ViewGroup container) {
        return VerifyIdentitySecondBinding.inflate(inflater, container, false);
    }

    /**
     * Implemented by the host, which receives the phone number and the complete code.
     */
    public interface OnCodeInputListener {
        void onCodeChanged(String phone, String code);
    }
}
