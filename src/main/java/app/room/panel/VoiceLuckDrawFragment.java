/*
 * Room panel holding the voice luck-draw button, shown or dismissed by ShowLuckDrawButtonEvent
 * once onBackClicked has registered for events.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.model3.ShowLuckDrawButtonEvent;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.binding.JumpLucyButtonBinding;

import org.greenrobot.eventbus.Subscribe;

public class VoiceLuckDrawFragment extends BasePageFragment<RoomActivity,JumpLucyButtonBinding> {

    @Override
    public void onBackClicked() {
        registerEventBus();
    }

    @Override
    public boolean canGoBack() {
        // True only when room info exists and its voice luck-draw switch equals 1. Null room info
        // gives false before the switch is read.
        return LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getVoiceLuckDrawSwitch() == 1;
    }

    @Override
    public JumpLucyButtonBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return JumpLucyButtonBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowLuckDrawButtonEvent event) {
        // A true flag shows the panel, and false dismisses it.
        if (event.flag) {
            showPanel();
        } else {
            onDismiss();
        }
    }
}
