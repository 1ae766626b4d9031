/*
 * Behind the countdown is the gift presenter that onBackClicked fetches from the activity. Tapping
 * the ring replays a shrink-then-pulse animation and tells the presenter to reset. showGiftRank
 * maps result codes to a close plus a toast, a dialog or a generic error, and one code keeps the
 * countdown running. showGiftEmpty is the single close path: it cancels the delayed pulse restart,
 * stops the animation and dismisses.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.view.CircleProgressView;

import app.ui.base.BasePageFragment;

import app.ui.binding.RoomComboBinding;

import app.util3.AppUtils;

import app.contract2.GiftContract;

import app.lantaren.presenter.GiftSendPresenter;

import app.model3.ShowLuckDrawButtonEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Circular countdown with a pulsing frame. hideGiftList shows it and posts ShowLuckDrawButtonEvent(false). A
 * failure result or the countdown finishing hides it and posts ShowLuckDrawButtonEvent(true).
 */
public class CountdownSlice extends BasePageFragment<RoomActivity, RoomComboBinding> implements GiftContract.View2 {

    /**
     * Assigned in onBackClicked; the ring's click listener calls onGiftReset on it.
     */
    public GiftContract.Listener presenter;
    /**
     * Only carries the delayed pulse restart from shrinkThenPulse; showGiftEmpty clears everything
     * on it.
     */
    public Handler handler = new Handler();

    @Override
    public RoomComboBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomComboBinding.inflate(inflater, container, false);
    }

    @Override
    public void showGiftList() {
        // Treated exactly like the empty case, so it closes the countdown.
        showGiftEmpty();
    }

    @Override
    public void showGiftEmpty() {
        // Cancelling first keeps a queued pulse restart from restarting the animation after the
        // panel is dismissed.
        handler.removeCallbacksAndMessages(null);
        viewHolder.rootFrame.clearAnimation();
        onDismiss();
        EventBus.getDefault().post(new ShowLuckDrawButtonEvent(true));
    }

    @Override
    public void showGiftRank(int res, int type) {
        // For example, 60003 with type 1 closes and opens the recharge dialog, while any other
        // type closes with the package-limit toast. 40015 closes with the not-in-room toast, and
        // unlisted codes close and pass the code to showRequestError.
        switch (res) {
            case 40015:
                showGiftEmpty();
                ToastUtils.show(R.string.text_user_not_in_room);
                break;
            case 60003:
                showGiftEmpty();
                if (type == 1) {
                    AppUtils.showRechargeDialog(getActivity());
                } else {
                    ToastUtils.show(R.string.text_package_limit);
                }
                break;
            case 60038:
                // 60038 leaves the countdown and animation running.
                break;
            default:
                showGiftEmpty();
                AppUtils.showRequestError(res);
                break;
        }
    }

    @Override
    public void hideGiftList() {
        // Sets the ring's countdown to 6000 before showing, so each call restarts it.
        viewHolder.comboProgress.setCountDown(6000);
        showPanel();
        startPulseAnimation();
        EventBus.getDefault().post(new ShowLuckDrawButtonEvent(false));
    }

    @Override
    public void onBackClicked() {
        // Tapping the ring replays the shrink animation and asks the presenter to reset.
        viewHolder.comboProgress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                shrinkThenPulse();
                presenter.onGiftReset();
            }
        });
        // When the ring finishes, the countdown closes through the same path as an empty result.
        viewHolder.comboProgress.setCallback(new CircleProgressView.OnFinishCallback() {
            @Override
            public void onFinish() {
                showGiftEmpty();
            }
        });
        presenter = (GiftContract.Listener) getActivity().getComponent(GiftSendPresenter.class, this);
    }

    private void startPulseAnimation() {
        viewHolder.rootFrame.clearAnimation();
        // Scales between 1.0 and 1.1 around the center. Reversing every 750 ms gives a 1.5 s
        // grow-and-shrink cycle that repeats until cleared.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(750);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        viewHolder.rootFrame.startAnimation(scaleAnimation);
    }

    private void shrinkThenPulse() {
        viewHolder.rootFrame.clearAnimation();
        // Starts at 1.3 and shrinks to 1.0 over 300 ms. The 300 ms delay below matches this
        // duration, so the pulse begins as the shrink ends.
        ScaleAnimation shrinkAnimation = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        shrinkAnimation.setDuration(300);
        viewHolder.rootFrame.startAnimation(shrinkAnimation);
        // 0.3s 后接上 pulse
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPulseAnimation();
            }
        }, 300);
    }
}
