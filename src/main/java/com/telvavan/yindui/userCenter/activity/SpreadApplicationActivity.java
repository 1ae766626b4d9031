/*
 * Runs the share-app lucky draw screen. It shows the remaining draw count, a grid of prizes, a
 * scrolling history ticker and two share entry points, and it sends requests to a
 * LuckGoodsPresenter whose answers come back through the LuckHistoryContract.View2 callbacks.
 * initData asks for the draw state, and showUserLuck and showLuckHistory fill the views. Tapping
 * the draw button plays an animation, then shows a loading dialog and calls the presenter.
 * showLuckDetail dismisses that dialog, credits each won item to local stores and lists the prizes
 * in a dialog.
 */
package com.telvavan.yindui.userCenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.manager.BackpackManager;
import app.manager.EventTracker;
import app.manager.GoodsManager;
import app.ui.dialog.LoadingDialog;
import app.download2.GoodsDataManager;
import app.ui.binding.SpreadApplicationBinding;
import app.ui.binding.SpreadGiftWallBinding;
import app.level.LevelUtil;
import app.dialog3.ShareDialog;
import app.dialog3.ItemListDialog;
import app.callback3.LuckHistoryContract;
import app.presenter3.LuckGoodsPresenter;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.wechat.AppConfigManager;
import app.session.UserSession;
import app.login.auth.QqLoginManager;
import app.http.ConfigCache;
import app.recycler.ViewHolders;
import io.reactivex.functions.Consumer;

/**
 * Acts as its own click Consumer, so accept can route every registered tap by view id.
 */
public class SpreadApplicationActivity extends
        AbstractBaseActivity<LuckGoodsPresenter, SpreadApplicationBinding> implements Consumer<View>, LuckHistoryContract.View2 {

    /**
     * Created lazily on the first share tap from either the toolbar icon or the bottom button,
     * then reused so both entry points show the same dialog instance.
     */
    private ShareDialog shareDialog;


    //刷新抽奖次数文字和按钮显示
    private void refreshLuckCount(int luckTime) {
        // luckTime is turned into text with + "" before formatting, so the resource placeholder
        // receives a string, e.g. 3 becomes "3".
        viewDelegate.tvLuckyprizeNum.setText((String.format(getBaseContext().getResources().getString(R.string.text_have_luckcount), luckTime + "")));
        // The two states exclude each other: with draws left, the draw button and lit image show
        // and the share button hides; at zero or below, the greyed image and share button show
        // instead.
        if (luckTime > 0) {

            viewDelegate.ivButtonCheckone.setVisibility(View.VISIBLE);
            viewDelegate.ivWealthShow.setVisibility(View.VISIBLE);
            viewDelegate.ivWealthAsh.setVisibility(View.INVISIBLE);
            viewDelegate.ivShareMoney.setVisibility(View.INVISIBLE);

        } else {
            viewDelegate.ivButtonCheckone.setVisibility(View.INVISIBLE);
            viewDelegate.ivWealthShow.setVisibility(View.INVISIBLE);
            viewDelegate.ivWealthAsh.setVisibility(View.VISIBLE);
            viewDelegate.ivShareMoney.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLuckCount(int count) {
        // Only closes the loading dialog; the count itself is not displayed here.
        LoadingDialog.getInstance(this).dismiss();

    }

    @Override
    public void showUserLuck(UserLuckGoodsInfoBean result) {
        refreshLuckCount(result.getLuckTimes());
        //填充奖品列表
        viewDelegate.tvIdWealList.setNewDate(result.getLuckList());
        refreshLuckCount(result.getLuckTimes());
    }

    //用户抽奖结果
    @Override
    public void showLuckDetail(UserLuckGoodsInfoBean result) {

        LoadingDialog.getInstance(SpreadApplicationActivity.this).dismiss();

        Animation itemListDialogAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_dialog_bottom_open_enter);
        ItemListDialog itemListDialog = new ItemListDialog(SpreadApplicationActivity.this) {
            @Override
            public Animation getEnterAnimation() {
                return itemListDialogAnimation;
            }
        };

        // Each won entry updates local state right here, so the stored counts change without
        // another request; entries whose type matches none of the checks below still appear in the
        // dialog.
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : result.getLuckList()) {

            // Type 110 with id 2 or 1 adds num to the charm or wealth score inside the session's
            // level list; any other id of this type changes no score.
            if (luckInfoBean.getGoodsType() == 110) {
                if (luckInfoBean.getGoodsId() == 2) {
                    //魅力值
                    List<UserLevelBean> userLevels = UserSession.getInstance().getUserLevels();
                    int charmScore = LevelUtil.getCharmScore(userLevels);
                    LevelUtil.setCharmScore(userLevels, charmScore + luckInfoBean.getNum());


                } else if (luckInfoBean.getGoodsId() == 1) {
                    //财富值
                    List<UserLevelBean> userLevels = UserSession.getInstance().getUserLevels();
                    int wealthScore = LevelUtil.getWealthScore(userLevels);
                    LevelUtil.setWealthScore(userLevels, wealthScore + luckInfoBean.getNum());

                }

            }

            if (luckInfoBean.getGoodsType() == 100) {
                // Read-modify-write on the shared counter: a current count of 5 and num 3 stores
                // 8.
                GoodsDataManager.getInstance().setGoods100Count(GoodsDataManager.getInstance().getGoods100Count() + luckInfoBean.getNum());
            }
            if (luckInfoBean.getGoodsType() == 101) {
                GoodsDataManager.getInstance().setGoods101Count(GoodsDataManager.getInstance().getGoods101Count() + luckInfoBean.getNum());
            }
            if (luckInfoBean.getGoodsType() == 2 || luckInfoBean.getGoodsType() == 112) {
                // The backpack is credited only when the goods catalogue knows this type and id;
                // an unknown pair is skipped here but still listed in the dialog.
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(luckInfoBean.getGoodsType(), luckInfoBean.getGoodsId());
                if (goodsItemBean != null) {
                    BackpackManager.getInstance().addPackage(goodsItemBean, luckInfoBean.getNum());
                }
            }

            // The label carries a quantity suffix only when num is positive, e.g. name A with num
            // 3 shows "Ax3", and with num 0 just "A".
            if (luckInfoBean.getNum() > 0) {
                itemListDialog.addItem(luckInfoBean.getName() + "x" + luckInfoBean.getNum(), luckInfoBean.getPic());
            } else {
                itemListDialog.addItem(luckInfoBean.getName(), luckInfoBean.getPic());
            }

        }
        itemListDialog.show();
        // Uses the luck times returned with the draw result, so the button state matches the count
        // left after this draw.
        refreshLuckCount(result.getLuckTimes());

    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> result) {
        // One ticker line per history record, built from nickname, prize name and number; an empty
        // result starts the marquee with an empty list.
        List<String> stringList = new ArrayList<>();
        for (LuckHistoryInfoBean luckHistoryInfoBean : result) {
            stringList.add(String.format(getBaseContext().getResources().getString(R.string.text_roll_tile), luckHistoryInfoBean.getUser().getNickName(), luckHistoryInfoBean.getName(), luckHistoryInfoBean.getNum()));
        }
        viewDelegate.marqueeView.startWithList(stringList);

    }


    @Override
    public SpreadApplicationBinding createViewDelegate() {
        return SpreadApplicationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setTitleColor(R.color.c_text_main_color);
        toolBar.setTitle(AppUtils.getStringById(R.string.share_app));
        toolBar.setBackIcon(R.mipmap.ic_back_white);
        // The toolbar icon and the bottom share button use the same lazily created dialog but log
        // different tracking events.
        toolBar.setLeftIcon(R.mipmap.ic_spread, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(SpreadApplicationActivity.this);
                }
                shareDialog.show();

                EventTracker.getInstance().trackEvent("mine_shareapp_topinvite_click");
            }
        });
        toolBar.setLineColor(R.color.c_line_color);
    }


    //用户刷新抽奖次数
    @Override
    public void initData() {
        // Both requests answer asynchronously through the View2 callbacks rather than as return
        // values.
        presenter.refreshLuck();
        presenter.applyLuckFilter(1);

    }


    @Override
    public void initViews() {
        // Each manager set up here with this activity has a matching release in onDestroy.
        AppConfigManager.getInstance().init(this);
        QqLoginManager.getInstance().initTencent(this);
        //开奖按钮、查看历史奖品和分享按钮点击
        ClickUtils.clicks(viewDelegate.ivButtonCheckone, this);
        ClickUtils.clicks(viewDelegate.tvButtonPrizehistory, this);
        ClickUtils.clicks(viewDelegate.ivShareMoney, this);
        // Every prize cell, regardless of position, is built by LuckItemFactory.
        viewDelegate.tvIdWealList.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int position, ViewGroup parent) {
                return new LuckItemFactory(parent).createHolder();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what initViews initialised, after the base class has run its own teardown.
        AppConfigManager.getInstance().release();
        QqLoginManager.getInstance().release();
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_button_checkone:
                //抽奖
                Animation animation = AnimationUtils.loadAnimation(SpreadApplicationActivity.this, R.anim.anim_dialog_bottom_open_enter);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // This dialog is closed by showLuckDetail or showLuckCount when the
                        // presenter answers.
                        LoadingDialog.getInstance(SpreadApplicationActivity.this).show();
                        presenter.refreshHistory();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                viewDelegate.ivButtonCheckone.startAnimation(animation);
                EventTracker.getInstance().trackEvent("mine_shareapp_openBox_click");
                break;
            case R.id.tv_button_prizehistory:
                activityHelper.navigate(PrizeHistoryActivity.class);
                break;
            case R.id.iv_share_money:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(SpreadApplicationActivity.this);
                }
                shareDialog.show();
                EventTracker.getInstance().trackEvent("mine_shareapp_bottominvite_click");
                break;
        }
    }

    /**
     * Left empty, like showLuckIndex below: this screen does nothing with page or index results.
     */
    @Override
    public void showLuckPage(int count) {

    }

    @Override
    public void showLuckIndex(int code) {

    }


    /**
     * Inflates one SpreadGiftWallBinding per prize cell, using the inflater and parent held by the
     * base creator.
     */
    public class LuckItemFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public LuckItemFactory(ViewGroup parent) {
            super(parent);
        }


        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new LuckItemHolder(SpreadGiftWallBinding.inflate(inflater, parent, false));
        }

        public class LuckItemHolder extends ViewHolders.ViewHolderBase<UserLuckGoodsInfoBean.LuckInfoBean, SpreadGiftWallBinding> {


            public LuckItemHolder(SpreadGiftWallBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean itemData, int position) {
                // The prize picture path is passed through ConfigCache.resolveImageUrl before
                // loading.
                ImageUtils.loadObjectDefault(this.item.ivPic, ConfigCache.resolveImageUrl(itemData.getPic()));
                this.item.tvTitle.setText(itemData.getName());
            }


        }
    }


}
