/*
 * Bottom panel page that slides up into place and back down, each over 200 ms, and opens or closes
 * when a BoolCarrier event arrives on the main thread. onBackClicked calls registerEventBus, so
 * those events reach onEvent only after it has run.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.binding.RoomMicHideBottomBinding;

import app.model3.BoolCarrier;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.util3.ClickUtils;
import app.util3.ScreenUtils;

public class BottomSlidePage extends BasePageFragment<RoomActivity, RoomMicHideBottomBinding> {
    @Override
    public Animation getShowAnimation() {
        // Y runs from 300dp (converted to pixels) down to 0, so the panel starts below its resting
        // place and rises into it; getHideAnimation runs the same path in reverse.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f,
                (float) ScreenUtils.dp2px(300), 0.0f);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    @Override
    public Animation getHideAnimation() {
        Animation hiddenAction = new TranslateAnimation(0.0f, 0.0f,
                0.0f, (float) ScreenUtils.dp2px(300));
        hiddenAction.setDuration(200);
        return hiddenAction;
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        ClickUtils.clicks(viewHolder.container, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
            }
        });

    }

    @Override
    public boolean canGoBack() {
        // True only for the room owner in a room whose type is 5; a non-owner, or any other room
        // type, gets false.
        return LantaRenManager.getInstance().isRoomOwner() && LantaRenManager.getInstance().getRoomType() == 5;
    }

    @Override
    public RoomMicHideBottomBinding createViewHolder(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        return RoomMicHideBottomBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolCarrier event) {
        // A true flag opens the panel and a false flag dismisses it.
        if (event.flag) showPanel();
        else onDismiss();
    }
}
