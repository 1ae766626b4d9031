/*
 * Collects an 11-character phone number for binding or changing the account phone, then asks the
 * host BindPhoneActivity to send a code to it. The type given to newInstance picks the heading: 1
 * for binding, 2 for entering a new number. Type 2 also requires a ChangePhoneDialog to be
 * confirmed before the code is sent. The text watcher keeps the stored phone and the get-code
 * button in step with the input, and the keyboard is raised 500 ms after the view is set up.
 */
package app.login.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.umeng.analytics.MobclickAgent;

import app.manager.EventTracker;

import app.ui.binding.FragmentPhoneInputBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ContextKeyboardUtils;

import io.reactivex.functions.Consumer;

import app.dialog2.ChangePhoneDialog;

import ui.fragment.BaseFragment;

public class BindPhoneInputFragment extends BaseFragment<FragmentPhoneInputBinding>
        implements Consumer<View> {

    /**
     * Public and set by newInstance. Every method that talks to the host dereferences it without a
     * null check.
     */
    public BindPhoneActivity activity;
    /**
     * Only 1 and 2 are handled; any other value leaves the layout's own label and registration
     * tip.
     */
    private int type;
    /**
     * Holds the last 11-character text the field had. It is not cleared when the text gets
     * shorter, but the button is disabled then.
     */
    private String phone;

    private void requestCode() {
        // For a number change the dialog gates the request. Confirm sends the code and logs the
        // event, while cancel finishes the whole activity through finishWithOk.
        if (type == 2) {
            new ChangePhoneDialog(getContext(), new app.dialog2.ChangePhoneDialog.Listener() {
                @Override
                public void onConfirm() {
                    activity.sendCode(phone);
                    EventTracker.getInstance().trackEvent("phone_verify_get_code");
                }

                @Override
                public void cancel() {
                    activity.finishWithOk();
                }
            }).show();
        } else {
            activity.sendCode(phone);
            EventTracker.getInstance().trackEvent("phone_verify_get_code");
        }
    }

    public static BindPhoneInputFragment newInstance(BindPhoneActivity activity, int type) {
        BindPhoneInputFragment fragment = new BindPhoneInputFragment();
        fragment.activity = activity;
        fragment.type = type;
        return fragment;
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                EventTracker.getInstance().trackEvent("phone_verify_back");
                break;
            case R.id.id_iv_delete:
                // Setting empty text runs afterTextChanged, which hides the delete icon and
                // disables the get-code button.
                viewHolder.phoneNumInput.setText("");
                break;
            case R.id.id_tv_get_code:
                requestCode();
                break;
        }
    }

    @Override
    public FragmentPhoneInputBinding createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPhoneInputBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {
        switch (type) {
            case 1:
                viewHolder.label.setText(AppUtils.getStringById(R.string.text_bind_tip));
                viewHolder.registerTip.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.label.setText(AppUtils.getStringById(R.string.input_new_phone));
                viewHolder.registerTip.setVisibility(View.GONE);
                break;
        }
        ClickUtils.clicks(viewHolder.back, this);
        ClickUtils.clicks(viewHolder.getCode, this);
        ClickUtils.clicks(viewHolder.deleteIcon, this);
        viewHolder.phoneNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deleteIcon.setVisibility(View.GONE);
                }

                // Only the length is checked. Any 11 characters enable the button, while 10 or 12
                // disable it; the content itself is not validated here.
                if (s.length() == 11) {
                    phone = s.toString();
                    viewHolder.getCode.setEnabled(true);
                } else {
                    viewHolder.getCode.setEnabled(false);
                }
            }
        });
        EventTracker.getInstance()
                .trackEvent("phone_verify");

        // The keyboard is requested 500 ms after initView rather than at once. The null check
        // skips it if the input field is null by then.
        viewHolder.phoneNumInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewHolder.phoneNumInput == null) {
                    return;
                }
                ContextKeyboardUtils.showKeyboard(viewHolder.phoneNumInput);
            }
        }, 500);
    }

    /**
     * Analytics page end, matched with the page start in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }
}
