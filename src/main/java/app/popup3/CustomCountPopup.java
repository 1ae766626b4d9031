/*
 * A bottom-anchored popup where the user types a custom gift count and submits it with the send
 * button, the keyboard Done action or Enter. submitCount parses and clamps the count, hands it to
 * the CountSelectedListener and clears the field. While shown, the popup switches the host
 * Activity window to ADJUST_PAN and is registered on EventBus. A ContextHolder event for the same
 * context fades it out, restores the saved soft input mode and unregisters it. The context must be
 * an Activity, because its window is read at construction.
 */
package app.popup3;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarito.echat.R;
import com.snail.antifake.jni.EmulatorDetectUtil;

import factory.ViewCreator;

import app.ui.binding.GiftNumInputBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;
import app.util3.EventBusUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.context.ContextHolder;

public class CustomCountPopup extends PopupWindow implements Consumer<View>, ViewCreator<GiftNumInputBinding> {

    private Context mContext;
    private GiftNumInputBinding binding;

    private CountSelectedListener callback;
    /**
     * The Activity window's soft input mode, captured once at construction and restored by onEvent
     * after showAtAnchor changed it.
     */
    private int savedSoftInputMode;

    public CustomCountPopup(Context context) {
        super(context);
        setAnimationStyle(R.style.PopupWindow_Animation);
        initView(context);
    }

    private void dismissAfterFade() {
        super.dismiss();
    }

    private Window getActivityWindow() {
        return ((Activity) mContext).getWindow();
    }

    private void initView(Context context) {
        mContext = context;

        savedSoftInputMode = getActivityWindow().getAttributes().softInputMode;
        binding = create(context, null);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.clicks(binding.sendImage, this);
        // This replaces the WRAP_CONTENT width set above, so the popup spans the full width while
        // the height stays WRAP_CONTENT.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key goes through dismiss() and is consumed, so nothing else handles it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        binding.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME actions may deliver a null event, hence the null check; either Done or a
                // hardware Enter submits.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submitCount();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks wired to sendImage in initView arrive here, and only a view with id iv_send
        // submits.
        if (view.getId() == R.id.iv_send) {
            submitCount();
        }
    }

    @Override
    public GiftNumInputBinding create(Context context, ViewGroup viewGroup) {
        return GiftNumInputBinding.inflate(LayoutInflater.from(context), viewGroup, false);
    }

    public void setCallback(CountSelectedListener callback) {
        this.callback = callback;
    }

    public void showAtAnchor(View anchor) {
        // Registered on every show; onEvent unregisters after closing.
        EventBusUtils.register(this);
        // Resets the alpha that onEvent faded to 0, since the same popup instance is shown again
        // later.
        binding.getRoot().setAlpha(1);
        int changeSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        // The window is changed only when it is not already ADJUST_PAN, and onEvent restores it
        // under the same condition.
        if (savedSoftInputMode != changeSoftInputMode) {
            getActivityWindow().setSoftInputMode(changeSoftInputMode);
        }
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The keyboard is requested 300 ms after showing instead of in the same pass.
        binding.contentEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                ContextKeyboardUtils.showKeyboard(binding.contentEdit);
            }
        }, 300);
    }

    @Override
    public void dismiss() {
        ContextKeyboardUtils.hideKeyboard(binding.contentEdit);
        if (EmulatorDetectUtil.isEmulator(mContext)) {
            super.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder contextHolder) {
        // Only an event carrying this popup's own context closes it; events for other contexts are
        // ignored.
        if (mContext.equals(contextHolder.context)) {

            // Fades content from 1 to 0 over 200 ms and closes the window after the same delay, so
            // it disappears once the fade ends.
            binding.getRoot().animate().alphaBy(1).alpha(0).setDuration(200).start();

            binding.getRoot().postDelayed(() -> dismissAfterFade(), 200);
            if (savedSoftInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) {
                getActivityWindow().setSoftInputMode(savedSoftInputMode);
            }
            EventBusUtils.unregister(this);
        }
    }

    private void submitCount() {
        // Starts at 1, so an empty, non-numeric or int-overflowing input, which makes parseInt
        // throw, falls back to 1.
        int count = 1;
        try {
            count = Integer.parseInt(binding.contentEdit.getText().toString());
        } catch (Exception e) {
        }

        // Clamps to 1..1314: "0" or "-5" gives 1, "2000" gives 1314, "52" stays 52.
        if (count <= 0) {
            count = 1;
        }
        if (count > 1314) {
            count = 1314;
        }
        if (callback != null) {
            callback.onCountSelected(count);
        }
        // Cleared after the callback so the next show starts with an empty field.
        binding.contentEdit.setText("");
        dismiss();
    }

    public interface CountSelectedListener {
        void onCountSelected(int count);
    }

}
