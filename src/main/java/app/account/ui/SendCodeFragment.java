/*
 * First identity check step. It shows the session user's phone number in masked form and lets the
 * user ask for a code, passing the unmasked number to a listener given to newInstance. The host
 * switches the button between its normal label and a locked message through setSendCodeEnabled. If
 * no session user exists, it signs out and shows an expiry toast.
 */
package app.account.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.User;

import ui.fragment.BaseFragment;

import app.ui.binding.VerifyIdentityFirstBinding;

import app.session.UserSession;

import app.util3.PhoneMasker;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class SendCodeFragment extends BaseFragment<VerifyIdentityFirstBinding> implements Consumer<View> {
    private String mobile;
    /**
     * Set only through newInstance; accept checks it for null before use.
     */
    private OnSendCodeListener listener;

    public static SendCodeFragment newInstance(OnSendCodeListener listener) {
        SendCodeFragment fragment = new SendCodeFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initView() {
        User user = UserSession.getInstance().getUser();
        // With no user, the session is signed out and the screen returns before wiring the click,
        // so the send button does nothing.
        if (user == null) {
            UserSession.getInstance().signOut(false);
            ToastUtils.show(R.string.login_expired_desc);
            return;
        }
        this.mobile = user.mobile;
        // Only the masked form is shown; the raw number stays in mobile for the listener.
        viewHolder.tvPhone.setText(PhoneMasker.mask(this.mobile));
        ClickUtils.clicks(viewHolder.tvSendCode, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (listener != null) {
                    listener.onSendCode(mobile);
                }
                break;
        }
    }

    /**
     * Needs the view created, since it writes to viewHolder; true restores the default send label,
     * false shows a fixed message that attempts are used up for 24 hours.
     */
    public void setSendCodeEnabled(boolean enabled) {
        if (enabled) {
            viewHolder.tvSendCode.setText(AppUtils.getStringById(R.string.text_send_code));
            viewHolder.tvSendCode.setEnabled(true);
        } else {
            viewHolder.tvSendCode.setText(
                    "验证次数用尽，24小时之内无法进行验证");
            viewHolder.tvSendCode.setEnabled(false);
        }
    }

    @Override
    public VerifyIdentityFirstBinding createViewHolder(
            LayoutInflater inflater, ViewGroup container) {
        return VerifyIdentityFirstBinding.inflate(inflater, container, false);
    }

    /**
     * Implemented by the host, which sends the code for the given number.
     */
    public interface OnSendCodeListener {
        void onSendCode(String mobile);
    }
}
