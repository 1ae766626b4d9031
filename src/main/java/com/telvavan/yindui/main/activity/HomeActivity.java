package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;
import app.contract2.RoomInfoContract;
import app.lantaren.presenter.RoomEnterPresenter;
import app.manager.RoomTagManager;
import app.model2.Marker;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.ItemRoomCreateRoomTagBinding;

import app.session2.ChatModuleHolder;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：语音房、发现、消息、我的四个标签页
 * Started by SplashActivity (extras in the navigator's bundle) and by push clicks (plain intent
 * extras); both carry TAB_POSITION, DATA_TARGET_URL and DATA_ROOM_ID.
 * The "my room" entries of the voice and Me tabs post Marker when the user has no room: the
 * create-room panel then takes a room type, a tag and a name, and the room made is entered.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements Consumer<View>,
        RoomInfoContract.RoomInfoView {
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
        handleExtras(getIntent());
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
    }

    /**
     * 各标签页由当前马甲包提供
     */
    private BaseFragment createTab(int position) {
        switch (position) {
            case TAB_FIND:
                return ChatModuleHolder.getInstance().getModule().getFooter();
            case TAB_MESSAGE:
                return ChatModuleHolder.getInstance().getModule().getCharmIcon();
            case TAB_ME:
                return ChatModuleHolder.getInstance().getModule().getContentView();
            default:
                return ChatModuleHolder.getInstance().getModule().getRankIcon();
        }
    }

    /**
     * 没有自己的房间：打开创建房间面板，默认第一个房间类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Marker marker) {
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
