/*
 * Shows the login agreement line: an optional tick box, then text with two tappable links that
 * open the user agreement and privacy pages in a web view and log a tracking event. Every
 * constructor runs initView. initView inflates the binding and shows and wires the tick box only
 * when the chat module reports that agreement is required, then builds the styled text. The same
 * isAgreementRequired flag picks the wording in setupAgreementText and decides whether
 * isAgreeChecked reads the tick box. clearAgreement releases the spans and text, and nothing here
 * builds them again afterwards.
 */
package com.telvavan.yindui.login.view;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;

import app.manager.EventTracker;

import app.session2.ChatModuleHolder;

import app.ui.binding.ViewLoginAgreeBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;

import io.reactivex.functions.Consumer;

public class LoginAgreeView extends FrameLayout {

    /**
     * Inflated and attached to this frame in initView; clearAgreement checks it for null before
     * using it.
     */
    private ViewLoginAgreeBinding agreeBinding;
    /**
     * Kept as a field so clearAgreement can strip its spans; it is null after that call.
     */
    private SpannableStringBuilder agreementText;

    public LoginAgreeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LoginAgreeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoginAgreeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        agreeBinding = ViewLoginAgreeBinding.inflate(LayoutInflater.from(context), this, true);

        // 初始化同意勾选框
        if (ChatModuleHolder.getInstance().getModule().isAgreementRequired()) {
            // When agreement is not required, the box keeps whatever visibility the layout gives
            // it and gets no click handler.
            agreeBinding.ivAgreeSelect.setVisibility(VISIBLE);
            // 设置点击监听
            ClickUtils.clicks(agreeBinding.ivAgreeSelect, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The selected state is the only record of consent, and isAgreeChecked reads
                    // it back.
                    boolean isCheckStatus = !agreeBinding.ivAgreeSelect.isSelected();
                    agreeBinding.ivAgreeSelect.setSelected(isCheckStatus);
                }
            });
        }

        // 设置通用的协议文本
        setupAgreementText();
    }

    /**
     * 设置用户协议和隐私协议文本
     */
    private void setupAgreementText() {
        // The four parts are joined in this order, and every span below is placed by summing their
        // lengths, so changing any part's text or order moves every later range.
        String agreeStr, userAgreement, zhText, userPrivateAgreement;
        if (ChatModuleHolder.getInstance().getModule().isAgreementRequired()) {
            // 使用勾选的同意
            agreeStr = AppUtils.getStringById(R.string.agree);
            userAgreement = AppUtils.getStringById(R.string.text_user_agreement);
            zhText = "和";
            userPrivateAgreement = "《隐私政策》";
        } else {
            // 使用登录代表同意的文案
            userAgreement = AppUtils.getStringById(R.string.text_user_agreement);
            zhText = AppUtils.getStringById(R.string.agree_and);
            userPrivateAgreement = AppUtils.getStringById(R.string.text_user_private_agree);
            agreeStr = "登录代表您已同意";
        }

        // 组装完整的协议文本
        agreementText = new SpannableStringBuilder(agreeStr + userAgreement + zhText + userPrivateAgreement);
        // With part lengths of, say, 2, 6, 1 and 6, the ranges are [0,2) plain, [2,8) user link,
        // [8,9) plain and [9,15) privacy link; this first span colors the lead-in.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_agree_default)),
                0, agreeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 用户协议点击事件
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                RoomJoinHelper.openWebViewByUrl(getContext(), AppUtils.getStringById(R.string.url_user_agree));
                EventTracker.getInstance().logSimpleEvent("mobile_user_privacy_click");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the paint's default link styling, and the color and
                // underline set after it override that, so the order matters.
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColorById(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }
        };
        // The user link covers exactly the second part, from the end of the lead-in to the end of
        // the agreement title.
        agreementText.setSpan(userSpan, agreeStr.length(), agreeStr.length() + userAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Colors the joining text between the two links with the default color.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_agree_default)),
                agreeStr.length() + userAgreement.length(),
                agreeStr.length() + userAgreement.length() + zhText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 隐私政策点击事件
        ClickableSpan privateSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                RoomJoinHelper.openWebViewByUrl(getContext(), AppUtils.getStringById(R.string.url_private_agree));
                EventTracker.getInstance().logSimpleEvent("mobile_user_privacy_click");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColorById(R.color.c_agree_light));
                ds.setUnderlineText(false);
            }
        };
        // The privacy link starts after the lead-in, the user title and the joining text, and runs
        // for the last part's length.
        agreementText.setSpan(privateSpan, agreeStr.length() + userAgreement.length() + zhText.length(),
                agreeStr.length() + userAgreement.length() + zhText.length() + userPrivateAgreement.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Starts where the privacy link ends and runs to the end of the text; because the text is
        // only the four parts, both ends are equal here.
        agreementText.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_agree_default)),
                agreeStr.length() + userAgreement.length() + zhText.length() + userPrivateAgreement.length(),
                agreementText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        agreeBinding.tvAgreement.setText(agreementText);
        // Without a transparent highlight color, the TextView tints the background of a tapped
        // link.
        agreeBinding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links are drawn
        // but never fire.
        agreeBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 检查用户协议是否已同意
     * @return true表示已同意，false表示未同意
     */
    public boolean isAgreeChecked() {
        // The flag is read again at call time instead of being remembered from initView.
        if (ChatModuleHolder.getInstance().getModule().isAgreementRequired()) {
            return agreeBinding.ivAgreeSelect.isSelected();
        }
        return true; // 如果不需要同意，默认返回true
    }

    /**
     * 清理资源
     */
    public void clearAgreement() {
        if (agreementText != null) {
            // Removing the spans drops the anonymous ClickableSpans, which hold a reference to
            // this view through their outer instance.
            agreementText.clearSpans();
            agreementText.clear();
            agreementText = null;
        }
        if (agreeBinding != null) {
            agreeBinding.tvAgreement.setText("");
            // Clearing the movement method stops link touch handling on the now empty text.
            agreeBinding.tvAgreement.setMovementMethod(null);
        }
    }
}
