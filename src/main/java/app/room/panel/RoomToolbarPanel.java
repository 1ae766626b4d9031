package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.manager.LantaRenManager;
import app.model3.BoolHolderB;
import app.model3.EmojPanelShowEvent;
import app.model3.MicSlot;
import app.model3.ShowInputEvent;
import app.model3.UserInfoWrapper;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomToolBarBinding;
import app.util3.ClickUtils;
import io.reactivex.functions.Consumer;

/**
 * 房间底部工具栏：输入框、表情、礼物、功能菜单，麦上时的闭麦按钮和房间静音按钮。
 * 单身房（房间类型 2）使用。
 */
public class RoomToolbarPanel extends BasePageFragment<RoomActivity, RoomToolBarBinding> implements Consumer<View> {

    @Override
    public RoomToolBarBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomToolBarBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {
        unregisterEventBus();
        ClickUtils.clicks(viewHolder.messageText, this);
        ClickUtils.clicks(viewHolder.emojiImage, this);
        ClickUtils.clicks(viewHolder.giftImage, this);
        ClickUtils.clicks(viewHolder.funcLayout, this);
        ClickUtils.clicks(viewHolder.muteImage, this);
        ClickUtils.clicks(viewHolder.roomMuteImage, this);
        refreshMicState();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == viewHolder.messageText) {
            EventBus.getDefault().post(new ShowInputEvent());
        } else if (view == viewHolder.emojiImage) {
            EventBus.getDefault().post(new EmojPanelShowEvent());
        } else if (view == viewHolder.giftImage) {
            // 不指定收礼人，由礼物面板自己选择
            EventBus.getDefault().post(new UserInfoWrapper(null));
        } else if (view == viewHolder.funcLayout) {
            getActivity().redPacketPanel.show2();
        } else if (view == viewHolder.muteImage) {
            toggleMic();
        } else if (view == viewHolder.roomMuteImage) {
            LantaRenManager manager = LantaRenManager.getInstance();
            manager.setEngineMuted(!manager.isEngineMuted());
            refreshMicState();
        }
    }

    /**
     * isSpeaking 为 true 表示自己闭了麦
     */
    private void toggleMic() {
        LantaRenManager manager = LantaRenManager.getInstance();
        if (manager.isSpeaking()) {
            manager.setMicSpeaking(true);
        } else {
            manager.muteEngine(true);
        }
        refreshMicState();
    }

    private void refreshMicState() {
        LantaRenManager manager = LantaRenManager.getInstance();
        viewHolder.muteImage.setVisibility(manager.isOnMic() ? View.VISIBLE : View.GONE);
        viewHolder.muteImage.setSelected(manager.isSpeaking());
        viewHolder.roomMuteImage.setSelected(manager.isEngineMuted());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicSlot event) {
        refreshMicState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolHolderB event) {
        refreshMicState();
    }
}
