/*
 * Shows the user's owned decoration items in five pager tabs (headgear, chat bubble, nickname
 * label, room frame and car effect) and lets the user wear, remove or decompose the item selected
 * on the visible tab. The activity builds one PackageFragment per goods type. Each fragment
 * reports selections through a listener that stores the bean in a per-type field and redraws the
 * detail panel. currentTabType, changed by page swipes, decides which stored bean getCurrentBean
 * returns, so the panel and every button act on the visible tab's selection. Button clicks go to
 * the presenter. Its callbacks split the loaded lists among the fragments, update UserSession
 * fields and goods timers, dismiss the loading dialog and redraw; a PackageChangedEvent reloads
 * everything.
 */
package com.telvavan.yindui.shop.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.shop.view.CarPlayView;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentStatePagerAdapter;
import app.ui.binding.MyPackageBinding;
import app.http.ConfigCache;
import app.contract.PackageContract;
import app.decompose.GoodsBuyDialog;
import app.decompose.TipDialog;
import app.ui.dialog.LoadingDialog;
import app.event.RefreshSelfUserInfoEvent;
import app.shop.inventory.PackageFragment;
import app.level.LevelManager;
import app.manager.EventTracker;
import app.manager.GoodsManager;
import app.manager.GoodsTimerManager;
import app.shop.presenter.GoodsPresenter;
import app.level2.LevelResourceInfo;
import app.session.UserSession;
import ui.fragment.BaseFragment;

import app.util3.ImageUtils;
import app.util3.ItemHelper;
import app.util3.TimeUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import app.event.PackageChangedEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Consumer<View> so the views registered through ClickUtils deliver their clicks to
 * accept, and PackageContract.View2 so the presenter can hand back list, use and error results.
 */
public class MyShopPackageActivity extends BaseActivity<MyPackageBinding> implements Consumer<View>, PackageContract.View2 {

    /**
     * Route-data key read in initTabs: the value "car" opens the car tab, and any other value, or
     * no route data at all, starts on the headgear tab.
     */
    public static final String SELECT_TAB_KEY = "DATA_SELECT_TAB";
    /**
     * These constants are pager positions 0 to 4, not goods types; tabTypeMap converts each one to
     * the goods type its fragment shows.
     */
    private static final int TAB_HEADGEAR = 0;
    private static final int TAB_BUBBLE = 1;
    private static final int TAB_NICKNAME = 2;
    private static final int TAB_FRAME = 3;
    private static final int TAB_CAR = 4;

    /**
     * Holds the same five fragments as the named fields below, indexed by pager position;
     * PackageTabAdapter serves pages straight from this array.
     */
    private final BaseFragment[] fragments = new BaseFragment[5];
    /**
     * Holds a goods type (3, 4, 6, 7 or 12), not a pager position. It stays 0 until initTabs or
     * onPageSelected sets it, and getCurrentBean returns null for 0.
     */
    private int currentTabType;

    /**
     * Passed as the status argument of presenter requests and compared against the status handed
     * back in onGiftSent.
     */
    public static final int ACTION_WEAR = 1;
    public static final int ACTION_REMOVE = 2;

    // tab position -> goods type
    private Map<Integer, Integer> tabTypeMap = new HashMap<>();

    private PackageFragment headgearFragment;
    private PackageFragment bubbleFragment;
    private PackageFragment nicknameFragment;
    private PackageFragment frameFragment;
    private PackageFragment carFragment;

    /**
     * The last bean selected in each tab is kept separately, so switching tabs shows that tab's
     * earlier selection again without asking its fragment.
     */
    private PackageInfoBean headgearBean;
    private PackageInfoBean bubbleBean;
    private PackageInfoBean nicknameBean;
    private PackageInfoBean frameBean;
    private PackageInfoBean carBean;
    /**
     * Kept as fields because the owned-goods and noble requests can answer in either order, and
     * each answer passes the latest of both lists to carFragment.
     */
    private List<PackageInfoBean> carList;
    private List<NoblePackageBean> nobleList;

    private PackageTabAdapter pagerAdapter;
    private PackageContract.Presenter presenter;

    /**
     * Fills the detail panel from the visible tab's selected bean. With no selection, all three
     * action buttons are hidden and only the expiry text is cleared. Otherwise the noble flag, the
     * in-use check and the decompose flag decide which buttons appear.
     */
    private void refreshView() {
        PackageInfoBean currentBean = getCurrentBean();
        updateExpireText(currentBean);
        if (currentBean == null) {
            viewDelegate.decomposeText.setVisibility(View.GONE);
            viewDelegate.removeText.setVisibility(View.GONE);
            viewDelegate.wearText.setVisibility(View.GONE);
            return;
        }

        ImageUtils.loadObjectDefault(viewDelegate.goodsIcon, ConfigCache.resolveImageUrl(currentBean.getGoodsIoc(), 200));
        String goodsName = currentBean.getGoodsName();
        viewDelegate.goodsNameText.setText(goodsName);
        // The catalog lookup uses the tab's goods type and the bean's goodsId; if nothing is
        // found, the description and preview keep whatever they last showed.
        GoodsItemBean goodsBean = GoodsManager.getInstance().getGoodsByTypeAndId(currentTabType, currentBean.getGoodsId());
        if (goodsBean != null) {
            viewDelegate.goodsDescText.setText(goodsBean.getGoodsDesc());
            // Only nickname labels (type 7) and headgear (type 3) get a live preview on the sample
            // user header.
            if (currentTabType == 7) {
                viewDelegate.nameGarnish.showGoods(goodsBean, 0);
            } else if (currentTabType == 3) {
                viewDelegate.userPic.setDynamicHeadgear(goodsBean);
            }
        }
        // The grade is counted from zero, so grade 2 shows three stars.
        viewDelegate.goodsStars.setStartCount(currentBean.getGoodsGrade() + 1);
        // Noble items hide the count and decompose button. They show Remove when their goodsId
        // equals the user's in-use item of that type, and Wear otherwise.
        if (currentBean.isBelongNoble()) {
            viewDelegate.goodsNumLayout.setVisibility(View.INVISIBLE);
            viewDelegate.decomposeText.setVisibility(View.GONE);
            if (currentBean.getGoodsId() == ItemHelper.getUserItemId(currentBean.getGoodsType())) {
                viewDelegate.removeText.setVisibility(View.VISIBLE);
                viewDelegate.wearText.setVisibility(View.GONE);
            } else {
                viewDelegate.removeText.setVisibility(View.GONE);
                viewDelegate.wearText.setVisibility(View.VISIBLE);
                // State 1 means the user may wear it now. Any other state labels the button with
                // the noble level found from the item's level score, and accept then opens the
                // nobility page instead of wearing.
                if (currentBean.getNobleAbleState() == 1) {
                    viewDelegate.wearText.setText(AppUtils.getStringById(R.string.wear));
                } else {
                    LevelResourceInfo nobleInfo = LevelManager.getInstance().findNobleLevel(currentBean.getNobleUseLevelScore());
                    viewDelegate.wearText.setText(String.format("查看%s贵族特权", nobleInfo.getLevelName()));
                }
            }
        } else {
            viewDelegate.goodsNumLayout.setVisibility(View.VISIBLE);
            viewDelegate.goodsNumText.setText(String.valueOf(currentBean.getGoodsNum()));
            // Both conditions must hold for Remove: state 1 and goodsId equal to the in-use item
            // of that type. After a local removal sets state 3, this falls through to Wear.
            if (currentBean.getGoodsState() == 1 &&
                    currentBean.getGoodsId() == ItemHelper.getUserItemId(currentBean.getGoodsType())) {
                viewDelegate.removeText.setVisibility(View.VISIBLE);
                viewDelegate.wearText.setVisibility(View.GONE);
            } else {
                viewDelegate.removeText.setVisibility(View.GONE);
                viewDelegate.wearText.setVisibility(View.VISIBLE);
                viewDelegate.wearText.setText(AppUtils.getStringById(R.string.wear));
            }
            // A decomposed flag of 1 shows the decompose button, which opens the buy dialog in
            // accept.
            if (currentBean.getDecomposed() == 1) {
                viewDelegate.decomposeText.setVisibility(View.VISIBLE);
            } else {
                viewDelegate.decomposeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches an id returned by the presenter against the visible selection. Noble items compare
     * goodsId and owned items compare userGoodsId, the same ids accept sends for each kind. With
     * no selection it returns false.
     */
    private boolean isSameGoods(int id, boolean isNoble) {
        boolean isSame = false;
        PackageInfoBean currentBean = getCurrentBean();
        if (currentBean != null) {
            if (isNoble) {
                isSame = id == currentBean.getGoodsId();
            } else {
                isSame = id == currentBean.getUserGoodsId();
            }
        }
        return isSame;
    }

    /**
     * Switches on the goods type, not the pager position; any other type, including the initial 0,
     * yields null, and callers treat that as "nothing selected".
     */
    private PackageInfoBean getCurrentBean() {
        switch (currentTabType) {
            case 3: {
                return headgearBean;
            }
            case 4: {
                return frameBean;
            }
            case 6: {
                return bubbleBean;
            }
            case 7: {
                return nicknameBean;
            }
            case 12: {
                return carBean;
            }
        }
        return null;
    }

    /**
     * The byUser flag is ignored here and in the next three handlers; only onCarSelected uses it.
     */
    private void onHeadgearSelected(PackageInfoBean bean, boolean byUser) {
        headgearBean = bean;
        refreshView();
    }

    private void onBubbleSelected(PackageInfoBean bean, boolean byUser) {
        bubbleBean = bean;
        refreshView();
    }

    private void onNicknameSelected(PackageInfoBean bean, boolean byUser) {
        nicknameBean = bean;
        refreshView();
    }

    private void onFrameSelected(PackageInfoBean bean, boolean byUser) {
        frameBean = bean;
        refreshView();
    }

    /**
     * State 2 reads expireTime, where 0 means permanent. Other states read goodsExpireTime and
     * treat 0, or a formatted duration containing "永久", as permanent.
     */
    private void updateExpireText(PackageInfoBean currentBean) {
        if (currentBean == null) {
            viewDelegate.timeText.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
            viewDelegate.timeText.setText("");
        } else {
            viewDelegate.timeText.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            if (currentBean.getGoodsState() == 2) {
                if (currentBean.getExpireTime() == 0) {
                    viewDelegate.timeText.setText("永久有效");
                } else {
                    viewDelegate.timeText.setText(String.format("佩戴%s后失效", TimeUtils.formatDuration(currentBean.getExpireTime())));
                }
            } else {
                String expiredDuration = TimeUtils.formatDuration(currentBean.getGoodsExpireTime());
                if (currentBean.getGoodsExpireTime() == 0 || expiredDuration.contains("永久")) {
                    viewDelegate.timeText.setText("永久有效");
                } else {
                    viewDelegate.timeText.setText(String.format("佩戴%s后失效", expiredDuration));
                }
            }
        }
    }

    /**
     * Only a user tap plays the entry animation, so a selection made by the fragment itself, such
     * as after a reload, updates the panel silently.
     */
    private void onCarSelected(PackageInfoBean bean, boolean byUser) {
        carBean = bean;
        refreshView();
        if (byUser) {
            viewDelegate.carPlayView.playCarAnimation(bean.getGoodsId(), UserInfo.buildSelf());
            viewDelegate.carPlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the shared loading dialog. showPackageInfos or an error callback dismisses it, so
     * every path that calls this relies on one of them answering.
     */
    private void loadPackageList() {
        LoadingDialog.getInstance(this).show();
        // The comma-separated types are the same five values stored in tabTypeMap, so every owned
        // item of a shown tab comes back in a single list.
        presenter.requestSendGift("3,4,6,7,12", 0, false);
        presenter.requestNoblePackages();
    }

    @Override
    public MyPackageBinding createViewDelegate() {
        return MyPackageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle state) {
        // Tabs and fragments are built before the presenter exists; that is only fine because the
        // first load is posted and runs after this method returns.
        initTabs();
        User user = UserSession.getInstance().getUser();
        // With no logged-in user, the sample header stays empty, but the tabs and loading still
        // proceed.
        if (user != null) {
            viewDelegate.userPic.setUserPicOnly(user.getHeadPic(), user.newUser);
            viewDelegate.userPic.setDynamicHeadgear(GoodsManager.getInstance().getGoodsOfType3(user.headgearId));
            viewDelegate.userNameText.setText(user.nickName);
            viewDelegate.nameGarnish.showGoodsById(user.nicknameLabelId, 7, 0);
        }
        viewDelegate.shopToolbar.hideRollIcon();
        viewDelegate.shopToolbar.hideGoldIcon();
        viewDelegate.shopToolbar.refreshGoldAmount();
        viewDelegate.shopToolbar.refreshCoinAmount();
        presenter = new GoodsPresenter(this);
        // Asked once the pager is laid out: its pages (and their lists) exist only from then on.
        viewDelegate.viewPager.post(this::loadPackageList);
        // Hides the car animation view once a play-through ends; onPageSelected hides and releases
        // it early when the user changes tab.
        viewDelegate.carPlayView.setCarPlayCallback(new CarPlayView.CarPlayCallback() {
            @Override
            public void onPlayFinished() {
                viewDelegate.carPlayView.setVisibility(View.GONE);
            }
        });

    }

    public void initTabs(){
        tabTypeMap.put(TAB_HEADGEAR, 3);
        tabTypeMap.put(TAB_BUBBLE, 6);
        tabTypeMap.put(TAB_NICKNAME, 7);
        tabTypeMap.put(TAB_FRAME, 4);
        tabTypeMap.put(TAB_CAR, 12);

        ClickUtils.clicks(viewDelegate.decomposeText, this);
        ClickUtils.clicks(viewDelegate.removeText, this);
        ClickUtils.clicks(viewDelegate.wearText, this);

        // Each get unboxes an Integer, so every key used here must have been put above or a
        // NullPointerException follows.
        headgearFragment = PackageFragment.newInstance(tabTypeMap.get(TAB_HEADGEAR));
        headgearFragment.setSelectListener(((bean, byUser) -> onHeadgearSelected(bean, byUser)));
        fragments[0] = headgearFragment;

        bubbleFragment = PackageFragment.newInstance(tabTypeMap.get(TAB_BUBBLE));
        bubbleFragment.setSelectListener((bean, byUser) -> onBubbleSelected(bean, byUser));
        fragments[1] = bubbleFragment;

        nicknameFragment = PackageFragment.newInstance(tabTypeMap.get(TAB_NICKNAME));
        nicknameFragment.setSelectListener((bean, selectByUser) -> onNicknameSelected(bean, selectByUser));
        fragments[2] = nicknameFragment;

        frameFragment = PackageFragment.newInstance(tabTypeMap.get(TAB_FRAME));
        frameFragment.setSelectListener(((bean, selectByUser) -> onFrameSelected(bean, selectByUser)));
        fragments[3] = frameFragment;

        carFragment = PackageFragment.newInstance(tabTypeMap.get(TAB_CAR));
        carFragment.setSelectListener(((bean, selectByUser) -> onCarSelected(bean, selectByUser)));
        fragments[4] = carFragment;

        pagerAdapter = new PackageTabAdapter(getSupportFragmentManager());
        // A limit of 5 keeps all five pages alive, so each fragment's list survives tab switches
        // and loadPackages can reach every fragment at once.
        viewDelegate.viewPager.setOffscreenPageLimit(5);
        viewDelegate.viewPager.setAdapter(pagerAdapter);
        viewDelegate.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTabType = tabTypeMap.get(position);
                viewDelegate.carPlayView.setVisibility(View.GONE);
                viewDelegate.carPlayView.release();
                refreshView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The tab strip takes its labels from PackageTabAdapter.getPageTitle, in the order of the
        // titles array.
        viewDelegate.tabLayout.setupWithViewPager(viewDelegate.viewPager);
        Bundle bundle = activityHelper.getRouteData();
        if (bundle == null) {
            currentTabType = tabTypeMap.get(TAB_HEADGEAR);
        } else {
            String type = bundle.getString(SELECT_TAB_KEY);
            // Setting the car page relies on the listener registered above to set currentTabType
            // to 12. The other branches set the headgear type directly, because the pager already
            // sits at position 0 and no page change fires.
            if ("car".equals(type)) {
                viewDelegate.viewPager.setCurrentItem(TAB_CAR);
            } else {
                currentTabType = tabTypeMap.get(TAB_HEADGEAR);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the car animation resources once the activity is being destroyed.
        viewDelegate.carPlayView.release();
    }

    /**
     * Each PackageChangedEvent delivered on the main thread reloads the owned and noble lists from
     * the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageChangedEvent event) {
        loadPackageList();
    }

    @Override
    public void showPackageInfos(List<PackageInfoBean> packageInfoList) {
        LoadingDialog.getInstance(this).dismiss();
        List<PackageInfoBean> headgearList = new ArrayList<>();
        List<PackageInfoBean> frameList = new ArrayList<>();

        List<PackageInfoBean> bubbleList = new ArrayList<>();
        List<PackageInfoBean> nicknameList = new ArrayList<>();
        List<PackageInfoBean> carList = new ArrayList<>();

        for (PackageInfoBean bean : packageInfoList) {
            if (3 == bean.getGoodsType()) {
                headgearList.add(bean);
            }
            if (4 == bean.getGoodsType()) {
                frameList.add(bean);
            }
            if (6 == bean.getGoodsType()) {
                bubbleList.add(bean);
            }
            if (7 == bean.getGoodsType()) {
                nicknameList.add(bean);
            }
            if (12 == bean.getGoodsType()) {
                carList.add(bean);
            }
        }
        // The four non-car fragments get no noble list; only the car tab merges noble packages
        // with owned items.
        frameFragment.loadPackages(frameList, null);
        headgearFragment.loadPackages(headgearList, null);
        bubbleFragment.loadPackages(bubbleList, null);
        nicknameFragment.loadPackages(nicknameList, null);
        // The local list shadows the field, so it is copied here for showNoblePackages. On the
        // first load, if the noble answer came earlier, nobleList is already set; if not, it is
        // null until showNoblePackages reloads the car fragment.
        this.carList = carList;
        carFragment.loadPackages(carList, nobleList);
    }

    @Override
    public void showNoblePackages(List<NoblePackageBean> packages) {
        this.nobleList = packages;
        carFragment.loadPackages(carList, nobleList);
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> goodsNumInfoList, int type, int status) {
        LoadingDialog.getInstance(this).dismiss();
        ItemHelper.useGoodsList(goodsNumInfoList);
        viewDelegate.shopToolbar.refreshGoldAmount();
        PackageInfoBean bean = null;
        if (3 == type) {
            bean = headgearBean;
            headgearFragment.consumeSelected(status);
        } else if (4 == type) {
            bean = frameBean;
            frameFragment.consumeSelected(status);
        } else if (6 == type) {
            bean = bubbleBean;
            bubbleFragment.consumeSelected(status);
        } else if (7 == type) {
            bean = nicknameBean;
            nicknameFragment.consumeSelected(status);
        } else if (12 == type) {
            bean = carBean;
            carFragment.consumeSelected(status);
        }
        if (bean == null) {
            return;
        }
        TipDialog dialog = TipDialog.create(this);
        dialog.setTitle(bean.getGoodsName());
        dialog.setContent(status * bean.getFragmentsNum() + "");
        dialog.show();
    }

    public static Map getTabTypeMap(MyShopPackageActivity myShopPackageActivity) {
        return myShopPackageActivity.tabTypeMap;
    }

    public static PackageContract.Presenter getPresenter(MyShopPackageActivity myShopPackageActivity) {
        return myShopPackageActivity.presenter;
    }

    public static BaseFragment[] getFragments(MyShopPackageActivity myShopPackageActivity) {
        return myShopPackageActivity.fragments;
    }

    /**
     * Only stores the type and returns it; the panel is not redrawn until refreshCurrentPage is
     * called.
     */
    public static int setCurrentTabType(MyShopPackageActivity myShopPackageActivity, int key) {
        myShopPackageActivity.currentTabType = key;
        return key;
    }

    public static void refreshCurrentPage(MyShopPackageActivity myShopPackageActivity) {
        myShopPackageActivity.refreshView();
    }

    @Override
    public void onGiftSent(int type, int status, int goodsId, boolean isNoble) {
        if (3 == type) {
            if (status == ACTION_REMOVE) {  //移除
                viewDelegate.timeText.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
                viewDelegate.timeText.setText("");
                viewDelegate.userPic.setDynamicHeadgear(null);
                UserSession.getInstance().getUser().headgearId = 0;
                GoodsTimerManager.getInstance().startHeadgearTimer(null);
            } else {  //佩戴
                if (isSameGoods(goodsId, isNoble)) {
                    UserSession.getInstance().getUser().headgearId = headgearBean.getGoodsId();
                    GoodsTimerManager.getInstance().startHeadgearTimer(headgearBean);
                }
            }
            // Only headgear changes post RefreshSelfUserInfoEvent; the other types update the
            // session silently.
            EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
        } else if (4 == type && UserSession.getInstance().getRoomInfo() != null) {
            if (status == ACTION_REMOVE) {  //移除
                UserSession.getInstance().getRoomInfo().setDoorId(0);
            } else {  //佩戴
                if (isSameGoods(goodsId, isNoble)) {
                    UserSession.getInstance().getRoomInfo().setDoorId(frameBean.getGoodsId());
                }
            }
        } else if (6 == type) {
            if (status == ACTION_REMOVE) {  //移除
                UserSession.getInstance().getUser().chatBubbleId = 0;
                GoodsTimerManager.getInstance().startChatBubbleTimer(null);
            } else {  //佩戴
                if (isSameGoods(goodsId, isNoble)) {
                    UserSession.getInstance().getUser().chatBubbleId = bubbleBean.getGoodsId();
                    GoodsTimerManager.getInstance().startChatBubbleTimer(bubbleBean);
                }
            }
        } else if (7 == type) {
            if (status == ACTION_REMOVE) {  //移除
                UserSession.getInstance().getUser().nicknameLabelId = 0;
                GoodsTimerManager.getInstance().startNicknameTimer(null);
            } else {  //佩戴
                if (isSameGoods(goodsId, isNoble)) {
                    UserSession.getInstance().getUser().nicknameLabelId = nicknameBean.getGoodsId();
                    GoodsTimerManager.getInstance().startNicknameTimer(nicknameBean);
                }
            }
        } else if (12 == type) {
            if (status == ACTION_REMOVE) {  //移除
                UserSession.getInstance().getUser().carId = 0;
                GoodsTimerManager.getInstance().startCarTimer(null);
            } else {  //佩戴
                if (isSameGoods(goodsId, isNoble)) {
                    // A noble car clears the car timer instead of starting it with the bean, while
                    // carId is still set to the car's goodsId.
                    if (carBean.isBelongNoble()) {
                        GoodsTimerManager.getInstance().startCarTimer(null);
                    } else {
                        GoodsTimerManager.getInstance().startCarTimer(carBean);
                    }
                    UserSession.getInstance().getUser().carId = carBean.getGoodsId();
                }
            }
        }
        // Uses the visible tab's bean, which may belong to a different type than the reply if the
        // user switched tabs meanwhile.
        PackageInfoBean currentBean = getCurrentBean();
        if (status == ACTION_REMOVE) {
            LoadingDialog.getInstance(this).dismiss();
            ToastUtils.show("取消装扮成功");
            if (currentBean != null) {
                // State 3 marks the item as not in use locally, so refreshView shows Wear again
                // without a reload.
                currentBean.setGoodsState(3);
                refreshView();
            }
        } else {
            ToastUtils.show("佩戴成功");
            // Noble wears redraw locally. Other wears reload the whole list, whose
            // showPackageInfos dismisses the loading dialog and gives counts and states from the
            // server.
            if (currentBean != null && currentBean.isBelongNoble()) {
                LoadingDialog.getInstance(this).dismiss();
                refreshView();
            } else {
                loadPackageList();
            }
        }
    }

    @Override
    public void onUseGoodsError(int code) {
        AppUtils.showRequestError(code);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onNoblePackagesError(int code) {
    }

    @Override
    public void onGoodsNumError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60047 gets its own toast; every other code goes to the generic request-error
        // display.
        if (code != 60047) {
            AppUtils.showRequestError(code);
        } else {
            ToastUtils.show("贵族等级不足");
        }
    }

    @Override
    public void onNobleBuyError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60021 shows the goods_less string; any other code gets the generic error display.
        if (code == 60021) {
            ToastUtils.show(AppUtils.getStringById(R.string.goods_less));
        } else {
            AppUtils.showRequestError(code);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the "new_packagegood" preference flag each time this screen comes to the front.
        PreferenceStore.getInstance().putBoolean("new_packagegood", false);
    }

    /**
     * Serves the prebuilt fragments array instead of creating pages, so the listeners set in
     * initTabs stay attached to the pages shown.
     */
    public class PackageTabAdapter extends FragmentStatePagerAdapter {

        /**
         * The title order must match fragment positions 0 to 4 in initTabs, or tabs get the wrong
         * labels.
         */
        private final String[] titles = new String[]{"头像挂件", "聊天气泡", "昵称标签", "房间门牌", "进场特效"};

        public PackageTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returns no saved adapter state, so nothing from the adapter is written into the
            // activity's saved state.
            return null;
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_remove:
                PackageInfoBean bean = getCurrentBean();
                if (bean == null) {
                    ToastUtils.show(AppUtils.getStringById(R.string.please_re_select));
                    return;
                }
                LoadingDialog.getInstance(this).show();
                // Noble items go through requestGoodsNum with goodsId, and owned items through
                // requestUseGoods with userGoodsId and type; isSameGoods compares the same ids
                // when the reply arrives.
                if (bean.isBelongNoble()) {
                    presenter.requestGoodsNum(bean.getGoodsId(), ACTION_REMOVE);
                } else {
                    presenter.requestUseGoods(bean.getUserGoodsId(), ACTION_REMOVE, bean.getGoodsType());
                }
                EventTracker.getInstance().trackEvent("package_uninstall");
                break;
            case R.id.tv_wear:
                bean = getCurrentBean();
                if (bean == null) {
                    ToastUtils.show(AppUtils.getStringById(R.string.please_re_select));
                    return;
                }
                if (bean.isBelongNoble()) {
                    // A wearable noble item is requested like a removal but with ACTION_WEAR.
                    // Otherwise the nobility web page opens for the level found from the item's
                    // score, with no loading dialog.
                    if (bean.getNobleAbleState() == 1) {
                        LoadingDialog.getInstance(this).show();
                        presenter.requestGoodsNum(bean.getGoodsId(), ACTION_WEAR);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        LevelResourceInfo nobleInfo = LevelManager.getInstance().findNobleLevel(
                                bean.getNobleUseLevelScore());
                        map.put("_nobility", String.valueOf(nobleInfo.getLevel()));
                        RoomJoinHelper.openWebViewWithMap(this, ConfigCache.getParam("nobility"), map);
                    }
                } else {
                    LoadingDialog.getInstance(this).show();
                    presenter.requestUseGoods(bean.getUserGoodsId(), ACTION_WEAR, bean.getGoodsType());
                }
                break;
            case R.id.tv_decompose:  //熔铸
                PackageInfoBean currentBean = getCurrentBean();
                if (currentBean == null) {
                    ToastUtils.show(AppUtils.getStringById(R.string.please_re_select));
                    return;
                }
                // The dialog supplies the amount and price. The goods type is read from the bean
                // captured when the dialog opened, and failures come back through onNobleBuyError.
                GoodsBuyDialog.create(this)
                        .setPackageInfo(currentBean)
                        .setCallback(new GoodsBuyDialog.OnBuyListener() {
                            @Override
                            public void onBuy(int amount, int price) {
                                LoadingDialog.getInstance(MyShopPackageActivity.this).show();
                                presenter.requestNobleBuy(amount, price, currentBean.getGoodsType());
                            }
                        })
                        .show();
                EventTracker.getInstance().trackEvent("package_decompose");
                break;
        }
    }
}
