package app.dialog3;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.login.activity.BindPhoneActivity;

import app.session.UserSession;
import app.ui.dialog.ConfirmDialog2;
import app.http.ConfigCache;
import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.util3.RoomJoinHelper;

import app.event.PhoneBoundEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Prompt to bind a phone number: confirm opens the bind screen, cancel signs the user out.
 * Touching outside does not close it. It registers for events in its constructor and closes when
 * an PhoneBoundEvent (phone bound) event arrives.
 */
public class BindPhoneDialog extends ConfirmDialog2 {
    public BindPhoneDialog(@androidx.annotation.NonNull Context context) {
        super(context);
        EventBusUtils.register(this);
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        super.initViews();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("根据《移动互联网应用程序信息服务管理规定》，需要绑定您的手机号");
        // Offsets are character indexes into the fixed text above: 0–2 in the hint's colour, 2–21 a
        // link, 21 to the end in the hint's colour. Changing the text means moving these offsets.
        stringBuilder.setSpan(new ForegroundColorSpan(getHintView().getCurrentTextColor()), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@androidx.annotation.NonNull View widget) {
                // The link target comes from the config key "2011wxb".
                RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("2011wxb"));
            }

            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppUtils.getColorById(R.color.c_0091ff));
                ds.setUnderlineText(false);
            }
        }, 2, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(getHintView().getCurrentTextColor()), 21, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getHintView().setText(stringBuilder);
        // A zero highlight color shows no box on tap; LinkMovementMethod is what lets the
        // ClickableSpan receive touches.
        getHintView().setHighlightColor(0);
        getHintView().setMovementMethod(LinkMovementMethod.getInstance());
        setMessage(AppUtils.getStringById(R.string.go_bind));
        setConfirmCallback(new OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                RoomJoinHelper.startActivitySafe(getContext(), BindPhoneActivity.class);
            }
        });
        // The title uses the login_out string, matching the sign-out cancel action.
        setTitleText(AppUtils.getStringById(R.string.login_out));
        setCancelCallback(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 dialog) {
                UserSession.getInstance().signOut(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBoundEvent event) {
        dismiss();
    }
}
