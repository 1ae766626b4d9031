/*
 * Shows a horizontal strip of sky red packets for a room, each row counting down until the packet
 * can be opened. The strip is filled from RoomRedPacketManager's shared red list, keeping only
 * ready or openable items. New packets arrive over the EventBus through postRedPacket and are
 * inserted at the front, then scrolled to. Each RedPacketItem owns its countdown timer and a
 * removal handler, and binding a row links the item to that row so ticks and state changes redraw
 * it. Late or ended rows remove themselves from both the shared list and the adapter 30 seconds
 * after they are drawn, and tapping a row opens SkyRedOpenDialog.
 */
package com.telvavan.yindui.lantaren.slice;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RedInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.RoomRedPacketManager;

import app.ui.binding.SkyReadPackageBinding;
import app.ui.binding.SliceRoomSkyReadpackageShowBinding;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.dialog4.SkyRedOpenDialog;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import app.recycler.ViewHolders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSkyRedListSlice extends BasePageFragment<RoomActivity, SliceRoomSkyReadpackageShowBinding> {

    /**
     * Item states: READY counts down and OPEN can be opened. DRAGON and LATE show the late text,
     * while ENDED, or any other value, shows hintText; these three start the removal timeout
     * whenever they are drawn.
     */
    public static final int STATE_READY = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_DRAGON = 3;
    public static final int STATE_ENDED = 4;
    public static final int STATE_LATE = 5;


    /**
     * When redPacketItem is null, onEvent reloads the whole list from the manager instead of
     * inserting a row.
     */
    public static void postRedPacket(RoomSkyRedListSlice.RedPacketItem redPacketItem){
        EventBus.getDefault().post(new RedListEvent(redPacketItem));
    }


    @Override
    public void onBackClicked() {
        // Registers on the bus before the first load, so packets posted from here on reach
        // onEvent.
        registerEventBus();
        viewHolder.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int position, ViewGroup parent) {
                return new RoomSkyRedListSlice.RedPacketHolderFactory(parent).createHolder();
            }
        });
        // With reverseLayout true, position 0 is laid out at the far end of the row from where
        // items normally start, which is where onEvent inserts new packets.
        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        viewHolder.recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        loadRedList();
    }


    /**
     * Rebuilds the adapter contents from scratch. For example, manager items in states READY,
     * LATE, OPEN, ENDED leave only the READY and OPEN items shown, in that order.
     */
    public void loadRedList(){
        List<RoomSkyRedListSlice.RedPacketItem> list = new ArrayList<>();
        // Iterates a copy, so the shared list can change during the loop, for example through
        // removeFromList, without an ArrayList concurrent-modification failure.
        List<RoomSkyRedListSlice.RedPacketItem> list_temp = new ArrayList<>(RoomRedPacketManager.getInstance().getRedList());
        for (RoomSkyRedListSlice.RedPacketItem item : list_temp){
            if(item.state == STATE_READY || item.state == STATE_OPEN){
                list.add(item);
            }
        }
        viewHolder.recyclerView.setNewDate(list);
    }

    public static class RedListEvent {
        public RedPacketItem packet;

        public RedListEvent(RedPacketItem redPacketItem) {
            this.packet = redPacketItem;
        }
    }


    @Override
    public SliceRoomSkyReadpackageShowBinding createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return SliceRoomSkyReadpackageShowBinding.inflate(layoutInflater, viewGroup,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedListEvent event){
        if(event.packet != null){
            // The event's item is inserted as it is, with no state filter like the one in
            // loadRedList.
            viewHolder.recyclerView.addFirstItem(event.packet);
            viewHolder.recyclerView.notifyItemInsertedAt(0);
            // The 100 ms delay lets the insertion be laid out before scrolling to position 0. The
            // null check covers the case where the recycler view is gone by then.
            new Handler().postDelayed(() -> {
                if(viewHolder.recyclerView != null){
                    // 滚动到开头
                    viewHolder.recyclerView.getRecyclerView().smoothScrollToPosition(0);
                }
            },100);
        }else{
            loadRedList();
        }
    }

    /**
     * Packet data plus the behaviour of its row. It serves as the row's click consumer and
     * remembers the adapter and holder it was last bound to, so timer ticks and timeouts can
     * update or remove that row.
     */
    public static class RedPacketItem implements Consumer<View> {
        public RedInfoBean redInfo;
        public int state = STATE_READY;
        public int type;
        public String hintText;
        public long openedAt;
        public long countdownMillis;
        private CountDownTimer countDownTimer;
        private EasyRecyclerAndHolderView adapter;
        private RedPacketHolderFactory.RedPacketViewHolder holder;
        private RedPacketCallback callback;

        public static RedPacketCallback callbackOf(RedPacketItem redPacketItem) {
            return redPacketItem.callback;
        }

        public static RedPacketHolderFactory.RedPacketViewHolder getHolder(RedPacketItem redPacketItem) {
            return redPacketItem.holder;
        }

        /**
         * Background is chosen by type: 3 uses the dragon art, 2 the super art, and anything else
         * the default. The OPEN state also uses this ready art.
         */
        private void setReadyBackground() {
            if (holder.item.type == 3) {
                holder.itemView.setBackgroundResource(R.mipmap.bg_sky_red_list_dragon_ready);
            } else if (holder.item.type == 2) {
                holder.itemView.setBackgroundResource(R.mipmap.bg_sky_red_list_super_ready);
            } else {
                holder.itemView.setBackgroundResource(R.mipmap.bg_sky_red_list_default_ready);
            }
        }

        private void setOpenBackground() {
            if (holder.item.type == 3) {
                holder.itemView.setBackgroundResource(R.mipmap.bg_sky_red_list_dragon_open);
            } else if (holder.item.type == 2) {
                holder.itemView.setBackgroundResource(R.mipmap.bg_sky_red_list_super_open);
            } else {
                holder.itemView.setBackgroundResource(R.mipmap.bg_sky_red_list_default_open);
            }
        }

        // removes this item from the list once the timeout message arrives
        private Handler handler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                removeFromList();
            }
        };

        /**
         * Delay from a late or ended row being drawn to its removal: 30 × 1000 = 30,000 ms.
         */
        private long timeoutMillis = 30 * 1000;

        /**
         * Lets another party follow this item's countdown. Both calls come before the row's own
         * text is updated.
         */
        public interface RedPacketCallback {
            void onCountdownFinish();

            void onCountdownTick(long millisUntilFinish);
        }
        /**
         * Removes the item from the manager's shared list and then from the adapter. The removal
         * is only notified when removeItem reports a position of 0 or more, and any Throwable is
         * swallowed, so failures end the removal silently.
         */
        public void removeFromList() {
            try {
                RoomRedPacketManager.getInstance().getRedList().remove(this);
                if(adapter != null){
                    int pos = adapter.removeItem(this);
                    if(pos >= 0){
                        adapter.notifyItemRemovedAt(pos);
                    }
                }

            }catch (Throwable throwable){}
        }

        @Override
        public void accept(View view) throws Exception {
            // Before the first bind, adapter is null and a tap does nothing.
            if(adapter != null){
                new SkyRedOpenDialog(adapter.getContext(), this).show();
            }
        }

        /**
         * Blanks the row, then lets refreshView fill it. refreshView only writes when holder.item
         * is this item, which RedPacketViewHolder.bindData sets before calling here.
         */
        public void bindHolder(RoomSkyRedListSlice.RedPacketHolderFactory.RedPacketViewHolder redPacketViewHolder) {
            adapter = redPacketViewHolder.getHolderView();
            holder = redPacketViewHolder;
            redPacketViewHolder.binding.titleView.setText("");
            redPacketViewHolder.binding.nameView.setText("");
            ImageUtils.loadObjectDefault(redPacketViewHolder.binding.picView, "");
            refreshView();
        }

        public void startTimeout() {
            // Clears any pending removal first, so each redraw of a late row restarts the 30 s
            // window instead of queuing several removals.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, timeoutMillis);
        }

        public void release() {
            // Dropping holder stops later ticks from touching the row, and clearing the handler
            // cancels a pending removal.
            holder = null;
            countDownTimer.cancel();
            handler.removeCallbacksAndMessages(null);
        }

        public RedPacketCallback getCallback() {
            return callback;
        }

        public void refreshView() {
            if (holder != null) {
                // The identity check skips rows that have been rebound to another item.
                if (holder.item == this) {
                    ImageUtils.loadUrlWith(
                            holder.binding.picView,
                            ConfigCache.resolveImageUrl(redInfo.user.getHeadPic(), 200),
                            R.mipmap.ic_pic_default_oval);
                    holder.binding.nameView.setText(redInfo.user.getNickName());
                    if (state == STATE_READY) { // 默认页面状态-倒计时
                        holder.binding.titleView.setText(TimeUtils.formatCountdown(countdownMillis,
                                TimeUtils.getFormat()));
                        holder.binding.titleView.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                        setReadyBackground();
                    } else if (state == STATE_OPEN) { // 默认页面-开红包状态
                        holder.binding.titleView.setText("开红包");
                        holder.binding.titleView.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                        setReadyBackground();
                    } else if (state == STATE_DRAGON || state == STATE_LATE) {
                        holder.binding.titleView.setText("来晚啦");
                        startTimeout();
                        holder.binding.titleView.setTextColor(AppUtils.getColorById(R.color.c_9c1111));
                        setOpenBackground();
                    } else {
                        holder.binding.titleView.setText(hintText);
                        startTimeout();
                        holder.binding.titleView.setTextColor(AppUtils.getColorById(R.color.c_9c1111));
                        setOpenBackground();
                    }
                    // Re-registers this item as the row's click consumer on every refresh, so the
                    // row opens the dialog for whichever item drew it last.
                    ClickUtils.clicks(holder.itemView, this);
                }
            }
        }

        public void setCallback(RedPacketCallback callback) {
            this.callback = callback;
        }

        public void startCountDown() {
            // Cancels the previous timer so two timers never tick the same item.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Starts from the current countdownMillis with one tick per second. Because onTick
            // writes the remaining time back, a restart resumes where it left off: started at
            // 10,000 ms and restarted at 6,000 ms remaining, it runs about 6,000 ms more.
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    try {
                        // Keeping the remaining time here lets refreshView show the current value
                        // after a rebind.
                        countdownMillis = millisUntilFinished;
                        if (getCallback() != null) {
                            getCallback().onCountdownTick(millisUntilFinished);
                        }

                        if (holder != null) {
                            if (holder.item != null) {
                                // Only writes the text while the holder still shows this item, so
                                // a recycled row is not overwritten by another item's timer.
                                if (holder.item == RedPacketItem.this) {
                                    String time = TimeUtils.formatCountdown(RedPacketItem.this.countdownMillis,
                                            TimeUtils.getFormat());
                                    holder.binding.titleView.setText(time);
                                }
                            }

                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // The state is set before the callback, so the callback already sees OPEN,
                        // and refreshView then swaps the countdown for the open label.
                        state = STATE_OPEN;
                        if (getCallback() != null) {
                            getCallback().onCountdownFinish();
                        }
                        refreshView();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }.start();
        }

    }
    /**
     * Inflates one SkyReadPackageBinding per row into the parent without attaching it. The holder
     * is an inner class so it can use this creator's inflater and parent.
     */
    public static class RedPacketHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RedPacketHolderFactory(ViewGroup root) {
            super(root);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RedPacketHolderFactory.RedPacketViewHolder(
                    SkyReadPackageBinding.inflate(this.inflater, this.parent, false));
        }


        public class RedPacketViewHolder extends ViewHolders.ViewHolderBase<RedPacketItem, SkyReadPackageBinding> {

            public SkyReadPackageBinding binding;

            public RedPacketViewHolder(SkyReadPackageBinding bind) {
                super(bind);
                binding = bind;
            }
            /**
             * The item last bound to this row. RedPacketItem compares against it to tell whether
             * the row still belongs to it.
             */
            public RoomSkyRedListSlice.RedPacketItem item;
            @Override
            public void bindData(RedPacketItem item, int position) {
                // Assigned before bindHolder, because refreshView, which bindHolder calls,
                // requires holder.item to be this item.
                this.item = item;
                item.bindHolder(this);

            }

        }
    }

    /**
     * Horizontal manager whose smooth scroll runs at a fixed speed per pixel, used for the scroll
     * to a newly inserted packet.
     */
    public class SmoothScrollLayoutManager extends LinearLayoutManager {

        public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView,
                                           RecyclerView.State state, int position) {
            //滑动速度
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    //横向滑动速度 左右滑动
                    return 150f / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

}
