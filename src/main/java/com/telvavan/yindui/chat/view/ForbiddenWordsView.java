/*
 * Shows a private-chat ban notice with a live countdown while the session user's ban time lies in
 * the future, and hides itself otherwise; any linked views follow its visibility. The state is
 * re-read from UserSession when views are linked, when the countdown ends and when a
 * BanChangedEvent arrives over EventBus. The view only receives that event while it is attached to
 * a window.
 */
package com.telvavan.yindui.chat.view;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

import app.util3.TimeUtils;
import app.util3.ShapeBuilder;
import app.util3.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("AppCompatCustomView")
public class ForbiddenWordsView extends TextView implements View.OnClickListener {
    private static String TAG = ForbiddenWordsView.class.getSimpleName();

    private List<View> views = new ArrayList<>();
    private BaseActivity activity;
    private CountDownTimer countDownTimer;

    public ForbiddenWordsView(Context context) {
        super(context);
        initStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context);
    }

    private void initStyle(Context context) {
        ShapeBuilder.create()
                .setRadius(21.0F)
                .setFillColor(R.color.c_4a4a4a)
                .buildDrawable(this);
    }

    /**
     * 禁言状态的发生改变事件体
     */
    public static class BanChangedEvent {
        /**
         * Private, so events are created only through postBanChanged.
         */
        private BanChangedEvent() {

        }
    }

    /**
     * 添加绑定的视图
     */
    public void addLinkedViews(View... views) {
        for (View v : views) {
            this.views.add(v);
        }
        // Setting listeners on this view and on every linked view makes them clickable; because
        // onClick is empty, those taps do nothing.
        setOnClickListener(this);
        for (View view : this.views) {
            view.setOnClickListener(this);
        }
        refreshBanState();
    }

    /**
     * 在ui上同步显示的状态
     */
    private void syncViewsVisibility() {
        // Linked views are shown when this view is visible, and set to GONE when it is either
        // INVISIBLE or GONE.
        if (getVisibility() == View.VISIBLE) {
            for (View view : views) {
                view.setVisibility(VISIBLE);
            }
        } else {
            for (View view : views) {
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * 刷新禁言状态
     */
    private void refreshBanState() {

        // Any Throwable from reading the session is swallowed, leaving visibility and the
        // countdown as they were.
        try {
            // Ban end time in epoch milliseconds, compared with the current clock; a ban time of 0
            // or in the past hides the notice.
            long banTime = UserSession.getInstance().getUser().privateChatBanTime;
            long now = System.currentTimeMillis();
            if (banTime > now) {
                setVisibility(View.VISIBLE);
                startCountdown(banTime - now);
            } else {
                setVisibility(View.GONE);
            }
            syncViewsVisibility();
        } catch (Throwable ignored) {
        }
    }

    private void startCountdown(long time) {
        // 倒计时后刷新页面
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Any earlier timer is cancelled above, so only one countdown writes the text; it ticks
        // every second until the ban's remaining time runs out.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Drops the characters 小 and 钟 from the formatted duration before it goes into the
                // notice text.
                String timeStr = TimeUtils.formatDuration(millisUntilFinished, 0L, 4).replace("小", "")
                        .replace("钟", "");
                setText("你已被禁言，距离解禁还剩" + timeStr);
            }

            @Override
            public void onFinish() {
                // Re-reads the ban, which hides the notice if the ban has expired or starts a new
                // countdown if the ban time was extended.
                refreshBanState();
            }
        }.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
        // The timer stops on detach, and reattaching does not restart it until the next refresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanChangedEvent event) {
        refreshBanState();
    }

    /**
     * After this call, every attached instance re-reads the ban state on the main thread.
     */
    public static void postBanChanged() {
        EventBus.getDefault().post(new BanChangedEvent());
    }

    @Override
    public void onClick(View view) {
    }
}
