/*
 * Shows a slide-up panel that switches the global gift-effects setting on and off. onBackClicked
 * must run first, because it registers for EventBus events, draws the button and attaches both
 * click handlers. After that, a ShowGiftEffectsEvent opens the panel. The toggle button reads
 * AppUtils.isGiftEffectsEnabled, flips the setting, shows a toast and redraws itself through
 * updateToggleButton. A tap on the root frame posts OverlayClosedEvent and dismisses the panel.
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

import app.ui.base.BasePageFragment;

import app.ui.binding.RoomGiftEffectsSliceBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import app.model3.OverlayClosedEvent;
import app.model3.ShowGiftEffectsEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class GiftEffectsPanel extends BasePageFragment<RoomActivity, RoomGiftEffectsSliceBinding> {

    public static void refreshFromOuter(GiftEffectsPanel panel) {
        panel.updateToggleButton();
    }

    /**
     * Styles the button from the current setting. While effects are enabled it offers the close
     * label, otherwise the open label, each with its own background and text color.
     */
    private void updateToggleButton() {
        if (AppUtils.isGiftEffectsEnabled()) {
            viewHolder.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_eeeeee_r20);
            viewHolder.tvChangeGiftAndEffects.setTextColor(AppUtils.getColorById(R.color.c_242323));
            viewHolder.tvChangeGiftAndEffects.setText(AppUtils.getStringById(R.string.gift_effects_close));
        } else {
            viewHolder.tvChangeGiftAndEffects.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
            viewHolder.tvChangeGiftAndEffects.setBackgroundResource(R.drawable.bg_e92577_r20);
            viewHolder.tvChangeGiftAndEffects.setText(AppUtils.getStringById(R.string.gift_effects_open));
        }
    }

    @Override
    public Animation getHideAnimation() {
        // Both animations move over the same 257dp distance in 200 ms, so the panel hides by
        // sliding 257dp down from rest and shows by sliding back up from there. Changing one
        // distance without the other would make the panel jump.
        int height = ScreenUtils.dp2px(257);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, height);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getShowAnimation() {
        int height = ScreenUtils.dp2px(257);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0f);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        updateToggleButton();

        // The setting is flipped before refreshFromOuter runs, so the button is redrawn from the
        // new value and the toast names the state just entered.
        ClickUtils.clicks(viewHolder.tvChangeGiftAndEffects, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (AppUtils.isGiftEffectsEnabled()) {
                    AppUtils.disableGiftEffects();
                    ToastUtils.show(AppUtils.getStringById(R.string.account_gift_and_effects_is_close));
                } else {
                    AppUtils.enableGiftEffects();
                    ToastUtils.show(AppUtils.getStringById(R.string.account_gift_and_effects_is_open));
                }
                refreshFromOuter(GiftEffectsPanel.this);
            }
        });

        ClickUtils.clicks(viewHolder.rootFrame, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                EventBus.getDefault().post(new OverlayClosedEvent());
                onDismiss();
            }
        });
    }

    @Override
    public void showPanel() {
        super.showPanel();
    }

    @Override
    public RoomGiftEffectsSliceBinding createViewHolder(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        return RoomGiftEffectsSliceBinding.inflate(inflater, parent, false);
    }

    /**
     * Delivered on the main thread because showPanel works with views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowGiftEffectsEvent event) {
        showPanel();
    }
}
