package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.popup.AnimatedPopup;

import app.manager.LantaRenManager;
import app.manager.RoomMusicManager;
import app.manager.EventTracker;

import app.ui.base.BasePageFragment;

import app.ui.binding.PopFireIntroBinding;
import app.ui.binding.SliceRoomInfoExtraBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.SvgaUtils;
import app.util3.ScreenUtils;
import app.util3.Logger;

import app.dialog4.TipDialog;

import app.model3.ShowRoomRulesEvent;
import app.model3.OpenBgMusicEvent;
import app.model3.OpenRoomMusicEvent;
import app.model3.ShowRoomInviteEvent;
import app.model3.UserRoomPair;

import app.event.PlayRequestEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Toolbar slice showing the owner id, the heat value and the music player row. Its clicks all come
 * through accept.
 */
public class RoomInfoExtraSlice extends BasePageFragment<RoomActivity, SliceRoomInfoExtraBinding> implements Consumer<View> {

    private RoomInfo                          mRoomInfo;
    public  AnimatedPopup<PopFireIntroBinding> firePanel;

    private void refreshRoomInfo() {
        mRoomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Returns before touching any view when the room or its owner is missing, so the slice
        // keeps its previous text.
        if (mRoomInfo == null || mRoomInfo.getOwner() == null) return;

        viewHolder.idText.setText(
                String.format(getActivity().getString(R.string.text_id_label), mRoomInfo.getOwner().getSurfing() + ""));
        // Only room types 3, 4 and 5 show heat. For any other type the fire entry is hidden.
        if (mRoomInfo.getRoomType() == 3 || mRoomInfo.getRoomType() == 4 || mRoomInfo.getRoomType() == 5) {
            viewHolder.popularityText.setText(String.valueOf(mRoomInfo.getHot()));
        } else {
            viewHolder.fireLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps visibility and animation paired: the SVGA plays only while the row is shown and stops
     * when it is hidden.
     */
    private void updateMusicState(boolean show) {
        if (show) {
            viewHolder.musicPlayerLayout.setVisibility(View.VISIBLE);
            SvgaUtils.loadAsset(viewHolder.musicSvga, "room/music_play.svga");
        } else {
            viewHolder.musicPlayerLayout.setVisibility(View.GONE);
            viewHolder.musicSvga.stopAnimation();
        }
    }

    @Override
    public SliceRoomInfoExtraBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return SliceRoomInfoExtraBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Does the slice's setup: registers clicks, creates the fire popup, fills in room data, then
     * sets the music row. accept relies on firePanel being created here.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();

        ClickUtils.clicks(viewHolder.rulesLayout, this);
        ClickUtils.clicks(viewHolder.fireLayout, this);
        ClickUtils.clicks(viewHolder.roomInviteLayout, this);
        ClickUtils.clicks(viewHolder.musicPlayerLayout, this);

        PopFireIntroBinding bind2 = PopFireIntroBinding.inflate(LayoutInflater.from(getActivity()), null, false);
        // 初始化火力值弹窗
        firePanel = new AnimatedPopup<>(getActivity(), bind2);

        refreshRoomInfo();

        // Restores the music row at setup. A current song shows the generic label, the same one
        // used for a type 1002 play state.
        if (RoomMusicManager.getInstance().getCurrentSong() != null) {
            viewHolder.musicPlayerLayout.setVisibility(View.VISIBLE);
            viewHolder.musicNameText.setText("音乐");
            SvgaUtils.loadAsset(viewHolder.musicSvga, "room/music_play.svga");
        } else {
            viewHolder.musicPlayerLayout.setVisibility(View.GONE);
            viewHolder.musicSvga.stopAnimation();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_ll_fire:
                EventTracker.getInstance().trackEvent("room_hot_click");

                // 显示火力值popup
                int x = ScreenUtils.dp2px(8);
                // Anchors the popup 8dp to the right of the fire entry and one entry height down.
                // Before layout, getHeight() is 0.
                firePanel.showAt(viewHolder.fireLayout, x, viewHolder.fireLayout.getHeight());

                break;
            case R.id.id_ll_rules:
                // Without chat, the play description is shown in a dialog. If room info is null,
                // the tap does nothing.
                if (getActivity().isChatEnabled()) {
                    EventBus.getDefault().post(new ShowRoomRulesEvent());
                } else {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();

                    if (roomInfo != null) {
                        TipDialog tipDialog = new TipDialog(getActivity());
                        tipDialog.setMessage(roomInfo.getRoomPlayDesc());
                        tipDialog.show();
                    }
                }
                break;
            case R.id.ll_room_invite:
                EventTracker.getInstance().trackEvent("room_id_click");
                EventBus.getDefault().post(new ShowRoomInviteEvent(0));
                break;
            case R.id.ll_music_player:
                // Only the owner can open a music screen. Taps from anyone else do nothing.
                if (LantaRenManager.getInstance().isRoomOwner()) {
                    // The current label decides which screen opens: text equal to the
                    // background-music string, ignoring case, opens background music.
                    if (viewHolder.musicNameText.getText().toString().equalsIgnoreCase(AppUtils.getStringById(R.string.text_bg_music))) {
                        EventBus.getDefault().post(new OpenBgMusicEvent());
                    } else {
                        EventBus.getDefault().post(new OpenRoomMusicEvent());
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserRoomPair roomInfo) {
        refreshRoomInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayRequestEvent event) {
        Logger.log("RoomMusicManager_", "state:" + event.state);
        // Type 1002 hides the row on states 0 and 1, shows it on 2, and ignores other states.
        // Types other than 1001 and 1002 are ignored.
        if (event.type == 1002) {
            switch (event.state) {
                case 0:
                case 1:
                    updateMusicState(false);
                    break;
                case 2:
                    viewHolder.musicNameText.setText("音乐");
                    updateMusicState(true);
                    break;
                default:
                    break;
            }
        } else if (event.type == 1001) {
            // For type 1001, only state 2 shows the row, labelled with the song name. Every other
            // state hides it.
            if (event.state == 2) {
                viewHolder.musicNameText.setText(event.song.getName());
                updateMusicState(true);
            } else {
                updateMusicState(false);
            }
        }
    }
}
