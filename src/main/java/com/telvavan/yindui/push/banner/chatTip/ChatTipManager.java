/*
 * Shows one chat tip at a time as a window at the top of a given activity, through that activity's
 * window manager. show removes any earlier tip, registers for the host lifecycle, schedules a
 * 3-second auto-dismiss, and makes a click dismiss the tip and open the chat screen for the tip's
 * user. currentTip and windowManager are the shared state: dismiss and the host-destroy callback
 * clear them, and the timeout acts only if its tip is still current.
 */
package com.telvavan.yindui.push.banner.chatTip;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.chat.activity.ChatActivity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.banner.PopupBannerView;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

public class ChatTipManager implements LifecycleObserver {
    private static ChatTipManager instance = new ChatTipManager();
    private PopupBannerView currentTip;
    private WindowManager windowManager;

    private ChatTipManager() {}

    public static ChatTipManager getInstance() {
        return instance;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0,
                PixelFormat.TRANSPARENT);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return layoutParams;
    }

    private void dismissOnTimeout() {
        dismiss(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onHostDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        // Dismisses only when the destroyed activity owns the window that holds the tip. The cast
        // relies on show registering only AppCompatActivity owners.
        if (windowManager != null && windowManager == ((AppCompatActivity) owner).getWindowManager()) {
            dismiss(true);
        }
    }

    /**
     * Only clears the manager's references, so a later show() skips removal; the view itself gets
     * dismiss(immediate).
     */
    public void dismiss(boolean immediate){
        if (currentTip != null) {
            currentTip.dismiss(immediate);
        }
        currentTip = null;
        windowManager = null;
    }


    public void show(AppCompatActivity activity, PopupBannerView chatTip) {
        if (activity == null || chatTip == null || activity.isFinishing()) {
            return;
        }

        // A non-null windowManager means an earlier tip may still be attached. A failed removal is
        // ignored, and the reference is dropped either way.
        if (windowManager != null) {
            try {
                // 清除上一个悬浮窗
                windowManager.removeViewImmediate(currentTip);
            } catch (Exception e) {

            } finally {
                currentTip = null;
            }
        }
        currentTip = chatTip;
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);

        try {
            windowManager.addView(chatTip, createLayoutParams());
        } catch (Exception e) {
            // After a failed add the tip is not current, so the timeout below does nothing.
            currentTip = null;
        }

        // 3秒后自动关闭
        chatTip.postDelayed(() -> {
            // The identity check keeps a replaced tip's timer from dismissing the newer tip.
            if (currentTip == chatTip) {
                dismissOnTimeout();
            }
        }, 3000);
        // 点击私信 进入聊天界面

        ClickUtils.clicks(chatTip.binding.contentFrame, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Dismisses first so the tip is cleared before the chat screen opens over it.
                dismiss(false);
                ChatActivity.start(v.getContext(), chatTip.getUserId());
            }
        });
    }
}
