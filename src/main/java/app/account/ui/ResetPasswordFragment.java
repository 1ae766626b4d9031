/*
 * Phone number entry screen for the password reset flow. A text watcher enables the get-code
 * button only while the field holds exactly 11 characters, and it records that value. The field is
 * then prefilled from the session user. Taps on both buttons are routed to accept. The get-code
 * button passes the recorded number to the hosting activity's resendCode.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.activity.HealthyModelResetPasswordActivity;

import ui.fragment.BaseFragment;

import app.session.UserSession;

import app.manager.EventTracker;

import app.ui.binding.PhoneInputHealthyModelBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class ResetPasswordFragment extends BaseFragment<PhoneInputHealthyModelBinding> implements Consumer<View> {

    /**
     * Holds the last text that was exactly 11 characters long; other lengths leave it unchanged
     * but disable the button.
     */
    private String mobile;
    /**
     * Set only through newInstance; accept calls resendCode on it.
     */
    private HealthyModelResetPasswordActivity activity;

    public static ResetPasswordFragment newInstance(HealthyModelResetPasswordActivity activity) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.activity = activity;
        return fragment;
    }
    @Override
    public void initView() {
        EventTracker.getInstance().logSimpleEvent("mobile_input_ver_code_ui_suc");

        // Both views send their taps to accept, which tells them apart by view id.
        ClickUtils.clicks(viewHolder.idTvGetCode, this);
        ClickUtils.clicks(viewHolder.idIvDelete, this);

        viewHolder.idEtInputPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This counts characters, not digits: "13800138000" (11) enables the button, and
                // "1380013800" (10) disables it.
                if (editable.length() == 11){
                    mobile = editable.toString();
                    viewHolder.idTvGetCode.setEnabled(true);
                }else {
                    viewHolder.idTvGetCode.setEnabled(false);
                }
            }
        });

        User user = UserSession.getInstance().getUser();
        if (user != null){
            // The watcher is attached first, so this setText runs afterTextChanged; an
            // 11-character stored number fills mobile and enables the button at once.
            viewHolder.idEtInputPhoneNum.setText(user.mobile);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()){
            case R.id.id_iv_delete:
                // Clearing the field fires the watcher, which disables the get-code button.
                viewHolder.idEtInputPhoneNum.setText("");
                break;
            case R.id.id_tv_get_code:
                // The button is enabled only with 11 characters present, so mobile holds that
                // value here.
                activity.resendCode(mobile);
                break;
        }
    }

    @Override
    public PhoneInputHealthyModelBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return PhoneInputHealthyModelBinding.inflate(inflater, container, false);
    }
}
