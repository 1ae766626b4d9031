package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvavan.yindui.friend.activity.FriendListActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chat.rongyun.RongCloudManager;
import app.manager.LantaRenManager;
import app.model2.BitmapSlot;
import app.model2.ConversationsChangedEvent;
import app.model3.BoolHolderB;
import app.model3.EmojPanelShowEvent;
import app.model3.FirstMicUpEvent;
import app.model3.MicSlot;
import app.model3.ShowInputEvent;
import app.model3.UserInfoWrapper;
import app.room.ui.FadePopupWindow;
import app.room.ui.FlyAvatarDialog;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomToolBarBinding;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import callback.ResultCallback;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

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
        registerEventBus();
        ClickUtils.clicks(viewHolder.messageText, this);
        ClickUtils.clicks(viewHolder.emojiImage, this);
        ClickUtils.clicks(viewHolder.giftImage, this);
        ClickUtils.clicks(viewHolder.funcLayout, this);
        ClickUtils.clicks(viewHolder.muteImage, this);
        ClickUtils.clicks(viewHolder.roomMuteImage, this);
        ClickUtils.clicks(viewHolder.privateMessageLayout, this);
        // 限时礼物领取后飞向礼物按钮
        viewHolder.timingGiftView.attachToAnchor(viewHolder.giftImage);
        refreshMicState();
        // 离开房间界面再回来时，静音按钮沿用语音流的扬声器状态
        viewHolder.roomMuteImage.setSelected(LantaRenManager.getInstance().getVoiceEngine().isSpeakerOff());
        refreshUnreadCount();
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
            getActivity().redPacketPanel.showPanel();
        } else if (view == viewHolder.muteImage) {
            toggleMic();
        } else if (view == viewHolder.roomMuteImage) {
            // 房间静音：关掉扬声器，不听房间里的声音
            view.setSelected(!view.isSelected());
            if (view.isSelected()) {
                LantaRenManager.getInstance().getVoiceEngine().disableSpeaker();
            } else {
                LantaRenManager.getInstance().getVoiceEngine().enableSpeaker();
            }
        } else if (view == viewHolder.privateMessageLayout) {
            getActivityHelper().navigate(FriendListActivity.class);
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
    }

    /**
     * 私聊未读数，为 0 时不显示
     */
    private void refreshUnreadCount() {
        RongCloudManager.getInstance().getTotalUnreadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                viewHolder.unReadMessageNumText.setText(String.valueOf(count));
                viewHolder.unReadMessageNumText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    // 会话有变化（收到、已读或删除消息）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationsChangedEvent event) {
        refreshUnreadCount();
    }

    /**
     * 第一次上麦：在闭麦按钮上方提示一次
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FirstMicUpEvent event) {
        if (PreferenceStore.getInstance().getBoolean(PreferenceStore.KEY_FIRST_UP_MIC_TIP)) {
            return;
        }
        PreferenceStore.getInstance().putBoolean(PreferenceStore.KEY_FIRST_UP_MIC_TIP, true);
        new FadePopupWindow(getActivity()).showAnchored(viewHolder.muteImage);
    }

    /**
     * 关闭首充弹窗后，它的图片飞向礼物按钮（礼物面板的精彩活动可再次打开首充）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BitmapSlot slot) {
        new FlyAvatarDialog(getActivity()).show7(slot.width, slot.height, slot.bitmap, viewHolder.giftImage);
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
