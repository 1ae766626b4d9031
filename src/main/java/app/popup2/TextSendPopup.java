/*
 * A bottom popup with a text field and a send button. showAtBottom shows it at the bottom of the
 * parent and opens the keyboard on the field after 500 ms. A send click dismisses the popup and
 * hands the text, or a default string resource when the field is empty, to the listener.
 * Dismissing fades the root out over 200 ms before the real dismissal, then restores full alpha so
 * the next show starts visible.
 */
package app.popup2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brarito.echat.R;

import factory.ViewCreator;

import app.ui.binding.ComplexApplyPopBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class TextSendPopup extends PopupWindow implements Consumer<View>, ViewCreator<ComplexApplyPopBinding> {
    private Context                   context;
    private OnSendListener            sendListener;
    private ComplexApplyPopBinding    binding;

    public interface OnSendListener {
        void onSend(String content);
    }

    public TextSendPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        initView(context);
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        binding.etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContextKeyboardUtils.showKeyboard(binding.etContent);
            }
        }, 500);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_send) {
            // This dismiss only starts the fade and schedules the close, so the field text is
            // still readable below.
            dismiss();
            // TextUtils.isEmpty also treats null as empty, so the default content is sent in that
            // case too.
            String content = TextUtils.isEmpty(binding.etContent.getText()) ?
                    context.getString(R.string.complex_default_content) : binding.etContent.getText().toString();
            if (sendListener != null) sendListener.onSend(content);
        }
    }

    @Override
    public ComplexApplyPopBinding create(Context context, ViewGroup viewGroup) {
        return ComplexApplyPopBinding.inflate(LayoutInflater.from(context), viewGroup, false);
    }

    public void setSendListener(OnSendListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public void dismiss() {
        binding.getRoot().animate().alphaBy(1).alpha(0).setDuration(200).start();
        // The real close waits the same 200 ms as the fade so the animation can finish first.
        binding.getRoot().postDelayed(() -> dismissSelf(), 200);
    }

    private void dismissSelf() {
        // Calls PopupWindow's own dismiss; calling the overridden dismiss here would start the
        // fade again in a loop.
        super.dismiss();
        // The root was left at alpha 0 by the fade, so reset it for the next show.
        binding.getRoot().setAlpha(1f);
    }

    private void initView(Context context) {
        this.context = context;
        binding = create(context, null);
        setContentView(binding.getRoot());

        setFocusable(true);
        setTouchable(true);
        // A non-null background lets PopupWindow close on touches outside it.
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.clicks(binding.ivSend, this);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Resizes the window when the keyboard opens, so the field stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back goes through the same fading dismiss, and returning true consumes the
                    // key.
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
