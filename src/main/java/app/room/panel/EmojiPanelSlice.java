/*
 * Runs a bottom-sliding emoji panel for a room, set up in onBackClicked, which registers for
 * events, loads emoji data and wires clicks. An emoji click passes the presenter's state check and
 * the on-mic lock, then records the time, shows a blocking mask and sends through the emoji
 * presenter. The mask clears on EmojPlayEndEvent, on either panel callback (off mic only for
 * onPageScrolled), or on a mask tap once 7 seconds have passed since the last send.
 * EmojPanelShowEvent opens the panel, and the RoomStateContract.View2 methods are left empty.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.view.GifPanelView;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.binding.RoomEmojPanelBinding;

import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.ClickUtils;

import app.contract2.RoomStateContract;
import app.contract2.EmojiContract;

import app.model3.EmojPanelShowEvent;
import app.model3.EmojPlayEndEvent;
import roomevent.EmojSendEvent;
import app.model3.SizeHolder;

import app.lantaren.presenter.RoomMessagePresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class EmojiPanelSlice extends BasePageFragment<RoomActivity, RoomEmojPanelBinding>
        implements RoomStateContract.View2, Consumer<View> {

    /**
     * A tap on the mask hides it only after this many milliseconds since the last send.
     */
    private static final long AUTO_HIDE_MILLIS = 7000L;

    /**
     * Fetched in onBackClicked; isStateOpen returning true blocks sending.
     */
    private RoomStateContract.Listener presenter;
    /**
     * Set by onEmojClick just before the mask is shown; the mask tap in accept measures from it.
     */
    private long lastEmojiTime;

    private GifPanelView.GifPanelCallback emojiCallback = new GifPanelView.GifPanelCallback() {
        @Override
        public void onPageScrolled(int position, int positionOffset) {
            // Dismisses the panel and reposts both ints as EmojSendEvent and SizeHolder events.
            onDismiss();
            EventBus.getDefault().post(new EmojSendEvent(position, positionOffset));
            EventBus.getDefault().post(new SizeHolder(position, positionOffset));
            // Off mic, the mask is hidden at once; on mic, it stays until EmojPlayEndEvent or a
            // late mask tap.
            if (!LantaRenManager.getInstance().isOnMic()) {
                viewHolder.mask.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageSelected(int position) {
            viewHolder.mask.setVisibility(View.GONE);
            // The int argument is passed straight to showRequestError as an error code.
            AppUtils.showRequestError(position);
        }

        @Override
        public void onEmojClick(EmojiContract.EmojiPresenter emojiPresenter, EmojInfo emojInfo) {
            // When isStateOpen is true, the user gets the message-closed toast and nothing is
            // sent.
            if (presenter.isStateOpen()) {
                ToastUtils.show(R.string.text_message_closed);
                return;
            }
            // Mic-only emojis need the user to be on a mic.
            if (emojInfo.isSpecialForMic() && !LantaRenManager.getInstance().isOnMic()) {
                ToastUtils.show(R.string.text_emoj_lock_toast);
                return;
            }
            // Recorded before the mask appears, so the 7-second check counts from this send.
            lastEmojiTime = System.currentTimeMillis();
            viewHolder.mask.setVisibility(View.VISIBLE);
            emojiPresenter.sendEmoji(LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(), emojInfo.getEmojId());
        }
    };

    @Override
    public RoomEmojPanelBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomEmojPanelBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        viewHolder.facePanelView.setNeedSvga(true);
        // The callback is attached before loadGifData so panel events reach emojiCallback.
        viewHolder.facePanelView.setGifPanelCallback(emojiCallback);
        viewHolder.facePanelView.setSupportNobleEmoji(true);
        viewHolder.facePanelView.loadGifData();
        presenter = (RoomStateContract.Listener) getActivity().getComponent(RoomMessagePresenter.class, this);
        // Both the panel background and the mask send their clicks to accept.
        ClickUtils.clicks(viewHolder.rootFrame, this);
        ClickUtils.clicks(viewHolder.mask, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.v_mask:
                // For example, after a send at time t, a tap at t+5000 keeps the mask, while a tap
                // at t+8000 hides it.
                if (System.currentTimeMillis() - lastEmojiTime > AUTO_HIDE_MILLIS) {
                    viewHolder.mask.setVisibility(View.GONE);
                }
                break;
            case R.id.slice_room_emoj_panel:
                // Tapping the panel background closes it.
                onDismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojPanelShowEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmojPlayEndEvent event) {
        Logger.log("RoomMicsSlice___", "EmojPlayEndEvent-关闭蒙版");
        // Playback ending hides the mask regardless of how long ago the send was.
        viewHolder.mask.setVisibility(View.GONE);
    }

    /**
     * This and the following View2 callbacks are empty, so those presenter results do nothing
     * here.
     */
    @Override
    public void showRoomState(int res, int type) {
    }

    @Override
    public void showRoomOpen() {
    }

    @Override
    public void showRoomEmpty() {
    }

    @Override
    public void hideRoom() {
    }

    @Override
    public void refreshRoom() {
    }

    @Override
    public void showRoomUser(UserInfo user, boolean loginState) {
    }
}
