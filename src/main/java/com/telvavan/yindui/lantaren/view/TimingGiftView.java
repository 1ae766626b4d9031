/*
 * Shows a timed gift button that listens to TimingGiftManager and switches its look between a
 * breathing glow when stock is available and countdown overlays when it is not. Each state update
 * sets the stock badge, the progress ring and the goods icon, and ticks from the ring write the
 * seconds left onto the overlay. A tap asks the manager to send the reward goods. On a plan change
 * it plays a PAG animation and, once both its own and the anchor's screen positions have been
 * measured, a popup flies the goods icon toward the anchor and then pulses the anchor;
 * attachToAnchor must have been called for that flight to run.
 */
package com.telvavan.yindui.lantaren.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.ArrayList;
import java.util.List;

import app.manager.GoodsManager;
import app.manager.TimingGiftManager;

import app.popup.AnimatedPopup;

import app.ui.binding.PopuTimingGiftBinding;
import app.ui.binding.TimingGiftBinding;

import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.PagPlayer;
import app.util3.ScreenUtils;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

/**
 * 倒计时礼物视图
 */
public class TimingGiftView extends FrameLayout implements Consumer<View>, TimingGiftManager.TimingListener, CircleProgressView.OnTickCallback {
    /**
     * Tag passed to Logger.d in onUpdate.
     */
    private static final String TAG = "TimingGiftView";

    /**
     * Inflated in the constructor and read by the inner popup through getBinding to place itself
     * under the icon.
     */
    private TimingGiftBinding binding;
    private View anchorView; // 锚定的宿主视图
    private ObjectAnimator alphaAnimator; // 透明度动画

    /**
     * Both points stay null until their posted runnables run; onPlanChanged skips the flight while
     * either is null, and each is measured once, so a later move is not reflected.
     */
    private ScreenPoint selfLocation;
    private ScreenPoint anchorLocation;

    public TimingGiftView(Context context) {
        this(context, null);
    }

    public TimingGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 设置点击事件
        ClickUtils.clicks(this, this);

        // Inflated with attachToRoot false and then added explicitly as the only child.
        binding = TimingGiftBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        // 绑定监听器
        TimingGiftManager.getInstance().bindListener(this);

        // 测量自身屏幕位置
        this.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the position is taken once the view is attached and laid out; read in
                // the constructor, it would not yet reflect the view's place on screen.
                int[] location = getScreenLocation(TimingGiftView.this);
                selfLocation = ScreenPoint.fromArray(location);
            }
        });

        // The ring reports its countdown to onTick, which writes the seconds onto the overlay.
        binding.idCombo.setOnTimerCall(this);


        // 呼吸灯部分
        alphaAnimator = ObjectAnimator.ofFloat(binding.cpBreathing, "alpha", 1.0f, 0.5f, 0.0f, 0.5f, 1.0f);
        // One cycle of 3000 ms passes through five keyframes, 1 to 0.5 to 0 to 0.5 to 1, so each
        // of the four linear segments lasts 750 ms.
        alphaAnimator.setDuration(3000);
        alphaAnimator.setInterpolator(new LinearInterpolator()); // 匀速
        // Runs until cancelled in onDetachedFromWindow.
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
        alphaAnimator.start();

    }

    /**
     * 获取屏幕位置
     *
     * @param view 目标视图
     * @return 屏幕坐标
     */
    private int[] getScreenLocation(View view) {
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 刷新时调用
     *
     * @param newState 状态
     */
    @Override
    public void onUpdate(TimingGiftManager.TimingState newState) {
        // Three looks are chosen: stock above zero shows the breathing glow with a full icon; no
        // stock and a cross-day state shows the dark overlay with the progress ring; otherwise a
        // light overlay shows over a half-transparent icon, with empty text until ticks arrive.
        long millis = newState.getTaskPeriod();
        long restTime = newState.getElapsed();
        int stockNum = newState.getAvailableNum();

        // 存在库存
        if (newState.getAvailableNum() > 0) {
            // 隐藏进度条
            binding.idCombo.setVisibility(GONE);
            // 隐藏覆盖文本
            binding.vMantle.setVisibility(GONE);
            // 显示动画画面
            binding.cpBreathing.setVisibility(VISIBLE);
            // 设置礼物图标可见
            binding.ivIcon.setAlpha(1f);
        } else {
            // 不存在库存
            // 判断当前剩余时长是否超过一天
            if (newState.isCrossDay()) {
                // 显示覆盖
                binding.vMantle.setVisibility(VISIBLE);
                // 显示进度条
                binding.idCombo.setVisibility(VISIBLE);
                // 隐藏动画画面
                binding.cpBreathing.setVisibility(GONE);
                // 设置背景
                binding.vMantle.setBackground(getResources().getDrawable(R.drawable.bg_oval_66000000));
                // 设置礼物图标可见
                binding.ivIcon.setAlpha(1f);
            } else {
                // 隐藏进度条
                binding.idCombo.setVisibility(GONE);
                // 显示覆盖
                binding.vMantle.setVisibility(VISIBLE);
                // 隐藏动画画面
                binding.cpBreathing.setVisibility(GONE);
                // 设置背景
                binding.vMantle.setBackground(getResources().getDrawable(R.drawable.bg_oval_1affffff));
                // 设置礼物图标 透明度 0.5
                binding.ivIcon.setAlpha(0.5f);
                // The countdown text starts empty here, and onTick fills it in once ticks arrive.
                binding.vMantle.setText("");
            }

        }
        // 设置进度条
        binding.idCombo.setCountDown((int) millis);
        // Both values are cast to int milliseconds, so they are held only up to Integer.MAX_VALUE,
        // about 24.8 days.
        binding.idCombo.setRestTime((int) restTime);

        Logger.d(TAG, "restTime:" + restTime + "   countDown:" + millis);

        // 设置红点
        int stockReal = stockNum;
        // A stock of 3 shows "3" on the badge; zero or less hides it.
        if (stockReal > 0) {
            binding.tvRedTiming.setText(stockReal + "");
            binding.tvRedTiming.setVisibility(VISIBLE);
        } else {
            binding.tvRedTiming.setVisibility(GONE);
        }

        // 获取 商品实体
        int goodsId = newState.configHead.getGoodsId();
        // When the lookup returns null, the icon keeps whatever image it already had.
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(goodsId);

        // 图标
        if (goodsItemBean != null) {
            // The icon path is resolved to a full URL with a size argument of 200.
            ImageUtils.loadObjectDefault(binding.ivIcon, ConfigCache.resolveImageUrl(goodsItemBean.getGoodsIoc(), 200));
        }
    }

    /**
     * 每秒间隔时调用
     *
     * @param leftTime 剩余毫秒
     */
    @Override
    public void onTick(long leftTime) {
        // Any error while writing the text is swallowed, so a tick never throws back into the
        // ring.
        try {
            // Integer division truncates, so 4999 ms shows "4s" and anything under 1000 ms clears
            // the text.
            long seconds = leftTime / 1000;
            if (seconds > 0) {
                binding.vMantle.setText(seconds + "s");
                Logger.d("剩余时间:" + seconds + "s");
            } else {
                binding.vMantle.setText("");
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * The PAG animation plays once on each plan change, even when the flight is skipped.
     */
    @Override
    public void onPlanChanged(TimingGiftManager.TimingState snapshot) {
        // 设置播放次数
        PagPlayer.playRepeat(binding.pagAnimation, 1);
        // 加载动画资源
        PagPlayer.loadAsset(binding.pagAnimation, "room/icon_click_annotation.pag");

        // 执行飞翔
        if (selfLocation != null && anchorLocation != null) {
            // A new popup is built for each plan change and dismisses itself when its animation
            // ends.
            new GoodsFlyPopup(getContext()).playGoodsAnimation(snapshot);
        }
    }

    /**
     * Sets the ring back to its starting state when the manager reports the countdown finished.
     */
    @Override
    public void onFinished() {
        // 重置计时
        binding.idCombo.resetTimer();
    }

    /**
     * 当点击倒计时礼物时
     *
     * @param o 被点击的视图
     * @throws Exception 异常
     */
    @Override
    public void accept(View o) throws Exception {
        // Reached through ClickUtils.clicks, which the constructor wires with this view as the
        // consumer.
        TimingGiftManager.getInstance().sendRewardGoods();
    }

    /**
     * 关联
     *
     * @param anchorView 锚定视图
     */
    public void attachToAnchor(View anchorView) {
        // The anchor position is measured on the anchor's next post, so anchorLocation stays null
        // until that runs.
        this.anchorView = anchorView;
        this.anchorView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = getScreenLocation(anchorView);
                anchorLocation = ScreenPoint.fromArray(location);
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endlessly repeating glow once the view leaves the window.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
    }

    /**
     * Screen coordinates copied from a getLocationOnScreen array; the array must hold at least two
     * elements.
     */
    public static class ScreenPoint {
        public int posX;
        public int posY;

        public ScreenPoint(int[] location) {
            posX = location[0];
            posY = location[1];
        }

        public static ScreenPoint fromArray(int[] location) {
            return new ScreenPoint(location);
        }
    }

    // 礼物飞走 弹窗
    public class GoodsFlyPopup extends AnimatedPopup<PopuTimingGiftBinding> {

        /**
         * Not focusable and not touchable, so the popup never takes input from the views beneath
         * it.
         */
        public GoodsFlyPopup(Context context) {
            super(context, PopuTimingGiftBinding.inflate(LayoutInflater.from(context), null, false));
            // 不获取焦点、不接收触摸
            setFocusable(false);
            setTouchable(false);
        }

        @Override
        public void setAnimations(Animation animIn, Animation animOut) {
            // When the entry animation ends, the popup dismisses itself.
            super.setAnimations(animIn, animOut);
            animIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    GoodsFlyPopup.this.dismissPopup();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // 开始播放
        private void playGoodsAnimation(TimingGiftManager.TimingState snapshot) {
            // An unknown goods id leaves the URL empty for the image load.
            int goodsId = snapshot.configHead.getGoodsId();
            GoodsItemBean value = GoodsManager.getInstance().findGoodsById(goodsId);

            String url = "";
            if (value != null) {
                url = ConfigCache.resolveImageUrl(value.getGoodsIoc(), 200);
            }

            View contentView = getContentView();
            ImageView imageView = contentView.findViewById(R.id.iv_icon);
            // 图片加载
            ImageUtils.loadObjectDefault(imageView, url);

            // 设置大小
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

            // The rotation, scale and movement animators all run together for 1000 ms.
            List<Animator> animatorList = new ArrayList<>();
            // 动画旋转
            animatorList.add(ObjectAnimator.ofFloat(imageView, "rotation", 0, 720));
            // 动画缩小
            animatorList.add(ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1f, 1f, 0.4f));
            // Scale stays at 1 through the first two-thirds and shrinks to 0.4 in the last third,
            // about 333 ms; the rotation of 0 to 720 makes two full turns.
            animatorList.add(ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1f, 1f, 0.4f));
            // X轴移动
            ScreenPoint selfPoint = getSelfLocation(TimingGiftView.this);
            // Horizontal travel is anchor x minus own x minus 10; with self at 100 and anchor at
            // 400, the icon moves 290 px.
            animatorList.add(ObjectAnimator.ofFloat(contentView, "translationX", 0,
                    getAnchorLocation(TimingGiftView.this).posX - selfPoint.posX - 10));
            // Y轴移动
            animatorList.add(ObjectAnimator.ofFloat(
                    contentView, "translationY", 0, -ScreenUtils.dp2px(40), 0));
            // Vertically the content rises 40 dp and comes back to 0, an arc over the flight.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new BounceInterpolator());
            animatorSet.playTogether(animatorList);
            animatorSet.setDuration(1000);

            // This replaces the bounce interpolator set above, so the set runs with the linear
            // one.
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // When the flight ends, the anchor grows to 1.2 and back to 1 over 1000 ms,
                    // decelerating, and the popup is dismissed at once.
                    List<Animator> list = new ArrayList<>();
                    list.add(ObjectAnimator.ofFloat(getAnchorView(TimingGiftView.this), "scaleY", 1, 1.2f, 1));
                    list.add(ObjectAnimator.ofFloat(getAnchorView(TimingGiftView.this), "scaleX", 1, 1.2f, 1));
                    AnimatorSet scaleYAnim = new AnimatorSet();
                    scaleYAnim.setDuration(1000);
                    scaleYAnim.setInterpolator(new DecelerateInterpolator());
                    scaleYAnim.playTogether(list);
                    scaleYAnim.start();

                    GoodsFlyPopup.this.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.start();

            // Anchored to the gift icon; the negative popup height as the y offset lifts the popup
            // by its own height so it starts over the icon instead of below it.
            showAsDropDown(getBinding(TimingGiftView.this).ivIcon, getWidth(), -getPopupHeight());
        }

    }

    /**
     * These static accessors let the inner popup read the outer view's binding, positions and
     * anchor.
     */
    private static TimingGiftBinding getBinding(TimingGiftView v) {
        return v.binding;
    }

    private static ScreenPoint getSelfLocation(TimingGiftView view) {
        return view.selfLocation;
    }

    private static ScreenPoint getAnchorLocation(TimingGiftView view) {
        return view.anchorLocation;
    }

    private static View getAnchorView(TimingGiftView view) {
        return view.anchorView;
    }
}
