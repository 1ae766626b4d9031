package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.main.bean.OnlineNumBean;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;
import app.chat.rongyun.RongCloudManager;
import app.contract3.OnlineNumContract;
import app.dialog2.PrivateAgreementDialog;
import app.dialog3.BindPhoneDialog;
import app.download2.StaticResourceManager;
import app.http.ConfigCache;
import app.manager.EventTracker;
import app.model2.FirstConnectAfterRegisterEvent;
import app.model2.MeTabDotEvent;
import app.model2.RoomListScrolledEvent;
import app.model2.SelectHomeTabEvent;
import app.model2.ConversationsChangedEvent;
import app.presenter2.OnlineNumPresenter;
import app.contract2.RoomInfoContract;
import app.lantaren.presenter.RoomEnterPresenter;
import app.manager.RoomTagManager;
import app.model2.OpenCreateRoomEvent;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.ItemRoomCreateRoomTagBinding;

import app.session.UserSession;
import app.session2.ChatModuleHolder;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.FeatureSwitches;
import app.util3.ImageUtils;
import app.util3.PagPlayer;
import app.util3.PreferenceStore;
import app.util3.RoomJoinHelper;

import callback.ResultCallback;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGView;

/**
 * 首页：语音房、发现、消息、我的四个标签页
 * Started by SplashActivity (extras in the navigator's bundle) and by push clicks (plain intent
 * extras); both carry TAB_POSITION, DATA_TARGET_URL and DATA_ROOM_ID.
 * The "my room" entries of the voice and Me tabs post OpenCreateRoomEvent when the user has no room: the
 * create-room panel then takes a room type, a tag and a name, and the room made is entered.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements Consumer<View>,
        RoomInfoContract.RoomInfoView, OnlineNumContract.OnlineNumView {
    public static final String TAB_POSITION_KEY = "TAB_POSITION";
    public static final String TARGET_URL_KEY = "DATA_TARGET_URL";
    public static final String ROOM_ID_KEY = "DATA_ROOM_ID";

    public static final int TAB_VOICE = 0;
    public static final int TAB_FIND = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;

    /**
     * Built on first selection, in tab order: voice, find, message, me.
     */
    private BaseFragment[] fragments = new BaseFragment[4];
    private View[] tabViews;
    private int currentTab = -1;

    private RoomEnterPresenter roomEnterPresenter;
    private OnlineNumPresenter onlineNumPresenter;
    /**
     * The online friends block's last answer; the block shows on the voice tab once there is one.
     */
    private OnlineNumBean onlineNum;
    /**
     * The create-room panel's room types, the one chosen and the tag chosen of it ("" for none).
     */
    private List<RoomTypeTagItemBean> roomTypes = new ArrayList<>();
    private RoomTypeTagItemBean chosenType;
    private String chosenTagId = "";
    private CreateRoomAdapter typeAdapter = new CreateRoomAdapter(false);
    private CreateRoomAdapter tagAdapter = new CreateRoomAdapter(true);

    @Override
    public ActivityHomeBinding createViewDelegate() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        ChatModuleHolder.getInstance().getModule().openHome(this);
        ChatModuleHolder.getInstance().getModule().checkPermission(viewDelegate);

        tabViews = new View[]{viewDelegate.rlVoice, viewDelegate.rlFindCp, viewDelegate.rlMessage, viewDelegate.rlMe};
        for (View tab : tabViews) {
            ClickUtils.clicks(tab, this);
        }
        roomEnterPresenter = new RoomEnterPresenter(this);
        viewDelegate.recyclerViewRoomType.setLayoutManager(new GridLayoutManager(this, 4));
        viewDelegate.recyclerViewRoomType.setAdapter(typeAdapter);
        viewDelegate.recyclerViewRoomTag.setLayoutManager(new GridLayoutManager(this, 4));
        viewDelegate.recyclerViewRoomTag.setAdapter(tagAdapter);
        ClickUtils.clicks(viewDelegate.tvCreateRoom, this);
        ClickUtils.clicks(viewDelegate.flCreateRoom, this);
        ClickUtils.clicks(viewDelegate.rlOnlineCp, this);
        ClickUtils.clicks(viewDelegate.ivVoiceRefresh, this);
        onlineNumPresenter = new OnlineNumPresenter(this);
        handleExtras(getIntent());
        // The Me tab is there from the start, hidden until chosen: its dots (MeTabDotEvent) reach the tab
        // bar before it is first opened.
        if (fragments[TAB_ME] == null) {
            fragments[TAB_ME] = createTab(TAB_ME);
            getSupportFragmentManager().beginTransaction().add(R.id.id_fl_container, fragments[TAB_ME])
                    .hide(fragments[TAB_ME]).commitAllowingStateLoss();
        }
        // 隐私政策有更新时提示一次
        if (StaticResourceManager.getInstance().consumePolicyShow()) {
            new PrivateAgreementDialog(this).show();
        }
        // 开启绑定手机时，没有手机号的用户须先绑定
        if (FeatureSwitches.isBindMobileEnabled() && TextUtils.isEmpty(UserSession.getInstance().getUser().mobile)) {
            new BindPhoneDialog(this).show();
        }
    }

    /**
     * 注册后首次连接：请新用户取个昵称（没有性别时选性别），关闭后播放首页引导
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(FirstConnectAfterRegisterEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        ChatModuleHolder.getInstance().getModule().buildConfirmDialog(this, UserSession.getInstance().getUser(), this::showGuide).show();
    }

    /**
     * 首页引导只播放一次，播完隐藏
     */
    private void showGuide() {
        if (PreferenceStore.getInstance().getBooleanOrDefault(PreferenceStore.KEY_GUIDE_HOME, false)) {
            return;
        }
        PreferenceStore.getInstance().putBoolean(PreferenceStore.KEY_GUIDE_HOME, true);
        viewDelegate.pagGuide.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {
            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                viewDelegate.pagGuide.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {
            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {
            }
        });
        viewDelegate.pagGuide.setVisibility(View.VISIBLE);
        PagPlayer.playRepeat(viewDelegate.pagGuide, 1);
        PagPlayer.loadAsset(viewDelegate.pagGuide, "guide/pag_guide_home.pag");
    }

    @Override
    public void onResume() {
        super.onResume();
        onlineNumPresenter.refreshOnlineNum();
        refreshUnreadCount();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    /**
     * 切换到传入的标签页，再打开传入的网页或房间
     */
    private void handleExtras(Intent intent) {
        Bundle extras = activityHelper.getRouteData();
        if (extras == null && intent != null) {
            extras = intent.getExtras();
        }
        if (extras == null) {
            extras = new Bundle();
        }
        selectTab(extras.getInt(TAB_POSITION_KEY, TAB_VOICE));

        String targetUrl = extras.getString(TARGET_URL_KEY);
        if (!TextUtils.isEmpty(targetUrl)) {
            RoomJoinHelper.openWebViewByUrl(this, targetUrl);
        }
        int roomId = extras.getInt(ROOM_ID_KEY, 0);
        if (roomId > 0) {
            RoomJoinHelper.joinRoom(this, roomId, 0, "");
        }
    }

    /**
     * 当前标签页，2 为消息页
     */
    public int getCurrentTab() {
        return currentTab;
    }

    public void selectTab(int position) {
        if (position < TAB_VOICE || position > TAB_ME) {
            position = TAB_VOICE;
        }
        if (position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        if (fragments[position] == null) {
            fragments[position] = createTab(position);
            // Added hidden first, so that a tab sees its first showing (onHiddenChanged), as the
            // tabs expect (the Me tab fills in the user then).
            getSupportFragmentManager().beginTransaction().add(R.id.id_fl_container, fragments[position])
                    .hide(fragments[position]).commitAllowingStateLoss();
        }
        transaction.show(fragments[position]);
        transaction.commitAllowingStateLoss();

        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
        currentTab = position;
        viewDelegate.rlOnlineCp.setVisibility(position == TAB_VOICE && onlineNum != null ? View.VISIBLE : View.GONE);
    }

    /**
     * AccountSelectFragment asks for the voice tab (0), the friends' rooms screen's 处CP for the
     * Find tab (1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectHomeTabEvent event) {
        selectTab(event.value);
    }

    /**
     * 在线好友：一、二或三个头像，人数；没有时显示无数据
     */
    @Override
    public void showOnlineNum(OnlineNumBean bean) {
        onlineNum = bean;
        if (bean == null) {
            return;
        }
        List<String> heads = bean.getHeadPics() == null ? new ArrayList<>() : bean.getHeadPics();
        viewDelegate.ivOnlineCp1.setVisibility(heads.size() == 1 ? View.VISIBLE : View.GONE);
        viewDelegate.flOnlineCp2.setVisibility(heads.size() == 2 ? View.VISIBLE : View.GONE);
        viewDelegate.flOnlineCp3.setVisibility(heads.size() >= 3 ? View.VISIBLE : View.GONE);
        ImageView[] views = heads.size() == 1 ? new ImageView[]{viewDelegate.ivOnlineCp1}
                : heads.size() == 2 ? new ImageView[]{viewDelegate.ivOnlineCp21, viewDelegate.ivOnlineCp22}
                : new ImageView[]{viewDelegate.ivOnlineCp31, viewDelegate.ivOnlineCp32, viewDelegate.ivOnlineCp33};
        for (int i = 0; i < views.length && i < heads.size(); i++) {
            ImageUtils.loadUrlWith(views[i], ConfigCache.resolveImageUrl(heads.get(i), 200), R.mipmap.ic_pic_default_oval);
        }
        viewDelegate.tvOnlineCpNum.setText(String.valueOf(bean.getOnlineNum()));
        viewDelegate.rlOnlineCpDate.setVisibility(bean.getOnlineNum() > 0 ? View.VISIBLE : View.GONE);
        viewDelegate.tvOnlineCpNoData.setVisibility(bean.getOnlineNum() > 0 ? View.GONE : View.VISIBLE);
        viewDelegate.rlOnlineCp.setVisibility(currentTab == TAB_VOICE ? View.VISIBLE : View.GONE);
    }

    /**
     * The presenter's error code: the block stays as it was.
     */
    @Override
    public void showOnlineCount(int count) {
    }

    /**
     * 消息标签的未读数：私聊未读（模块开启时加上待处理的好友申请）
     */
    private void refreshUnreadCount() {
        RongCloudManager.getInstance().getUnreadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                viewDelegate.tvUnreadMessageNum.setText(String.valueOf(count));
                viewDelegate.tvUnreadMessageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    // The conversations changed (a message came, was read or removed).
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationsChangedEvent event) {
        refreshUnreadCount();
    }

    // The friend applications changed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(app.data.FriendApplyChangedEvent event) {
        refreshUnreadCount();
    }

    /**
     * The room list is scrolled a screen down (true) or refreshed (false): the voice tab offers to
     * go back up and refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomListScrolledEvent flag) {
        viewDelegate.ivVoiceDefault.setVisibility(flag.enabled ? View.GONE : View.VISIBLE);
        viewDelegate.ivVoiceRefresh.setVisibility(flag.enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * A dot shows on the Me tab (followed room, shop tip, settings, the global notice) or none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeTabDotEvent flag) {
        viewDelegate.tvUnreadMeNum.setVisibility(flag.enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * 各标签页由当前马甲包提供
     */
    private BaseFragment createTab(int position) {
        switch (position) {
            case TAB_FIND:
                return ChatModuleHolder.getInstance().getModule().createFindFragment();
            case TAB_MESSAGE:
                return ChatModuleHolder.getInstance().getModule().createFriendFragment();
            case TAB_ME:
                return ChatModuleHolder.getInstance().getModule().createMeFragment();
            default:
                return ChatModuleHolder.getInstance().getModule().createVoiceFragment();
        }
    }

    /**
     * 没有自己的房间：打开创建房间面板，默认第一个房间类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenCreateRoomEvent event) {
        roomTypes.clear();
        List<RoomTypeTagItemBean> types = RoomTagManager.getInstance().getRoomTypeTags();
        if (types != null) {
            roomTypes.addAll(types);
        }
        chooseType(roomTypes.isEmpty() ? null : roomTypes.get(0));
        viewDelegate.flCreateRoom.setVisibility(View.VISIBLE);
    }

    private void chooseType(RoomTypeTagItemBean type) {
        chosenType = type;
        chosenTagId = "";
        viewDelegate.llRoomTag.setVisibility(tagAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        typeAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRoomInfo(RoomInfo info, String name) {
        viewDelegate.flCreateRoom.setVisibility(View.GONE);
        viewDelegate.etRoomName.setText("");
        // The session holds one's own room, as when Me or the voice tab looks it up.
        UserSession.getInstance().setRoomInfo(info);
        RoomJoinHelper.joinRoom(this, info.getRoomId(), info.getRoomType(), "");
    }

    @Override
    public void showRoomStatus(int status) {
        AppUtils.showRequestError(status);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_create_room:
                roomEnterPresenter.saveRoomInfo(viewDelegate.etRoomName.getText().toString().trim(),
                        chosenType == null ? 1 : chosenType.getRoomType(), chosenTagId);
                break;
            case R.id.fl_create_room:
                viewDelegate.flCreateRoom.setVisibility(View.GONE);
                break;
            case R.id.rl_voice:
                selectTab(TAB_VOICE);
                break;
            case R.id.iv_voice_refresh:
                // The voice tab's current list goes back to the top and refreshes.
                selectTab(TAB_VOICE);
                fragments[TAB_VOICE].onVisible();
                break;
            case R.id.rl_online_cp:
                EventTracker.getInstance().trackEvent(EventTracker.HOME_ONLINE_CP);
                activityHelper.navigate(OnlineCPActivity.class);
                break;
            case R.id.rl_find_cp:
                selectTab(TAB_FIND);
                break;
            case R.id.rl_message:
                selectTab(TAB_MESSAGE);
                break;
            case R.id.rl_me:
                selectTab(TAB_ME);
                break;
        }
    }

    /**
     * The panel's rows: the room types, or the tags of the chosen type; the chosen one is selected.
     */
    private class CreateRoomAdapter extends RecyclerView.Adapter<CreateRoomHolder> {
        private final boolean tags;

        CreateRoomAdapter(boolean tags) {
            this.tags = tags;
        }

        @Override
        public int getItemCount() {
            if (!tags) {
                return roomTypes.size();
            }
            return chosenType == null || chosenType.getTagInfoBeans() == null ? 0 : chosenType.getTagInfoBeans().size();
        }

        @NonNull
        @Override
        public CreateRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CreateRoomHolder(ItemRoomCreateRoomTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), tags);
        }

        @Override
        public void onBindViewHolder(@NonNull CreateRoomHolder holder, int position) {
            holder.bindItem(position, position);
        }
    }

    private class CreateRoomHolder extends ItemViewHolder<Integer, ItemRoomCreateRoomTagBinding> {
        private final boolean tag;

        CreateRoomHolder(ItemRoomCreateRoomTagBinding binding, boolean tag) {
            super(binding);
            this.tag = tag;
        }

        @Override
        public void bindItem(Integer data, int pos) {
            if (tag) {
                RoomTypeTagItemBean.TagInfoBeansBean info = chosenType.getTagInfoBeans().get(pos);
                item.itemLabelTv.setText(info.getName());
                item.itemLabelTv.setSelected(info.getRoomTagId().equals(chosenTagId));
                item.itemLabelTv.setOnClickListener(v -> {
                    chosenTagId = info.getRoomTagId();
                    tagAdapter.notifyDataSetChanged();
                });
            } else {
                RoomTypeTagItemBean type = roomTypes.get(pos);
                item.itemLabelTv.setText(type.getName());
                item.itemLabelTv.setSelected(type.equals(chosenType));
                item.itemLabelTv.setOnClickListener(v -> chooseType(type));
            }
        }
    }
}
