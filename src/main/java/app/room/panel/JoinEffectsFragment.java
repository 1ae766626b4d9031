/*
 * Slide-up panel in the room screen that lets the current user turn join effects on or off.
 * Everything is wired in onBackClicked: it subscribes to the event bus, paints the toggle from the
 * current setting and hooks two clicks. A ShowJoinEffectsEvent opens the panel, and a tap on the
 * effects area posts OverlayClosedEvent and closes it.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.session.UserSession;

import app.ui.base.BasePageFragment;

import app.ui.binding.SliceRoomJoinEffectBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ScreenUtils;

import app.model3.ShowJoinEffectsEvent;
import app.model3.OverlayClosedEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class JoinEffectsFragment extends BasePageFragment<RoomActivity, SliceRoomJoinEffectBinding> {

    @Override
    public void onBackClicked() {
        // Registering first lets a later ShowJoinEffectsEvent reach onEvent, and the button is
        // painted before any click so it matches the stored setting.
        registerEventBus();
        updateEffectButton();

        ClickUtils.clicks(viewHolder.changeEffectsText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Flips the setting: the value written is the opposite of what
                // isJoinEffectsEnabled reports. It is stored under a key ending in the user's id,
                // so user 1001 writes KEY_JOIN_EFFECTS1001 and each account keeps its own choice.
                if (AppUtils.isJoinEffectsEnabled()) {
                    PreferenceStore.getInstance().putBoolean("KEY_JOIN_EFFECTS" + UserSession.getInstance().getUser().userId, false);
                    ToastUtils.show(AppUtils.getStringById(R.string.join_effects_already_close));
                } else {
                    PreferenceStore.getInstance().putBoolean("KEY_JOIN_EFFECTS" + UserSession.getInstance().getUser().userId, true);
                    ToastUtils.show(AppUtils.getStringById(R.string.join_effects_already_open));
                }
                // Repaints after the write so the button reflects the new state.
                updateEffectButton();
            }
        });
        ClickUtils.clicks(viewHolder.effectsLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Tapping the effects area posts OverlayClosedEvent and closes this panel.
                EventBus.getDefault().post(new OverlayClosedEvent());
                onDismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowJoinEffectsEvent event) {
        showPanel();
    }

    @Override
    public Animation getShowAnimation() {
        // Starts the panel 257dp below its resting place and moves it up to zero over 200 ms.
        // getHideAnimation runs the same path in reverse.
        int fromYDelta = ScreenUtils.dp2px(257f);
        TranslateAnimation showAnimation = new TranslateAnimation(0f, 0f, fromYDelta, 0f);
        showAnimation.setDuration(200L);
        return showAnimation;
    }

    @Override
    public Animation getHideAnimation() {
        int toYDelta = ScreenUtils.dp2px(257f);
        TranslateAnimation showAnimation = new TranslateAnimation(0f, 0f, 0f, toYDelta);
        showAnimation.setDuration(200L);
        return showAnimation;
    }

    @Override
    public void showPanel() {
        super.showPanel();
    }

    @Override
    public SliceRoomJoinEffectBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomJoinEffectBinding.inflate(inflater, parent, false);
    }

    private void updateEffectButton() {
        // Enabled shows the close label on a light background with dark text, and disabled shows
        // the open label with white text, so the button always offers the opposite of the current
        // state.
        if (AppUtils.isJoinEffectsEnabled()) {
            viewHolder.changeEffectsText.setBackgroundResource(R.drawable.bg_eeeeee_r20);
            viewHolder.changeEffectsText.setTextColor(AppUtils.getColorById(R.color.c_242323));
            viewHolder.changeEffectsText.setText(AppUtils.getStringById(R.string.join_effects_close));
        } else {
            viewHolder.changeEffectsText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
            viewHolder.changeEffectsText.setBackgroundResource(R.drawable.bg_e92577_r20);
            viewHolder.changeEffectsText.setText(AppUtils.getStringById(R.string.join_effects_open));
        }
    }
}
