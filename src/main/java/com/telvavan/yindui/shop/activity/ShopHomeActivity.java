/*
 * Builds the shop screen: a header with the signed-in user's avatar, headgear, nickname and
 * nickname label, a toolbar with balances and a package red dot, and a four-tab pager of
 * ShopListFragment lists. initPage has to fill tabFragments before the adapter reads them, and it
 * then starts a goods-count request whose callbacks (showGoodsNum or showError) refresh the
 * toolbar. Clicking a headgear item redraws it on the avatar, and clicking a nickname-label item
 * previews it in the header. EventBus events refresh the toolbar or raise the red dot, whose state
 * is also kept in PreferenceStore under "new_packagegood".
 */
package com.telvavan.yindui.shop.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import ui.fragment.BaseFragment;

import app.chat.payload.PackageGoodPayload;
import app.callback3.GoodsNumCallbacks;
import app.event.GoodsCountChangedEvent;
import app.download2.GoodsDataManager;
import app.manager.EventTracker;
import app.manager.GoodsManager;
import app.presenter3.GoodsNumPresenter2;
import app.session.UserSession;
import app.shop.inventory.ShopListFragment;
import app.ui.binding.ShopHomeActivityBinding;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;

import androidx.fragment.app.FragmentStatePagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 商店主界面：
 * - 上部固定信息区块（显示当前用户头像、头饰、昵称及昵称标签，Toolbar余额等）
 * - 下部采用TabLayout+ViewPager，Tab页包括
 *    ① 头饰、② 聊天气泡、③ 昵称标签、④ 房门
 */
public class ShopHomeActivity extends BaseActivity<ShopHomeActivityBinding> implements Consumer<View>, GoodsNumCallbacks.Presenter {

    /**
     * Created in initPage only after all four fragments exist, so getItem never hands back a null
     * slot once the pager is attached.
     */
    private ShopPagerAdapter pagerAdapter;

    /**
     * 保存四个页面Fragment的数组，
     * 顺序与TabLayout中的Tab顺序一一对应：
     * index: 0-头饰，1-气泡，2-昵称标签，3-房门
     */
    private final BaseFragment[] tabFragments = new BaseFragment[4];

    /**
     * Presenter for the goods-count request; it reports back through showGoodsNum or showError on
     * this activity.
     */
    private GoodsNumCallbacks.View2 goodsHelper;

    /**
     * Pager适配器：
     * - 按position返回tabFragments中的Fragment
     * - TabLayout的Tab标题对应这里的pageTitles
     */
    public class ShopPagerAdapter extends FragmentStatePagerAdapter {
        // 标签名数组，与Tab页一一对应
        private final String[] pageTitles = {
                AppUtils.getStringById(R.string.pic_headgear),
                getString(R.string.chat_bubble),
                getString(R.string.nick_tag),
                AppUtils.getStringById(R.string.room_door)
        };

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instance instead of creating one, so the same fragment objects
         * serve every visit to a page; position must be 0 to 3.
         */
        @Override
        public Fragment getItem(int position) {
            // 直接从tabFragments中取
            return tabFragments[position];
        }

        @Override
        public int getCount() {
            // Tab页数量
            return tabFragments.length;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Titles are resolved once, when the adapter is constructed, in the same order as
            // tabFragments.
            return pageTitles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter hands back no bundle of fragment states to be
            // saved.
            return null;
        }
    }

    /**
     * 用于处理商品点击后的逻辑
     */
    private void onHeadgearSelected(ShopInfoBean goodsBean) {
        // A headgear pick only changes the avatar preview here, and equipHeadgear ignores id 0 and
        // ids GoodsManager doesn't know.
        equipHeadgear(goodsBean.getGoodsId());
    }

    private void onPresentSelected(ShopInfoBean goodsBean) {
        // Shows the chosen label by its goods id and the bean's own type, whereas setUserInfo
        // passes the fixed type 7.
        viewDelegate.nameGarnishView
                .showGoodsById(goodsBean.getGoodsId(), goodsBean.getGoodsType(), 0);
    }

    @Override
    public void initPage(@Nullable Bundle bundle) {
        // 1) 点击事件处理：
        ClickUtils.clicks(viewDelegate.eggMachineLayout, this);

        // ---- 初始化4个Tab对应的Fragment ----

        // (1) 第0页：头饰
        ShopListFragment headgearFragment = ShopListFragment.newInstance(1, 3);
        // Only the headgear and nickname-label tabs get click listeners here.
        headgearFragment.setClickListener(this::onHeadgearSelected);
        tabFragments[0] = headgearFragment;

        // (2) 第1页：气泡
        ShopListFragment bubbleFragment = ShopListFragment.newInstance(1, 6);
        tabFragments[1] = bubbleFragment;

        // (3) 第2页：昵称标签
        ShopListFragment nicknameFragment = ShopListFragment.newInstance(1, 7);
        nicknameFragment.setClickListener(this::onPresentSelected);
        tabFragments[2] = nicknameFragment;

        // (4) 第3页：房门
        ShopListFragment doorFragment = ShopListFragment.newInstance(1, 4);
        tabFragments[3] = doorFragment;

        // ---- 用户信息区域 ----
        setUserInfo();

        // ---- 构建ViewPager适配器 ----
        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());

        // With four pages, a limit of 3 keeps every other page attached. From page 0, neighbours
        // 1, 2 and 3 all stay, so no tab fragment is torn down while switching.
        viewDelegate.viewPager.setOffscreenPageLimit(3);

        // The adapter must be set before setupWithViewPager so the TabLayout can read the four
        // titles from it.
        viewDelegate.viewPager.setAdapter(pagerAdapter);

        // 4) 最后将 TabLayout 和 ViewPager 连接起来
        viewDelegate.tabLayout.setupWithViewPager(
                viewDelegate.viewPager);

        // Both result callbacks end in refreshPackageData, so the toolbar refreshes whether the
        // request succeeds or fails.
        goodsHelper = new GoodsNumPresenter2(this);
        goodsHelper.requestGoodsNum();
    }

    private void setUserInfo() {
        // With no session user, the header keeps its layout defaults and no headgear or label is
        // drawn.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            viewDelegate.userPicView.setUserPicOnly(user.getHeadPic(), user.newUser);
            equipHeadgear(user.headgearId);
            viewDelegate.userNameText.setText(user.nickName);
            viewDelegate.nameGarnishView
                    .showGoodsById(user.nicknameLabelId, 7, 0);
        }
    }

    private void refreshPackageData() {
        // Reloads the three toolbar figures together. It runs after goods counts arrive, after a
        // failed request, and on GoodsCountChangedEvent.
        viewDelegate.toolbar.refreshCoinAmount();
        viewDelegate.toolbar.refreshGoldAmount();
        viewDelegate.toolbar.refreshLuckTimes();
    }

    /**
     * 在头像上显示头饰
     */
    private void equipHeadgear(int headgearId) {
        // Id 0 returns early and leaves whatever headgear the avatar already shows.
        if (headgearId == 0) {
            return;
        }
        GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsOfType3(headgearId);
        // A headgear id missing from GoodsManager's type-3 lookup is ignored; the avatar is not
        // cleared.
        if (goodsItem == null) {
            return;
        }

        viewDelegate.userPicView.setDynamicHeadgear(goodsItem);
    }

    @Override
    public ShopHomeActivityBinding createViewDelegate() {
        return ShopHomeActivityBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        // Delivered on the main thread per the annotation, so toolbar views can be touched
        // directly.
        refreshPackageData();
    }

    @Override
    public void onResume() {
        // The dot is restored from the persisted flag each time the screen returns to the front,
        // so a flag set while the screen was away still shows.
        super.onResume();
        // 刷新包裹新标记
        viewDelegate.toolbar
                .setRedDotVisible(PreferenceStore.getInstance().getBoolean("new_packagegood"));
    }

    /**
     * 点击事件：扭蛋、我的包裹
     */
    @Override
    public void accept(View view) throws Exception {
        // Dispatches by view id; ids other than the two cases do nothing.
        switch (view.getId()) {
            case R.id.fl_egg_machine:
                activityHelper.navigate(RollMachineActivity.class);
                EventTracker.getInstance().trackEvent("shop_roll_egg_enter");
                break;
            case R.id.ll_my_package:
                // 点击我的包裹的埋点
                EventTracker.getInstance().trackEvent("mine_package_enter");

                activityHelper.navigate(MyShopPackageActivity.class);
                break;
        }
    }

    /**
     * 包裹有新物品时显示新标记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodPayload packGoodPayload) {
        // Shows the dot at once and persists the flag so later onResume calls keep it visible.
        viewDelegate.toolbar.setRedDotVisible(true);
        PreferenceStore.getInstance().putBoolean("new_packagegood", true);
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> infoBeans) {
        // The cache is updated before the refresh so anything reading GoodsDataManager during it sees
        // the new list.
        GoodsDataManager.getInstance().setGoodsNums(infoBeans);

        refreshPackageData();
    }

    @Override
    public void showError(int code) {
        // A failed request still triggers the same toolbar refresh, and the cached goods counts
        // are left unchanged.
        refreshPackageData();
    }
}
