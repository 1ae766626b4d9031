/*
 * Shows room notices from the event bus in a warning view and hides the view again after each
 * notice's number of seconds. onBackClicked only registers on the bus, and canGoBack follows the
 * chat module's chat-enabled flag.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.im.message.RoomNoticeMessage;

import app.ui.binding.SliceRoomWarningBinding;

import app.session2.ChatModuleHolder;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomTipFragment extends BasePageFragment<RoomActivity, SliceRoomWarningBinding> {
    @Override
    public void onBackClicked() {
        registerEventBus();
    }

    @Override
    public boolean canGoBack() {
        return ChatModuleHolder.getInstance().getModule().isChatEnabled();
    }

    @Override
    public SliceRoomWarningBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        return SliceRoomWarningBinding.inflate(inflater, rootView, false);
    }

    private Runnable pendingHide;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomNoticeMessage message) {
        // Each notice replaces the text and cancels any pending hide, so the timer restarts
        // instead of an older notice hiding this one early.
        viewHolder.contentText.setText(message.message);
        showView(false);
        // hide again once the message's seconds have passed
        viewHolder.contentText.removeCallbacks(pendingHide);
        pendingHide = new Runnable() {
            @Override
            public void run() {
                // The runnable does nothing if the view binding is gone by the time it runs.
                if (viewHolder == null) {
                    return;
                }
                hideView(false);
            }
        };
        // Multiplying by 1000L keeps the arithmetic in long, so 5 seconds gives 5000 ms.
        viewHolder.contentText.postDelayed(pendingHide, message.seconds * 1000L);
    }
}
