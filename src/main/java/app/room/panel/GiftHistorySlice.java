/*
 * Shows incoming gift records one at a time in the flGlobalTag container, and opens a full history
 * dialog when the content layout is clicked. onBackClicked does the setup: it registers for
 * events, creates the scheduler and replays the first stored record, if there is one, through the
 * same event path that live records take. Each complete record is queued, and a Handler takes one
 * off the queue per tick, animating out whatever item is showing before it adds the new one.
 * Unregistering cancels the pending ticks.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.GifHistoryBean;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.view.GiftHistoryItemView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import gift.history.GiftHistory;

import app.ui.binding.GiftHistoryBinding;

import app.dialog4.GiftHistoryDialog;

import app.model3.GiftHistoryDismissEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import app.model3.GifHistoryHolder;

import app.util3.ClickUtils;

import org.greenrobot.eventbus.ThreadMode;

public class GiftHistorySlice extends BasePageFragment<RoomActivity, GiftHistoryBinding> implements Consumer<View> {
    private GiftHistoryDialog   giftHistoryDialog;
    private GiftHistoryScheduler historyScheduler;

    /**
     * Gap between shown records while more are waiting in the queue; the first record after an
     * empty queue waits 1000 ms instead.
     */
    private static final long displayDelayMs = 3000L;

    @Override
    public GiftHistoryBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return GiftHistoryBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GifHistoryHolder giftHistory) {
        // Records without a sender or receiver are dropped silently, so only complete records
        // reach the queue.
        if (giftHistory.history != null && giftHistory.history.user != null && giftHistory.history.toUser != null)
            historyScheduler.enqueue(giftHistory.history);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftHistoryDismissEvent onCloseReceiverPanelEvent) {
        onDismiss();
    }

    @Override
    public void onBackClicked() {
        // Registration happens before the stored record is posted below, so this slice is already
        // subscribed when that event is sent.
        registerEventBus();
        historyScheduler = new GiftHistoryScheduler();
        ClickUtils.clicks(viewHolder.contentLayout, this);
        List<GifHistoryBean> oldHistoryList = GiftHistory.getInstance().getHistory();
        // Only the record at index 0 is replayed; with an empty store nothing shows until a live
        // event arrives.
        if (oldHistoryList.size() > 0)
            EventBus.getDefault().post(new GifHistoryHolder(oldHistoryList.get(0)));
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Cancelling drops the pending ticks but leaves any records still in pendingGifts.
        historyScheduler.cancel();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.slice_gift_history) {
            // The dialog is built once and then reused; later clicks refresh its list before
            // showing it, while the first show uses the newly built dialog as it is.
            if (giftHistoryDialog == null) {
                giftHistoryDialog = new GiftHistoryDialog(getActivity());
            } else {
                giftHistoryDialog.refreshList();
            }
            giftHistoryDialog.show();
        }
    }

    /**
     * FIFO queue drained by Handler messages with what 0; the Handler is bound to the looper of
     * the thread that builds it, which is the thread calling onBackClicked.
     */
    public class GiftHistoryScheduler implements Handler.Callback {
        private final List<GifHistoryBean> pendingGifts = new ArrayList<>();

        private Handler handler;

        private GiftHistoryScheduler() {
            handler = new Handler(this);
        }

        private void showGift(GifHistoryBean giftHistory) {
            GiftHistoryItemView giftHistoryItemView = new GiftHistoryItemView(getActivity());
            giftHistoryItemView.setData(giftHistory);
            // Every current child is told to animate out and removes itself only when its
            // animation ends, so the new item is added while the older ones may still be visible.
            if (viewHolder.flGlobalTag.getChildCount() > 0) {
                for (int i = 0; i < viewHolder.flGlobalTag.getChildCount(); i++) {
                    GiftHistoryItemView giftHistoryItemViewOld = (GiftHistoryItemView) viewHolder.flGlobalTag.getChildAt(i);
                    giftHistoryItemViewOld.dismissWithListener(new GiftHistoryItemView.OnItemAnimEndListener() {
                        @Override
                        public void onItemAnimEnd(GiftHistoryItemView giftHistoryItemView) {
                            giftHistoryItemView.release();
                            viewHolder.flGlobalTag.removeView(giftHistoryItemView);
                        }
                    });
                }
            }
            viewHolder.flGlobalTag.addView(giftHistoryItemView);
            giftHistoryItemView.show();
        }

        @Override
        public boolean handleMessage(@NonNull Message message) {
            GifHistoryBean gifHistory = pollGift();
            // The next tick is scheduled only after a gift was shown, so an empty queue ends the
            // chain until enqueue starts it again. showPanel runs on every tick, empty or not.
            if (gifHistory != null) {
                showGift(gifHistory);
                handler.sendEmptyMessageDelayed(0, displayDelayMs);
            }
            showPanel();
            // Returning false also lets the Handler's own handleMessage run; the plain Handler
            // built here does nothing there.
            return false;
        }

        private GifHistoryBean pollGift() {
            try {
                // remove(0) on an empty list throws IndexOutOfBoundsException, which is turned
                // into null so that handleMessage sees the end of the queue.
                return pendingGifts.remove(0);
            } catch (Throwable e) {
                return null;
            }
        }

        public void enqueue(GifHistoryBean gifHistory) {
            // Only an empty queue restarts the chain, by clearing the pending ticks and showing
            // after 1000 ms. For example, A enqueued at 0 shows at 1000, which empties the queue
            // and sets a tick for 4000; B enqueued at 2000 finds the queue empty, drops that tick
            // and shows at 3000. A record that arrives while others are waiting is only appended,
            // and the running chain shows it.
            if (pendingGifts.size() == 0) {
                pendingGifts.add(gifHistory);
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                pendingGifts.add(gifHistory);
            }
        }

        public void cancel() {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
