/*
 * Runs the first step of phone login. It takes an 11-character number, requires the agreement box
 * and a risk-statement confirmation, then asks the BasePhoneLoginActivity to send a code or starts
 * WeChat or QQ login. Each of those two login options is shown only when the chat module enables
 * it. A number that starts with one of the server-supplied prefixes must also pass a swipe check
 * before the code goes out. The prefix list is refilled asynchronously in initView, so until that
 * request succeeds it is empty and no number needs the swipe check.
 */
package app.login.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.activity.BasePhoneLoginActivity;

import java.util.ArrayList;
import java.util.List;

import app.manager.EventTracker;

import app.download2.StaticResourceManager;

import app.ui.binding.FragmentPhoneLoginPhoneABinding;

import app.dialog2.RiskStatementDialog;

import app.session2.ChatModuleHolder;

import app.util3.ClickUtils;

import app.login.widget.SwipeVerifyDialog;

import app.callback.ApiObserver;

import io.reactivex.functions.Consumer;

public class PhoneLoginInputFragment extends BindPhoneInputFragment2<FragmentPhoneLoginPhoneABinding> implements Consumer<View> {

    /**
     * Refilled from the server each time initView runs; a failed request leaves it empty.
     */
    private final List<String> phonePrefixes = new ArrayList<>();

    public static PhoneLoginInputFragment newInstance(BasePhoneLoginActivity activity) {
        PhoneLoginInputFragment fragment = new PhoneLoginInputFragment();
        fragment.loginActivity = activity;
        return fragment;
    }

    /**
     * An empty number, an empty list or no matching prefix all give false. Empty entries are
     * skipped so they cannot match every number. Example: with prefixes ["170","171"],
     * "17012345678" matches the first and returns true, while "13812345678" returns false.
     */
    private boolean hasAllowedPrefix() {
        if (TextUtils.isEmpty(phoneNumber) || phonePrefixes.isEmpty()) {
            return false;
        }
        for (String prefix : phonePrefixes) {
            if (!TextUtils.isEmpty(prefix) && phoneNumber.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a prefix match with a non-null activity leads to the swipe dialog. A null activity
     * falls through to sendVerifyCode, which then does nothing. Only a valid swipe result sends
     * the code; an invalid one sends nothing.
     */
    private void checkAndSendCode() {
        if (!hasAllowedPrefix() || loginActivity == null) {
            sendVerifyCode();
        } else {
            new SwipeVerifyDialog(loginActivity).setCallback(new SwipeVerifyDialog.SwipeVerifyCallback() {
                @Override
                public void onVerified(boolean valid) {
                    if (valid) {
                        sendVerifyCode();
                    }
                }
            });
        }
    }

    private void sendVerifyCode() {
        // Null-guarded, so without a host activity neither the request nor the event happens.
        if (loginActivity != null) {
            loginActivity.sendCode(phoneNumber);
            EventTracker.getInstance().trackEvent("phone_verify_get_code");
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Each action on this screen returns early, with a toast, when the agreement box
                // is unchecked, and this happens before any logging.
                if (!isAgreementChecked()) {
                    return;
                }
                EventTracker.getInstance()
                        .logEvent("mobile_ver_code_click_suc", EventTracker.getInstance().buildParams(0, 0, phoneNumber));

                // The code is requested only from the dialog's confirm callback; cancelling leaves
                // the screen as it was.
                RiskStatementDialog.showUnlessAgreed(new RiskStatementDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        checkAndSendCode();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.iv_delete:
                viewHolder.phoneInput.setText("");
                break;
            case R.id.ll_login_weChat:
                if (!isAgreementChecked()) {
                    return;
                }
                EventTracker.getInstance()
                        .logEvent("click_third_login", EventTracker.getInstance().buildTypeParams(8));

                RiskStatementDialog.showUnlessAgreed(new RiskStatementDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        // If authHelper is null, confirming does nothing.
                        if (loginActivity != null && loginActivity.authHelper != null) {
                            loginActivity.authHelper.loginByWeChat();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.ll_login_qq:
                if (!isAgreementChecked()) {
                    return;
                }
                EventTracker.getInstance()
                        .logEvent("click_third_login", EventTracker.getInstance().buildTypeParams(9));

                RiskStatementDialog.showUnlessAgreed(new RiskStatementDialog.Callback() {
                    @Override
                    public void onConfirm() {
                        if (loginActivity != null && loginActivity.authHelper != null) {
                            loginActivity.authHelper.loginByQq();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    @Override
    public FragmentPhoneLoginPhoneABinding createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPhoneLoginPhoneABinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Shows the please-agree toast itself, so callers only need to return when it gives false.
     */
    public boolean isAgreementChecked() {
        if (viewHolder.loginAgreeView.isAgreeChecked()) {
            return true;
        }
        ToastUtils.show(getString(R.string.please_agree_user_agree));
        return false;
    }

    @Override
    public void initView() {
        // Click handlers are attached only to visible login options, so a hidden option never
        // reaches its case in accept.
        if (ChatModuleHolder.getInstance().getModule().isQqLoginEnabled()) {
            viewHolder.qqLoginLayout.setVisibility(View.VISIBLE);
            ClickUtils.clicks(viewHolder.qqLoginLayout, this);
        } else {
            viewHolder.qqLoginLayout.setVisibility(View.GONE);
        }
        if (ChatModuleHolder.getInstance().getModule().isWeChatLoginEnabled()) {
            viewHolder.weChatLoginLayout.setVisibility(View.VISIBLE);
            ClickUtils.clicks(viewHolder.weChatLoginLayout, this);
        } else {
            viewHolder.weChatLoginLayout.setVisibility(View.GONE);
        }
        ClickUtils.clicks(viewHolder.getCodeText, this);
        ClickUtils.clicks(viewHolder.deleteButton, this);
        viewHolder.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                viewHolder.deleteButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                // Same exact-length rule as the bind screen. phoneNumber keeps the last
                // 11-character value after the text shrinks, but the button is disabled then.
                if (s.length() == 11) {
                    phoneNumber = s.toString();
                    viewHolder.getCodeText.setEnabled(true);
                } else {
                    viewHolder.getCodeText.setEnabled(false);
                }
            }
        });
        // Starts disabled because an empty field raises no text change to run the watcher.
        viewHolder.getCodeText.setEnabled(false);
        EventTracker.getInstance()
                .trackEvent("phone_verify");

        // Cleared before the fetch so a repeated initView does not append the server list twice.
        phonePrefixes.clear();
        StaticResourceManager.getInstance().fetchVirtualSegmentTags(new ApiObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> serverPrefixes) {
                // A null success result leaves the list empty, so no number gets the swipe check.
                if (null != serverPrefixes) {
                    phonePrefixes.addAll(serverPrefixes);
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // The agreement is cleared ahead of super.onDestroy and skipped when no view holder
        // exists.
        if (viewHolder != null) {
            viewHolder.loginAgreeView.clearAgreement();
        }
        super.onDestroy();
    }
}
