/*
 * Plays hand-drawn gift batches one after another: each batch is a list of GraffitiBean whose gift
 * icons are loaded through Glide before drawing starts. Once every icon has loaded or been given
 * up, playRunnable raises playIndex every 50 ms and onDraw draws that many icon copies at their
 * scaled points. After the last frame the view waits 3 s, explodes through ExplosionField, then
 * finishRunnable clears the state and pulls the next batch from playQueue. All timing goes through
 * one Handler, and the runnables, Glide callbacks and onDraw share playing, playIndex, totalCount,
 * loadedIconCount and currentPlayList.
 */
package com.telvavan.yindui.lantaren.view.graffiti;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import app.manager.GoodsManager;
import app.manager.GiftPanelManager;

import app.util3.Logger;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import app.room.util.ScreenScaler;

import app.http.ConfigCache;

import com.bumptech.glide.request.target.SimpleTarget;

import tyrantgit.explosionfield.ExplosionField;

/***
 * 手绘礼物播放控件
 **/
public class GraffitiPlayView extends View {

    // 每帧绘制的时间间隔
    private static final long FRAME_DELAY_MS = 50;
    // 播放结束后到触发爆炸特效的延时
    private static final long FINISH_DELAY_MS = 3000;
    // 播放中且距上次开始播放不足该时长时，新数据排队等待
    private static final long BUSY_WINDOW_MS = 20000;
    // 特效触发到清空画布、ICON加载完成到开始绘制的延时
    private static final long ICON_LOAD_DELAY_MS = 500;

    /**
     * Created in initView on the constructing thread's looper; each runnable is posted here, so
     * they run in order on that thread.
     */
    private Handler handler = null;

    private ExplosionField explosionField;

    /**
     * Sum of giftNum over the current batch; playRunnable ends playback once playIndex passes it.
     */
    private int totalCount; // 总计礼物件数
    private int loadedIconCount; // 已加载ICON数量
    /**
     * Also the cap on how many points onDraw draws, counted across all beans in list order.
     */
    private int playIndex; // 当前播放的进度
    private boolean playing; // 是否正在播放
    /**
     * Read by playNextBatch to decide whether a running batch may be cut short.
     */
    private long lastPlayStartTime; // 上次播放（开始时间）
    private List<GraffitiBean> currentPlayList; // 当前播放的数据

    private GraffitiPlayStateListener playStateListener; // 播放状态监听

    /**
     * First in, first out: batches are appended at the end and playNextBatch removes index 0.
     */
    private List<List<GraffitiBean>> playQueue; // 待播放队列

    /**
     * 绘制进度定时
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // For beans with giftNum 3 and 2, totalCount is 5: runs 1 to 5 each draw one more
            // point, and run 6 stops the cycle and schedules the explosion 3 s later.
            playIndex++;
            Logger.log("GraffitiView_", "playRunnable：当前播放次数" + playIndex + "/" + totalCount);
            if (playIndex > totalCount) {
                Logger.log("GraffitiView_", "playRunnable：播放结束" + totalCount);
                handler.postDelayed(explodeRunnable, FINISH_DELAY_MS);
            } else {
                handler.postDelayed(playRunnable, FRAME_DELAY_MS);
                invalidate();
            }
        }
    };

    /**
     * 触发特效
     */
    private Runnable explodeRunnable = new Runnable() {
        @Override
        public void run() {
            explosionField.explode(GraffitiPlayView.this);
            // The clear waits 0.5 s so the explosion can run on the still-drawn content.
            handler.postDelayed(finishRunnable, ICON_LOAD_DELAY_MS);
        }
    };

    /**
     * 播放结束，清理画布并播放下一组
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Zeroing these before invalidate makes the next onDraw skip drawing or take the
            // empty-list branch.
            playIndex = 0;
            totalCount = 0;
            currentPlayList = null;
            Logger.log("GraffitiView_", "finishRunnable：清空面板" + playQueue.size());
            invalidate();
            // Brings scale and alpha back to 1, after a 150 ms delay over 150 ms, undoing what the
            // explosion left on the view.
            animate().setDuration(150).setStartDelay(150).scaleX(1f).scaleY(1f).alpha(1f).start();
            playing = false;
            playNextBatch();
        }
    };

    public GraffitiPlayView(Context context) {
        super(context);
        initView();
    }

    public GraffitiPlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GraffitiPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        playQueue = new ArrayList<>();
        // The context must be an Activity or this cast throws; the field is attached to that
        // Activity's window, and its bounds grow by 10 dp in each direction.
        explosionField = ExplosionField.attach2Window((Activity) getContext());
        explosionField.expandExplosionBound(ScreenUtils.dp2px(10.0f), ScreenUtils.dp2px(10.0f));
        handler = new Handler();
    }

    /**
     * 添加一组数据播放，多次调用会排队依次播放
     *
     * @param playList 一组播放数据
     */
    public void addPlayList(List<GraffitiBean> playList) {
        if (!AppUtils.isGiftEffectsEnabled()) {
            Logger.log("GraffitiView_", "礼物特效关闭，不展示手绘礼物");
            return;
        }
        // Queued even while another batch plays; playNextBatch decides whether it starts now.
        playQueue.add(playList);
        Logger.log("GraffitiView_", "播放队列添加数据，当前长度：" + playQueue.size());
        playNextBatch();
    }

    /**
     * 绘制当前进度内的礼物
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (!playing) {
            return;
        }
        if (currentPlayList == null || currentPlayList.size() <= 0) {
            Logger.log("GraffitiView_", "数据异常，currentPlayList无数据");
            resetCanvas(canvas);
            return;
        }
        // Counts points already drawn in this frame so the loop can stop at playIndex.
        int curPlayPoint = 0;
        for (GraffitiBean bean : currentPlayList) {
            for (GraffitiBean.XyPoint xyPoint : bean.xyArr) {
                // A bean with a null bitmap ends the whole frame, so beans listed after it are not
                // drawn either; a bean with no points never reaches this check.
                if (bean.bitmap == null) {
                    Logger.log("GraffitiView_", "---------------------本次绘制停止，bitmap == null---------------------");
                    return;
                } else {
                    curPlayPoint++;
                    if (curPlayPoint > playIndex) {
                        Logger.log("GraffitiView_", "---------------------本次绘制停止，已达本次上限---------------------");
                        return;
                    }
                }
                Logger.log("GraffitiView_", "绘制该图案---x：" + xyPoint.x + "----y：" + xyPoint.y);
                canvas.drawBitmap(bean.bitmap,
                        ScreenScaler.scaleWidth(xyPoint.x),
                        ScreenScaler.scaleHeight(xyPoint.y),
                        null);
            }
        }
    }

    /**
     * 停止当前播放并清空画布，然后尝试播放下一组
     */
    private void resetCanvas(Canvas canvas) {
        // Cancelling all three runnables stops any frame or explosion still scheduled for the
        // broken batch.
        playing = false;
        handler.removeCallbacks(explodeRunnable);
        handler.removeCallbacks(playRunnable);
        handler.removeCallbacks(finishRunnable);
        canvas.drawColor(Color.TRANSPARENT);
        playNextBatch();
    }

    /**
     * 取出下一组数据并加载礼物ICON
     */
    private void playNextBatch() {
        if (playQueue.size() == 0) {
            setVisibility(View.GONE);
            Logger.log("GraffitiView_", "播放队列已无数据，现为闲置状态");
            return;
        }
        // Example: a batch started 5 s ago makes the new batch wait for finishRunnable; one
        // started 25 s ago is dropped and the new batch replaces it.
        if (playing && System.currentTimeMillis() - BUSY_WINDOW_MS < lastPlayStartTime) {
            Logger.log("GraffitiView_", "播放队列繁忙，等待中。。。");
            return;
        }
        // Stops the frames and the explosion of a batch being replaced so they cannot act on the
        // new one.
        handler.removeCallbacks(explodeRunnable);
        handler.removeCallbacks(playRunnable);
        handler.removeCallbacks(finishRunnable);
        lastPlayStartTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
        playIndex = 0;
        totalCount = 0;
        loadedIconCount = 0;
        playing = true;
        // The batch is removed from the queue here, so a replaced batch is not played again.
        currentPlayList = playQueue.remove(0);
        // Kept so the Glide callbacks can tell whether they still belong to the batch being
        // played.
        final List<GraffitiBean> batch = currentPlayList;
        for (GraffitiBean bean : currentPlayList) {
            // giftNum, not the number of points, sets how many frames run.
            totalCount += bean.giftNum;
            GoodsItemBean goods;
            if (bean.isPackage()) {
                goods = GoodsManager.getInstance().findGoodsById(bean.giftId);
            } else {
                BaseGiftPanelBean giftPanelBean = GiftPanelManager.getInstance().findPanelBean(bean.giftId);
                if (giftPanelBean == null) {
                    // A gift with no panel entry still counts as settled, so the load count can
                    // reach the batch size.
                    onIconSettled();
                    continue;
                }
                goods = giftPanelBean.getGoodsInfo();
            }
            if (goods == null) {
                onIconSettled();
                continue;
            }
            Glide.with(App.appContext).load(ConfigCache.resolveImageUrl(goods.getGoodsIoc(), 200)).override(ScreenScaler.BASE_PADDING).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // When the list was already cleared, finishRunnable is posted at once to reset
                    // and move on to the queue.
                    if (currentPlayList == null) {
                        handler.postDelayed(finishRunnable, 0);
                        return;
                    }
                    // A late result for a batch that has since been replaced must not touch the
                    // new batch's count.
                    if (currentPlayList != batch) {
                        return;
                    }
                    bean.bitmap = ((BitmapDrawable) resource).getBitmap();
                    loadedIconCount++;
                    Logger.log("GraffitiView_", "礼物ICON加载进度:" + loadedIconCount + "/" + currentPlayList.size());
                    // Playback starts only once every bean in the batch has its icon or has none
                    // to load, 0.5 s after the last one settles.
                    if (loadedIconCount == currentPlayList.size()) {
                        handler.postDelayed(playRunnable, ICON_LOAD_DELAY_MS);
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // Same batch check as on success; a failure only counts the bean as settled,
                    // leaving its bitmap null.
                    if (currentPlayList != batch) {
                        return;
                    }
                    onIconSettled();
                }
            });
        }
    }

    /**
     * Counts a bean with no icon to wait for; once loaded plus settled beans equal the batch size,
     * frames start 0.5 s later. An empty batch never reaches this check, so no frames are
     * scheduled for it.
     */
    private void onIconSettled() {
        loadedIconCount++;
        if (loadedIconCount == currentPlayList.size()) {
            handler.postDelayed(playRunnable, ICON_LOAD_DELAY_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(explodeRunnable);
        handler.removeCallbacks(playRunnable);
        handler.removeCallbacks(finishRunnable);
        // Queued batches stay in playQueue; only the scheduled callbacks are dropped.
        playing = false;
    }

    /**
     * 设置播放状态监听
     */
    public void setGraffitiPlayStateListener(GraffitiPlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public interface GraffitiPlayStateListener {

        void onPlayStart();

        void onPlayEnd();
    }
}
