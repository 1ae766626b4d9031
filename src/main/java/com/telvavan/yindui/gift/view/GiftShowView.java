/*
 * Plays gift effects in an overlay by sending each gift, by grade, to one of three FIFO queues
 * and, when a sender is given, to one of two slide-in banner tracks. Grade 3 orders play one at a
 * time in the high animation view, grade 2 goods play in the middle view, and ungrouped lower
 * grades with a count of at least ten go to the gift rain view. Each queue keeps an idle flag, and
 * its view's end or finish callback resets that flag and drains the next entry. Banners for the
 * same nonzero group update an existing count; otherwise a new banner replaces the older of two
 * live ones.
 */
package com.telvavan.yindui.gift.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.gift.view.fall.EmojiRainLayout;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.GiftShowBinding2;

import app.model.IntHolder;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.AppUtils;
import app.util3.ScreenUtils;


import org.greenrobot.eventbus.EventBus;

import app.http.ConfigCache;

/**
 * 礼物动画播放View
 */
public class GiftShowView extends FrameLayout {


    private static final String TAG = "GifShowView__";
    //高级特效未结束时，超过该时间仍播放下一个
    private static final long SHOW_CD_L = 60 * 1000L;
    /**
     * Time a slide banner stays fully shown before hideRunnable runs; updateCount restarts this
     * wait.
     */
    private static final int SHOW_DURATION_MS = 2000;
    /**
     * What codes for the handler: MSG_SHOW is sent 500 ms after a non-contract high order starts,
     * and MSG_HIDE 3500 ms after.
     */
    private static final short MSG_SHOW = 1;
    private static final short MSG_HIDE = 2;
    /**
     * enqueueGift drops any count below this, so a count of 9 makes no gift rain and a count of 10
     * does.
     */
    private static final int MIN_SHOW_NUM = 10;

    /**
     * Every delayed callback and handler message checks this for null before touching views.
     */
    private GiftShowBinding2 binding;
    /**
     * swapTracks swaps these two references along with currentTrack and otherTrack, so
     * track1Layout always holds currentTrack's banner and track2Layout holds otherTrack's.
     */
    private FrameLayout track1Layout, track2Layout;//滑动礼物轨道
    private Animation highGiftShowLeftAnim, highGiftShowRightAnim, highGiftDismissLeftAnim, highGiftDismissRightAnim;
    /**
     * Either may be null when its slot has no live banner; onHideStart of the owning track sets
     * its slot back to null.
     */
    private GiftTrack currentTrack, otherTrack;//当前轨道、另一个轨道
    private Animation contractShowAnim, contractDismissAnim;
    private ScaleAnimation giftNumScaleAnim;//礼物数量缩放动画
    /**
     * Set only for goods types 14 and 15; the high view's end callback posts their IntHolder event
     * and then clears it.
     */
    private GoodsItemBean pendingGoods;//记录特效弹框播放的礼物

    //高级队列
    private List<GiftOrder> orderQueue = new ArrayList<>();
    /**
     * False while a high order plays; drainOrderQueue still starts the next order once SHOW_CD_L
     * has passed since lastShowTime.
     */
    private boolean idle = true;//高级特效队列是否空闲
    /**
     * Time in ms when the last high order was started, used with SHOW_CD_L.
     */
    private long lastShowTime;

    //中级队列
    private List<GoodsItemBean> mediumQueue = new ArrayList<>();
    /**
     * Cleared when the middle view starts a queued goods, set again by its end callback.
     */
    private boolean mediumIdle = true;

    //礼物雨队列
    private List<PendingGift> pendingQueue = new ArrayList<>();
    /**
     * Cleared when a rain starts; set again by the rain finish callback, or at once when the rain
     * view refuses the gift.
     */
    private boolean pendingIdle = true;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (binding == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW:
                    // The parent container must be visible before the two halves animate in, or
                    // nothing would show.
                    binding.flHighDesc.setVisibility(VISIBLE);
                    binding.rlHighDescLeft.setVisibility(VISIBLE);
                    binding.rlHighDescRight.setVisibility(VISIBLE);
                    binding.rlHighDescLeft.startAnimation(highGiftShowLeftAnim);
                    binding.rlHighDescRight.startAnimation(highGiftShowRightAnim);
                    break;
                case MSG_HIDE:
                    binding.rlHighDescLeft.startAnimation(highGiftDismissLeftAnim);
                    binding.rlHighDescRight.startAnimation(highGiftDismissRightAnim);
                    //延时隐藏
                    binding.flHighDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) {
                                return;
                            }
                            binding.flHighDesc.setVisibility(GONE);
                        }
                    }, 500);
                    break;
            }
        }
    };

    // 创建礼物订单
    @Nullable
    private GiftOrder createOrder(UserInfo senderVo, UserInfo receiverVo, GoodsItemBean goodsInfo, int count, long groupId, int type) {
        // createTime comes from the field initializer at this point and later decides which banner
        // is older.
        GiftOrder giftOrder = new GiftOrder();
        giftOrder.goods = goodsInfo;
        giftOrder.receiver = receiverVo;
        giftOrder.sender = senderVo;
        giftOrder.count = count;
        giftOrder.groupId = groupId;
        giftOrder.type = type;
        return giftOrder;
    }


    public GiftShowView(@NonNull Context context) {
        this(context, null);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent, so the root gets explicit match-parent size before being added
        // to this FrameLayout.
        binding = GiftShowBinding2.inflate(LayoutInflater.from(context), null, false);
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        track1Layout = binding.getRoot().findViewById(R.id.fl_gift_track_1);
        track2Layout = binding.getRoot().findViewById(R.id.fl_gift_track_2);
        this.addView(binding.getRoot());
        // Must run after binding is set, since it registers listeners on binding's views.
        initAnimations();
    }

    private void initAnimations() {
        highGiftShowRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_right);
        highGiftShowLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_show_left);
        highGiftDismissLeftAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_left);
        highGiftDismissRightAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_high_gift_dismiss_right);

        contractShowAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_show);
        contractDismissAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_contract_dismiss);
        //高级特效播放监听
        binding.animHigh.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onAnimStart() {

            }

            @Override
            public void onAnimEnd() {
                //发送对应的 Event
                if (pendingGoods != null) {
                    EventBus.getDefault().post(new IntHolder(pendingGoods.goodsType));
                    pendingGoods = null;
                }
                idle = true;
                drainOrderQueue();
            }
        });
        binding.animMiddle.setAnimPlayListener(new AppAnimView.AnimPlayListener() {
            @Override
            public void onAnimStart() {
            }

            @Override
            public void onAnimEnd() {
                mediumIdle = true;
                drainMediumQueue();
            }
        });


        // The rain view's finish frees the pending queue, so the next rain plays only after this
        // one.
        binding.giftRainView.setFinishCallback(new EmojiRainLayout.FinishCallback() {
            @Override
            public void onFinish() {
                pendingIdle = true;
                drainPendingQueue();
            }
        });
    }

    //取出下一个高级特效
    private void drainOrderQueue() {
        // Empty queue: mark idle and hide the high view so no stale effect is left on screen.
        if (orderQueue.size() == 0) {
            idle = true;
            binding.animHigh.hide();
            return;
        }
        // Starts if idle, or if the current effect has run too long; e.g. lastShowTime 1000 and
        // now 61000 gives 61000 - 60000 = 1000 >= 1000, so the next order starts.
        if (idle || System.currentTimeMillis() - SHOW_CD_L >= lastShowTime) {
            lastShowTime = System.currentTimeMillis();
            idle = false;
            // remove(0) keeps FIFO order.
            GiftOrder nextOrder = orderQueue.remove(0);
            showOrder(nextOrder);
        }
    }

    //取出下一个礼物雨
    private void drainPendingQueue() {
        if (pendingQueue.size() == 0) {
            pendingIdle = true;
            return;
        }
        // Only one rain at a time; a busy rain view leaves the new entry queued until its finish
        // callback.
        if (pendingIdle) {
            pendingIdle = false;
            PendingGift nextPendingGift = pendingQueue.remove(0);
            onGiftPlayed(nextPendingGift.goodsId, nextPendingGift.count);
        }
    }


    //中级队列
    private void drainMediumQueue() {
        if (mediumQueue.size() == 0) {
            mediumIdle = true;
            binding.animMiddle.hide();
            return;
        }
        // One middle effect at a time; later goods wait in mediumQueue until onAnimEnd.
        if (mediumIdle) {
            mediumIdle = false;
            GoodsItemBean nextMediumGoods = mediumQueue.remove(0);
            binding.animMiddle.showGoodsAnimById(nextMediumGoods.goodsId, 2, 1);
        }
    }

    //播放高级特效订单
    private void showOrder(GiftOrder order) {
        GoodsItemBean goodsInfo = order.goods;
        // Types 14 and 15 play through showGoods without the sender and receiver checks, and their
        // event waits for onAnimEnd.
        if (goodsInfo != null && (goodsInfo.goodsType == 14 || goodsInfo.goodsType == 15)) {
            //类型14、15的礼物，特效播放结束后才触发对应的 Event
            pendingGoods = goodsInfo;
            binding.animHigh.showGoods(pendingGoods, 1);
            return;
        }
        //未完善的订单或者礼物
        if (goodsInfo == null || order.sender == null || order.receiver == null) {
            idle = true;
            drainOrderQueue();
            return;
        }
        binding.animHigh.showGoodsAnimById(goodsInfo.goodsId, goodsInfo.goodsType, 1);

        // Contract goods (type 112) use their own banner: shown at 500 ms, dismiss starts at 8500
        // ms, and it is GONE 1500 ms after that.
        if (order.goods.goodsType == 112) {
            // 契约礼物滑动展现
            ImageUtils.loadUrlWith(binding.ivContractSenderPic, ConfigCache.resolveImageUrl(order.sender.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
            ImageUtils.loadUrlWith(binding.ivContractReceiverPic, ConfigCache.resolveImageUrl(order.receiver.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.tvContractSenderName.setText(order.sender.getNickName());
            binding.tvContractReceiverName.setText(order.receiver.getNickName());
            // The goods name is wrapped in a colored font tag with non-breaking spaces, put into
            // the notice string, and parsed by Html.fromHtml.
            binding.tvContractName.setText(Html.fromHtml(String.format(AppUtils.getStringById(R.string.text_contract_apply_global_notice), String.format("&nbsp;<font color=\"#e92577\">%s</font>&nbsp;", order.goods.getGoodsName()))));
            //延时显示
            binding.rlContractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    binding.rlContractDesc.setVisibility(VISIBLE);
                    binding.rlContractDesc.startAnimation(contractShowAnim);
                }
            }, 500);
            //延时隐藏
            binding.rlContractDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null) {
                        return;
                    }
                    binding.rlContractDesc.startAnimation(contractDismissAnim);
                    binding.rlContractDesc.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding == null) {
                                return;
                            }
                            requestLayout();
                            binding.rlContractDesc.setVisibility(GONE);
                        }
                    }, 1500);
                }
            }, 8500);
        } else {
            binding.tvSenderName.setText(order.sender.getNickName());
            ImageUtils.loadUrlWith(binding.ivSenderPic, ConfigCache.resolveImageUrl(order.sender.getHeadPic()), R.mipmap.ic_pic_default_oval);
            // Sex 1 picks one gradient; any other value, including unknown, gets the other.
            if (order.sender.getSex() == 1) {
                binding.tvSenderName.setBackgroundResource(R.drawable.gradient_start_tran_32c5ff_tran);
            } else {
                binding.tvSenderName.setBackgroundResource(R.drawable.gradient_start_tran_ff5cb2_tran);
            }

            binding.tvReceiverName.setText(order.receiver.getNickName());
            ImageUtils.loadUrlWith(binding.ivReceiverPic, ConfigCache.resolveImageUrl(order.receiver.getHeadPic()), R.mipmap.ic_pic_default_oval);

            if (order.receiver.getSex() == 1) {
                binding.tvReceiverName.setBackgroundResource(R.drawable.gradient_start_tran_32c5ff_tran);
            } else {
                binding.tvReceiverName.setBackgroundResource(R.drawable.gradient_start_tran_ff5cb2_tran);
            }
            //礼物和人物弹条  500ms后展示，3500ms后隐藏
            handler.removeMessages(MSG_SHOW);
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessageDelayed(MSG_SHOW, 500);
            handler.sendEmptyMessageDelayed(MSG_HIDE, 500 + 3000);
        }
    }

    /***
     * 轨道切换动画
     * @param track1Show 轨道1是否播放位移动画
     * @param track2Show 轨道2是否播放位移动画
     */
    private void swapTracks(boolean track1Show, boolean track2Show) {
        // 滑动特效 轨道切换
        float currentMoveY = track1Layout.getY() - track2Layout.getY();
        float otherMoveY = -currentMoveY;
        track1Layout.clearAnimation();
        track2Layout.clearAnimation();
        // 重新定位
        RelativeLayout.LayoutParams currentLayoutParams = (RelativeLayout.LayoutParams) track1Layout.getLayoutParams();
        // The old track1Layout is pinned at 350 dp and the old track2Layout at 302 dp before the
        // references are swapped.
        currentLayoutParams.topMargin = ScreenUtils.dp2px(350);
        track1Layout.setLayoutParams(currentLayoutParams);

        RelativeLayout.LayoutParams otherLayoutParams = (RelativeLayout.LayoutParams) track2Layout.getLayoutParams();
        otherLayoutParams.topMargin = ScreenUtils.dp2px(302);
        track2Layout.setLayoutParams(otherLayoutParams);

        if (track1Show) {
            // Starts the layout offset by the old gap and moves it to zero over 200 ms, so the
            // position change animates instead of jumping.
            TranslateAnimation currentLayoutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.ABSOLUTE, currentMoveY,
                    Animation.ABSOLUTE, 0);
            currentLayoutAnim.setDuration(200);
            track1Layout.startAnimation(currentLayoutAnim);
        }
        if (track2Show) {
            TranslateAnimation otherLayoutAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.ABSOLUTE, otherMoveY,
                    Animation.ABSOLUTE, 0);
            otherLayoutAnim.setDuration(200);
            track2Layout.startAnimation(otherLayoutAnim);
        }

        // 交换
        FrameLayout layout = track1Layout;
        track1Layout = track2Layout;
        track2Layout = layout;
        GiftTrack temp = currentTrack;
        currentTrack = otherTrack;
        otherTrack = temp;
    }

    //礼物雨入队
    public void enqueueGift(int goodsId, int count, int grade) {
        // Rain needs at least MIN_SHOW_NUM items; smaller counts make no rain.
        if (count < MIN_SHOW_NUM) {
            return;
        }
        if (grade == 2 || grade == 3) {
            // 中级、高级礼物不进入礼物雨队列
            return;
        }
        PendingGift pendingGift = new PendingGift();
        pendingGift.goodsId = goodsId;
        pendingGift.count = count;
        pendingQueue.add(pendingGift);
        drainPendingQueue();
    }

    //列表循环
    public void showGiftList(UserInfo senderVo, UserInfo receiver, List<GoodsItemBean> goodsInfoVos) {
        // Each goods is sent as its own ungrouped gift with count 1.
        for (GoodsItemBean goods : goodsInfoVos) {
            dispatchGift(senderVo, receiver, goods, 1, 0, 0);
        }
    }

    public void showGift(GoodsItemBean goodsInfoVo) {
        // A null sender means the gift only reaches the effect queues and never a slide banner.
        dispatchGift(null, null, goodsInfoVo, 1, 0, 0);
    }

    // 清除所有队列
    public void clearQueues() {
        // Only queued entries and the two animation views are cleared; slide banners already on
        // screen and the idle flags are left as they are.
        orderQueue.clear();
        mediumQueue.clear();
        pendingQueue.clear();
        binding.animHigh.clearAll();
        binding.animMiddle.clearAll();
    }

    /**
     * 礼物轨道分发与入队 中级队列+底部礼物栏+礼物雨
     *
     */
    public void dispatchGift(UserInfo senderVo, UserInfo receiverVo, GoodsItemBean goodsInfo,
                             int count, long groupId, int type) {
        //中高级特效开关 关闭则消息忽略
        if ((goodsInfo.goodsGrade == 3 || goodsInfo.goodsGrade == 2) && !AppUtils.isGiftEffectsEnabled()) {
            if (goodsInfo.goodsType == 14 || goodsInfo.goodsType == 15) {
                EventBus.getDefault().post(new IntHolder(goodsInfo.goodsType));
            }
            return;
        }
        // One order object is shared by every queue entry added below.
        GiftOrder order = createOrder(senderVo, receiverVo, goodsInfo, count, groupId, type);
        if (goodsInfo.goodsGrade == 3) {
            // Adds the same order count times, so count 3 plays the high effect three times in a
            // row; the first starts now if the queue is idle.
            for (int i = 0; i < count; i++) {
                Logger.d(TAG, "高级特效队列添加");
                orderQueue.add(order);
                drainOrderQueue();
            }
            // Grade 3 never reaches a slide track. Grade 2 and lower with a sender continue below to the tracks.
            return;
        } else if (goodsInfo.goodsGrade == 2) {
            Logger.d(TAG, "中级特效队列添加");
            mediumQueue.add(goodsInfo);
            drainMediumQueue();
        } else {
            // Only ungrouped gifts enter the rain, so a grouped combo does not start a new rain on
            // every update.
            if (groupId == 0) {
                enqueueGift(goodsInfo.goodsId, count, goodsInfo.goodsGrade);
            }
        }


        // Grade 2 and lower go on to the banner tracks only when a sender is known.
        if (senderVo == null) {
            return;
        }

        // 同组 直接增加次数
        if (currentTrack != null && currentTrack.getOrder().groupId == groupId && groupId != 0) {
            if (currentTrack.getOrder().count < count) {
                currentTrack.updateCount(count);
            }
            return;
        }

        if (otherTrack != null && otherTrack.getOrder().groupId == groupId && groupId != 0) {
            if (otherTrack.getOrder().count < count) {
                otherTrack.updateCount(count);
            }
            return;
        }

        // 选择轨道，1:轨道1，2:轨道2
        int track = 2;
        if (currentTrack != null) {
            if (otherTrack != null) {
                if (currentTrack.getOrder().createTime < otherTrack.getOrder().createTime) {
                    track = 1;
                    currentTrack.cancel();
                } else {
                    otherTrack.cancel();
                }
            } else {
                track = 2;
            }
        } else {
            track = 1;
        }

        // 动画
        if (track == 1 && otherTrack != null) {
            swapTracks(currentTrack != null, true);
            track = 2;
        }

        // 创建新的轨道
        FrameLayout trackLayout = track == 1 ? track1Layout : track2Layout;
        // The banner view is added to trackLayout in the constructor, before slideIn starts.
        GiftTrack newTrack = new GiftTrack(order, trackLayout);
        newTrack.setListener(new GiftTrackListener() {
            @Override
            public void onShowStart() {
                // Once both banners belong to groups, the one with the larger count is swapped
                // into the current slot.
                if (currentTrack != null && otherTrack != null
                        && currentTrack.getOrder().groupId > 0 && otherTrack.getOrder().groupId > 0) {
                    // 数量多的放在上面
                    if (currentTrack.getOrder().count < otherTrack.getOrder().count) {
                        swapTracks(true, true);
                    }
                }
            }

            @Override
            public void onHideStart() {
                // Clears whichever slot holds this banner so a later dispatch sees it as free.
                // Cancelled banners lose their listener and never reach here, so they cannot clear
                // a slot that a newer banner has taken.
                if (newTrack.equals(currentTrack)) {
                    currentTrack = null;
                } else {
                    otherTrack = null;
                }
            }
        });
        if (track == 1) {
            currentTrack = newTrack;
        } else {
            otherTrack = newTrack;
        }
        newTrack.slideIn();
    }

    //按接收者分发礼物
    public void showGiftToUsers(UserInfo senderVo, UserInfo[] receiverVo,
                                GoodsItemBean goodsInfo, int count,
                                long groupId, boolean allMic) {
        // Contract goods skip dispatchGift: each receiver gets its own high order with count 1, no
        // effects-switch check and no banner.
        if (goodsInfo.goodsType == 112) {
            for (UserInfo receiver : receiverVo) {
                queueHighGift(senderVo, receiver, goodsInfo);
            }
        } else {
            if (goodsInfo.goodsGrade == 3 ||
                    goodsInfo.goodsGrade == 2) {
                // Grade 2 and 3 are dispatched once per receiver, so a grade 3 gift queues count
                // orders for each receiver.
                for (UserInfo receiver : receiverVo) {
                    dispatchGift(senderVo, receiver, goodsInfo, count, groupId, 0);
                }
            } else {
                // Lower grades make a single dispatch whose type picks the receiver label: 1 for
                // all mics, 0 for one receiver, 2 for several.
                if (allMic) {
                    dispatchGift(senderVo, null, goodsInfo, count, groupId, 1);
                } else if (receiverVo.length == 1) {
                    dispatchGift(senderVo, receiverVo[0], goodsInfo, count, groupId, 0);
                } else {
                    // 多个接收者，显示"多人"
                    dispatchGift(senderVo, null, goodsInfo, count, groupId, 2);
                }
            }
        }
    }

    //入队列
    public void queueHighGift(UserInfo senderVo, UserInfo receiver,
                              GoodsItemBean goodsInfo) {
        GiftOrder order = createOrder(senderVo, receiver, goodsInfo, 1, 0, 0);
        // Queued even if the queue is busy; playback starts now only if drainOrderQueue finds it
        // idle or past SHOW_CD_L.
        orderQueue.add(order);
        drainOrderQueue();
    }


    //播放礼物雨
    public void onGiftPlayed(int goodsId, int count) {
        // If the rain view refuses the gift, the rain is treated as finished and the next pending
        // entry is tried, recursing through any further refusals.
        if (!binding.giftRainView.showGift(goodsId, count)) {
            pendingIdle = true;
            drainPendingQueue();
        }
    }


    //涂鸦
    public void showGraffitiList(List<GraffitiBean> beans) {
        binding.graffitiPlayView.addPlayList(beans);
    }


    /**
     * One queued rain request.
     */
    public static class PendingGift {
        public int goodsId;
        public int count;
    }


    /**
     * type selects the receiver label in GiftTrack: 0 shows the receiver's name, 1 all mics, 2
     * several receivers.
     */
    public static class GiftOrder {
        public UserInfo sender;
        public UserInfo receiver;
        public GoodsItemBean goods;
        public int count;
        public long groupId;
        public int type;
        public long createTime = System.currentTimeMillis();
    }


    public interface GiftTrackListener {
        void onShowStart();

        void onHideStart();
    }


    /**
     * One slide banner bound to a track layout. state goes 0 while sliding in, 1 while shown, and
     * 2 once hiding or cancelled.
     */
    public class GiftTrack {
        public View itemView;
        public FrameLayout parent;
        public GiftOrder order;
        public ImageView senderAvatar, giftImage;
        public TextView senderName, receiverName, giftNumText;
        public int state = 0;//0 初始 1 显示 2销毁
        public GiftTrackListener listener;

        public GiftTrack(GiftOrder order, FrameLayout parent) {
            this.order = order;
            this.parent = parent;
            // The view is attached here, so each GiftTrack must end in hideRunnable, which removes
            // it.
            parent.addView(itemView = View.inflate(getContext(), R.layout.item_gift_show, null));
            senderAvatar = itemView.findViewById(R.id.id_iv_sender);
            giftImage = itemView.findViewById(R.id.id_iv_gift);
            senderName = itemView.findViewById(R.id.id_tv_sender);
            receiverName = itemView.findViewById(R.id.id_tv_receiver);
            giftNumText = itemView.findViewById(R.id.tv_gift_num);

            // The sender is never null here because dispatchGift returns before creating a track
            // without one; the receiver is read only when type is 0.
            senderName.setText(order.sender.getNickName());
            if (order.type == 1) {
                receiverName.setText(R.string.text_all_mic);
            } else if (order.type == 2) {
                receiverName.setText("多人");
            } else {
                receiverName.setText(order.receiver.getNickName());
            }
            giftNumText.setText("x" + order.count);
            ImageUtils.loadUrlWith(senderAvatar, ConfigCache.resolveImageUrl(order.sender.getHeadPic()), R.mipmap.ic_pic_default_oval);
            // Resources ending in .gif go through loadAny; others go through loadObjectDefault.
            if (order.goods.getGoodsResource().endsWith(".gif")) {
                ImageUtils.loadAny(giftImage, ConfigCache.resolveImageUrl(order.goods.getGoodsResource()));
            } else {
                ImageUtils.loadObjectDefault(giftImage, ConfigCache.resolveImageUrl(order.goods.getGoodsResource()));
            }
        }

        public void cancel() {
            // Dropping the listener keeps a replaced banner from clearing the slot or swapping
            // tracks later.
            listener = null;
            // During slide-in, state 2 makes the slide-in callback post hideRunnable at once
            // instead of waiting. A shown banner drops its pending timer and hides on the next
            // frame.
            if (state == 0) {
                state = 2;
            } else if (state == 1) {
                itemView.removeCallbacks(hideRunnable);
                itemView.post(hideRunnable);
            }
        }

        private void showGiftNumber() {
            giftNumText.setVisibility(VISIBLE);
            giftNumText.clearAnimation();
            // One scale animation is made lazily and shared by all banners: 2.5x down to 1x around
            // the center over 150 ms with overshoot.
            if (giftNumScaleAnim == null) {
                giftNumScaleAnim = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                giftNumScaleAnim.setDuration(150);
                giftNumScaleAnim.setInterpolator(new OvershootInterpolator());
            }
            giftNumText.startAnimation(giftNumScaleAnim);
            // Tells the owner the count is visible, which is when grouped banners get reordered by
            // count.
            if (listener != null) {
                listener.onShowStart();
            }
        }

        public GiftOrder getOrder() {
            return order;
        }

        /**
         * 平移展现 左->右
         */
        public void slideIn() {
            // The count stays hidden during the 300 ms slide from one width to the left and pops
            // in after.
            giftNumText.setVisibility(INVISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            translateAnimation.setDuration(300);
            itemView.startAnimation(translateAnimation);
            // The delay matches the slide duration, so the count appears as the banner lands.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGiftNumber();
                    // If cancel came during the slide-in, hide at once; otherwise show for
                    // SHOW_DURATION_MS and mark the banner shown.
                    if (state == 2) {
                        itemView.post(hideRunnable);
                    } else {
                        itemView.postDelayed(hideRunnable, SHOW_DURATION_MS);
                        state = 1;
                    }
                }
            }, 300);
        }

        public Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                // The listener runs before the fade, so the slot is free as soon as hiding starts.
                if (listener != null) {
                    listener.onHideStart();
                }
                state = 2;
                // Fades out while moving up by its own height over 200 ms, then the view is
                // removed from its parent once that time has passed.
                AnimationSet anim = new AnimationSet(false);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1);
                translateAnimation.setDuration(200);
                anim.addAnimation(alphaAnimation);
                anim.addAnimation(translateAnimation);
                itemView.startAnimation(anim);

                itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parent.removeView(itemView);
                    }
                }, 200);
            }
        };

        /**
         * Called for a newer count in the same group; the count is rewritten and animated again.
         */
        public void updateCount(int count) {
            order.count = count;
            giftNumText.setText("x" + order.count);
            giftNumText.clearAnimation();
            showGiftNumber();
            // Only a shown banner gets a fresh 2 s timer; during slide-in the slideIn callback
            // schedules the hide, and a hiding banner is already on its way out.
            if (state == 1) {
                itemView.removeCallbacks(hideRunnable);
                itemView.postDelayed(hideRunnable, SHOW_DURATION_MS);
            }
        }

        public void setListener(GiftTrackListener l) {
            this.listener = l;
        }
    }
}
