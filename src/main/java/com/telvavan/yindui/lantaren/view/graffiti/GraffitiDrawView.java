/*
 * Lets the user drag a finger to place copies of the selected gift's icon along a path, one stroke
 * per press. Each stroke is cloned from currentBean and collects points that are spaced apart
 * along the dominant axis of movement. drawnCount counts points across all strokes and is capped
 * by maxCount. For package gifts, a remaining stock is checked while drawing and charged when the
 * finger lifts. setCurrentGift must run before any touch, clearGraffiti or undoLast, since they
 * all read currentBean.
 */
package com.telvavan.yindui.lantaren.view.graffiti;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;

import java.util.ArrayList;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import app.ui.dialog.LoadingDialog;

import app.download2.StaticResourceManager;

import app.util3.Logger;
import app.util3.AppUtils;

import app.room.util.ScreenScaler;

import app.http.ConfigCache;

import com.bumptech.glide.request.target.SimpleTarget;

public class GraffitiDrawView extends View {

    public static final String TAG = "GraffitiView_";
    private static final int DEFAULT_MAX_COUNT = 256; //涂鸦礼物默认上限256个
    /**
     * Top-left position of the last placed icon in view pixels, compared against each move event
     * to space out points.
     */
    private int lastX = 0;
    private int lastY = 0;
    private ArrayList<GraffitiBean> graffitiList;
    private GraffitiChangedListener listener;
    private GraffitiBean currentBean;
    /**
     * Total points across every stroke in graffitiList; undoLast and clearGraffiti lower it again.
     */
    private int drawnCount;
    private int maxCount = DEFAULT_MAX_COUNT;
    /**
     * Package units used up by each placed point; remaining-stock checks and deductions multiply
     * point counts by it.
     */
    private int giftUnit;
    /**
     * True only while the current gesture has started a stroke, so moves and lifts after a refused
     * ACTION_DOWN are ignored.
     */
    private boolean drawing;

    public GraffitiDrawView(Context context) {
        super(context);
        initData();
    }

    public GraffitiDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public GraffitiDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Reads the drawing limit from the global config, keeping 256 when it is absent or empty; a
     * non-numeric value makes Integer.parseInt throw NumberFormatException from the constructor.
     */
    private void initData() {
        graffitiList = new ArrayList<>();

        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobal();
        if (globalItemBean != null && !TextUtils.isEmpty(globalItemBean.hand_painted_max_num)) {
            maxCount = Integer.parseInt(globalItemBean.hand_painted_max_num);
        }
    }

    /**
     * True once drawnCount equals maxCount; every point that is added first passes this check.
     */
    private boolean isMaxReached() {
        return drawnCount == maxCount;
    }

    /**
     * Checked before each point a move adds to a stroke. It reads the stroke's own
     * packageRemainNum, which was copied at ACTION_DOWN, so points added earlier in this stroke
     * are subtracted here and not yet from currentBean.
     */
    private boolean mustRefusePoint(GraffitiBean graffitiBean) {
        if (currentBean.isPackage()) {
            //背包礼物数量判断
            int remainNum = graffitiBean.packageRemainNum;
            // With 10 remaining and giftUnit 3, a stroke holding 2 points gives 10 - 6 = 4, which
            // still fits another unit; at 3 points, 10 - 9 = 1 < 3, so the point is refused.
            int nextNum = graffitiBean.xyArr.size() * giftUnit;
            if (remainNum - nextNum < giftUnit) {
                ToastUtils.show(AppUtils.getStringById(R.string.gift_num_less));
                return true;
            }
        }

        if (isMaxReached()) {
            ToastUtils.show("最多可绘制" + maxCount + "个礼物");
            return true;
        }

        return false;
    }


    /**
     * Builds the template that each new stroke clones; its bitmap is null until it is reused from
     * an earlier stroke or loaded, and touches are refused while it stays null.
     */
    public void setCurrentGift(BaseGiftPanelBean giftBean, boolean isPackGift) {
        GraffitiBean graffitiBean = new GraffitiBean();
        graffitiBean.goodsId = giftBean.getGoodsId();
        graffitiBean.giftId = giftBean.getGoodsSendId();
        graffitiBean.goodsPrice = giftBean.getGoodsPrice();
        if (isPackGift) {
            graffitiBean.isPack = 2;
            PackageInfoBean packGiftBean = (PackageInfoBean) giftBean;
            // Stock available for drawing is owned minus already used in graffiti, e.g. 20 owned
            // and 5 used leaves 15.
            graffitiBean.packageRemainNum = packGiftBean.getGoodsNum() - packGiftBean.getGraffitiUseNum();
            graffitiBean.packageTotalNum = packGiftBean.getGoodsNum();
        }

        currentBean = graffitiBean;

        // Reuses the icon of any earlier stroke with the same goodsId, so switching back to a gift
        // needs no reload.
        boolean bitmapExist = false;
        for (GraffitiBean existBean : graffitiList) {
            if (existBean.goodsId == giftBean.getGoodsId()) {
                bitmapExist = true;
                graffitiBean.bitmap = existBean.bitmap;
                break;
            }
        }

        //新图标需要去服务器加载到本地
        if (!bitmapExist) {
            // The Glide callback fills this same graffitiBean, which is still currentBean unless
            // another gift was chosen first; the dialog is dismissed on both success and failure.
            LoadingDialog.getInstance(getContext()).show();
            Glide.with(getContext())
                    .load(ConfigCache.resolveImageUrl(giftBean.getGoodsIcon()))
                    .override(ScreenScaler.BASE_PADDING)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                            graffitiBean.bitmap = ((BitmapDrawable) resource).getBitmap();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            LoadingDialog.getInstance(getContext()).dismiss();
                        }
                    });
        }
    }

    public void setGiftUnit(int giftUnit) {
        this.giftUnit = giftUnit;
    }

    /**
     * Resets the count and strokes and notifies the listener once, not per stroke.
     */
    public void clearGraffiti() {
        if (graffitiList == null) {
            return;
        }

        drawnCount = 0;
        graffitiList.clear();
        if (listener != null) {
            listener.onGraffitiCleared();
        }

        // Package stock returns to the full owned total, not the owned-minus-used value computed
        // in setCurrentGift.
        if (currentBean.isPackage()) {
            currentBean.packageRemainNum = currentBean.packageTotalNum;
        }

        invalidate();
    }

    /**
     * Removes only the newest stroke and subtracts all of its points from drawnCount.
     */
    public void undoLast() {
        if (graffitiList == null || graffitiList.size() == 0) {
            return;
        }

        GraffitiBean graffitiBean = graffitiList.remove(graffitiList.size() - 1);
        drawnCount -= graffitiBean.xyArr.size();

        Logger.debug(TAG, "撤销之后剩余的礼物数量:" + drawnCount);
        if (listener != null) {
            listener.onGraffitiRemoved(graffitiBean);
        }

        // Stock is refunded only when the removed stroke is the currently selected gift; e.g. 4
        // points at giftUnit 2 adds back 8.
        if (currentBean.isPackage()) {
            if (currentBean.goodsId == graffitiBean.goodsId) {
                currentBean.packageRemainNum += graffitiBean.xyArr.size() * giftUnit;
            }
        }

        invalidate();
    }

    /**
     * Returns the live list, not a copy; each stroke's giftNum is set when its finger lifts.
     */
    public ArrayList<GraffitiBean> getGraffitiResult() {
        return graffitiList;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // 绘制所有已保存的涂鸦点，没有涂鸦时绘制透明色
        if (graffitiList != null && graffitiList.size() > 0) {
            for (GraffitiBean saveGraffitiBean : graffitiList) {
                for (GraffitiBean.XyPoint xyPoint : saveGraffitiBean.xyArr) {
                        // Each point is the icon's top-left corner, stored unscaled and converted
                        // back through ScreenScaler when drawing.
                        canvas.drawBitmap(saveGraffitiBean.bitmap,
                                ScreenScaler.scaleWidth(xyPoint.x),
                                ScreenScaler.scaleHeight(xyPoint.y), null);
                }
            }
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Each check below returns early with drawing still false, so the rest of that gesture
            // adds nothing.
            case MotionEvent.ACTION_DOWN:
                drawing = false;
                // 礼物图标未加载完成时不能绘制
                if (currentBean.bitmap == null) {
                    ToastUtils.show("礼物资源加载失败，请重新选择");
                    return true;
                }

                if (currentBean.isPackage() && currentBean.packageRemainNum < giftUnit) {
                    ToastUtils.show(AppUtils.getStringById(R.string.gift_num_less));
                    return true;
                }

                if (isMaxReached()) {
                    ToastUtils.show("最多可绘制" + maxCount + "个礼物");
                    return true;
                }

                // Touches below SCREEN_HEIGHT_PX are ignored; the same limit applies to moves.
                if (event.getY() > ScreenScaler.SCREEN_HEIGHT_PX) {
                    return true;
                }

                // The first point of a stroke skips mustRefusePoint; only the remaining-stock
                // check above guards it.
                drawnCount++;
                Logger.debug(TAG, "当前已绘制的礼物数量:" + drawnCount);
                drawing = true;
                // The clone snapshots the gift and its package stock; a fresh xyArr is assigned so
                // each stroke holds its own points.
                GraffitiBean graffitiBean = currentBean.clone();
                graffitiList.add(graffitiBean);
                graffitiBean.xyArr = new ArrayList<>();

                // 图标中心对齐触摸点，lastX和lastY记录上次落点的位置
                lastX = (int) (event.getX() - ScreenScaler.BASE_PADDING / 2.0f);
                lastY = (int) (event.getY() - ScreenScaler.BASE_PADDING / 2.0f);

                graffitiBean.xyArr.add(new GraffitiBean.XyPoint(
                        ScreenScaler.unscaleWidth(lastX),
                        ScreenScaler.unscaleHeight(lastY)));

                // The listener hears of each placed point, both here and for every accepted move.
                if (listener != null) {
                    listener.onGraffitiAdded(graffitiBean.goodsId, graffitiBean.isPackage(), graffitiBean.goodsPrice);
                }

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE: {
                // A move only extends the newest stroke, which this gesture created.
                if (!drawing || graffitiList.isEmpty()) {
                    return true;
                }

                // 超出绘制区域高度时不绘制；水平或竖直方向移动达到间隔后才添加新的点
                float x = event.getX() - ScreenScaler.BASE_PADDING / 2.0f;
                float y = event.getY() - ScreenScaler.BASE_PADDING / 2.0f;
                Logger.debug(TAG, "event.getY():" + y + "---ViewHeight:" + ScreenScaler.SCREEN_HEIGHT_PX);
                if (event.getY() > ScreenScaler.SCREEN_HEIGHT_PX) {
                    return true;
                }

                // The larger of the horizontal and vertical distances decides which one must reach
                // SMALL_PADDING. From (100,100) with SMALL_PADDING 20, a move to (130,110) adds a
                // point, while (105,112) does not.
                if (Math.abs(lastX - x) >= Math.abs(lastY - y)) {
                    if (Math.abs(lastX - x) >= ScreenScaler.SMALL_PADDING) {
                        // The anchor moves before the refusal check, so a refused point still
                        // counts as the new spacing origin.
                        lastX = (int) x;
                        lastY = (int) y;
                        GraffitiBean lastGraffiti = graffitiList.get(graffitiList.size() - 1);
                        if (mustRefusePoint(lastGraffiti)) {
                            return true;
                        }

                        drawnCount++;
                        Logger.debug(TAG, "当前已绘制的礼物数量:" + drawnCount);
                        lastGraffiti.xyArr.add(new GraffitiBean.XyPoint(
                                ScreenScaler.unscaleWidth(lastX),
                                ScreenScaler.unscaleHeight(lastY)));

                        if (listener != null) {
                            listener.onGraffitiAdded(lastGraffiti.goodsId, lastGraffiti.isPackage(), lastGraffiti.goodsPrice);
                        }

                        invalidate();
                    }
                } else {
                    // Same as the horizontal branch but for mostly vertical motion: the anchor is
                    // updated, the point may be refused, and if accepted it is counted, stored and
                    // reported.
                    if (Math.abs(lastY - y) >= ScreenScaler.SMALL_PADDING) {
                        lastX = (int) x;
                        lastY = (int) y;
                        GraffitiBean lastGraffiti = graffitiList.get(graffitiList.size() - 1);
                        if (mustRefusePoint(lastGraffiti)) {
                            return true;
                        }

                        drawnCount++;
                        Logger.debug(TAG, "当前已绘制的礼物数量:" + drawnCount);
                        lastGraffiti.xyArr.add(new GraffitiBean.XyPoint(
                                ScreenScaler.unscaleWidth(lastX),
                                ScreenScaler.unscaleHeight(lastY)));

                        if (listener != null) {
                            listener.onGraffitiAdded(lastGraffiti.goodsId, lastGraffiti.isPackage(), lastGraffiti.goodsPrice);
                        }

                        invalidate();
                    }
                }

            }
            break;
            // Resets the anchor for the next gesture even when this gesture drew nothing.
            case MotionEvent.ACTION_UP: {
                lastX = 0;
                lastY = 0;
                if (!drawing) {
                    return true;
                }
                drawing = false;
                if (graffitiList.isEmpty()) {
                    return true;
                }
                GraffitiBean lastGraffiti = graffitiList.get(graffitiList.size() - 1);
                // The stroke's gift count is its point count.
                lastGraffiti.giftNum = lastGraffiti.xyArr.size();
                if (currentBean.isPackage()) {
                    int remainNum = currentBean.packageRemainNum;
                    if (remainNum == 0) {
                        return true;
                    }
                    // The stroke is charged here; e.g. remaining 10, giftUnit 2 and 3 points
                    // leaves 4.
                    currentBean.packageRemainNum -= lastGraffiti.xyArr.size() * giftUnit;
                }
            }
            break;
            default:
                break;
        }
        return true;
    }

    public void setOnGraffitiChangedListener(GraffitiChangedListener listener) {
        this.listener = listener;
    }

    /**
     * onGraffitiAdded fires once per placed point, onGraffitiRemoved once per undone stroke, and
     * onGraffitiCleared once per clear.
     */
    public interface GraffitiChangedListener {
        void onGraffitiAdded(int goodsId, boolean isPack, int goodsPrice);

        void onGraffitiRemoved(GraffitiBean graffitiBean);

        void onGraffitiCleared();
    }
}
