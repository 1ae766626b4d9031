/*
 * Shows the user-agreement and privacy consent dialog until the user accepts it once, tracked by a
 * persisted boolean. When ADOPT_KEY is already set, showUnlessAgreed calls the callback's
 * onConfirm at once. Otherwise it posts a task that runs 300 ms later, builds the dialog on the
 * activity AppActivityTracker reports as current, and attaches the callback. onPrepare connects
 * both buttons to accept and builds the body text with two clickable links. Confirming stores the
 * flag and reports onConfirm. Cancelling reports onCancel and stores nothing, so the dialog
 * appears again on the next call.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.RksStatementBinding;

import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.AsyncUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

import app.lifecycle.AppActivityTracker;

public class RiskStatementDialog extends AbstractDialog<RksStatementBinding> implements Consumer<View> {

    public static final String FIRST_OPEN_APP_KEY = "RISKSTATEMENTDIALOG_FIRST_OPEN_APP";
    public static final String ADOPT_KEY = "RISK_STATEMENT_DIALOG_IS_ADOPT";
    /**
     * Must be set before either button is clicked, because accept calls it without a null check.
     */
    private Callback callback;

    public RiskStatementDialog(@NonNull Context context) {
        super(context);
    }

    public static void showUnlessAgreed(Callback callback) {
        // 判断是否用户已经同意了协议，如果同意了协议就不需弹窗提示了
        if (PreferenceStore.getInstance().getBoolean(ADOPT_KEY)) {
            Logger.debug("SplashActivity__", "用户已经同意了协议，无需再次弹窗用户协议");
            // On this path the callback runs synchronously on the caller's thread. On the other
            // path it runs later, from a button click.
            callback.onConfirm();
            return;
        }


        // This only guards scheduling the task. Exceptions thrown inside run() happen later and
        // are not caught here.
        try {
            AsyncUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
                    // If no activity is current when the delay expires, nothing is shown and the
                    // callback is never invoked.
                    if (activity != null) {
                        RiskStatementDialog riskStatementDialog = new RiskStatementDialog(activity);
                        riskStatementDialog.setCallback(callback);
                        riskStatementDialog.setCanceledOnTouchOutside(false);
                        riskStatementDialog.show();
                    }
                }
            }, 300L);
        } catch (Throwable t) {
            Logger.error(t.toString());
            t.printStackTrace();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.id_tv_cancel) {
            callback.onCancel();
            this.dismiss();
        } else if (id == R.id.id_tv_confirm) {
            // The flag is saved before onConfirm runs, so any later showUnlessAgreed call returns
            // immediately.
            PreferenceStore.getInstance().putBoolean(ADOPT_KEY, true);
            callback.onConfirm();
            this.dismiss();
        }
    }

    @Override
    public void onPrepare() {
        ClickUtils.clicks(binding.idTvCancel, this);
        ClickUtils.clicks(binding.idTvConfirm, this);

        // 协议特殊字符点击
        String stringById = AppUtils.getStringById(R.string.text_risk_tips);
        String stringById2 = AppUtils.getStringById(R.string.text_risk_tips_2);

        // The text is built as: first string, the agreement link, "和", the privacy link plus a
        // newline, then the second string. For example, a first string of 10 chars makes the first
        // link span 10 to 16, since 《用户协议》 has 6 chars. "和" sits at index 16, and the second span
        // covers 17 to 24, including its newline.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(stringById);
        // 开始字符
        int startIndex = spannableString.length();
        // 用户协议
        spannableString.append("《用户协议》");
        // Opens the user-agreement URL resource in a web view. The link colour comes from the
        // ForegroundColorSpan added next.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RoomJoinHelper.openWebViewByUrl(getContext(), AppUtils.getStringById(R.string.url_user_agree));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Turning off the underline drawn by ClickableSpan by default makes the link show
                // only as coloured text.
                ds.setUnderlineText(false);
            }
        }, startIndex, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_0057ff)), startIndex, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 和
        spannableString.append("和");
        // 开始字符
        startIndex = spannableString.length();

        // 隐私政策
        spannableString.append("《隐私政策》\n");
        // Same handling as the first link, but this one opens the privacy-policy URL resource.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RoomJoinHelper.openWebViewByUrl(getContext(), AppUtils.getStringById(R.string.url_private_agree));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, startIndex, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // This colour span also ends after the appended newline, like the clickable span.
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_0057ff)), startIndex, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The second string is appended after all spans, so it carries neither link nor colour.
        spannableString.append(stringById2);


        binding.tvContextContent.setText(spannableString);
        // Without LinkMovementMethod the TextView does not forward touches to the ClickableSpans,
        // so the links would not respond.
        binding.tvContextContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public RksStatementBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return RksStatementBinding.inflate(inflater, root, false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onConfirm();

        void onCancel();
    }
}
