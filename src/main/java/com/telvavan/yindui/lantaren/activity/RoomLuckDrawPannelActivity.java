/*
 * Runs a room lucky-draw wheel panel where the user picks 1, 10 or 100 draws, spins the wheel and
 * sees the prize, ticket count, balance and integral count update. accept() stores the chosen
 * count in drawCount; setupWheel() checks that the wheel data has loaded, that no spin is running,
 * and whether held luck times or a recharge prompt apply, then asks LuckPresenter for the draw and
 * starts rotation. The result comes back through showUserGoods() on success or showLuckCount() on
 * an error code; both stop the wheel, and onItemSelected() then shows the prize dialog and clears
 * spinning 500 ms later. The shared state is spinning, drawCount, luckTimes, goodsList and
 * goodsDialog, and the luck-times config cached in BackpackManager.
 */
package com.telvavan.yindui.lantaren.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.views.lucyturntable.WheelSurfView;
import com.telvavan.yindui.shop.activity.LuckRoomActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.telvavan.yindui.lantaren.view.IntegralReadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.manager.EventTracker;
import app.manager.BackpackManager;

import app.wheel2.TurntableListener;

import app.popup.AnimatedPopup;

import app.ui.binding.PopuIntegralBinding;
import app.ui.binding.RoomLuckdrawPanelBinding;

import app.callback3.LuckHistoryContract;

import app.event.GoodsCountChangedEvent;
import app.event.CountHolder;

import app.presenter3.LuckGoodsPresenter;

import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ItemHelper;

import app.contract2.LuckContract;

import app.dialog4.LuckRankDialog;
import app.dialog4.LuckGoodsDialog;

import app.model3.UserInfoWrapper;
import app.model3.IntCarrier;
import app.model3.GifPackageReadNotifier;
import app.model3.RefreshEvent;

import app.lantaren.presenter.LuckPresenter;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;
import app.download2.GoodsDataManager;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class RoomLuckDrawPannelActivity extends BaseActivity<RoomLuckdrawPanelBinding>
        implements Consumer<View>, TurntableListener, LuckContract.View2, LuckHistoryContract.View2 {

    private LuckPresenter luckPresenter;
    private List<LuckGoodsInfoBean> goodsList;
    private boolean spinning;
    private LuckGoodsPresenter goodsPresenter;
    private LuckRankDialog luckDialog;
    private LuckGoodsDialog goodsDialog;
    private int luckTimes;

    /**
     * Copies goodsList, sorts the copy by ascending price and returns the position in goodsList of
     * the first item whose id matches the cheapest one. Any failure returns 0, including a null
     * list whose copy throws. For example, prices [50, 10, 30] give index 1. This is the fallback
     * wheel slot whenever a draw result can't be placed.
     */
    private int findCheapestIndex() {
        try {
            List<LuckGoodsInfoBean> sorted = new ArrayList<>(goodsList);
            Collections.sort(sorted,
                             new Comparator<LuckGoodsInfoBean>() {
                                 @Override
                                 public int compare(LuckGoodsInfoBean a, LuckGoodsInfoBean b) {
                                     final int pa = a.getGoodsPrice();
                                     final int pb = b.getGoodsPrice();
                                     // Ascending comparison. Collections.sort is stable, so among
                                     // items of equal price the one earliest in goodsList comes
                                     // first and is returned.
                                     return pa > pb ? 1 : (pa == pb ? 0 : -1);
                                 }
                             });
            // The size check covers an empty list, which would otherwise make sorted.get(0) throw.
            // That case still falls through to return 0.
            if (goodsList != null && goodsList.size() > 0) {
                final LuckGoodsInfoBean first = sorted.get(0);
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i)
                                 .getGoodsId() == first.getGoodsId()) { return i; }
                }
            }
        } catch (Throwable ignore) {}
        return 0;
    }

    /**
     * Returns true only when the cached luck-times config has an entry for this draw count whose
     * goodsNum is greater than the current goods100 count. For example, count 10 with goodsNum 200
     * and a count of 150 gives true. With no config or no matching entry it returns false, so
     * setupWheel goes ahead with the draw.
     */
    private boolean canAffordDraw(int times) {
        if (BackpackManager.getInstance().getSpecialLuckTimesOrDefault() != null) {
            List<UserLuckTimesInfoBean.LuckTimesInfoBean> list = BackpackManager.getInstance().getSpecialLuckTimesOrDefault().getLuckTimesInfoBeans();
            for (UserLuckTimesInfoBean.LuckTimesInfoBean bean : list) {
                if (bean.luckTimes == times && GoodsDataManager.getInstance().getGoods100Count() < bean.goodsNum) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Held tickets are used only when they cover the whole draw. For example, 7 held with
     * drawCount 10 gives false.
     */
    private boolean hasLuckTimes(int times) {
        return luckTimes >= times;
    }

    /**
     * The field is written before the early return, so hasLuckTimes sees the new value even when
     * no config is cached. In that case the presenter is asked to reset and the views are not
     * updated.
     */
    private void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
        if (BackpackManager.getInstance().getSpecialLuckTimesOrDefault() == null) {
            luckPresenter.onLuckReset();
            return;
        }
        BackpackManager.getInstance().getSpecialLuckTimesOrDefault().setLuckTimes(luckTimes);
        updateLuckTimesViews(luckTimes);
    }

    /**
     * Each threshold switches independently between the ticket layout and the price layout. For
     * example, 12 tickets show ticket layouts for the 1 and 10 buttons and the price layout for
     * the 100 button.
     */
    private void updateLuckTimesViews(int luckTimes) {
        viewDelegate.certificateNum.setText(luckTimes + "");
        if (luckTimes >= 1) {
            viewDelegate.freeDrawQuanLayout.setVisibility(View.VISIBLE);
            viewDelegate.freeDrawLayout.setVisibility(View.INVISIBLE);
            viewDelegate.textFreeDrawQuan.setText("1");
        } else {
            viewDelegate.freeDrawLayout.setVisibility(View.VISIBLE);
            viewDelegate.freeDrawQuanLayout.setVisibility(View.INVISIBLE);
        }
        if (luckTimes >= 10) {
            viewDelegate.layout10DrawTextQuan.setVisibility(View.VISIBLE);
            viewDelegate.layout10DrawText.setVisibility(View.INVISIBLE);
            viewDelegate.text10DrawQuan.setText("10");
        } else {
            viewDelegate.layout10DrawText.setVisibility(View.VISIBLE);
            viewDelegate.layout10DrawTextQuan.setVisibility(View.INVISIBLE);
        }
        if (luckTimes >= 100) {
            viewDelegate.layout100DrawTextQuan.setVisibility(View.VISIBLE);
            viewDelegate.layout100DrawText.setVisibility(View.INVISIBLE);
            viewDelegate.text100DrawQuan.setText("100");
        } else {
            viewDelegate.layout100DrawText.setVisibility(View.VISIBLE);
            viewDelegate.layout100DrawTextQuan.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Slides the panel in from the bottom; finish() plays the matching slide-out.
     */
    public static void launch(BaseActivity activity) {
        activity.activityHelper.navigate(RoomLuckDrawPannelActivity.class);
        activity.overridePendingTransition(R.anim.anim_slide_open_from_bottom, 0);
    }

    /**
     * Order matters here. Data not yet loaded gives a toast and no spin, and a running spin
     * ignores the call. The second argument to onLuckProgress is drawCount when held tickets cover
     * it and 0 otherwise. Rotation starts before any result arrives, and showUserGoods or
     * showLuckCount later stops it.
     */
    @Override
    public void setupWheel(ImageView imgStart, WheelSurfView wheelSurfView) {
        if (goodsList == null) {
            ToastUtils.show("转盘数据加载中请稍等");
            return;
        }
        if (spinning) { return; }
        if (hasLuckTimes(drawCount)) {
            luckPresenter.onLuckProgress(drawCount, drawCount);
        } else {
            // When canAffordDraw is true, only the recharge dialog opens: no request is made, no
            // rotation starts and spinning stays false.
            if (canAffordDraw(drawCount)) {
                AppUtils.showRechargeDialog(this);
                return;
            }
            luckPresenter.onLuckProgress(drawCount, 0);
        }
        wheelSurfView.startRotate();
        // Set after startRotate and cleared only by the delayed task in onItemSelected. While it
        // is true, accept, setupWheel and onKeyDown do nothing.
        spinning = true;
        EventTracker.getInstance()
                    .trackEvent("room_roll_gift_go");
    }

    @Override
    public void setTurntable(LuckGoodsTurntableDatas datas) {
        // Until this assignment goodsList is null and setupWheel refuses to spin. Its order is the
        // order findCheapestIndex returns positions in. The bitmaps are replaced with rotated
        // copies before their count sets the type number.
        goodsList = datas.getLuckGoodsInfoBeans();
        datas.setBitmaps(WheelSurfView.rotateBitmaps(datas.getBitmaps()));
        WheelSurfView.WheelSurfConfig builder = new WheelSurfView.WheelSurfConfig().setDeses(datas.getDecs())
                .setIcons(datas.getBitmaps())
                .setTypeNum(datas.getBitmaps().size())
                .setPrices(datas.getPrices())
                .setDrawPositionMapping(datas.getDrawPositionmapping())
                .build();
        viewDelegate.wheelSurfView.setConfig(builder);
    }

    @Override
    public void showUserGoods(UserLuckGoodsInfoBean bean) {
        // The dialog is built first so that onItemSelected can show it after the wheel stops. The
        // catch block nulls it again so that a failed draw shows no dialog.
        try {
            goodsDialog = new LuckGoodsDialog(this);
            goodsDialog.setGoods(bean.getLuckList());
            ItemHelper.useGoodsList(bean.getGoodsNumInfoBeanList());
            // Read before setLuckTimes overwrites luckTimes, so the sticky CountHolder is posted
            // only when tickets were held before this draw.
            boolean newLuck = luckTimes > 0;
            setLuckTimes(bean.getLuckTimes());
            if (newLuck) {
                EventBus.getDefault()
                               .postSticky(new CountHolder(3));
            }
            // For a non-empty prize list, the unread flag is saved in preferences, a sticky
            // notifier is posted and the local badge is refreshed from that same flag.
            if (bean.getLuckList()
                    .size() != 0) {
                PreferenceStore.getInstance()
                               .putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
                EventBus.getDefault()
                               .postSticky(new GifPackageReadNotifier(true));
                updateUnreadBadge();
            }
            List<GoodsNumInfoBean> rewards = bean.getLuckRewardGoodsInfoBeanList();
            int integral = 0;
            // Sums goodsNum over rewards of type 107. For example, two such rewards of 5 and 20
            // give 25: the popup shows "+25", the goods107 count grows by 25 and the integral text
            // is redrawn.
            for (GoodsNumInfoBean g : rewards) {
                if (g.getGoodsType() == 107) {
                    integral += g.getGoodsNum();
                }
            }
            if (integral > 0) {
                showIntegralPopup(integral);
                final int current = GoodsDataManager.getInstance()
                                                    .getGoods107Count() + integral;
                GoodsDataManager.getInstance()
                                .setGoods107Count(current);
                refreshIntegral();
            }
            // Kept as the slot to stop at if no mapping entry matches the top prize's draw
            // position.
            int index = findCheapestIndex();
            Collections.sort(bean.getLuckList(),
                             new Comparator<UserLuckGoodsInfoBean.LuckInfoBean>() {
                                 @Override
                                 public int compare(UserLuckGoodsInfoBean.LuckInfoBean a,
                                                    UserLuckGoodsInfoBean.LuckInfoBean b) {
                                     // Sorts descending by goodsWorth, so get(0) is the most
                                     // valuable prize and decides where the wheel lands. An empty
                                     // list throws here and takes the failure path.
                                     return Integer.compare(b.goodsWorth, a.goodsWorth);
                                 }
                             });
            UserLuckGoodsInfoBean.LuckInfoBean info = bean.getLuckList()
                                                          .get(0);
            // Each mapping key is a draw position and each value a wheel slot, and the first match
            // wins. For example, drawPosition 4 with an entry (4 → 2) stops the wheel at slot 2.
            for (Map.Entry<Integer, Integer> entry : viewDelegate.wheelSurfView.getDrawPositionmapping()) {
                if (entry.getKey() == info.drawPosition) {
                    index = entry.getValue();
                    break;
                }
            }
            viewDelegate.wheelSurfView.stopAt(index, true);
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtils.show("抽奖失败！");
            goodsDialog = null;
            viewDelegate.wheelSurfView.stopAt(findCheapestIndex(), true);
        }
    }

    @Override
    public void showLuckCount(int code) {
        if (code == 60003) {
            AppUtils.showRechargeDialog(this);
        } else if (code == 120003) {
            ToastUtils.show("抽奖券不足");
        } else {
            AppUtils.showRequestError(code);
        }
        goodsDialog = null;
        viewDelegate.wheelSurfView.stopAt(findCheapestIndex(), true);
    }

    @Override
    public void showLuckTimes(UserLuckTimesInfoBean bean) {
        BackpackManager.getInstance()
                       .setSpecialLuckTimes(bean);
        List<UserLuckTimesInfoBean.LuckTimesInfoBean> list = bean.getLuckTimesInfoBeans();
        for (UserLuckTimesInfoBean.LuckTimesInfoBean b : list) {
            switch (b.luckTimes) {
                case 1:
                    viewDelegate.idFreeDraw.setText(b.goodsNum + "");
                    break;
                case 10:
                    viewDelegate.text10Draw.setText(b.goodsNum + "");
                    break;
                case 100:
                    viewDelegate.text100Draw.setText(b.goodsNum + "");
                    break;
            }
        }
        setLuckTimes(bean.getLuckTimes());
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> beanList) {
        final List<String> list = new ArrayList<>();
        for (LuckHistoryInfoBean bean : beanList) {
            list.add(String.format(AppUtils.getStringById(R.string.text_roll_tile),
                                   bean.getUser()
                                       .getNickName(),
                                   bean.getName(),
                                   bean.getNum()));
        }
        viewDelegate.marqueeView.startWithList(list);
    }

    /**
     * Only accept sets this, to 1, 10 or 100. setupWheel reads it as the draw size and
     * showIntegralPopup uses it to pick the popup anchor.
     */
    public int drawCount = 1; // 每次抽奖次数 1,10,100

    @Override
    public void accept(View v) throws Exception {
        if (spinning) { return; }
        switch (v.getId()) {
            case R.id.tv_Luckdraw_free_buttom:
                drawCount = 1;
                // Each draw-size button resets selectedIndex, notifies the wheel's rotate listener
                // and replays its own scale animation.
                selectedIndex = 0;
                viewDelegate.wheelSurfView.notifyRotateListener();
                playScaleInAnimation(v);
                EventTracker.getInstance()
                            .trackEvent("room_roll_gift_select_one");
                break;
            case R.id.tv_luckdraw_twohundred_buttom:
                drawCount = 10;
                selectedIndex = 0;
                viewDelegate.wheelSurfView.notifyRotateListener();
                playScaleInAnimation(v);
                EventTracker.getInstance()
                            .trackEvent("room_roll_gift_select_ten");
                break;
            case R.id.tv_luckdraw_twothousand_buttom:
                drawCount = 100;
                selectedIndex = 0;
                viewDelegate.wheelSurfView.notifyRotateListener();
                playScaleInAnimation(v);
                EventTracker.getInstance()
                            .trackEvent("room_roll_gift_select_hundred");
                break;
            case R.id.tv_lucy_explain2: // 跳首充
                RoomJoinHelper.openWebViewByUrl(this, ConfigCache.getParam(AppUtils.getStringById(R.string.key_first_charge)));
                break;
            case R.id.ftv_id_blessedland:
                EventTracker.getInstance()
                            .trackEvent("room_roll_gift_luck_area_rank");
                if (luckDialog == null) {
                    luckDialog = new LuckRankDialog(this);
                }
                luckDialog.setCurrentTab(0)
                          .show();
                break;
            case R.id.ftv_id_winningrecord:
                activityHelper.navigate(RoomPrizeHistoryActivity.class);
                EventTracker.getInstance()
                            .trackEvent("room_roll_gift_my_history");
                break;
            case R.id.ftv_id_giftbackpack:
                // The three events are posted sticky, so subscribers that register after this
                // panel finishes still receive them.
                EventBus.getDefault()
                               .postSticky(new UserInfoWrapper(null));
                EventBus.getDefault()
                               .postSticky(new GifPackageReadNotifier(false));
                EventBus.getDefault()
                               .postSticky(new IntCarrier(10021));
                EventTracker.getInstance()
                            .trackEvent("room_roll_gift_my_package");
                this.finish();
                break;
            case R.id.v_close2:
                finish();
                break;
            case R.id.ll_my_balance:
                activityHelper.navigate(MyWalletActivity.class);
                break;
            case R.id.tv_jump_shop:
                activityHelper.navigate(LuckRoomActivity.class);
                IntegralReadView.dismiss();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Relies on initViews having created both presenters, which is why initPage calls initViews
     * first. The balance text is drawn from the goods100 count at the time of the call.
     */
    public void refreshData() {
        goodsPresenter.applyLuckFilter(3);
        luckPresenter.onLuckReset();
        luckPresenter.onLuckStart();
        viewDelegate.balanceText.setText(GoodsDataManager.getInstance().getGoods100CountText());
    }

    @Override
    public void onItemSelected(int i, String luckDes) {
        if (i >= 0 && goodsDialog != null) {
            goodsDialog.show();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spinning = false;
                if (viewDelegate.wheelSurfView != null) {
                    viewDelegate.wheelSurfView.setPendingRefresh();
                }
            }
        }, 500);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch during a spin marks a pending refresh on the wheel; the touch is still
        // dispatched normally.
        if (spinning) {
            viewDelegate.wheelSurfView.setPendingRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSpinAnimation(ValueAnimator animator) {}

    @Override
    public RoomLuckdrawPanelBinding createViewDelegate() {
        return RoomLuckdrawPanelBinding.inflate(getLayoutInflater());
    }

    /**
     * Reset to 0 whenever the draw size changes in accept.
     */
    public int selectedIndex = 0;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // initViews must come before refreshData because it builds the presenters that refreshData
        // calls. The badge is then set from the saved flag.
        applyStatusBarStyle(105);
        initViews();
        refreshData();
        updateUnreadBadge();
        // Ten symmetric gradient stops: transparent at both ends, 0d next, and 4d across the
        // middle, so the marquee fades in from its left and right edges.
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_transparent);
        colors.add(R.color.c_0dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_0dffffff);
        colors.add(R.color.c_transparent);
        ShapeBuilder.create()
                    .setColors(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    .buildDrawable(viewDelegate.marqueeView);
    }

    private void adjustWheelSize() {
        // Posted so that it runs after layout, when the width and height are measured. The wheel
        // and its background both become squares of the shorter side; for example, a 1080×900 area
        // gives 900×900. Any exception is ignored.
        viewDelegate.lucyLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final int w = viewDelegate.lucyLayout.getWidth();
                    final int h = viewDelegate.lucyLayout.getHeight();
                    final int min = Math.min(w, h);
                    ViewGroup.LayoutParams lp = viewDelegate.wheelSurfViewBack.getLayoutParams();
                    lp.width = min;
                    lp.height = min;
                    viewDelegate.wheelSurfViewBack.setLayoutParams(lp);
                    lp = viewDelegate.wheelSurfView.getLayoutParams();
                    lp.width = min;
                    lp.height = min;
                    viewDelegate.wheelSurfView.setLayoutParams(lp);
                } catch (Throwable ignore) {}
            }
        });
    }

    public void initViews() {
        // Registers click handlers that all route to accept, and sets this activity as the wheel's
        // rotate listener. The presenters are created at the end, so they don't exist before this
        // method runs.
        adjustWheelSize();
        // 圆角半透明背景
        ShapeBuilder.create()
                    .setRadius(12)
                    .setFillColor(R.color.c_33ffffff)
                    .buildDrawable(viewDelegate.luckdrawPanel);
        ShapeBuilder.create()
                    .setRadius(12)
                    .setFillColor(R.color.c_33ffffff)
                    .buildDrawable(viewDelegate.myBalanceLayout);
        ShapeBuilder.create()
                    .setRadius(12)
                    .setFillColor(R.color.c_33ffffff)
                    .buildDrawable(viewDelegate.lucyExplain);
        ShapeBuilder.create()
                    .setRadius(12)
                    .setFillColor(R.color.c_33ffffff)
                    .buildDrawable(viewDelegate.myIntegralLayout);
        // 点击事件
        ClickUtils.clicks(getWindow().getDecorView(), this);
        ClickUtils.clicks(viewDelegate.vClose2, this);
        ClickUtils.clicks(viewDelegate.lucyExplain2, this);
        ClickUtils.clicks(viewDelegate.luckdrawFreeButton, this);
        ClickUtils.clicks(viewDelegate.luckdrawTwoHundredButton, this);
        ClickUtils.clicks(viewDelegate.luckdrawTwoThousandButton, this);
        ClickUtils.clicks(viewDelegate.idWinningRecord, this);
        ClickUtils.clicks(viewDelegate.idGiftBackpack, this);
        ClickUtils.clicks(viewDelegate.textBlessedLand, this);
        ClickUtils.clicks(viewDelegate.myBalanceLayout, this);
        ClickUtils.clicks(viewDelegate.jumpShopLayout, this);
        viewDelegate.wheelSurfView.setRotateListener(this);
        luckPresenter = new LuckPresenter(this);
        goodsPresenter = new LuckGoodsPresenter();
        goodsPresenter.addView(this);
    }

    private void updateUnreadBadge() {
        // The badge follows the saved preference flag, which showUserGoods sets to true.
        if (PreferenceStore.getInstance()
                           .getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            viewDelegate.unreadText.setVisibility(View.VISIBLE);
        } else {
            viewDelegate.unreadText.setVisibility(View.INVISIBLE);
        }
    }

    public void setBalanceText(String text) {
        viewDelegate.balanceText.setText(text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GifPackageReadNotifier event) {
        if (PreferenceStore.getInstance()
                           .getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            viewDelegate.unreadText.setVisibility(View.VISIBLE);
        } else {
            viewDelegate.unreadText.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        setBalanceText(GoodsDataManager.getInstance().getGoods100CountText());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        this.finish();
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void onResume() {
        // Redraws the integral count each time the panel returns to the foreground, for example
        // after coming back from the shop.
        super.onResume();
        refreshIntegral();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While spinning, every key, including back, is reported as unhandled and never reaches
        // super, so the panel can't be closed mid-spin.
        if (spinning) return false;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showRankEmpty() {}

    @Override
    public void showLuckIndex(int code) {}

    @Override
    public void showUserLuck(com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean bean) {}

    @Override
    public void showLuckDetail(com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean bean) {}

    @Override
    public void showUserRank(UserLuckRanksInfoBean bean) {}

    @Override
    public void showLuckEmpty() {}

    @Override
    public void showRanks(UserAndRoomLuckRanks ranks, int type) {}

    @Override
    public void showTurntable() {}

    @Override
    public void showLuckPage(int code) {}

    @Override
    public void showGoodsPage(PageBean<LuckGoodsInfoBean> bean) {}

    @Override
    public void showRoomRank(RoomLuckRanksInfoBean bean) {}

    @Override
    public void hideTurntable() {}

    @Override
    public void hideLuck() {}

    @Override
    public void resetTurntable() {}

    /**
     * 显示积分获得动画弹窗
     *
     * @param integral
     */
    private void showIntegralPopup(int integral) {
        // 根据抽奖类型定位攀枝的显示
        View anchor;
        // The popup is anchored to the button matching drawCount; any other count shows nothing.
        switch (drawCount) {
            case 1: {
                anchor = viewDelegate.luckdrawFreeButton;
            }
            break;
            case 10: {
                anchor = viewDelegate.luckdrawTwoHundredButton;
            }
            break;
            case 100: {
                anchor = viewDelegate.luckdrawTwoThousandButton;
            }
            break;
            default: {
                anchor = null;
            }
            break;
        }
        if (anchor == null) { return; }

        // The same exit animation is passed for show and dismiss, and IntegralPopup dismisses
        // itself when the show animation ends, so the popup lasts one animation run.
        IntegralPopup popup = new IntegralPopup(getBaseContext());
        TextView tvIntegral = popup.getContentView()
                                   .findViewById(R.id.tv_integral_num);
        tvIntegral.setText("+" + integral);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setAnimations(AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit),
                            AnimationUtils.loadAnimation(this, R.anim.anim_activity_integral_close_exit));
        // The x offset is half the anchor width minus half the popup width; an anchor of 300 and a
        // popup of 100 give 100. The y offset is the negative popup height.
        popup.showAt(anchor, anchor.getWidth() / 2 - popup.getPopupWidth() / 2, -popup.getPopupHeight());
    }

    /**
     * 按钮的缩放
     *
     * @param target
     */
    private void playScaleInAnimation(View target) {
        // Scales the view from 0 to 1 on both axes at once with a bounce, so the tapped button
        // pops back in.
        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(ObjectAnimator.ofFloat(target, "scaleY", 0F, 1F));
        animatorList.add(ObjectAnimator.ofFloat(target, "scaleX", 0F, 1F));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    /**
     * 积分弹窗
     */
    public class IntegralPopup extends AnimatedPopup<PopuIntegralBinding> {

        public IntegralPopup(Context context) {
            super(context, PopuIntegralBinding.inflate(LayoutInflater.from(context), null, false));
            setFocusable(false);
            setTouchable(false);
        }

        @Override
        public void setAnimations(Animation show, Animation dismiss) {
            super.setAnimations(show, dismiss);
            show.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissPopup();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * 刷新积分数量
     */
    private void refreshIntegral() {
        // Called on resume and after showUserGoods adds a reward, so the text always reflects the
        // current goods107 count.
        GoodsDataManager instance = GoodsDataManager.getInstance();
        viewDelegate.integralText.setText(instance.getGoods107CountText() + "");
    }
}
