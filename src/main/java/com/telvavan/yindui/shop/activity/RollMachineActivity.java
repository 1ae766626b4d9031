/*
 * Runs the egg-draw machine screen, where the user draws once or ten times and then sees what they
 * won. Three looping sound players are built in the block passed to AsyncUtils, and only after
 * that block emits does onSuccess make the two presenter requests. A draw greys out the buttons,
 * starts the machine sounds and a draw animation, and calls requestLuckHistory; the View2
 * callbacks then deliver ticket counts and prices (showLuckTimes), the draw outcome
 * (showRollResult) and a scrolling feed (showLuckHistory). The result waits in rollResult until
 * the animation finishes or is tapped, when showResult displays it and resetRollState returns the
 * screen to idle.
 */
package com.telvavan.yindui.shop.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.ArrayList;
import java.util.List;

import com.opensource.svgaplayer.SVGACallback;

import app.manager.LantaRenManager;
import app.manager.BackpackManager;
import app.manager.GoodsManager;
import app.manager.EventTracker;

import app.chat.payload.PackageGoodPayload;

import app.ui.dialog.LoadingDialog;

import app.download2.GoodsDataManager;

import app.ui.binding.RollMachineBinding;

import app.contract.LuckDrawContract;

import app.decompose.LuckDrawResultDialog;

import app.refresh.GoodsEvent;

import app.shop.presenter.LuckPresenter;

import app.event.GoodsCountChangedEvent;
import app.event.CountHolder;

import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.AsyncUtils;
import app.util3.AppUtils;
import app.util3.ItemHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

import app.callback.ApiObserver;

import app.chat.rongyun.RongCloudManager;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import app.http.ConfigCache;

import app.event.ExitRoomEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 抽蛋机界面
 */
public class RollMachineActivity extends BaseActivity<RollMachineBinding> implements Consumer<View>, LuckDrawContract.View2 {
    private static final String LOG_TAG = "RollMachineActivity___";
    private LuckDrawContract.Presenter rollController;
    /**
     * Draw tickets held, compared with 1 and 10 to decide whether a draw uses tickets or coins;
     * set by showLuckTimes and again by showResult from the draw outcome.
     */
    private int luckTimes;
    /**
     * Coin price as a string keyed by draw count (1 or 10), parsed in accept; null until
     * showLuckTimes first runs, and while null the balance check before a draw is skipped.
     */
    private SparseArray<String> priceMap;
    private LuckDrawResultDialog resultDialog;
    /**
     * Outcome of the draw in progress; null means none has arrived yet, which makes the finished
     * animation play again instead of showing a result.
     */
    private RollResultBean rollResult;
    /**
     * Each player can stay null if MediaPlayer.create fails or has not run yet, so every use
     * checks for null.
     */
    private MediaPlayer machinePlayer, bgPlayer, sunshinePlayer;

    @Override
    public RollMachineBinding createViewDelegate() {
        return RollMachineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Dismissed again in showLuckTimes or onRollError.
        LoadingDialog.getInstance(this).show();
        AsyncUtils.subscribeAsync(new ApiObserver<Boolean>() {
            @Override
            public void onApiError(ApiException e) {
            }

            @Override
            public void onSuccess(Boolean ret) {
                // Silences the screen while a room exists; an ExitRoomEvent later restores volume
                // and starts the background track.
                setPlayersMuted(LantaRenManager.getInstance().hasRoom());
                rollController.requestLuckTimes(2);
                rollController.requestRoll(2);
            }
        }, new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                bgPlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_bg);
                if(bgPlayer!=null) {
                    bgPlayer.setLooping(true);
                }
                machinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_machine);
                if(machinePlayer!=null) {
                    machinePlayer.setLooping(true);
                }
                sunshinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_sunshine);
                if(sunshinePlayer!=null) {
                    sunshinePlayer.setLooping(true);
                }
                // This single emission is what triggers onSuccess, so the presenter requests go
                // out only after the three players have been created.
                emitter.onNext(true);
            }
        });

        rollController = new LuckPresenter(this);

        // Refreshes the toolbar's gold and coin amounts.
        resetRollAnimations();
        // Every registered view routes its clicks to accept.
        ClickUtils.clicks(viewDelegate.llPrizePreview, this);
        ClickUtils.clicks(viewDelegate.llRollHelp, this);
        ClickUtils.clicks(viewDelegate.ivRollOne, this);
        ClickUtils.clicks(viewDelegate.ivRollTen, this);
        ClickUtils.clicks(viewDelegate.svgaRollPlayOne, this);
        ClickUtils.clicks(viewDelegate.svgaRollPlayTen, this);

        /*
         * 抽蛋动画播放结束
         */
        SVGACallback playCallback = new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onPause() {

            }

            // Fires for both draw animations, since they share this callback.
            @Override
            public void onFinished() {
                // Returns without acting if the bound view is gone.
                if (viewDelegate.llPrizePreview == null){
                    return;
                }
                // With no result yet, the one-draw animation is started again, whichever animation
                // just finished, so the machine keeps playing until showRollResult stores an
                // outcome.
                if (rollResult == null) {
                    viewDelegate.svgaRollPlayOne.startAnimation();
                    return;
                }
                showResult();
            }
        };
        viewDelegate.svgaRollPlayTen.setCallback(playCallback);
        viewDelegate.svgaRollPlayOne.setCallback(playCallback);
        // Starts in the idle state: ready animation showing, draw animations hidden, buttons
        // enabled.
        resetRollState();
    }

    /**
     * Clearing rollResult first keeps a later animation finish from showing the same result twice;
     * enabling the buttons also pauses the machine and sunshine sounds through
     * setRollButtonsEnabled.
     */
    private void resetRollState() {
        rollResult = null;
        viewDelegate.svgaRollReady.startAnimation();
        viewDelegate.svgaRollReady.setVisibility(View.VISIBLE);
        viewDelegate.svgaRollPlayOne.stopAnimation();
        viewDelegate.svgaRollPlayOne.setVisibility(View.INVISIBLE);
        viewDelegate.svgaRollPlayTen.stopAnimation();
        viewDelegate.svgaRollPlayTen.setVisibility(View.INVISIBLE);
        setRollButtonsEnabled(true);
    }

    /**
     * Fields are nulled after release so the null checks elsewhere skip the released players.
     */
    private void releasePlayers(){
        if(bgPlayer!=null){
            bgPlayer.release();
            bgPlayer=null;
        }
        if(machinePlayer!=null){
            machinePlayer.release();
            machinePlayer=null;
        }
        if(sunshinePlayer!=null){
            sunshinePlayer.release();
            sunshinePlayer=null;
        }

    }

    /**
     * Muting only sets volume to zero, so tracks keep running silently; unmuting restores full
     * volume and starts the background track, which is why onSuccess and ExitRoomEvent both route
     * here.
     */
    private void setPlayersMuted(boolean mute) {
        if(mute) {
            if (machinePlayer != null) {
                machinePlayer.setVolume(0, 0);
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.setVolume(0, 0);
            }
            if (bgPlayer != null) {
                bgPlayer.setVolume(0, 0);
            }
        }else{
            if (machinePlayer != null) {
                machinePlayer.setVolume(1.f, 1.f);
            }
            if (sunshinePlayer != null) {
                sunshinePlayer.setVolume(1.f, 1.f);
            }
            if (bgPlayer != null) {
                bgPlayer.setVolume(1.f, 1.f);
                bgPlayer.start();
            }
        }
    }

    /**
     * Drives only the machine and sunshine sounds; the background track is handled by the
     * lifecycle methods and setPlayersMuted.
     */
    private void setMusicPlaying(boolean playing){
        if(playing){
            if(machinePlayer!=null){
                machinePlayer.start();
            }
            if(sunshinePlayer!=null){
                sunshinePlayer.start();
            }
        }else{
            if(machinePlayer!=null){
                machinePlayer.pause();
            }
            if(sunshinePlayer!=null){
                sunshinePlayer.pause();
            }
        }
    }

    /**
     * Disabled buttons mean a draw is running, so disabling dims them to half opacity and starts
     * the draw sounds, while enabling restores them and pauses those sounds.
     */
    private void setRollButtonsEnabled(boolean value) {
        if(value){
            viewDelegate.ivRollOne.setAlpha(1f);
            viewDelegate.ivRollTen.setAlpha(1f);
            setMusicPlaying(false);
        }else{
            viewDelegate.ivRollOne.setAlpha(0.5f);
            viewDelegate.ivRollTen.setAlpha(0.5f);
            setMusicPlaying(true);
        }
        viewDelegate.ivRollOne.setEnabled(value);
        viewDelegate.ivRollTen.setEnabled(value);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_my_package:
                EventTracker.getInstance().trackEvent("roll_egg_package");
                activityHelper.navigate(MyShopPackageActivity.class);
                break;
            //奖品预览
            case R.id.ll_prize_preview:
                activityHelper.navigate(RollPrizePreviewActivity.class);
                break;
            case R.id.ll_roll_help:
                EventTracker.getInstance().trackEvent("roll_egg_help");
                RoomJoinHelper.openWebView(this, ConfigCache.getParam("luck_desc"), AppUtils.getStringById(R.string.roll_help));
                break;
            case R.id.iv_roll_one:
                EventTracker.getInstance().trackEvent("roll_egg_one");
                // Coins are checked only when no ticket is left and prices are loaded; priceMap
                // must then hold an entry for 1, as Integer.parseInt gets its value. Example: 0
                // tickets, balance 50, price "100" gives 50 < 100, so the recharge dialog opens
                // and no draw starts.
                if (luckTimes == 0 && null != priceMap) {
                    int count = GoodsDataManager.getInstance().getGoods100Count();
                    int price = Integer.parseInt(priceMap.get(1));
                    //没有抽奖次数且余额不足，提示充值
                    if (count < price) {
                        AppUtils.showRechargeDialog(this);
                        return;
                    }
                }
                setRollButtonsEnabled(false);
                viewDelegate.svgaRollPlayOne.startAnimation();
                viewDelegate.svgaRollPlayOne.setVisibility(View.VISIBLE);
                viewDelegate.svgaRollReady.stopAnimation();
                viewDelegate.svgaRollReady.setVisibility(View.INVISIBLE);
                // The second argument is 1 when a ticket pays for the draw, otherwise 0.
                rollController.requestLuckHistory(1, luckTimes > 0 ? 1 : 0);
                break;
            case R.id.iv_roll_ten:
                EventTracker.getInstance().trackEvent("roll_egg_ten");
                // Example: with 3 tickets, 3 < 10 so the coin price for 10 is checked; balance 900
                // against price "1000" opens the recharge dialog, while balance 1200 lets the draw
                // run with a ticket argument of 0, because ten-draws use tickets only when at
                // least 10 are held.
                if (luckTimes < 10 && null != priceMap) {
                    int count = GoodsDataManager.getInstance().getGoods100Count();
                    int price = Integer.parseInt(priceMap.get(10));
                    //抽奖次数不足10次且余额不足，提示充值
                    if (count < price) {
                        AppUtils.showRechargeDialog(this);
                        return;
                    }
                }
                setRollButtonsEnabled(false);
                viewDelegate.svgaRollPlayTen.setVisibility(View.VISIBLE);
                viewDelegate.svgaRollPlayTen.startAnimation();
                viewDelegate.svgaRollReady.stopAnimation();
                viewDelegate.svgaRollReady.setVisibility(View.INVISIBLE);
                rollController.requestLuckHistory(10, luckTimes >= 10 ? 10 : 0);
                break;
            // Tapping a running animation jumps to the result once it has arrived; before that the
            // tap is ignored.
            case R.id.svga_roll_play_ten:
            case R.id.svga_roll_play_one:
                if (rollResult == null) {
                    return;
                }
                showResult();
                break;
            default:
                break;
        }
    }

    private void resetRollAnimations() {
        viewDelegate.shopToolbar.refreshGoldAmount();
        viewDelegate.shopToolbar.refreshCoinAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        resetRollAnimations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodPayload event) {
        /* 展示背包新物品提示 */
        viewDelegate.shopToolbar.setRedDotVisible(true);
        // Persisted so that onResume can restore the red dot after the screen is left and
        // reopened.
        PreferenceStore.getInstance().putBoolean("new_packagegood", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitRoomEvent event) {
        setPlayersMuted(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewDelegate.shopToolbar.setRedDotVisible(PreferenceStore.getInstance().getBoolean("new_packagegood"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start the player may not exist yet; in that case setPlayersMuted(false) in
        // onSuccess starts it once it is built.
        if(bgPlayer!=null) {
            bgPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bgPlayer != null) {
            bgPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayers();
    }

    /**
     * Stores the outcome without showing it; display waits for the animation callback or a tap.
     * Only goods of type 2 or 112 that the goods catalog finds are added to the backpack, and
     * other entries are skipped.
     */
    @Override
    public void showRollResult(RollResultBean resultBean) {
        rollResult = resultBean;
        ItemHelper.useGoodsList(resultBean.getGoodsNumInfoBeanList());
        List<RollResultBean.LuckListBean> luckListBeans = resultBean.getLuckList();
        if (null != luckListBeans && luckListBeans.size() > 0) {
            for (RollResultBean.LuckListBean bean : luckListBeans) {
                if (bean.getGoodsType() == 2 || bean.getGoodsType() == 112) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(bean.getGoodsType(), bean.getGoodsId());
                    if (null != goodsItemBean) {
                        BackpackManager.getInstance().addPackage(goodsItemBean, bean.getNum());

                    }
                }
            }
        }
        EventBus.getDefault().post(new GoodsEvent());
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> historyBeanList) {
        // Each entry becomes one marquee line built from the user's nickname, the item name and
        // the count.
        List<String> titleList = new ArrayList<>();
        for (LuckHistoryInfoBean infoBean : historyBeanList) {
            String title = String.format(
                    getBaseContext().getResources().getString(R.string.text_roll_tile),
                    infoBean.getUser().getNickName(),
                    infoBean.getName(),
                    infoBean.getNum());
            titleList.add(title);
        }
        viewDelegate.marqueeView.startWithList(titleList);
    }

    @Override
    public void showLuckTimes(UserLuckTimesInfoBean userLuckTimesInfoBean) {
        // Ends the loading shown in initPage.
        LoadingDialog.getInstance(this).dismiss();
        BackpackManager.getInstance().setNormalLuckTimes(userLuckTimesInfoBean);
        luckTimes = userLuckTimesInfoBean.getLuckTimes();
        List<UserLuckTimesInfoBean.LuckTimesInfoBean> luckPrice = userLuckTimesInfoBean.getLuckTimesInfoBeans();
        // Rebuilt on each call. Example: entries (1, 100) and (10, 900) give {1: "100", 10:
        // "900"}.
        priceMap = new SparseArray<>();
        for (UserLuckTimesInfoBean.LuckTimesInfoBean bean : luckPrice) {
            priceMap.put(bean.getLuckTimes(), bean.getGoodsNum() + "");
        }

        updatePriceViews();
    }

    private void updatePriceViews() {
        // One ticket is enough to show the ticket icon with count 1. Otherwise the coin price is
        // shown, or no price while the prices have not loaded (a draw can end before they do).
        if (luckTimes >= 1) {
            viewDelegate.ivRollOneResource.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            viewDelegate.tvRollOneNum.setText(String.valueOf(1));
        } else {
            viewDelegate.ivRollOneResource.setImageResource(R.mipmap.ic_gold_coin);
            viewDelegate.tvRollOneNum.setText(priceMap != null ? priceMap.get(1) : null);
        }

        if (luckTimes >= 10) {
            viewDelegate.ivRollTenResource.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            viewDelegate.ivRollTen.setImageResource(R.mipmap.ic_roll_ten_no_sale);
            viewDelegate.tvRollTenNum.setText(String.valueOf(10));
        } else {
            viewDelegate.ivRollTenResource.setImageResource(R.mipmap.ic_gold_coin);
            viewDelegate.ivRollTen.setImageResource(R.mipmap.ic_roll_ten);
            viewDelegate.tvRollTenNum.setText(priceMap != null ? priceMap.get(10) : null);
        }

        viewDelegate.shopToolbar.refreshLuckTimes();
    }

    /**
     * Dismisses the loading dialog before reporting the error code.
     */
    @Override
    public void onRollError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void onLuckTimesError(int code) {
        // Returns to idle first, so the buttons work again before the message appears.
        resetRollState();
        switch (code) {
            // 60003 opens the recharge dialog and 120003 shows a toast saying tickets are short;
            // any other code goes to the generic error display.
            case 60003:
                AppUtils.showRechargeDialog(this);
                break;
            case 120003:
                ToastUtils.show("抽奖券不足");
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onHistoryError(int errorCode) {
    }

    private void showResult() {
        Logger.info(LOG_TAG,"展示结果");
        // A missing or empty prize list counts as bad data: a toast is shown and the machine
        // returns to idle with nothing displayed.
        if (rollResult == null || rollResult.getLuckList() == null || rollResult.getLuckList().size() == 0) {
            ToastUtils.show(R.string.data_error);
            resetRollState();
            return;
        }
        //更新抽奖次数
        if (BackpackManager.getInstance().getNormalLuckTimesOrDefault() != null) {
            // luckTimes is also taken from the draw result here, but only when the shared ticket
            // record exists; otherwise the old count and old price views remain.
            BackpackManager.getInstance().getNormalLuckTimesOrDefault().setLuckTimes(luckTimes = rollResult.getLuckTimes());
            EventBus.getDefault().post(new CountHolder(2));
            updatePriceViews();
        }
        // One dialog is created lazily and reused for later draws.
        if (resultDialog == null) {
            resultDialog = new LuckDrawResultDialog(this);
        }
        resultDialog.showResults(rollResult.getLuckList());
        resultDialog.show();
        viewDelegate.shopToolbar.setRedDotVisible(true);
        PreferenceStore.getInstance().putBoolean("new_packagegood", true);

        // 发送系统消息给用户
        String tip;
        // Inserts one system message for each prize line in the result.
        for (RollResultBean.LuckListBean bean : rollResult.getLuckList()) {
            tip = String.format(AppUtils.getStringById(R.string.roll_result_system_tip),bean.getName());
            RongCloudManager.getInstance().insertMessageNow(tip, null);
        }
        resetRollState();
    }

    /**
     * Opens the screen from whatever activity the tracker reports as current, and does nothing if
     * there is none.
     */
    public static void launch() {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RollMachineActivity.class));
        }
    }

}
