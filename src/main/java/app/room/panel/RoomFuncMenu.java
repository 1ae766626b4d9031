/*
 * Builds a five-column grid of room function buttons inside a panel that slides in from below, and
 * turns each tap into an action. The entries depend on whether the activity has chat enabled, the
 * room type, the user's admin status, the gift and join effect settings and the room's
 * background-download switch. The builder methods, the adapter and its view holders all share the
 * funcItems list. onBackClicked must create the adapter before any refresh, because refreshFuncs
 * notifies it. Each tap posts an EventBus event, opens a screen or opens a dialog, and then
 * dismisses the panel.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.activity.SliceActivity;
import com.telvavan.yindui.main.view.AcrossNightRedTimerView;
import com.telvavan.yindui.main.view.GrandCeremonyRedView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.activity.RoomBgPreviewActivity;
import com.telvavan.yindui.lantaren.activity.RoomBgSelectActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.DailySignatureReadView;
import com.telvavan.yindui.lantaren.view.EggMachineView;
import com.telvavan.yindui.lantaren.view.LovePartyReadView;
import com.telvavan.yindui.lantaren.view.WeekStartReadView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;
import app.manager.RoomAdminManager;
import app.manager.EventTracker;
import app.manager.FriendManager3;

import app.api.AppApi;

import app.ui.binding.RoomFuncMenuItemBinding;
import app.ui.binding.SliceRoomFuncMenuBinding;

import app.dialog2.DailySignDialog;

import app.util3.ImageUtils;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import app.dialog4.WebDialog;

import app.model3.RefreshEvent;
import app.model3.RefreshPanelEvent;
import app.model3.AppMusicEvent;
import app.model3.ShowFireEvent;
import app.model3.ShowGifEvent;
import app.model3.ShowGiftEffectsEvent;
import app.model3.ShowJoinEffectsEvent;
import app.model3.ShowSoundConsoleEvent;
import app.model3.ShowTopicPanelEvent;

import app.session2.ChatModuleHolder;

import app.adapter.ItemViewHolder;

import io.reactivex.functions.Consumer;

import app.event.RoomRefreshEvent2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the Consumer for clicks on the root frame and the menu container, and subscribes to two
 * refresh events on the main thread.
 */
public class RoomFuncMenu extends BasePageFragment<RoomActivity, SliceRoomFuncMenuBinding> implements Consumer<View> {
    /**
     * These codes are the FuncItem.type keys matched in addFuncIcon and in the click switch, so
     * each value must stay distinct. Duplicate case labels would not compile.
     */
    private static final short TYPE_TOPIC = 1;
    private static final short TYPE_EGG_MACHINE = 8;
    private static final short TYPE_BG_MUSIC = 3;
    private static final short TYPE_SOUND_CONSOLE = 2;
    private static final short TYPE_ROOM_BG = 5;
    private static final short TYPE_FIRE = 6;
    private static final short TYPE_ATMOSPHERE = 10;
    //星推广
    private static final short TYPE_WEEK_START = 9;
    //恋爱宣言
    private static final short TYPE_LOVE_PARTY = 11;
    //红包
    private static final short TYPE_RED_TIMER = 13;
    //日常签名
    private static final short TYPE_DAILY_SIGNATURE = 12;
    //动态效果gif on-off
    private static final short TYPE_GIF = 14;
    //礼物特效 on-off
    private static final short TYPE_GIFT_EFFECT = 15;
    //看背景
    private static final short TYPE_SEE_BG = 16;
    //加入房间特效 on-off
    private static final short TYPE_JOIN_EFFECT = 17;


    /**
     * Filled by the builders and read by the adapter without a copy. Any change to it shows up in
     * the grid only after funcAdapter is notified.
     */
    private List<FuncItem> funcItems;
    /**
     * Created in onBackClicked. refreshFuncs calls notifyDataSetChanged on it, so it must exist
     * before the first refresh.
     */
    private FuncAdapter funcAdapter;


    @Override
    public SliceRoomFuncMenuBinding createViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false leaves the inflated root unattached, so the fragment's host adds it to the
        // parent.
        return SliceRoomFuncMenuBinding.inflate(layoutInflater, viewGroup, false);
    }


    /**
     * Fills the list only when it is null or empty, so a second call does nothing until
     * refreshFuncs clears it. For room type 4 with GIFs enabled, the steps go [ROOM_BG] →
     * [ROOM_BG, BG_MUSIC] → [TOPIC, ROOM_BG, BG_MUSIC]. Sound console, fire, gif, atmosphere, gift
     * effect and join effect are then appended, giving 9 items. For room type 2 the result is
     * [ROOM_BG, BG_MUSIC, ATMOSPHERE, GIFT_EFFECT, JOIN_EFFECT].
     */
    private void buildFullFuncList() {
        if (funcItems == null || funcItems.size() == 0) {
            funcItems = new ArrayList<>();
            //房间背景
            FuncItem funcItem = new FuncItem(TYPE_ROOM_BG, AppUtils.getStringById(R.string.room_bg), R.mipmap.ic_func_bg);
            funcItems.add(funcItem);

            // 背景音乐
            FuncItem funcItem3 = new FuncItem(TYPE_BG_MUSIC, AppUtils.getStringById(R.string.text_bg_music), R.mipmap.ic_func_music);
            // With one item already present, index 1 is the end of the list, so this behaves like
            // a plain append.
            funcItems.add(1, funcItem3);

            if (LantaRenManager.getInstance().getRoomType() != 2) {
                FuncItem funcItem1 = new FuncItem(TYPE_TOPIC, AppUtils.getStringById(R.string.text_func_topic), R.mipmap.ic_func_topic);
                // Inserting at index 0 puts the topic entry first and shifts background and music
                // one place right.
                funcItems.add(0, funcItem1);

                if (LantaRenManager.getInstance().getRoomType() == 4
                        || LantaRenManager.getInstance().getRoomType() == 5) {
                    // 声音调节
                    FuncItem funcItem4 = new FuncItem(TYPE_SOUND_CONSOLE, AppUtils.getStringById(R.string.sound_console), R.mipmap.ic_sound_console);
                    funcItems.add(funcItem4);
                    // 控屏
                    FuncItem funcItem5 = new FuncItem(TYPE_FIRE, AppUtils.getStringById(R.string.fire_num), R.mipmap.ic_room_func_fire);
                    funcItems.add(funcItem5);

                    if (ChatModuleHolder.getInstance().getModule().isGifEnabled()) {
                        FuncItem funcItem51 = new FuncItem(TYPE_GIF, AppUtils.getStringById(R.string.gif_num), R.mipmap.ic_room_func_gif);
                        funcItems.add(funcItem51);
                    }
                }
            }

            // 房间氛围开关
            FuncItem funcItem2 = new FuncItem(TYPE_ATMOSPHERE, AppUtils.getStringById(R.string.room_atmosphere), R.mipmap.ic_room_func_atmosphere);
            funcItems.add(funcItem2);
            // 礼物特效开关
            FuncItem funcItem6 = AppUtils.isGiftEffectsEnabled()
                    ? new FuncItem(TYPE_GIFT_EFFECT, AppUtils.getStringById(R.string.gift_effect), R.mipmap.ic_room_func_gift_effect_open)
                    : new FuncItem(TYPE_GIFT_EFFECT, AppUtils.getStringById(R.string.gift_effect), R.mipmap.ic_room_func_gift_effect_close);
            funcItems.add(funcItem6);
            // 加入房间特效开关
            FuncItem funcItem7 = AppUtils.isJoinEffectsEnabled()
                    ? new FuncItem(TYPE_JOIN_EFFECT, AppUtils.getStringById(R.string.join_effect), R.mipmap.ic_room_func_join_effect_open)
                    : new FuncItem(TYPE_JOIN_EFFECT, AppUtils.getStringById(R.string.join_effect), R.mipmap.ic_room_func_join_effect_close);
            funcItems.add(funcItem7);

        }
    }


    /**
     * Used when chat is disabled. It has no room background or atmosphere entries, and in this
     * list fire and gif also need the user to be a room manager. For room type 4 as a manager with
     * GIFs enabled, it gives [TOPIC, BG_MUSIC, SOUND_CONSOLE, FIRE, GIF, GIFT_EFFECT,
     * JOIN_EFFECT], plus SEE_BG when allowed. For room type 2 it gives only [TOPIC, GIFT_EFFECT,
     * JOIN_EFFECT] and the optional SEE_BG.
     */
    private void buildShortFuncList() {
        if (funcItems == null || funcItems.size() == 0) {
            funcItems = new ArrayList<>();
            //话题
            FuncItem funcItem1 = new FuncItem(TYPE_TOPIC, AppUtils.getStringById(R.string.text_func_topic), R.mipmap.ic_func_topic);
            funcItems.add(funcItem1);
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                // 背景音乐
                FuncItem funcItem3 = new FuncItem(TYPE_BG_MUSIC, AppUtils.getStringById(R.string.text_bg_music), R.mipmap.ic_func_music);
                // Index 1 directly follows the single topic entry, so this is an append.
                funcItems.add(1, funcItem3);
                if (LantaRenManager.getInstance().getRoomType() == 4
                        || LantaRenManager.getInstance().getRoomType() == 5) {
                    // 声音调节
                    FuncItem funcItem4 = new FuncItem(TYPE_SOUND_CONSOLE, AppUtils.getStringById(R.string.sound_console), R.mipmap.ic_sound_console);
                    funcItems.add(funcItem4);

                    // Unlike the full list, fire and gif appear here only for managers. Sound
                    // console is not gated this way.
                    if (RoomAdminManager.getInstance().isSelfManager()) {
                        // 控屏
                        FuncItem funcItem5 = new FuncItem(TYPE_FIRE, AppUtils.getStringById(R.string.fire_num), R.mipmap.ic_room_func_fire);
                        funcItems.add(funcItem5);
                        if (ChatModuleHolder.getInstance().getModule().isGifEnabled()) {
                            FuncItem funcItem51 = new FuncItem(TYPE_GIF, AppUtils.getStringById(R.string.gif_num), R.mipmap.ic_room_func_gif);
                            funcItems.add(funcItem51);
                        }
                    }

                }
            }

            // 礼物特效开关
            FuncItem funcItem6 = AppUtils.isGiftEffectsEnabled()
                    ? new FuncItem(TYPE_GIFT_EFFECT, AppUtils.getStringById(R.string.gift_effect), R.mipmap.ic_room_func_gift_effect_open)
                    : new FuncItem(TYPE_GIFT_EFFECT, AppUtils.getStringById(R.string.gift_effect), R.mipmap.ic_room_func_gift_effect_close);
            funcItems.add(funcItem6);
            // 加入房间特效开关
            FuncItem funcItem7 = AppUtils.isJoinEffectsEnabled()
                    ? new FuncItem(TYPE_JOIN_EFFECT, AppUtils.getStringById(R.string.join_effect), R.mipmap.ic_room_func_join_effect_open)
                    : new FuncItem(TYPE_JOIN_EFFECT, AppUtils.getStringById(R.string.join_effect), R.mipmap.ic_room_func_join_effect_close);
            funcItems.add(funcItem7);

            // The background preview entry exists only in this list, and it always comes last.
            if (isSeeBgEnabled()) {
                // 看背景
                FuncItem funcItem8 = new FuncItem(TYPE_SEE_BG, AppUtils.getStringById(R.string.see_bg), R.mipmap.ic_room_func_see_bg);
                funcItems.add(funcItem8);
            }
        }
    }

    /**
     * 顯示"看背景"功能項
     */
    private boolean isSeeBgEnabled() {
        // Returns false when there is no room info or the switch string is empty. Otherwise the
        // string is read as a set of flags by substring. With "1", a friend of the room info's
        // user passes. With "2", a user following the room passes. A value such as "12" allows
        // either path. A follower with only "1" set gets false.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return false;

        String bgDownloadSwitch = roomInfo.getBackgroundDownloadSwitch();
        if (TextUtils.isEmpty(bgDownloadSwitch)) return false;

        if (bgDownloadSwitch.contains("1")) {
            if (FriendManager3.getInstance().isFriend(roomInfo.getUserId())) {
                return true;
            }
        }
        if (bgDownloadSwitch.contains("2")) {
            if (roomInfo.isFollow()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public Animation getShowAnimation() {
        // Moves the view from 150dp lower back into its place over 200ms.
        int height = ScreenUtils.dp2px(150);
        TranslateAnimation enterAnim = new TranslateAnimation(0, 0, height, 0);
        enterAnim.setDuration(200);
        return enterAnim;
    }

    @Override
    public Animation getHideAnimation() {
        // Converting 150dp to pixels makes the slide distance match the enter animation and scale
        // with screen density.
        int height = ScreenUtils.dp2px(150);
        // The reverse of the enter animation: starts in place and ends 150dp lower over
        // 200ms.
        TranslateAnimation exitAnim = new TranslateAnimation(0, 0, 0, height);
        exitAnim.setDuration(200);
        return exitAnim;
    }


    /**
     * One-time setup: it registers this fragment on the EventBus, then installs the grid and
     * adapter, then wires the two click targets. refreshFuncs relies on funcAdapter, so this must
     * run before the first onAttach or refresh event.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();
        // Five columns means a 9-item list shows as one full row of 5 and a second row of 4.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        funcAdapter = new FuncAdapter();
        viewHolder.recyclerView.setAdapter(funcAdapter);
        // Both views send their clicks to accept. Only a click whose view id is id_slice_room_menu
        // closes the panel.
        ClickUtils.clicks(viewHolder.rootFrame, this);
        ClickUtils.clicks(viewHolder.menuContainer, this);
    }

    /**
     * The list is cleared first because both builders skip a non-empty list. Without the clear, a
     * refresh would keep the old entries.
     */
    private void refreshFuncs() {
        if (funcItems != null)
            funcItems.clear();
        // The activity's chat setting decides between the full list and the short list on every
        // refresh.
        if (getActivity().isChatEnabled()) {
            buildFullFuncList();
        } else {
            buildShortFuncList();
        }
        // Every row rebinds. Combined with the adapter's per-call view types, this creates new
        // holders rather than reusing old ones.
        funcAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach() {
        // Rebuilt before super.onAttach so the list is current whenever the menu is shown.
        refreshFuncs();
        super.onAttach();
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks from the other wired view have a different id and are ignored.
        if (view.getId() == R.id.id_slice_room_menu) {
            onDismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // Goes through onAttach, so this refreshes and also runs super.onAttach even when the menu
        // is not visible.
        onAttach();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent2 event) {
        // Only refreshes while visible. A hidden menu gets rebuilt on its next onAttach instead.
        if (isVisible()) {
            refreshFuncs();
        }
    }


    /**
     * One grid entry. bindItem shows imageUrl when it is non-empty and falls back to iconRes
     * otherwise. The two constructors set one or the other.
     */
    public class FuncItem {
        public String extra;
        public int type;
        public String title;
        public int iconRes;
        public String imageUrl;


        public FuncItem(int type, String title, int iconRes) {
            this.type = type;
            this.title = title;
            this.iconRes = iconRes;
        }

        /**
         * The red-timer click reads extra and passes it to the web dialog as its URL.
         */
        public void setExtra(String value) {
            this.extra = value;
        }

        public FuncItem(int type, String title, String imageUrl) {
            this.type = type;
            this.title = title;
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Reads the outer funcItems directly, so its count and items always match the current list
     * contents.
     */
    public class FuncAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return funcItems.size();
        }

        // a new view type on every call keeps holders, which get badge views added on bind, from being reused
        @Override
        public int getItemViewType(int position) {
            return (int) System.currentTimeMillis();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Delegates to ItemViewHolder.bindItem, which FuncViewHolder overrides to add badges,
            // set the title and icon, and wire the click.
            holder.bindItem(funcItems.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored here. All entries use the same item layout, and the unique types
            // only prevent reuse.
            return new FuncViewHolder(RoomFuncMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }


    public class FuncViewHolder extends ItemViewHolder<FuncItem, RoomFuncMenuItemBinding> {
        public FuncViewHolder(RoomFuncMenuItemBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Builds a 10dp square anchored at the container's right edge, 6dp from the top and right.
         * Only the egg machine, week-start, love-party, daily-signature and red-timer types get
         * badge views. Other types fall through the switch and add nothing.
         */
        private void addFuncIcon(FuncItem funcItem) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(10), ScreenUtils.dp2px(10));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, ScreenUtils.dp2px(6), ScreenUtils.dp2px(6), 0);
            switch (funcItem.type) {
                case TYPE_EGG_MACHINE:
                    SliceActivity eggMachineContext = RoomFuncMenu.this.getActivity();
                    EggMachineView eggMachineView = new EggMachineView(eggMachineContext);

                    eggMachineView.setLayoutParams(layoutParams);
                    // The badge is added to the container on each bind, so binding the same holder
                    // twice would stack two badges.
                    this.item.itemContainer.addView(eggMachineView);
                    break;
                case TYPE_WEEK_START:
                    SliceActivity weekstartContext = RoomFuncMenu.this.getActivity();
                    WeekStartReadView weekStartReadView = new WeekStartReadView(weekstartContext);
                    weekStartReadView.setLayoutParams(layoutParams);
                    this.item.itemContainer.addView(weekStartReadView);
                    break;
                case TYPE_LOVE_PARTY:
                    SliceActivity lovePartyContext = RoomFuncMenu.this.getActivity();
                    LovePartyReadView lovePartyReadView = new LovePartyReadView(lovePartyContext);
                    lovePartyReadView.setLayoutParams(layoutParams);
                    this.item.itemContainer.addView(lovePartyReadView);
                    break;
                case TYPE_DAILY_SIGNATURE:
                    SliceActivity signatureContext = RoomFuncMenu.this.getActivity();
                    DailySignatureReadView dailySignatureReadView = new DailySignatureReadView(signatureContext);
                    dailySignatureReadView.setLayoutParams(layoutParams);
                    this.item.itemContainer.addView(dailySignatureReadView);
                    break;
                case TYPE_RED_TIMER:
                    SliceActivity redTimerContext = RoomFuncMenu.this.getActivity();
                    // The red-timer case adds two views with the same layout params, so both sit
                    // in the same corner, with the later one drawn on top.
                    AcrossNightRedTimerView acrossNightRedTimerView = new AcrossNightRedTimerView(redTimerContext);
                    acrossNightRedTimerView.setLayoutParams(layoutParams);
                    this.item.itemContainer.addView(acrossNightRedTimerView);

                    SliceActivity grandCeremonyContext = RoomFuncMenu.this.getActivity();
                    GrandCeremonyRedView grandCeremonyRedView = new GrandCeremonyRedView(grandCeremonyContext);
                    grandCeremonyRedView.setLayoutParams(layoutParams);
                    this.item.itemContainer.addView(grandCeremonyRedView);
                    break;
            }

        }


        @Override
        public void bindItem(FuncItem item, int position) {
            // Badges are added before the title and image are set, and each bind adds them again.
            addFuncIcon(item);
            this.item.tvTitle.setText(item.title);
            // An empty or null URL falls back to the local drawable resource.
            if (!TextUtils.isEmpty(item.imageUrl)) {
                ImageUtils.loadObjectDefault(this.item.ivPic, item.imageUrl);
            } else {
                this.item.ivPic.setImageResource(item.iconRes);
            }
            // A new listener is attached on every bind, and it captures the bound item so the
            // switch reads that item's type.
            ClickUtils.clicks(FuncViewHolder.this.item.itemContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Most cases post an EventBus event for other room components to handle. Types
                    // with no case here still reach the dismiss below.
                    switch (item.type) {
                        case TYPE_SOUND_CONSOLE:
                            EventBus.getDefault().post(new ShowSoundConsoleEvent());
                            EventTracker.getInstance().trackEvent("room_voice_adjust");
                            break;
                        case TYPE_BG_MUSIC:
                            EventBus.getDefault().post(new AppMusicEvent());
                            EventTracker.getInstance().trackEvent("room_music");
                            break;
                        case TYPE_TOPIC:
                            EventBus.getDefault().post(new ShowTopicPanelEvent());
                            EventTracker.getInstance().trackEvent("room_topic");
                            break;
                        case TYPE_ROOM_BG:
                            RoomFuncMenu.this.getActivityHelper().navigate(RoomBgSelectActivity.class);
                            EventTracker.getInstance().trackEvent("room_bg");
                            break;
                        case TYPE_FIRE:
                            EventBus.getDefault().post(new ShowFireEvent());
                            break;
                        case TYPE_GIFT_EFFECT:
                            EventBus.getDefault().post(new ShowGiftEffectsEvent());
                            break;
                        case TYPE_SEE_BG:
                            RoomFuncMenu.this.getActivity().activityHelper.navigate(RoomBgPreviewActivity.class);
                            break;
                        case TYPE_GIF:
                            EventBus.getDefault().post(new ShowGifEvent());
                            break;
                        case TYPE_EGG_MACHINE:
                            ChatModuleHolder.getInstance().getModule().prepareEggMachine();
                            EggMachineView.showEggMachine();
                            break;
                        case TYPE_ATMOSPHERE:
                            EventBus.getDefault().post(new RefreshPanelEvent());
                            break;
                        case TYPE_JOIN_EFFECT:
                            EventBus.getDefault().post(new ShowJoinEffectsEvent());
                            break;
                        case TYPE_WEEK_START:
                            // The read status is reset after the dialog is shown, which clears the
                            // week-start badge state.
                            WebDialog.create(RoomFuncMenu.this.getActivity()).show();
                            WeekStartReadView.resetReadStatus();
                            break;
                        case TYPE_LOVE_PARTY:
                            LovePartyReadView.openRankPage();
                            break;
                        case TYPE_DAILY_SIGNATURE:
                            DailySignDialog.showOnCurrentActivity();
                            break;
                        case TYPE_RED_TIMER:
                            WebDialog webDialog = new WebDialog(RoomFuncMenu.this.getActivity());
                            // The URL comes from item.extra, which only setExtra assigns. An item
                            // built without calling it passes null here.
                            webDialog.setUrl(item.extra);
                            webDialog.show();
                            // After the dialog opens, the grand-ceremony entry is disabled and the
                            // red-dot tips are rechecked, so the badges can update.
                            GrandCeremonyRedView.disableEntry();
                            AppApi.checkRedDotTips();
                            break;

                    }
                    // Runs after every case, including unmatched types, so any tap on an entry
                    // closes the panel.
                    onDismiss();
                }
            });
        }
    }
}
