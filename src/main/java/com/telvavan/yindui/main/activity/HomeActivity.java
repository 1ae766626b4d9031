package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import ui.fragment.BaseFragment;

import app.ui.binding.ActivityHomeBinding;

import app.session2.ChatModuleHolder;

import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;

import io.reactivex.functions.Consumer;

/**
 * 首页：语音房、发现、消息、我的四个标签页
 * Started by SplashActivity (extras in the navigator's bundle) and by push clicks (plain intent
 * extras); both carry TAB_POSITION, DATA_TARGET_URL and DATA_ROOM_ID.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements Consumer<View> {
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

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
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
}
