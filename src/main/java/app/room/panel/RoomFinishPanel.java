/*
 * A panel fragment that drops down from above the screen and offers a close button and a finish
 * button. It listens on EventBus for BoolCarrier: a true flag shows it and a false flag dismisses
 * it. Tapping close posts BoolCarrier(false), which this panel's own subscriber receives, so the
 * panel closes itself. Tapping finish posts a RoomFinishEvent for other subscribers.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.binding.RoomMicHideTopBinding;

import app.model3.BoolCarrier;
import app.model3.RoomFinishEvent;

import app.util3.ScreenUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomFinishPanel extends BasePageFragment<RoomActivity, RoomMicHideTopBinding> implements Consumer<View> {

    @Override
    public Animation getHideAnimation() {
        // The offset is negative, so hiding moves the panel up by 91 dp over 200 ms, and the show
        // animation below runs the same path in reverse.
        int height = ScreenUtils.dp2px(-91);
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getShowAnimation() {
        int height = ScreenUtils.dp2px(-91);
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public RoomMicHideTopBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return RoomMicHideTopBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onBackClicked() {
        // Subscribes this fragment to BoolCarrier events, then sends clicks on all three views to
        // accept.
        registerEventBus();
        ClickUtils.clicks(viewHolder.contentLayout, this);
        ClickUtils.clicks(viewHolder.closeView, this);
        ClickUtils.clicks(viewHolder.finishView, this);
    }

    @Override
    public boolean canGoBack() {
        // This is true only when the current user owns the room and the room type equals 5.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType() == 5;
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks are told apart by view id, and an id that matches neither case does nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                // Every BoolCarrier subscriber receives this post, including this panel's onEvent,
                // which then dismisses the panel.
                EventBus.getDefault().post(new BoolCarrier(false));
                break;
            case R.id.tv_finish:
                EventBus.getDefault().post(new RoomFinishEvent());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolCarrier toggle) {
        // A true flag shows the panel and a false flag dismisses it, with no check of whether it
        // is already in that state.
        if (toggle.flag) {
            showPanel();
        } else {
            onDismiss();
        }
    }
}
