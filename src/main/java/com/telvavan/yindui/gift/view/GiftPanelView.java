/*
 * Implements a bottom-anchored gift panel: a ViewPager of five-column gift grids, one page per
 * gift type loaded from the local database, plus a gold box page when the gold shop has items,
 * with the backpack page always added last, and in MODE_TWO a horizontal row of receivers.
 * selectionByTab holds the chosen item of each tab type and drives the send button, banner,
 * graffiti entry and count selector through showGiftDetail, while getSelectGift finds the current
 * tab from the TabLayout or from the backpack's selected state. sendGift checks the stat helper,
 * noble level, permission and receiver in that order, then hands the gift to GiftCastManager,
 * whose callbacks report it through GiftPanelCallback. Event bus subscriptions, registered only
 * while the view is attached, refresh the balance, the backpack page, the active tab and the
 * receiver row. Receivers are filled only through onReceiverChanged, and onDestroyPanel detaches
 * this view from the online-user presenter.
 */
package com.telvavan.yindui.gift.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.GiftItemBean;
import com.telvavan.yindui.common.bean.GoldShopItem;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.LabelItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.GiftInfo;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import factory.ViewCreator;

import app.adapter.ItemViewHolder;
import app.base.presenter.PresenterList;
import app.session2.ChatModuleHolder;
import app.download2.GoodsDataManager;
import app.gift.cast.GiftPackDialog;
import app.level.LevelManager;
import app.level2.LevelResourceInfo;
import app.manager.EventTracker;
import app.manager.GiftPanelManager;
import app.manager.GoldShopManager;
import app.manager.GoodsManager;
import app.manager.LabelManager;
import app.manager.LantaRenManager;
import app.manager.BackpackManager;
import app.manager.GiftCastManager;
import app.popup.TextPopup;
import app.popup3.GiftCountPopup;
import app.service.ServiceManager;
import app.session.UserSession;
import app.dialog4.RoomRechargeDialog;
import app.dialog4.WonderfulActivitiesDialog;
import app.contract2.SeatUserContract;
import app.event.CountHolder;
import app.event.GoodsCountChangedEvent;
import app.event.BackpackUpdatedEvent;
import app.model3.GifPackageReadNotifier;
import app.model3.GiftPanelInfo;
import app.model3.IntCarrier;
import app.model3.MicSlot;
import app.model3.CloseMaskLayersEvent;
import app.model3.OverlayClosedEvent;
import app.model3.UserInfoWrapper;
import app.ui.binding.GiftListItemBinding;
import app.ui.binding.GiftPanelBinding;
import app.ui.binding.SendGiftReceiversBinding;
import app.ui.dialog.ActionDialog;
import app.lantaren.presenter.OnlineUserPresenter;
import app.util3.ImageUtils;
import app.util3.EventBusUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import app.util3.AppUtils;
import app.util3.StoragePaths;
import app.util3.ShapeBuilder;
import app.http.ConfigCache;

import data.DatabaseManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import androidx.viewpager.widget.PagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

import static app.util3.ClickUtils.clicks;

/**
 * The class is its own click handler through Consumer<View>: every control registered with
 * clicks(..., this) lands in accept, which dispatches on view id. The SeatUserContract.View2
 * callbacks are left empty, and ViewCreator supplies the binding inflated in initView.
 */
@SuppressLint("NonConstantResourceId")
public class GiftPanelView extends FrameLayout implements Consumer<View>, SeatUserContract.View2, ViewCreator<GiftPanelBinding> {

    public final static int TAB_ROLL_ID = 1;
    public final static int TAB_PACKAGE_ID = 2;

    /**
     * Panel modes come from the styled attribute, with MODE_TWO as the default. The mode decides
     * whether the receiver row exists, whether the graffiti entry can show, and which character of
     * goodsSendShowScene loadGiftTabs tests.
     */
    private final static short MODE_ONE = 1;
    public final static short MODE_TWO = 2;
    private final static short MODE_THREE = 3;

    /**
     * Kept for inflating grid pages and for the cast to BaseActivity when the luck draw page is
     * launched.
     */
    private Context hostContext;//宿主
    private GiftPanelBinding binding;
    private ReceiverAdapter receiverAdapter;
    /**
     * Despite its name this adapter serves every page; the backpack page is always the last one,
     * so getCount() - 1 is used as the backpack position throughout.
     */
    private PanelPagerAdapter packagePagerAdapter;
    private SeatUserContract.Listener userListProvider;
    private ScaleAnimation clickScaleAnimation;
    private Animation headerShowAnimation;
    private Animation panelOpenAnimation;
    private Animation panelCloseAnimation;
    /**
     * One page view per entry in tabs, in the same order, followed by the backpack page; pager
     * position i therefore matches tabs.get(i) and TabLayout tab i for every i below tabs.size().
     */
    private List<View> pageViews = new ArrayList<>();
    private List<GiftTab> tabs = new ArrayList<>();
    /**
     * Keyed by tab type (a gift type id, 10022 for the gold box tab, 10021 for the backpack); each
     * value records the chosen item and its index in that tab's grid list.
     */
    private SparseArray<GiftSelection> selectionByTab = new SparseArray<>();
    /**
     * Grid adapters by the same tab type keys, so a click handler can notify the old and new
     * positions of its own tab.
     */
    private SparseArray<GiftPageAdapter> gridAdaptersByTab = new SparseArray<>();
    /**
     * Users ticked in multi-select mode; refreshSelectedReceiver collapses this list into the
     * single selectedReceiver value that the send paths read.
     */
    private List<UserInfo> selectedReceivers = new ArrayList<>();
    /**
     * Gets the panel mode in initView and a first look at every send: when onGiftSelected returns
     * true, sendGift stops there.
     */
    private GiftPackDialog giftStatHelper;
    /**
     * Picks BackpackManager.getPackagesWithLuck over getPackageList wherever the backpack list is
     * read.
     */
    private boolean showFullBackpack;
    /**
     * Pseudo user with id 0 that stands for every seated user; built lazily in onReceiverChanged
     * and drawn as the all-mic item.
     */
    private UserInfo allMicUser;
    /**
     * Backing list of the receiver row; initView creates it only in MODE_TWO, and
     * onReceiverChanged refills it.
     */
    private List<UserInfo> receiverCandidates;
    private UserInfo selectedReceiver;
    /**
     * Marker with id -1 set as selectedReceiver when several but not all candidates are ticked;
     * sendGiftToUsers then expands it from selectedReceivers.
     */
    private UserInfo anyUserPlaceholder = new UserInfo().setUserId(-1);

    private int panelMode;
    private GiftPanelCallback giftPanelCallback;//礼物操作回调

    private GiftCountPopup giftNumPopup;
    private TextPopup noticePopup;
    /**
     * Gifts with special type 3 are left out of the gift tabs unless this attribute is true.
     */
    private boolean showHiddenGifts;

    /**
     * 是否指定了发送对象
     */
    private boolean hasSpecificTarget;

    /**
     * All three constructors end in initView. With no attributes panelMode keeps its field default
     * of 0, which equals none of the MODE constants, so initView and loadGiftTabs take their
     * non-MODE_TWO paths.
     */
    public GiftPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GiftPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * sendGift dispatches only when this callback is set; with none, the send button passes every
     * check and then does nothing.
     */
    public void setGiftPanelCallback(GiftPanelCallback giftPanelCallback) {
        this.giftPanelCallback = giftPanelCallback;
    }

    //背包红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GifPackageReadNotifier event) {
        // The event's own payload is not read; the red dot follows the stored preference flag, the
        // same logic as refreshReceivers.
        if (PreferenceStore.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.tvPackageRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.tvPackageRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Balance text is reread from GoodsDataManager whenever goods counts change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        refreshBalance();
    }

    /**
     * Backpack changes rebuild the last page's list and keep its selection where the item still
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackpackUpdatedEvent event) {
        refreshPackageTab();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountHolder event) {
        refreshPackageTab();
    }

    //切换到指定tab
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntCarrier event) {
        // The carried count is a tab id. Ids found in tabs jump to that page, 10021 jumps to the
        // backpack page, and any other id is ignored. Example: tabs with ids 5 and 7 and an event
        // count of 7 select page 1.
        if (tabs == null || tabs.size() == 0) {
            return;
        }
        if (event.count != 10021) {
            for (int i = 0; i < tabs.size(); i++) {
                if (event.count == tabs.get(i).tabId) {
                    binding.viewPager.setCurrentItem(i);
                    return;
                }
            }
            return;
        }
        // The backpack has no entry in tabs, so its position is taken as the last page of the
        // adapter.
        binding.viewPager.setCurrentItem(packagePagerAdapter.getCount() - 1);
    }

    //刷新接收对象列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicSlot event) {
        // Rebinding the row refreshes the seat numbers, which ReceiverHolder looks up from
        // LantaRenManager on every bind.
        if (receiverAdapter != null) {
            receiverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Attributes must be read before anything else, since the stat helper, the receiver setup and
     * loadGiftTabs all depend on panelMode.
     */
    private void initView(Context context, AttributeSet attrs) {
        hostContext = context;
        if (attrs != null) {
            // Attribute indices 0, 1 and 2 are read by position within the GiftPanelView
            // styleable; the TypedArray is recycled right after.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GiftPanelView);
            panelMode = a.getInt(0, MODE_TWO);
            showFullBackpack = a.getBoolean(1, false);
            showHiddenGifts = a.getBoolean(2, false);
            a.recycle();
        }
        giftStatHelper = new GiftPackDialog(context);
        giftStatHelper.setRoomMode(panelMode);
        // The binding is inflated without attaching, then added here with WRAP_CONTENT and bottom
        // gravity so the panel sits at the bottom of this full view.
        binding = create(context, this);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        addView(binding.getRoot(), lp);
        // Only MODE_TWO builds the receiver row and asks the app component for the online-user
        // presenter with this view; onDestroyPanel later removes the view from it. A click on this
        // view outside the panel content closes the panel.
        if (panelMode == MODE_TWO) {
            binding.rvReceiver.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            receiverAdapter = new ReceiverAdapter();
            binding.rvReceiver.setAdapter(receiverAdapter);
            receiverCandidates = new ArrayList<>();
            userListProvider = (SeatUserContract.Listener) App.getInstance().getComponent(OnlineUserPresenter.class, this);
            clicks(this, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    closePanel();
                }
            });
        } else {
            // Other modes dim the background and hide the receiver row; receiverAdapter and
            // receiverCandidates stay null here.
            setBackgroundColor(AppUtils.getColorById(R.color.c_80000000));
            binding.rlMikeUserList.setVisibility(GONE);
            clicks(this, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    closePanel();
                }
            });
        }
        // Shows the balance once at setup; refreshBalance repeats this on GoodsCountChangedEvent.
        binding.tvBalance.setText(GoodsDataManager.getInstance().getGoods100CountText());
        // Each of these controls is handled by accept(View) through its view id.
        clicks(binding.flGiftBanner, this);
        clicks(binding.llPresent, this);
        clicks(binding.rlMyPackage, this);
        clicks(binding.tvSend, this);
        clicks(binding.ivGraffitiEnter, this);
        clicks(binding.llGiftNum, this);
        clicks(binding.llMyBalance, this);
        clicks(binding.ivNoticeInstruction, this);
        clicks(binding.ivWonderfulActivities, this);
        // The notice checkbox is remembered per user under a key with the user id appended; with
        // no logged-in user the suffix is empty, and an unset value defaults to checked.
        String userId = "";
        if (UserSession.getInstance().getUser() != null) {
            userId = String.valueOf(UserSession.getInstance().getUser().userId);
        }
        boolean isChecked = PreferenceStore.getInstance().getBooleanOrDefault("gift_notice_checked_" + userId, true);
        binding.cbNotice.setChecked(isChecked);
        noticePopup = new TextPopup(getContext());
        noticePopup.setTextResId(R.string.text_notice_intro);
        // Builds tabs and pages after the popup and checkbox exist, because showGiftDetail for the
        // first tab already touches the panel controls.
        initTabsAndPager();

        // The activities entry shows only when WonderfulActivitiesDialog reports activities.
        if (WonderfulActivitiesDialog.hasWonderfulActivities()) {
            binding.rlWonderfulActivities.setVisibility(VISIBLE);
        } else {
            binding.rlWonderfulActivities.setVisibility(GONE);
        }
    }

    //tab页
    private void initTabsAndPager() {
        // Order matters: gift tabs and the gold box page come first, then the backpack page, which
        // keeps the backpack as the last page.
        loadGiftTabs();
        loadPackageTab();
        packagePagerAdapter = new PanelPagerAdapter();
        binding.viewPager.setAdapter(packagePagerAdapter);
        // Page changes keep the TabLayout and the detail area in step with the pager.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //礼物包位置
                if (position == packagePagerAdapter.getCount() - 1) {
                    // On the backpack page the tab indicator turns transparent and both text
                    // colors match, so no gift tab looks selected, and the backpack total is
                    // shown.
                    applyPackageSelected(true);
                    showGiftDetail(10021);
                    binding.tabTitle.setSelectedTabIndicatorColor(AppUtils.getColorById(R.color.c_transparent));
                    binding.tabTitle.setTabTextColors(AppUtils.getColorById(R.color.c_80ffffff), AppUtils.getColorById(R.color.c_80ffffff));
                    binding.tvTotalValueOfBackpack.setVisibility(VISIBLE);
                } else {
                    binding.tabTitle.setSelectedTabIndicatorColor(AppUtils.getColorById(R.color.c_gift_tab_color));
                    binding.tabTitle.setTabTextColors(AppUtils.getColorById(R.color.c_80ffffff), AppUtils.getColorById(R.color.c_gift_tab_color));
                    applyPackageSelected(false);
                    // Pages below the backpack line up with TabLayout tabs because both were added
                    // in tabs order; the tab tag holds the tab id that keys selectionByTab.
                    TabLayout.Tab tab = binding.tabTitle.getTabAt(position);
                    if (tab != null) {
                        showGiftDetail((int) tab.getTag());
                        tab.select();
                    }
                    binding.tvTotalValueOfBackpack.setVisibility(GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab tags carry tabId; getSelectGift and onPageSelected read them back with an int cast.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = binding.tabTitle.newTab();
            tab.setText(tabs.get(i).tabName);
            tab.setTag(tabs.get(i).tabId);
            binding.tabTitle.addTab(tab);
        }
        // A tab tap moves the pager; the position check stops a loop with onPageSelected, which
        // itself calls tab.select().
        binding.tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: pager on page 2, tap tab 0, setCurrentItem(0) fires onPageSelected(0),
                // whose tab.select() reaches here with equal positions and stops.
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (binding.viewPager.getCurrentItem() != tab.getPosition()) {
                    binding.viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // ViewPager does not report the initial page 0 as a change, so the first tab's detail is
        // shown here by hand.
        if (tabs.size() > 0) {
            GiftTab tab = tabs.get(0);
            showGiftDetail(tab.tabId);
        }
    }

    //礼物数量悬浮窗
    private void initGiftNumPopup() {
        // Built on the first count tap only; the number chosen is written into tvGiftNum, the text
        // sendGift parses.
        giftNumPopup = new GiftCountPopup(getContext());
        giftNumPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        giftNumPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        giftNumPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        giftNumPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        giftNumPopup.setListener(num -> {
            setGiftNumText(num);
        });
    }

    //刷新页面
    public void refreshPackageAdapter() {
        // Tells the pager its data changed; with PagerAdapter's default getItemPosition, pages
        // already created are kept, while getCount is reread.
        if (binding.viewPager != null && binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same text as initView sets, refreshed on demand or by GoodsCountChangedEvent.
     */
    public void refreshBalance() {
        binding.tvBalance.setText(GoodsDataManager.getInstance().getGoods100CountText());
    }

    /**
     * Requires loadPackageTab to have run, since it uses the backpack grid adapter under 10021 and
     * the last entry of pageViews.
     */
    public void refreshPackageTab() {
        List<PackageInfoBean> gifts;
        if (showFullBackpack) {
            gifts = BackpackManager.getInstance().getPackagesWithLuck();
        } else {
            gifts = BackpackManager.getInstance().getPackageList();
        }
        List<BaseGiftPanelBean> packageList = new ArrayList<>();
        boolean packageInSelections = false;
        // Selections are looked up by each item's own tab type. A missing entry gets this item; an
        // entry whose gift has the same goodsSendId is kept and moved to the item's new index.
        // Example: the chosen item with goodsSendId 42 was at index 3 and now sits at index 1, so
        // position becomes 1.
        for (PackageInfoBean packageInfo : gifts) {
            packageList.add(packageInfo);
            if (selectionByTab.get(packageInfo.getTabType()) == null) {
                GiftSelection selection = new GiftSelection();
                selection.gift = packageInfo;
                selection.position = packageList.size() - 1;
                selection.tabType = 10021;
                selectionByTab.put(packageInfo.getTabType(), selection);
                packageInSelections = true;
            } else if (selectionByTab.get(packageInfo.getTabType()).gift.getGoodsSendId() == (packageInfo.getGoodsSendId())) {
                packageInSelections = true;
                selectionByTab.get(packageInfo.getTabType()).gift = (packageInfo);
                selectionByTab.get(packageInfo.getTabType()).tabType = 10021;
                selectionByTab.get(packageInfo.getTabType()).position = packageList.size() - 1;
            }
        }
        // When no item matched an existing selection, the first item is selected at index 0; with
        // an empty list nothing is replaced and the old selection stays.
        if (!packageInSelections && gifts.size() > 0) {
            GiftSelection selection = new GiftSelection();
            PackageInfoBean packageInfo = gifts.get(0);
            selection.gift = packageInfo;
            selection.position = 0;
            selection.tabType = 10021;
            selectionByTab.put(packageInfo.getTabType(), selection);
        }
        // The list handed over is fresh each time, so the grid never shares it with
        // BackpackManager.
        gridAdaptersByTab.get(10021).setGifts(packageList);
        View pageView = pageViews.get(pageViews.size() - 1);
        RecyclerView recyclerView = pageView.findViewById(R.id.recycler_view_item);
        TextView noDataTxt = pageView.findViewById(R.id.tv_no_data);
        if (packageList.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            noDataTxt.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(GONE);
            noDataTxt.setVisibility(VISIBLE);
        }
        // tvPackage's selected state marks the backpack page as current; only then is the detail
        // area redrawn with the possibly moved selection.
        if (binding.tvPackage.isSelected()) {
            showGiftDetail(10021);
        }
        // Keeps the total label matched to the rebuilt list.
        getTheTotalValueOfTheBackpack();
    }

    //刷新接收对象
    public void onReceiverChanged(UserInfoWrapper receiver) {
        // Relies on receiverCandidates and userListProvider, which initView creates only in
        // MODE_TWO.
        if (binding.tvPackage.isSelected()) {
            EventBus.getDefault().post(new GifPackageReadNotifier(false));
        }
        // Every call starts from empty candidates and an empty multi-selection.
        receiverCandidates.clear();
        selectedReceiver = receiver.user;
        // A non-null user means the host fixed the target; hasSpecificTarget then puts
        // ReceiverHolder in single-select mode and makes refreshSelectedReceiver a no-op.
        if (selectedReceiver == null) {
            hasSpecificTarget = false;
        } else {
            hasSpecificTarget = true;
        }
        selectedReceivers.clear();
        if (selectedReceiver == null) {
            // For room type 1 the candidates are all online users from the presenter minus the
            // current user; otherwise they are seated users.
            if (LantaRenManager.getInstance().getRoomType() == 1) {
                List<UserInfo> users = userListProvider.getOnlineUsers();
                receiverCandidates.addAll(users);
                for (UserInfo user : receiverCandidates) {
                    if (user.getUserId() == UserSession.getInstance().getUser().userId) {
                        // The loop stops right after the removal, so the list is not iterated
                        // again after it changed; only the first match is removed.
                        receiverCandidates.remove(user);
                        break;
                    }
                }
            } else {
                // allMicUser is created once and reused, so contains and remove elsewhere match
                // this same instance.
                if (allMicUser == null) {
                    allMicUser = new UserInfo();
                    allMicUser.setUserId(0);
                }
                // The all-mic entry goes first when no gift is selected or the selected gift is
                // sendable, i.e. not goods type 112.
                GiftSelection selection = getSelectGift();
                if (selection == null) {
                    receiverCandidates.add(allMicUser);
                } else if (isSendableGift(selection.gift)) {
                    receiverCandidates.add(allMicUser);
                }
                // receiver.user is null on this path, so the helper excludes only empty seats and
                // the current user.
                receiverCandidates.addAll(getMicUsersExcept(receiver.user));
            }
        } else {
            // With a fixed target the row lists just that user.
            receiverCandidates.add(receiver.user);
        }
        // An empty candidate list hides the whole receiver row instead of showing an empty strip.
        if (receiverCandidates.size() <= 0) {
            binding.rlMikeUserList.setVisibility(View.GONE);
        } else {
            binding.rlMikeUserList.setVisibility(View.VISIBLE);
            receiverAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps seat order and skips empty seats, the current user and the given user if any; needs a
     * logged-in user for the self comparison.
     */
    public List<UserInfo> getMicUsersExcept(UserInfo except) {
        List<UserInfo> micUsers = new ArrayList<>();
        for (MicInfo mic : LantaRenManager.getInstance().getMics()) {
            if (mic.getMicUser() != null
                    && mic.getMicUser().getUserId() != UserSession.getInstance().getUser().userId
                    && (except == null || mic.getMicUser().getUserId() != except.getUserId())
            ) {
                micUsers.add(mic.getMicUser());
            }
        }
        return micUsers;
    }

    //tab页滚动到第一页
    public void scrollToFirstPage() {
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * Sums goodsNum times goodsWorth over the same list refreshPackageTab uses, as int. Example: 3
     * items worth 10 and 2 items worth 50 give 30 + 100 = 130.
     */
    public void getTheTotalValueOfTheBackpack() {
        List<PackageInfoBean> gifts;
        if (showFullBackpack) {
            gifts = BackpackManager.getInstance().getPackagesWithLuck();
        } else {
            gifts = BackpackManager.getInstance().getPackageList();
        }
        // An empty backpack still sets the label, formatted with 0.
        if (gifts.size() == 0) {
            binding.tvTotalValueOfBackpack.setText(String.format(AppUtils.getStringById(R.string.total_value_of_backpack_gift), 0));
            return;
        }
        int total = 0;
        int singleValue = 0;
        for (int i = 0; i < gifts.size(); i++) {
            singleValue = gifts.get(i).getGoodsNum() * gifts.get(i).getGoodsWorth();
            Logger.d("单个价值", "total===" + singleValue);
            total += singleValue;
        }
        binding.tvTotalValueOfBackpack.setText(String.format(AppUtils.getStringById(R.string.total_value_of_backpack_gift), total));
    }

    //选择该tab下选择的礼物
    private void showGiftDetail(int tabType) {
        // Everything shown for a tab derives from its stored selection; a tab with no selection or
        // a selection with no gift leaves the detail area as it was.
        GiftSelection selection = selectionByTab.get(tabType);
        if (selection == null) {
            return;
        }
        BaseGiftPanelBean tmpGift = selection.gift;
        if (tmpGift == null)
            return;
        //绑定赠送按钮
        bindGiftButtons(tmpGift);
        //涂鸦入口是否展示
        if (panelMode == MODE_TWO) {
            // The graffiti entry is only toggled in MODE_TWO, and shows when the goods info
            // reports handPaintedStatus 1.
            GoodsItemBean goodsItemBean = tmpGift.getGoodsInfo();
            if (goodsItemBean != null && goodsItemBean.handPaintedStatus == 1) {
                binding.ivGraffitiEnter.setVisibility(View.VISIBLE);
            } else {
                binding.ivGraffitiEnter.setVisibility(View.GONE);
            }
        }
        //礼物头部banner
        GoodsItemBean.GoodsBannerInfo kaitoubanner = tmpGift.getGiftBanner();
        // The banner shows only with bannerStatus 1; otherwise hideHeaderBanner animates it out.
        if (kaitoubanner != null && kaitoubanner.bannerStatus == 1) {
            binding.flGiftBanner.setVisibility(VISIBLE);
            // Loaded once; setFillAfter keeps the banner at the animation's end state.
            if (headerShowAnimation == null) {
                headerShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_show);
                headerShowAnimation.setFillAfter(true);
            }
            ImageUtils.loadObjectDefault(binding.ivGiftBannerBg, ConfigCache.resolveImageUrl(kaitoubanner.bannerBackgroundIcon));
            ImageUtils.loadObjectDefault(binding.ivGiftBannerIcon, ConfigCache.resolveImageUrl(tmpGift.getGoodsIcon()));
            binding.tvGiftBannerDesc.setText(kaitoubanner.bannerContent);
            // The naming row needs both namingStatus 1 and non-empty text.
            if (kaitoubanner.namingStatus == 1 && !TextUtils.isEmpty(kaitoubanner.namingContent)) {
                binding.llGiftBannerNaming.setVisibility(VISIBLE);
                binding.tvGiftBannerNaming.setText(kaitoubanner.namingContent);
            } else {
                binding.llGiftBannerNaming.setVisibility(GONE);
            }
            // The rule icon needs explainStatus 1 and a link.
            if (kaitoubanner.explainStatus == 1 && !TextUtils.isEmpty(kaitoubanner.explainLink)) {
                binding.ivGiftBannerRule.setVisibility(VISIBLE);
                // The listener is rebound on every call so it opens the link of the banner now
                // shown; the else branch clears it.
                clicks(binding.ivGiftBannerRule, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam(kaitoubanner.explainLink));
                    }
                });
            } else {
                binding.ivGiftBannerRule.setVisibility(GONE);
                binding.ivGiftBannerRule.setOnClickListener(null);
            }
            // The show animation restarts each time the selection changes, even when the banner
            // was already visible.
            binding.flGiftBanner.startAnimation(headerShowAnimation);
        } else {
            hideHeaderBanner();
        }
        //数量选择器的显示和隐藏
        if (isSendableGift(tmpGift)) {
            // The count selector is hidden for special types 1, 2 and 3 and for goods type 15 on
            // the backpack page; sendGift then uses a count of 1 because it checks this
            // visibility.
            if (tmpGift.getSpecialType() == 1 ||
                    tmpGift.getSpecialType() == 3 ||
                    tmpGift.getSpecialType() == 2
            ) {
                binding.llGiftNum.setVisibility(GONE);
            } else if (tmpGift.getGoodsType() == 15 &&
                    tmpGift.getTabType() == 10021
            ) {
                binding.llGiftNum.setVisibility(GONE);
            } else {
                binding.llGiftNum.setVisibility(VISIBLE);
            }
            // A sendable gift puts the all-mic entry back at the front when missing; allMicUser is
            // null outside MODE_TWO or before onReceiverChanged, which skips this.
            if (allMicUser != null && !receiverCandidates.contains(allMicUser)) {
                receiverCandidates.add(0, allMicUser);
                receiverAdapter.notifyDataSetChanged();
            }
        } else {
            binding.llGiftNum.setVisibility(GONE);
            // A gift of goods type 112 cannot use the all-mic entry: it is removed, a matching
            // selectedReceiver is dropped, and the multi-selection is cleared.
            if (allMicUser != null && receiverCandidates.contains(allMicUser)) {
                receiverCandidates.remove(allMicUser);
                if (selectedReceiver != null && selectedReceiver.equals(allMicUser)) {
                    selectedReceiver = null;
                }
                selectedReceivers.clear();
                refreshSelectedReceiver();
                receiverAdapter.notifyDataSetChanged();
            }
        }
        // Viewing the backpack posts a read notification with false.
        if (tabType == 10021) {
            EventBus.getDefault().post(new GifPackageReadNotifier(false));
        }
    }

    /**
     * Skips when the banner is not visible, so the hide animation does not replay on every gift
     * change.
     */
    private void hideHeaderBanner() {
        if (binding.flGiftBanner.getVisibility() != View.VISIBLE) {
            return;
        }
        // A fresh animation is loaded each time; GONE is set only when it ends so the slide-out is
        // visible.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_luck_bag_header_hide);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.flGiftBanner.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.flGiftBanner.startAnimation(anim);
    }

    @Override
    public void accept(View v) throws Exception {
        // Receives the controls registered with clicks(..., this) in initView.
        switch (v.getId()) {
            case R.id.rl_my_package:
                //跳转到背包页面
                if (packagePagerAdapter != null) {
                    // The backpack page is the last page, so its index is the adapter count minus
                    // one.
                    binding.viewPager.setCurrentItem(packagePagerAdapter.getCount() - 1);
                }
                break;
            case R.id.ll_my_balance:
                // 跳转到充值页面
                EventTracker.getInstance().trackEvent("giftboard_rechargeBtn_click");
                // Opening recharge closes the panel.
                RoomRechargeDialog.showDialog(getContext());
                closePanel();
                break;
            case R.id.tv_send:
                // 点击发送礼物
                sendGift();
                break;
            case R.id.ll_gift_num:
                // 点击礼物数量
                if (giftNumPopup == null) {
                    initGiftNumPopup();
                }
                // Shown anchored to the count selector; the tracking event follows.
                giftNumPopup.showAtAnchor(binding.llGiftNum);
                EventTracker.getInstance().trackEvent("giftboard_selectNum_click");
                break;
            case R.id.iv_graffiti_enter:
                //发送涂鸦请求
                sendGiftToUsers();
                break;
            case R.id.iv_wonderful_activities:
                //打开精彩活动
                WonderfulActivitiesDialog.showIfAvailable();
                closePanel();
                EventBus.getDefault().post(new CloseMaskLayersEvent());
                EventBus.getDefault().post(new OverlayClosedEvent());
                break;
            case R.id.iv_notice_instruction:
                // Shows the notice help text 69 dp above the icon.
                int offset = ScreenUtils.dp2px(69.0f);
                noticePopup.showAt(v, 0, -offset);
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the current tab has no selection, or when the TabLayout has no selected
     * tab, since tab type -1 is never a key.
     */
    private GiftSelection getSelectGift() {
        int tabType;
        // The backpack has no TabLayout tab, so its selected state is read from tvPackage, set by
        // applyPackageSelected.
        if (binding.tvPackage.isSelected()) {
            tabType = 10021;
        } else {
            TabLayout tabLayout = binding.tabTitle;
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            tabType = tab != null ? (int) tab.getTag() : -1;
        }
        return selectionByTab.get(tabType);
    }

    //健壮性判断，避免发送的礼物为空
    private void sendGift() {
        // Checks run in order: a selection exists, stat helper, noble level, special types,
        // permission, receiver, owned count for backpack gifts, then the cast check.
        GiftSelection selection = getSelectGift();
        if (selection == null || selection.gift == null) {
            ToastUtils.show(R.string.text_select_gift);
            return;
        }
        // The count is 1 unless the selector is visible; tvGiftNum only receives text from
        // resetGiftNum and setGiftNumText, so it parses as a number.
        int count = 1;
        if (binding.llGiftNum.getVisibility() == View.VISIBLE) {
            String giftNumText = binding.tvGiftNum.getText().toString();
            count = Integer.parseInt(giftNumText);
        }
        // A true return means the helper took over this gift and count, and nothing else happens.
        if (giftStatHelper.onGiftSelected(selection.gift, count)) {
            return;
        }
        // A gift above the user's noble level opens a dialog instead; confirming opens the
        // nobility page with the needed level as the _nobility parameter.
        if (!LevelManager.getInstance().hasReachedLevel(selection.gift.getNobleUseLevelScore())) {
            LevelResourceInfo level = LevelManager.getInstance().findNobleLevel(selection.gift.getNobleUseLevelScore());
            ActionDialog dialog = new ActionDialog(getContext());
            dialog.setConfirmText(AppUtils.getStringById(R.string.see_noble_power));
            dialog.setTitleAndMessage("贵族专属礼物", String.format("开通%s后使用", level.getLevelName()));
            dialog.setListener(new ActionDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("_nobility", String.valueOf(level.getLevel()));
                    RoomJoinHelper.openWebViewWithMap(getContext(), ConfigCache.getParam("nobility"), params);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;

        }
        // Special type 1 opens RollMachineActivity and type 2 the luck draw page; neither needs a
        // receiver or the callback.
        if (selection.gift.getSpecialType() == 1) {
            Intent intent = new Intent(getContext(), RollMachineActivity.class);
            getContext().startActivity(intent);
        } else if (selection.gift.getSpecialType() == 2) {
            // hostContext must be a BaseActivity for this cast.
            RoomLuckDrawPannelActivity.launch((BaseActivity) hostContext);
        } else {
            // Regular gifts need permission from the data service first.
            if (!ServiceManager.getInstance().getDataService().hasPermission()) {
                ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                return;
            }
            // Only MODE_TWO requires a chosen receiver; other modes pass a null selectedReceiver
            // on.
            if (panelMode == MODE_TWO && selectedReceiver == null) {
                ToastUtils.show(R.string.text_select_user);
                return;
            }
            if (giftPanelCallback != null) {
                // Recomputed the same way as count above.
                final int giftCount = binding.llGiftNum.getVisibility() == View.VISIBLE ? Integer.parseInt(binding.tvGiftNum.getText().toString()) : 1;
                final boolean showNotice = binding.cbNotice.isChecked();
                if (binding.tvPackage.isSelected()) {
                    PackageInfoBean gift = (PackageInfoBean) selection.gift;
                    // Backpack gifts cannot exceed the owned amount. Example: owning 3 and
                    // choosing 5 shows the limit toast and sends nothing.
                    if (gift.getGoodsNum() < giftCount) {
                        ToastUtils.show(R.string.text_package_limit);
                        return;
                    }
                    // Backpack gifts go through checkPackageGiftCast, shop gifts through
                    // checkShopGiftCast; the callback decides whether the send is reported as
                    // cast.
                    GiftCastManager.getInstance().checkPackageGiftCast(gift, giftCount, new GiftCastManager.GiftCastCallback() {
                        @Override
                        public void onGiftCast(GiftInfo giftInfo, int giftCount, int combo) {
                            // On a cast, combo is passed as the second argument and the cast's
                            // giftCount as the number argument.
                            giftPanelCallback.onGiftSend(giftInfo, combo, true, true, giftCount, showNotice ? 1 : 0, selectedReceiver);
                        }

                        @Override
                        public void onNotCast() {
                            // Without a cast, giftCount is passed as the second argument and
                            // goodsSendId as the number argument.
                            giftPanelCallback.onGiftSend(gift, giftCount, true, false, gift.getGoodsSendId(), showNotice ? 1 : 0, selectedReceiver);
                        }
                    });
                } else {
                    GiftCastManager.getInstance().checkShopGiftCast(selection.gift, giftCount, new GiftCastManager.GiftCastCallback() {
                        @Override
                        public void onGiftCast(GiftInfo giftInfo, int giftCount, int combo) {
                            giftPanelCallback.onGiftSend(giftInfo, combo, false, true, giftCount, showNotice ? 1 : 0, selectedReceiver);
                        }

                        @Override
                        public void onNotCast() {
                            giftPanelCallback.onGiftSend(selection.gift, giftCount, false, false, selection.gift.getGoodsSendId(), showNotice ? 1 : 0, selectedReceiver);
                        }
                    });
                }
                // The checkbox is saved only when the send reached the callback; the cast
                // callbacks may run after this.
                PreferenceStore.getInstance().putBoolean("gift_notice_checked_" + UserSession.getInstance().getUser().userId, binding.cbNotice.isChecked());
            }
        }
    }

    /**
     * Also called from closePanel, so each opening starts at 1.
     */
    public void resetGiftNum() {
        binding.tvGiftNum.setText("1");
    }

    private void setGiftNumText(int num) {
        binding.tvGiftNum.setText(num + "");
    }

    /**
     * The root is made visible before the slide-in starts on rootLayoutCopy; the backpack total is
     * recomputed on every open.
     */
    public void openPanel() {
        setVisibility(VISIBLE);
        binding.rootLayoutCopy.setVisibility(VISIBLE);
        if (panelOpenAnimation == null) {
            panelOpenAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.rootLayoutCopy.startAnimation(panelOpenAnimation);
        getTheTotalValueOfTheBackpack();
    }

    /**
     * The close animation is loaded once and reused.
     */
    public void closePanel() {
        if (panelCloseAnimation == null) {
            panelCloseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.rootLayoutCopy.startAnimation(panelCloseAnimation);
        // Hiding waits 200 ms so the slide-out can play before the view goes GONE.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.rootLayoutCopy.setVisibility(INVISIBLE);
            }
        }, 200);
        resetGiftNum();
    }

    //加载tab
    private void loadGiftTabs() {
        // Reads all gift types from the database; each type with at least one goods entry that
        // passes the scene filter becomes a tab.
        List<GiftItemBean> giftSendTypeList = DatabaseManager.getInstance().getDaoSession().getGiftItemBeanDao().loadAll();
        Map<String, List<BaseGiftPanelBean>> giftSendTypeMap = new HashMap<>();
        // A null result leaves tabs empty and skips the gold box tab, so only the backpack page is
        // built.
        if (giftSendTypeList == null) {
            return;
        }
        int index;
        for (GiftItemBean giftItemBeans : giftSendTypeList) {
            List<GiftItemBean.GiftItemData> giftItems = giftItemBeans.goods;
            if (giftItems == null || giftItems.size() == 0) {
                continue;
            }
            //显示场景有值时判断当前场景与显示场景是否一致，不一致的话不需要走下面的操作
            if (!TextUtils.isEmpty(giftItemBeans.goodsSendShowScene)) {
                // goodsSendShowScene holds one character per mode: MODE_ONE reads index 0,
                // MODE_TWO index 1, MODE_THREE index 2, and only '1' keeps the tab. Example: "011"
                // is hidden in MODE_ONE and shown in the other two.
                index = 0;
                if (panelMode == MODE_ONE) {
                    index = 0;
                } else if (panelMode == MODE_TWO) {
                    index = 1;
                } else if (panelMode == MODE_THREE) {
                    index = 2;
                }
                if (!"1".equals(giftItemBeans.goodsSendShowScene.substring(index, index + 1))) {
                    continue;
                }
            }
            // The tab is added even when every gift is filtered out below; its page then shows the
            // no-data text.
            GiftTab tab = new GiftTab();
            tab.tabName = giftItemBeans.goodsSendTypeName;
            tab.tabId = giftItemBeans.goodsSendTypeId;
            tabs.add(tab);
            List<BaseGiftPanelBean> listItemBeans = new ArrayList<>();
            for (GiftItemBean.GiftItemData items : giftItemBeans.goods) {
                // Goods unknown to GiftPanelManager are skipped.
                GiftInfo info = GiftPanelManager.getInstance().findGift(items.goodsId, giftItemBeans.goodsSendTypeId);
                if (info == null) {
                    continue;
                }
                // Noble gifts are left out when the noble feature is off; special type 3 gifts are
                // left out unless showHiddenGifts.
                if (!ChatModuleHolder.getInstance().getModule().isNobleEnabled() && info.getNobleUseLevelScore() > 0) {
                    continue;
                }
                if (info.getSpecialType() == 3 && !showHiddenGifts) {
                    continue;
                }
                listItemBeans.add(info);
                // The tab type stored on the gift lets GiftItemHolder find its selection and grid
                // adapter.
                info.setTabType(giftItemBeans.goodsSendTypeId);
                // The first kept gift of each tab becomes its default selection at its list index.
                if (selectionByTab.get(tab.tabId) == null) {
                    GiftSelection selection = new GiftSelection();
                    selection.gift = info;
                    selection.tabType = tab.tabId;
                    selection.position = listItemBeans.size() - 1;
                    selectionByTab.put(tab.tabId, selection);
                }
            }
            // Lists are keyed by tab name and read back by name when the pages are built.
            giftSendTypeMap.put(giftItemBeans.goodsSendTypeName, listItemBeans);
        }
        // The gold box tab, when present, is appended after all database tabs.
        loadGoldBoxTab(giftSendTypeMap);
        // Pages are built in tabs order, which keeps pager and TabLayout positions aligned.
        for (int i = 0; i < tabs.size(); i++) {
            addGridPage(giftSendTypeMap.get(tabs.get(i).tabName), tabs.get(i).tabId);
        }
    }

    //获取背包数据
    private void loadPackageTab() {
        // More pages than tabs means the backpack page already exists, so only its data is
        // refreshed.
        if (tabs != null && pageViews.size() > tabs.size()) {
            //页面已存在，刷新数据
            refreshPackageTab();
        } else {
            List<PackageInfoBean> gifts;
            if (showFullBackpack) {
                gifts = BackpackManager.getInstance().getPackagesWithLuck();
            } else {
                gifts = BackpackManager.getInstance().getPackageList();
            }
            List<BaseGiftPanelBean> packageList = new ArrayList<>();
            for (PackageInfoBean packageInfo : gifts) {
                packageList.add(packageInfo);
                // The lookup uses the item's own tab type but the new selection is stored under
                // 10021, where the backpack grid and getSelectGift look.
                if (selectionByTab.get(packageInfo.getTabType()) == null) {
                    GiftSelection selection = new GiftSelection();
                    selection.gift = packageInfo;
                    selection.tabType = 10021;
                    selection.position = packageList.size() - 1;
                    selectionByTab.put(10021, selection);
                }
            }
            // Added last so the backpack page sits at the end of pageViews.
            addGridPage(packageList, 10021);
        }
    }

    //加载宝箱数据
    private void loadGoldBoxTab(Map<String, List<BaseGiftPanelBean>> giftSendTypeMap) {
        // No gold shop items means no gold box tab at all.
        Collection<GoldShopItem> goldShopItems = GoldShopManager.getInstance().getItemList();
        if (goldShopItems == null || goldShopItems.size() == 0) {
            return;
        }
        // Tab id 10022 keys this tab's selection and grid adapter.
        GiftTab tab = new GiftTab();
        tab.tabName = "宝箱";
        tab.tabId = 10022;
        tabs.add(tab);
        List<BaseGiftPanelBean> list = new ArrayList<>();
        for (GoldShopItem item : goldShopItems) {
            GoodsItemBean giftInfo = GoodsManager.getInstance().findGoodsById(item.getGoodsId());
            if (giftInfo == null) {
                continue;
            }
            // Each shop item is wrapped in a GiftInfo built from its goods info, with the consume
            // amount as price; items whose goods are unknown are skipped.
            GiftInfo info = new GiftInfo();
            info.setGoodsInfo(giftInfo);
            info.setGoodsPrice(item.getConsumeGoodsNum());
            info.setGoodsSendId(item.getGoodsId());
            info.setLabelId(item.getLabelId());
            info.setTabType(10022);
            info.setLuckType(giftInfo.goodsType);
            list.add(info);
            // The first wrapped item becomes the tab's default selection.
            if (selectionByTab.get(tab.tabId) == null) {
                GiftSelection selection = new GiftSelection();
                selection.gift = info;
                selection.tabType = tab.tabId;
                selection.position = list.size() - 1;
                selectionByTab.put(tab.tabId, selection);
            }
        }
        // Stored under the tab's name so loadGiftTabs finds it when building pages.
        giftSendTypeMap.put(tab.tabName, list);
    }

    //加载礼物page
    private void addGridPage(List<BaseGiftPanelBean> list, int tabId) {
        View pageView;
        RecyclerView recyclerView;
        TextView noDataTxt;
        // Inflated without a parent; PanelPagerAdapter adds it to the pager later.
        pageView = LayoutInflater.from(hostContext).inflate(R.layout.pager_gift_panel, null, false);
        recyclerView = pageView.findViewById(R.id.recycler_view_item);
        noDataTxt = pageView.findViewById(R.id.tv_no_data);
        // Five gifts per row.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(glm);
        GiftPageAdapter adapter = new GiftPageAdapter(list);
        // Registered under tabId so selection clicks and refreshPackageTab can reach this grid.
        gridAdaptersByTab.put(tabId, adapter);
        recyclerView.setAdapter(adapter);
        // A null or empty list shows the no-data text instead of the grid.
        if (list != null && list.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            noDataTxt.setVisibility(GONE);
        } else {
            recyclerView.setVisibility(GONE);
            noDataTxt.setVisibility(VISIBLE);
        }
        pageViews.add(pageView);
    }

    /**
     * Visibilities are reset first so a previous gift's settings do not carry over.
     */
    public void bindGiftButtons(BaseGiftPanelBean gift) {
        binding.tvTreasureNotifyContent.setVisibility(GONE);
        binding.rvReceiver.setVisibility(VISIBLE);
        binding.cbNotice.setVisibility(VISIBLE);
        binding.ivNoticeInstruction.setVisibility(VISIBLE);
        // Special types 1 and 2 get the use label. Goods types 14 and 15 hide the receivers and
        // notice and show a hint: use in the backpack, buy elsewhere.
        if (gift.getSpecialType() == 1 || gift.getSpecialType() == 2) {
            binding.tvSend.setText(AppUtils.getStringById(R.string.use));
        } else if (gift.getGoodsType() == 14 || gift.getGoodsType() == 15) {
            binding.tvTreasureNotifyContent.setVisibility(VISIBLE);
            binding.rvReceiver.setVisibility(GONE);
            binding.cbNotice.setVisibility(GONE);
            binding.ivNoticeInstruction.setVisibility(GONE);
            // Backpack items of these goods types are used; the same goods on other tabs are
            // bought.
            if (gift.getTabType() == 10021) {
                binding.tvTreasureNotifyContent.setText("点击「使用」可领取奖励");
                binding.tvSend.setText(AppUtils.getStringById(R.string.use));
            } else {
                binding.tvSend.setText(AppUtils.getStringById(R.string.shop_gift));
                binding.tvTreasureNotifyContent.setText("购买成功后可在「背包」中使用");
            }
        } else {
            binding.tvSend.setText(AppUtils.getStringById(R.string.text_message_send));
        }

        //按钮背景颜色
        if (gift.getTabType() == 10021) {
            // Backpack items get the gradient button with white text; other tabs use the main
            // style.
            binding.tvSend.setBackgroundResource(R.drawable.bg_gradient_fa4a6f_ce4ce6_r24);
            binding.tvSend.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
        } else {
            binding.tvSend.setBackgroundResource(R.drawable.bg_main_r100);
            binding.tvSend.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
        }

        // MODE_ONE shows the receiver container only for goods types 14 and 15.
        if (panelMode == MODE_ONE) {
            if ((gift.getGoodsType() == 14 || gift.getGoodsType() == 15)) {
                binding.rlMikeUserList.setVisibility(VISIBLE);
            } else {
                binding.rlMikeUserList.setVisibility(GONE);
            }
        }
    }

    /**
     * tvPackage's selected state is the flag getSelectGift, refreshPackageTab and sendGift read to
     * tell the backpack from gift tabs.
     */
    private void applyPackageSelected(boolean selected) {
        if (selected) {
            binding.tvPackage.setSelected(true);
            binding.ivPackageSelect.setVisibility(VISIBLE);
        } else {
            binding.tvPackage.setSelected(false);
            binding.ivPackageSelect.setVisibility(GONE);
        }
    }

    /**
     * A null gift counts as sendable; only goods type 112 is not, which removes the all-mic entry.
     */
    private boolean isSendableGift(BaseGiftPanelBean gift) {
        if (gift == null) {
            return true;
        } else {
            return gift.getGoodsType() != 112;
        }
    }

    /**
     * 赠送涂鸦请求
     */
    private void sendGiftToUsers() {
        // Same permission and receiver checks as sendGift, run before the selection check.
        if (!ServiceManager.getInstance().getDataService().hasPermission()) {
            ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
            return;
        }
        if (panelMode == MODE_TWO && selectedReceiver == null) {
            ToastUtils.show(R.string.text_select_user);
            return;
        }
        GiftSelection selection = getSelectGift();
        if (selection == null || selection.gift == null) {
            ToastUtils.show(R.string.text_select_gift);
            return;
        }
        // selectedReceiver with id 0 gives board type 1 and the ticked users; the -1 marker gives
        // board type 0 with the ticked users; any other user is sent alone with board type 0.
        int boardType;
        UserInfo[] receivers;
        if (selectedReceiver.getUserId() == 0) {
            boardType = 1;
            receivers = getMultipleMicUsers().toArray(new UserInfo[0]);
        } else {
            boardType = 0;
            if (selectedReceiver.getUserId() != -1) {
                receivers = new UserInfo[]{selectedReceiver};
            } else {
                receivers = getMultipleMicUsers().toArray(new UserInfo[0]);
            }
        }
        // Example: the all-mic entry was chosen but no seated users remain as candidates, so the
        // list is empty and the select-user toast shows.
        if (receivers.length == 0) {
            ToastUtils.show(R.string.text_select_user);
            return;
        }
        int showNotice = binding.cbNotice.isChecked() ? 1 : 0;
        // The graffiti request is posted as an event; the panel closes right after.
        EventBus.getDefault().post(new GiftPanelInfo(selection.gift, receivers, boardType, showNotice));
        closePanel();
    }

    /**
     * Keeps ticked users that are still candidates, in ticking order, and drops the all-mic entry
     * (id 0).
     */
    public List<UserInfo> getMultipleMicUsers() {
        List<UserInfo> users = new ArrayList<>();
        for (UserInfo user : selectedReceivers) {
            if (user.getUserId() != 0) {
                if (receiverCandidates.contains(user)) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    /**
     * Turns the ticked list into one selectedReceiver; skipped when the host fixed the target.
     */
    private void refreshSelectedReceiver() {
        if (hasSpecificTarget) {
            return;
        }
        GiftSelection gift = getSelectGift();
        // Goods type 112 allows one receiver, so a single tick never becomes the all-mic value.
        boolean isCouponGift = gift != null && gift.gift != null && gift.gift.getGoodsType() == 112;
        // Nothing ticked means no receiver.
        if (selectedReceivers.size() == 0) {
            selectedReceiver = null;
        } else if (selectedReceivers.size() == 1) {
            // A single tick equals all when it is the only real candidate. Example: candidates
            // [all, A], ticked [A], selectedReceiver becomes allMicUser.
            if (!isCouponGift) {
                boolean allSelected = true;
                for (UserInfo user : receiverCandidates) {
                    if (user.getUserId() != 0 && !selectedReceivers.contains(user)) {
                        allSelected = false;
                        break;
                    }
                }
                if (allSelected) {
                    selectedReceiver = allMicUser;
                } else {
                    selectedReceiver = selectedReceivers.get(0);
                }
            } else {
                selectedReceiver = selectedReceivers.get(0);
            }
        } else {
            // Several ticks: all real candidates ticked gives allMicUser, otherwise the -1 marker.
            // Example: candidates [all, A, B, C], ticked A and C, marker; ticked A, B and C,
            // allMicUser.
            boolean allSelected = true;
            for (UserInfo user : receiverCandidates) {
                if (user.getUserId() != 0 && !selectedReceivers.contains(user)) {
                    allSelected = false;
                    break;
                }
            }
            if (allSelected) {
                selectedReceiver = allMicUser;
            } else {
                selectedReceiver = anyUserPlaceholder;
            }
        }
    }

    /**
     * Same red-dot logic as the GifPackageReadNotifier handler.
     */
    private void refreshReceivers() {
        if (PreferenceStore.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.tvPackageRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.tvPackageRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Events reach the panel only while it is attached; changes while detached are not replayed on
     * reattach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /**
     * Must run before the panel is dropped; the presenter from initView is cast to PresenterList
     * to remove this view.
     */
    public void onDestroyPanel() {
        if (userListProvider != null) {
            ((PresenterList) userListProvider).removeView(this);
        }
        if (giftStatHelper != null) {
            giftStatHelper.onDestroyPanel();
        }
    }

    /**
     * Online users are pulled through getOnlineUsers in onReceiverChanged, so these pushes are not
     * used.
     */
    @Override
    public void showUserCount(int size) {

    }

    @Override
    public void showUsers(List<UserInfo> users) {

    }

    @Override
    public void showUser(UserInfo user) {

    }

    /**
     * Inflated without attaching because initView adds the root with its own bottom-gravity layout
     * params.
     */
    @Override
    public GiftPanelBinding create(Context context, ViewGroup parent) {
        return GiftPanelBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * Tab name and id; the private constructor keeps creation within this class.
     */
    public static class GiftTab {
        public String tabName;
        public int tabId;

        /**
         * Only loadGiftTabs and loadGoldBoxTab create tabs.
         */
        private GiftTab() {
        }
    }

    /**
     * Arguments in order: gift, combo, backpack flag, cast flag, number, notice flag (1 or 0),
     * receiver; the send paths fill combo and number differently with and without a cast.
     */
    public interface GiftPanelCallback {
        void onGiftSend(BaseGiftPanelBean gift, int combo, boolean isPackageGift, boolean isCast, int number, int showNotice, UserInfo selectedReceiver);
    }

    /**
     * Pages are kept views from pageViews, not rebuilt per position.
     */
    public class PanelPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view for this position and returns it as the key that
            // isViewFromObject compares by reference.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches from the container; the view stays in pageViews for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * Holds the given list by reference; setGifts swaps it and rebinds every item.
     */
    public class GiftPageAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<BaseGiftPanelBean> gifts;

        public GiftPageAdapter(List<BaseGiftPanelBean> gifts) {
            this.gifts = gifts;
        }

        @Override
        public int getItemCount() {
            return gifts.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(gifts.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GiftListItemBinding itemView = GiftListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GiftItemHolder(itemView);
        }

        /**
         * Used for the backpack page after each refresh.
         */
        public void setGifts(List<BaseGiftPanelBean> gifts) {
            this.gifts = gifts;
            notifyDataSetChanged();
        }
    }

    /**
     * Binds one grid cell and owns the click that changes its tab's selection.
     */
    public class GiftItemHolder extends ItemViewHolder<BaseGiftPanelBean, GiftListItemBinding> {

        public GiftItemHolder(GiftListItemBinding itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(BaseGiftPanelBean bean, int position) {
            // Special types 2 and 1 use fixed icons and names and show a count; the casts require
            // the bean to be a PackageInfoBean.
            if (bean.getSpecialType() == 2) {
                item.giftDesc.setVisibility(INVISIBLE);
                item.giftPrice.setVisibility(INVISIBLE);
                item.giftTag.setVisibility(INVISIBLE);
                item.giftNum.setVisibility(VISIBLE);
                item.giftIcon.setImageResource(R.mipmap.ic_gift_panel_room_roll);
                item.giftNum.setText(String.valueOf(((PackageInfoBean) bean).getGoodsNum()));
                item.giftName.setText(AppUtils.getStringById(R.string.room_roll_coupon));

            } else if (bean.getSpecialType() == 1) {
                item.giftDesc.setVisibility(INVISIBLE);
                item.giftPrice.setVisibility(INVISIBLE);
                item.giftTag.setVisibility(INVISIBLE);
                item.giftNum.setVisibility(VISIBLE);
                item.giftIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
                item.giftNum.setText(String.valueOf(((PackageInfoBean) bean).getGoodsNum()));
                item.giftName.setText(AppUtils.getStringById(R.string.roll_egg_coupon));
            } else {
                // The subtitle shows only when present and flagged for display.
                if (!TextUtils.isEmpty(bean.getGoodsSecondTitle()) && bean.isShowGoodsSecondTitle()) {
                    item.giftDesc.setVisibility(VISIBLE);
                    item.giftDesc.setText(bean.getGoodsSecondTitle());
                } else {
                    item.giftDesc.setVisibility(INVISIBLE);
                }
                ImageUtils.loadObjectWithPlaceholder(getContext(), item.giftIcon, ConfigCache.resolveImageUrl(bean.getGoodsIcon(), 200));
                item.giftName.setText(bean.getGoodsName());
                // A reached noble level shows the price. Otherwise the lock image shows only if
                // the level has a name and its lock file exists in the level directory; every
                // other case falls back to the price.
                if (LevelManager.getInstance().hasReachedLevel(bean.getNobleUseLevelScore())) {
                    item.giftPrice.setVisibility(VISIBLE);
                    item.nobleLock.setVisibility(INVISIBLE);
                    item.giftPrice.setText(String.format(AppUtils.getStringById(R.string.gold_d), bean.getGoodsPrice()));
                } else {
                    LevelResourceInfo level = LevelManager.getInstance().findNobleLevel(bean.getNobleUseLevelScore());
                    if (TextUtils.isEmpty(level.getLevelName())) {
                        item.giftPrice.setVisibility(VISIBLE);
                        item.nobleLock.setVisibility(INVISIBLE);
                        item.giftPrice.setText(String.format(AppUtils.getStringById(R.string.gold_d), bean.getGoodsPrice()));
                    } else {
                        item.giftPrice.setVisibility(INVISIBLE);
                        item.nobleLock.setVisibility(View.VISIBLE);
                        File resFile = new File(StoragePaths.getLevelDir(), level.getGiftLockImage());
                        if (resFile.exists()) {
                            ImageUtils.loadObjectWith(item.nobleLock, resFile, 0);
                        } else {
                            item.giftPrice.setVisibility(VISIBLE);
                            item.nobleLock.setVisibility(INVISIBLE);
                            item.giftPrice.setText(String.format(AppUtils.getStringById(R.string.gold_d), bean.getGoodsPrice()));
                        }
                    }
                }
                // The label icon shows when the label id is set and LabelManager knows it.
                if (TextUtils.isEmpty(bean.getLabelId())) {
                    item.giftTag.setVisibility(INVISIBLE);
                } else {
                    LabelItemBean label = LabelManager.getInstance().getLabel(bean.getLabelId());
                    if (label == null) {
                        item.giftTag.setVisibility(INVISIBLE);
                    } else {
                        item.giftTag.setVisibility(VISIBLE);
                        ImageUtils.loadObjectDefault(item.giftTag, ConfigCache.resolveImageUrl(label.labelIcon));
                    }
                }
                // Only backpack items show their owned count, again through a PackageInfoBean
                // cast.
                if (bean.getTabType() == 10021) {
                    item.giftNum.setText(String.valueOf(((PackageInfoBean) bean).getGoodsNum()));
                    item.giftNum.setVisibility(VISIBLE);
                } else {
                    item.giftNum.setVisibility(INVISIBLE);
                }
            }
            // Highlighting compares the stored index with this position, not the items, so it
            // follows index changes made by refreshPackageTab.
            GiftSelection selection = selectionByTab.get(bean.getTabType());
            if (selection == null || selection.gift == null) {
                itemView.setBackgroundResource(0);
            } else if (selection.position == position) {
                // Backpack items and gift tabs use different selection backgrounds.
                if (bean.getTabType() == 10021) {
                    itemView.setBackgroundResource(R.drawable.bg_gift_panel_package_select);
                } else {
                    itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
                }
            } else {
                itemView.setBackgroundResource(0);
            }

            // The listener is rebound on each bind so it captures this bean and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One scale animation, 0.45 to 1 over 500 ms with overshoot, is built once and
                    // shared by all cells.
                    if (clickScaleAnimation == null) {
                        clickScaleAnimation = new ScaleAnimation(0.45f, 1f, 0.45f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        clickScaleAnimation.setDuration(500);
                        clickScaleAnimation.setInterpolator(new OvershootInterpolator());
                    }
                    item.giftIcon.startAnimation(clickScaleAnimation);
                    // Requires selectionByTab to hold an entry for the bean's tab type.
                    int lastTabType = bean.getTabType();
                    int lastPosition = selectionByTab.get(lastTabType).position;
                    // Tapping the already chosen cell only plays the animation.
                    if (lastPosition == position) {
                        return;
                    }
                    // Updates the tab's selection in place, redraws the detail area, then
                    // refreshes just the old and new cells. Example: chosen index 2, tap index 4,
                    // cells 2 and 4 rebind.
                    selectionByTab.get(lastTabType).gift = (bean);
                    selectionByTab.get(lastTabType).position = position;
                    showGiftDetail(lastTabType);
                    gridAdaptersByTab.get(lastTabType).notifyItemChanged(lastPosition);
                    gridAdaptersByTab.get(lastTabType).notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * Reads receiverCandidates live, so callers must notify after changing it.
     */
    public class ReceiverAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return receiverCandidates.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(receiverCandidates.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The local binding shadows the panel's binding field inside this method.
            SendGiftReceiversBinding binding = SendGiftReceiversBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReceiverHolder(binding);
        }
    }

    public class ReceiverHolder extends ItemViewHolder<UserInfo, SendGiftReceiversBinding> {

        /**
         * The seat-number badge gets an oval selector: main-color stroke when normal, button-color
         * stroke when selected.
         */
        public ReceiverHolder(SendGiftReceiversBinding itemView) {
            super(itemView);
            ShapeBuilder.create().oval()
                    .setStroke(1.0f, R.color.c_text_main_color).setFillColor(R.color.c_222224)
                    .normal()
                    .setStroke(1.0f, R.color.c_bt_main_color).setFillColor(R.color.c_222224)
                    .selected()
                    .buildSelector(item.tvNo);
        }

        @Override
        public void bindItem(UserInfo bean, int position) {
            // Seat id -1 shows 1, other ids below 1 hide the badge, and any higher id shows id +
            // 1. Example: seat id 3 shows 4.
            int mic = LantaRenManager.getInstance().findMicIdOnUser(bean.getUserId());
            if (mic == -1) {
                mic = 1;
            } else if (mic < 1) {
                mic = -1;
            } else {
                mic = mic + 1;
            }
            if (mic > 0) {
                item.tvNo.setText(mic + "");
                item.tvNo.setVisibility(VISIBLE);
            } else {
                item.tvNo.setVisibility(GONE);
            }
            // The id 0 entry shows the all-mic text instead of an avatar.
            if (bean.getUserId() == 0) {
                item.ivReceiver.setVisibility(GONE);
                item.tvAllMic.setVisibility(VISIBLE);
            } else {
                ImageUtils.loadObjectDefault(item.ivReceiver, ConfigCache.resolveImageUrl(bean.getHeadPic()));
                item.tvAllMic.setVisibility(GONE);
                item.ivReceiver.setVisibility(VISIBLE);
            }
            // Reset to unselected first because holders are recycled between users.
            item.flCircle.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_un_select);
            item.ivSelected.setVisibility(GONE);
            item.tvNo.setSelected(false);
            // Multi-select applies only in MODE_TWO without a fixed target; every entry is
            // highlighted when selectedReceiver has id 0.
            if (panelMode == MODE_TWO && !hasSpecificTarget) {
                if (selectedReceivers.contains(bean) || (selectedReceiver != null && selectedReceiver.getUserId() == 0)) {
                    item.flCircle.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (bean.getUserId() != 0) {
                        item.tvNo.setSelected(true);
                    }
                }
                // Each tap changes selectedReceivers, then recomputes selectedReceiver and rebinds
                // the whole row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping all-mic ticks every other candidate unless selectedReceiver is
                        // already that same entry, in which case all ticks clear.
                        if (bean.getUserId() == 0) {
                            if (selectedReceiver != bean) {
                                List<UserInfo> list = new ArrayList<>(receiverCandidates);
                                list.remove(bean);
                                selectedReceivers.clear();
                                selectedReceivers.addAll(list);
                            } else {
                                selectedReceivers.clear();
                            }
                        } else {
                            if (selectedReceivers.contains(bean)) {
                                selectedReceivers.remove(bean);
                            } else {
                                // For goods type 112 a new tick replaces the previous one, so one
                                // receiver stays.
                                GiftSelection selection = getSelectGift();
                                if (selection != null && selection.gift != null && selection.gift.getGoodsType() == 112) {
                                    selectedReceivers.clear();
                                }
                                selectedReceivers.add(bean);
                            }
                        }
                        // Done for every tap so the send paths read an up-to-date
                        // selectedReceiver.
                        refreshSelectedReceiver();
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Single-select mode highlights the chosen user, or all entries when the id 0
                // entry is chosen.
                if (bean.equals(selectedReceiver) || (selectedReceiver != null && selectedReceiver.getUserId() == 0)) {
                    item.flCircle.setBackgroundResource(R.drawable.stroke_gift_panel_receiver_select);
                    if (bean.getUserId() != 0) {
                        item.tvNo.setSelected(true);
                    }
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen user again clears the choice; the check compares
                        // references.
                        if (selectedReceiver == bean) {
                            selectedReceiver = null;
                        } else {
                            selectedReceiver = bean;
                        }
                        receiverAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    //标签， 带选中礼物和礼物下标
    public static class GiftSelection {
        /**
         * Chosen item of one tab, with the tab type it belongs to and its index in that tab's grid
         * list; the grid compares this index to highlight a cell.
         */
        public BaseGiftPanelBean gift;
        public int tabType;
        public int position;

        private GiftSelection() {
        }
    }
}
