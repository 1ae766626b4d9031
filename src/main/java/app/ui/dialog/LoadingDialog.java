package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.brarito.echat.R;

import app.ui.binding.LoadingDialogBinding;

import app.lifecycle.AppActivityTracker;
import app.util3.ContextKeyboardUtils;

/**
 * One loading dialog per process, driven by showDialog and hideDialog. Both swallow every failure.
 */
public class LoadingDialog extends Dialog {

    /**
     * Minimum time on screen, so a quick load does not flash the dialog.
     */
    private static final long MIN_DISPLAY_MILLIS = 500;

    private static LoadingDialog instance = null;
    private long showTimeMillis;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss();
        }
    };

    private LoadingDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        LoadingDialogBinding loadingDialogViews = LoadingDialogBinding.inflate(getLayoutInflater(), null, false);
        loadingDialogViews.animationAudio.setVisibility(View.VISIBLE);
        loadingDialogViews.animationAudio.playAnimation();
        setContentView(loadingDialogViews.getRoot());
        setCanceledOnTouchOutside(false);
    }

    public static void hideDialog(Context context) {
        try {
            getInstance(context).dismiss();
        } catch (Throwable e) {
        }
    }

    /**
     * The first Context passed builds the dialog; later calls reuse it whatever Context they pass
     * until reset clears it, or until the activity it was built on is destroyed. On
     * NullPointerException the current tracked activity is tried instead.
     */
    public static LoadingDialog getInstance(Context context) {
        Activity owner = instance == null ? null : ContextKeyboardUtils.getActivity(instance.getContext());
        if (owner != null && owner.isDestroyed()) {
            instance.reset();
        }
        if (instance == null) {
            try {
                instance = new LoadingDialog(context);
            } catch (NullPointerException e) {
                instance = new LoadingDialog(AppActivityTracker.getInstance().getCurrentActivity());
            }

        }
        return instance;
    }

    /**
     * Clearing instance lets the next getInstance build a fresh dialog. Removing pending messages
     * stops a queued delayed dismiss.
     */
    private void reset() {
        instance = null;
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    public static void showDialog(Context context) {
        try {
            getInstance(context).show();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void dismiss() {
        // Null means this dialog was already reset, so a second or delayed dismiss does nothing.
        if (instance == null) {
            return;
        }
        try {
            long nowTimeMillis = System.currentTimeMillis();
            long passMillis = nowTimeMillis - showTimeMillis;
            // Example: dismiss 200 ms after show waits (500 - 200) + 100 = 400 ms. The handler
            // then calls dismiss again at about 600 ms, and this branch closes it.
            if (passMillis >= MIN_DISPLAY_MILLIS) {
                super.dismiss();
                reset();
            } else {
                handler.sendEmptyMessageDelayed(0, (MIN_DISPLAY_MILLIS - passMillis) + 100);
            }
        } catch (Exception e) {
            reset();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            // Set only after a successful show. If the dialog was never shown this stays 0, so
            // dismiss closes it at once. A delayed dismiss still queued from the last load is
            // dropped, so it does not close the dialog of this one.
            showTimeMillis = System.currentTimeMillis();
            handler.removeMessages(0);
        } catch (Exception e) {
            reset();
        }
    }
}
