package app.room.panel;

import OooO0o0.o0000O0_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.ThreadMode;

import app.model3.BoolHolderE;

import app.ui.base.BaseViewController;

import app.manager.LantaRenManager;

import app.ui.binding.JumpLucyButtonBinding;

import o0o00o.o000000O_2;

public class VoiceLuckDrawFragment extends BaseViewController<RoomActivity,JumpLucyButtonBinding> {

    @Override
    public void onBackClicked() {
        unregisterEventBus();
    }

    @Override
    public boolean canGoBack() {
        // True only when room info exists and its voice luck draw switch is 1. The null check
        // guards the second getRoomInfo() call.
        return LantaRenManager.getInstance().getRoomInfo() != null && LantaRenManager.getInstance().getRoomInfo().getVoiceLuckDrawSwitch() == 1;
    }

    @Override
    public JumpLucyButtonBinding createViewHolder(@o0000O0_2 LayoutInflater inflater, @o0000O0_2 ViewGroup parent) {
        return JumpLucyButtonBinding.inflate(inflater, parent, false);
    }

    @o000000O_2(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolHolderE event) {
        if (event.flag) {
            show2();
        } else {
            onDismiss();
        }
    }
}
