/*
 * Shows a grid menu of room actions that slides in, and its entries depend on whether the current
 * user owns the room, the room type and data-service permission flags. refreshMenu picks
 * buildOwnerMenu or buildGuestMenu to fill menuItems, MenuAdapter renders that list in a
 * four-column grid, and each MenuViewHolder sends a tap, by the item's type code, to an event,
 * screen, dialog or presenter call. Presenter results come back through the implemented view
 * callbacks, which dismiss the loading dialog, show a toast, or swap one follow or message entry
 * in place. onBackClicked wires the presenters, adapter and click handlers, and the menu needs
 * them in place before any tap. The leaving and needsRefresh flags carry state from a tap to later
 * callbacks and to the exit flow.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.activity.ReportActivity;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.activity.InspectionActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.activity.RoomAdminActivity;
import com.telvavan.yindui.lantaren.activity.RoomBlackListActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.base.presenter.PresenterList;
import app.callback3.AdminContract;
import app.contract2.MemberContract;
import app.contract2.MicContract;
import app.contract2.RoomStateContract;
import app.room.event.MicMuteEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import app.manager.RoomAdminManager;
import app.manager.LantaRenManager;
import app.model3.BoolCarrier;
import app.model3.FollowPromptEvent;
import app.model3.InviteFriendEvent;
import app.model3.ManagerChangeEvent;
import app.model3.RoomSettingEvent;
import app.model3.ShowRoomMenuEvent;
import app.model3.UserRoomPair;
import app.presenter3.AdminPresenter;
import app.room2.RoomHistory;
import app.service.ServiceManager;
import app.session2.ChatModuleHolder;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomMenuContainerBinding;
import app.ui.binding.RoomMenuSliceBinding;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.ListDialog;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ScreenUtils;
import app.lantaren.presenter.FollowPresenter;
import app.lantaren.presenter.RoomMessagePresenter;
import app.lantaren.presenter.UserRelationPresenter;
import router.RouteNavigator;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenter contracts, and as a Consumer<View> for taps on the panel's
 * root and container views.
 */
public class RoomMenuFragment extends BasePageFragment<RoomActivity, RoomMenuSliceBinding>
        implements MemberContract.MemberView, AdminContract.View2,
        RoomStateContract.View2, Consumer<View>, MicContract.View2 {

    /**
     * Type codes stored in MenuItem2.type and matched in bindItem's switch; only their
     * distinctness matters, since no code orders or compares them by value.
     */
    private static final short MENU_SETTING = 1;
    private static final short MENU_MESSAGE = 2;
    private static final short MENU_INVITE = 3;
    private static final short MENU_EXIT = 4;
    private static final short MENU_BLACK = 5;
    private static final short MENU_REPORT = 7;
    private static final short MENU_FOLLOW = 8;
    private static final short MENU_MANAGER = 10;
    private static final short MENU_SYSTEM_PERMISSION = 13;
    private static final short MENU_MIC_HIDE = 14;

    /**
     * Backing list that MenuAdapter reads on every call, so a list assigned here by a builder is
     * picked up after the next notify; callbacks later swap single entries in place, matched by
     * type.
     */
    private List<MenuItem2> menuItems;
    private MenuAdapter menuAdapter;
    /**
     * messagePresenter is assigned for every user in onBackClicked, while the other three are
     * assigned only for non-owners, so the owner menu's actions touch only messagePresenter.
     */
    private RoomStateContract.Listener messagePresenter;
    private MemberContract.MemberPresenter roomPresenter;
    private AdminContract.Presenter adminPresenter;
    private MicContract.Listener micPresenter;
    /**
     * Set when the user confirms follow-and-leave, so the follow result callbacks
     * (onRefreshComplete, showUserCount) finish leaving the room instead of updating the menu.
     */
    private boolean leaving;
    // Once set, leaving an unfollowed room first asks the user to follow it.
    private boolean needsRefresh;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; any
     * message it gets, whatever its what value, just sets needsRefresh.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The flag only ever goes from false to true in this class; no shown code resets it.
            needsRefresh = true;
        }
    };

    /**
     * Skips all work when a non-empty list already exists; refreshMenu clears the list first so
     * this always rebuilds.
     */
    private void buildOwnerMenu() {
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = new ArrayList<>();
            menuItems.add(new MenuItem2(MENU_SETTING, AppUtils.getStringById(R.string.room_setting), R.mipmap.ic_room_setting));
            // Room type 2 gets no message toggle; any other type gets one whose label and icon
            // follow the presenter's current state.
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                MenuItem2 msgItem;
                if (messagePresenter.isStateOpen())
                    msgItem = new MenuItem2(MENU_MESSAGE, AppUtils.getStringById(R.string.open_message), R.mipmap.ic_room_open_message);
                else
                    msgItem = new MenuItem2(MENU_MESSAGE, AppUtils.getStringById(R.string.close_message), R.mipmap.ic_room_close_message);
                menuItems.add(msgItem);
            }
            menuItems.add(new MenuItem2(MENU_BLACK, AppUtils.getStringById(R.string.black), R.mipmap.ic_room_black));
            // Index inserts depend on the list built so far: with the message entry, [SETTING,
            // MESSAGE, BLACK] becomes [SETTING, MESSAGE, INVITE, EXIT, BLACK]; for room type 2,
            // [SETTING, BLACK] becomes [SETTING, BLACK, INVITE, EXIT].
            menuItems.add(2, new MenuItem2(MENU_INVITE, AppUtils.getStringById(R.string.invite_friend), R.mipmap.ic_room_invite_friend));
            menuItems.add(3, new MenuItem2(MENU_EXIT, AppUtils.getStringById(R.string.exit_room), R.mipmap.ic_room_exit));
            menuItems.add(new MenuItem2(MENU_MANAGER, AppUtils.getStringById(R.string.manager_room), R.mipmap.ic_manager_room));
            // Room type 5 adds a mic-hide entry after the manager entry.
            if (LantaRenManager.getInstance().getRoomType() == 5) {
                menuItems.add(new MenuItem2(MENU_MIC_HIDE, AppUtils.getStringById(R.string.mic_hide), R.mipmap.ic_room_mic_hide));
            }
        }
    }

    /**
     * Non-owner menu: report, follow toggle, invite and exit, then optional entries gated by
     * data-service permissions.
     */
    private void buildGuestMenu() {
        if (menuItems == null || menuItems.size() == 0) {
            menuItems = new ArrayList<>();
            menuItems.add(new MenuItem2(MENU_REPORT, AppUtils.getStringById(R.string.report_room), R.mipmap.ic_room_report));
            RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            MenuItem2 followItem;
            // A missing room info is treated as not followed, so the entry offers to follow.
            if (info != null && info.isFollow())
                followItem = new MenuItem2(MENU_FOLLOW, AppUtils.getStringById(R.string.already_follow), R.mipmap.ic_room_unfollow);
            else
                followItem = new MenuItem2(MENU_FOLLOW, AppUtils.getStringById(R.string.follow), R.mipmap.ic_room_follow);
            menuItems.add(followItem);
            menuItems.add(new MenuItem2(MENU_INVITE, AppUtils.getStringById(R.string.invite_friend), R.mipmap.ic_room_invite_friend));
            // The list holds three items here, so inserting at index 3 appends: [REPORT, FOLLOW,
            // INVITE, EXIT].
            menuItems.add(3, new MenuItem2(MENU_EXIT, AppUtils.getStringById(R.string.exit_room), R.mipmap.ic_room_exit));
            // Each optional entry depends on its own permission flag, so a guest may see neither,
            // one or both.
            if (ServiceManager.getInstance().getDataService().allowSeatInvite()) {
                menuItems.add(new MenuItem2(MENU_SYSTEM_PERMISSION, AppUtils.getStringById(R.string.system_permission), R.mipmap.ic_room_system_manager));
            }
            if (ServiceManager.getInstance().getDataService().allowTextChat()) {
                menuItems.add(new MenuItem2(MENU_MANAGER, AppUtils.getStringById(R.string.manager_room), R.mipmap.ic_manager_room));
            }
        }
    }

    /**
     * Asks for confirmation before unfollowing; the loading dialog shown on confirm is dismissed
     * by showUserList or showPageIndex.
     */
    private void showCancelFollowDialog() {
        AppUtils.showActionSheet(getActivity(), AppUtils.getStringById(R.string.text_cancel_follow_confirm),
                AppUtils.getStringById(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // Sends the current room id and type; the menu entry is updated only when
                        // the result callback arrives, not here.
                        roomPresenter.onUserAction(LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType());
                        LoadingDialog.getInstance(getActivity()).show();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Rebuilds the menu for the current role; the clear matters because both builders return early
     * on a non-empty list.
     */
    private void refreshMenu() {
        if (menuItems != null) menuItems.clear();
        if (LantaRenManager.getInstance().isRoomOwner()) buildOwnerMenu();
        else buildGuestMenu();
    }

    /**
     * Builds the admin action sheet from permission and module flags; only the inspection entry
     * and one of the two head-portrait entries are always present.
     */
    private void showManageDialog() {
        List<ListDialog.ListItem> list = new ArrayList<>();
        // The long ids given to each ListItem play no part in dispatch; onItemSelected matches
        // entries by their displayed text.
        list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.inspection_room), 1L));
        if (ServiceManager.getInstance().getDataService().allowGuestMic()) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_room_bg), 2L));
        }
        if (ServiceManager.getInstance().getDataService().allowVideoOpen()) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_mic_name), 3L));
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_mic_bg), 4L));
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.ban_mic_custom_func), 5L, R.color.c_e03520));
        }
        if (ChatModuleHolder.getInstance().getModule().isWarnEnabled()
                && ServiceManager.getInstance().getDataService().allowSeatLock()) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.room_warning), 10L));
        }
        if (ServiceManager.getInstance().getDataService().allowInviteLink()) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.ban_room), 6L, R.color.c_e03520));
        }
        if (ServiceManager.getInstance().getDataService().allowGameEnter()) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.room_drop_level), 7L, R.color.c_e03520));
        }
        // The head-portrait entry shows one of two labels depending on the stored preference, but
        // either label leads to the same toggle branch below.
        boolean headPortraitOpen = PreferenceStore.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey());
        if (headPortraitOpen) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.room_head_portrait_open), 8L));
        } else {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.room_head_portrait_close), 8L));
        }
        if (ServiceManager.getInstance().getDataService().allowShareRoom()
                && ChatModuleHolder.getInstance().getModule().isNameEnabled()) {
            list.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_room_name), 9L));
        }
        new ListDialog(getActivity(), AppUtils.getStringById(R.string.cancel), list,
                new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // Each branch compares the chosen item's text with a resource string, so
                        // two entries with the same text would both go to the first matching
                        // branch.
                        if (AppUtils.getStringById(R.string.inspection_room).equals(item.text)) {
                            new RouteNavigator(getActivity()).navigate(InspectionActivity.class);
                        } else if (AppUtils.getStringById(R.string.reset_room_bg).equals(item.text)) {
                            // Room info is read when the item is tapped, not when the sheet was
                            // opened; if it is null, a toast shows and no request goes out.
                            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (roomInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            adminPresenter.resetVoiceBack(roomInfo.getUserId(), roomInfo.getRoomBackground());
                        } else if (AppUtils.getStringById(R.string.reset_mic_name).equals(item.text)) {
                            micPresenter.onMicOpened(LantaRenManager.getInstance().getRoomId());
                        } else if (AppUtils.getStringById(R.string.reset_mic_bg).equals(item.text)) {
                            micPresenter.onMicClosed(LantaRenManager.getInstance().getRoomId());
                        } else if (AppUtils.getStringById(R.string.ban_mic_custom_func).equals(item.text)) {
                            // The value picked in the selection dialog is passed on unchanged as
                            // the long argument of the presenter call.
                            AppUtils.showSelectionDialog(getActivity(), new AppUtils.SelectCallback() {
                                @Override
                                public void onIdSelected(long value) {
                                    micPresenter.onMicTimeUpdate(LantaRenManager.getInstance().getRoomId(), value);
                                }
                            });
                        } else if (AppUtils.getStringById(R.string.ban_room).equals(item.text)) {
                            AppUtils.showSelectionDialog(getActivity(), new AppUtils.SelectCallback() {
                                @Override
                                public void onIdSelected(long value) {
                                    // Room info is fetched again when the value is chosen, since
                                    // the room may have changed while the dialog was open.
                                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                                    if (roomInfo == null) {
                                        ToastUtils.show(R.string.room_info_error);
                                        return;
                                    }
                                    adminPresenter.revokeRoomProhibit(roomInfo.getUserId(),
                                            LantaRenManager.getInstance().getRoomId(), value);
                                }
                            });
                        } else if (AppUtils.getStringById(R.string.room_drop_level).equals(item.text)) {
                            AppUtils.showSelectionDialog(getActivity(), new AppUtils.SelectCallback() {
                                @Override
                                public void onIdSelected(long value) {
                                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                                    if (roomInfo == null) {
                                        ToastUtils.show(R.string.room_info_error);
                                        return;
                                    }
                                    adminPresenter.updateRoomCreditLevel(roomInfo.getUserId(),
                                            LantaRenManager.getInstance().getRoomId(), value);
                                }
                            });
                        } else if (AppUtils.getStringById(R.string.room_head_portrait_open).equals(item.text)
                                || AppUtils.getStringById(R.string.room_head_portrait_close).equals(item.text)) {
                            // Flips the stored boolean: true becomes false and the reverse, with a
                            // toast for each outcome.
                            if (PreferenceStore.getInstance().getBoolean(UserPicView.getHeadPortraitOpenKey())) {
                                PreferenceStore.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), false);
                                ToastUtils.show("头像框已关闭");
                            } else {
                                PreferenceStore.getInstance().putBoolean(UserPicView.getHeadPortraitOpenKey(), true);
                                ToastUtils.show("头像框已开启");
                            }
                            // A MicMuteEvent carrying false is posted after the toggle so
                            // subscribers can react to the new preference value.
                            EventBus.getDefault().post(new MicMuteEvent(false));
                        } else if (AppUtils.getStringById(R.string.reset_room_name).equals(item.text)) {
                            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (roomInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
                            dialog.setHint(AppUtils.getStringById(R.string.reset_room_name_confirm));
                            // The lambda keeps the roomInfo fetched at tap time, so the reset uses
                            // that user id and room name even if the confirm comes later.
                            dialog.setConfirmCallback(d ->
                                    adminPresenter.resetRoomName(roomInfo.getUserId(), roomInfo.getRoomName()));
                            dialog.show();
                            // This post happens right after the dialog is shown, before and
                            // regardless of whether the user confirms.
                            EventBus.getDefault().post(new MicMuteEvent(false));
                        } else if (AppUtils.getStringById(R.string.room_warning).equals(item.text)) {
                            micPresenter.onMicChanged(LantaRenManager.getInstance().getRoomId(), 1);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    /**
     * Declares no equals, so instances compare by identity; the Collections.replaceAll swaps below
     * rely on this to replace exactly the instance found by the loop.
     */
    public class MenuItem2 {
        public int type;
        public String title;
        public int iconRes;

        public MenuItem2(int type, String title, int iconRes) {
            this.type = type;
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public class MenuViewHolder extends ItemViewHolder<MenuItem2, RoomMenuContainerBinding> {
        public MenuViewHolder(RoomMenuContainerBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(MenuItem2 menuItem, int position) {
            // Fills the title and icon from the item, then registers a click handler that keeps
            // this menuItem, so each bind sets up a handler for the item now in this holder.
            item.tvTitle.setText(menuItem.title);
            item.ivPic.setImageResource(menuItem.iconRes);
            ClickUtils.clicks(item.container, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    switch (menuItem.type) {
                        case MENU_SETTING:
                            EventBus.getDefault().post(new RoomSettingEvent());
                            break;
                        case MENU_MESSAGE:
                            // Toggles the message state through the presenter; the entry's label
                            // changes later in hideRoom or showRoomOpen.
                            if (messagePresenter.isStateOpen()) messagePresenter.onStateClosed();
                            else messagePresenter.onStateReset();
                            break;
                        case MENU_BLACK:
                            getActivityHelper().navigate(RoomBlackListActivity.class);
                            break;
                        case MENU_INVITE:
                            EventBus.getDefault().post(new InviteFriendEvent(0));
                            break;
                        case MENU_EXIT:
                            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                            // Leaves at once when the user owns the room, room info is missing,
                            // the room is already followed, or needsRefresh is still false; only
                            // otherwise does the follow prompt appear.
                            if (LantaRenManager.getInstance().isRoomOwner() || roomInfo == null || roomInfo.isFollow() || !needsRefresh) {
                                LantaRenManager.getInstance().leaveRoom();
                                hideView(false);
                                getActivity().onBackPressed();
                            } else {
                                new ConfirmDialog2(getActivity())
                                        .setHint("不关注一下\"" + roomInfo.getRoomName() + "\"就走吗？")
                                        .setMessage("关注并离开").setTitleText("离开")
                                        .setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                                            @Override
                                            public void onConfirm(ConfirmDialog2 dialog) {
                                                // Set before the request so the result callback
                                                // knows to leave instead of refreshing the follow
                                                // entry.
                                                leaving = true;
                                                // With no follow presenter (it is assigned only for
                                                // non-owners), this shows a failure toast and leaves
                                                // without following.
                                                if (roomPresenter == null) {
                                                    ToastUtils.show(R.string.request_failed_local_desc);
                                                    LantaRenManager.getInstance().leaveRoom();
                                                    hideView(false);
                                                    getActivity().onBackPressed();
                                                } else {
                                                    roomPresenter.changeUserState(LantaRenManager.getInstance().getRoomId(),
                                                            LantaRenManager.getInstance().getRoomType());
                                                }
                                            }
                                        })
                                        .setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                                            @Override
                                            public void onCancel(ConfirmDialog2 dialog) {
                                                // Cancelling leaves the room without following.
                                                LantaRenManager.getInstance().leaveRoom();
                                                hideView(false);
                                                getActivity().onBackPressed();
                                            }
                                        }).show();
                            }
                            // Runs as soon as exit is tapped, before the prompt's answer and on
                            // the direct-leave path too.
                            RoomHistory.instance.noCacheRoomId();
                            break;
                        case MENU_REPORT:
                            RoomInfo rInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (rInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                // Returning here skips the onDismiss call at the end, so the panel
                                // stays open after this error toast; the follow branch's early
                                // returns behave the same.
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // The room id goes in as a string, while room type and the fixed data
                            // type 3 go in as ints.
                            bundle.putString("DATA_ID", "" + rInfo.getRoomId());
                            bundle.putInt("DATA_ROOM_TYPE", rInfo.getRoomType());
                            bundle.putInt("DATA_TYPE", 3);
                            getActivity().activityHelper.navigateWithData(ReportActivity.class, bundle);
                            break;
                        case MENU_FOLLOW:
                            // Without the follow permission, only a toast shows and neither follow
                            // nor unfollow runs.
                            if (!ServiceManager.getInstance().getDataService().allowFollowHost()) {
                                ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                                return;
                            }
                            RoomInfo fInfo = LantaRenManager.getInstance().getRoomInfo();
                            if (fInfo == null) {
                                ToastUtils.show(R.string.room_info_error);
                                return;
                            }
                            // Already following opens the unfollow confirm; otherwise the follow
                            // request goes out at once, with a loading dialog shown until a
                            // callback dismisses it.
                            if (fInfo.isFollow()) showCancelFollowDialog();
                            else {
                                roomPresenter.changeUserState(LantaRenManager.getInstance().getRoomId(),
                                        LantaRenManager.getInstance().getRoomType());
                                LoadingDialog.getInstance(getActivity()).show();
                            }
                            break;
                        case MENU_MANAGER:
                            new RouteNavigator(getActivity()).navigate(RoomAdminActivity.class);
                            break;
                        case MENU_SYSTEM_PERMISSION:
                            showManageDialog();
                            break;
                        case MENU_MIC_HIDE:
                            EventBus.getDefault().post(new BoolCarrier(true));
                            break;
                    }
                    // Closes the panel after each handled tap, including when a dialog or prompt
                    // was just opened above.
                    onDismiss();
                }
            });
        }
    }

    public class MenuAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            // Reads the menuItems field on each call, so a list swapped in by the builders takes
            // effect once the adapter is notified.
            return menuItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(menuItems.get(position), position);
        }

        @Override
        public @NonNull
        ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The grid has a single view type, so every item uses a MenuViewHolder over the
            // inflated container binding.
            return new MenuViewHolder(RoomMenuContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Unfollow success: dismisses the loading dialog, marks the room info unfollowed, and swaps
     * the follow entry back to its follow label and icon.
     */
    @Override
    public void showUserList() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        if (LantaRenManager.getInstance().getRoomInfo() == null) return;
        LantaRenManager.getInstance().getRoomInfo().setFollow(false);
        MenuItem2 followItem = new MenuItem2(MENU_FOLLOW, AppUtils.getStringById(R.string.follow), R.mipmap.ic_room_follow);
        // Each follow entry is swapped for the new item and only its slot is redrawn; the list
        // length stays the same.
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).type == MENU_FOLLOW) {
                Collections.replaceAll(menuItems, menuItems.get(i), followItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
        // Posts the user's own info with the updated room info so other listeners see the new
        // follow state.
        EventBus.getDefault().post(new UserRoomPair(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        ToastUtils.show(R.string.cancel_follow_success);
    }

    /**
     * Request failure for the unfollow flow: the loading dialog is dismissed and the code is shown
     * as an error toast.
     */
    @Override
    public void showPageIndex(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * Follow success: during the follow-and-leave flow it leaves the room; otherwise it marks the
     * room followed and swaps the follow entry to its already-followed form.
     */
    @Override
    public void onRefreshComplete() {
        if (leaving) {
            LantaRenManager.getInstance().leaveRoom();
            hideView(false);
            getActivity().onBackPressed();
        } else {
            LoadingDialog.getInstance(getActivity()).dismiss();
            // With no room info, this returns before the success toast, so nothing is shown.
            if (LantaRenManager.getInstance().getRoomInfo() == null) return;
            LantaRenManager.getInstance().getRoomInfo().setFollow(true);
            MenuItem2 cancelFollowItem = new MenuItem2(MENU_FOLLOW, AppUtils.getStringById(R.string.already_follow), R.mipmap.ic_room_unfollow);
            for (int i = 0; i < menuItems.size(); i++) {
                if (menuItems.get(i).type == MENU_FOLLOW) {
                    Collections.replaceAll(menuItems, menuItems.get(i), cancelFollowItem);
                    menuAdapter.notifyItemChanged(i);
                }
            }
            EventBus.getDefault().post(new UserRoomPair(UserInfo.buildSelf(), LantaRenManager.getInstance().getRoomInfo()));
        }
        // Reached on the leaving path too, so the follow-success toast shows as the room closes.
        ToastUtils.show(R.string.follow_success);
    }

    @Override
    public void showUserDetail(UserInfo userInfo) {
    }

    /**
     * Follow failure: during the follow-and-leave flow it still leaves the room, otherwise it just
     * dismisses the loading dialog; the error toast shows in both cases.
     */
    @Override
    public void showUserCount(int code) {
        if (leaving) {
            LantaRenManager.getInstance().leaveRoom();
            hideView(false);
            getActivity().onBackPressed();
        } else {
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
        AppUtils.showRequestError(code);
    }

    /**
     * Swaps the message entry to its open-message label and icon; owners of room type 2 and guests
     * have no such entry, so nothing changes for them.
     */
    @Override
    public void hideRoom() {
        MenuItem2 openMsgItem = new MenuItem2(MENU_MESSAGE, AppUtils.getStringById(R.string.open_message), R.mipmap.ic_room_open_message);
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).type == MENU_MESSAGE) {
                Collections.replaceAll(menuItems, menuItems.get(i), openMsgItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Swaps the message entry to its close-message label and icon, the opposite of hideRoom.
     */
    @Override
    public void showRoomOpen() {
        MenuItem2 closeMsgItem = new MenuItem2(MENU_MESSAGE, AppUtils.getStringById(R.string.close_message), R.mipmap.ic_room_close_message);
        for (int i = 0; i < menuItems.size(); i++) {
            if (menuItems.get(i).type == MENU_MESSAGE) {
                Collections.replaceAll(menuItems, menuItems.get(i), closeMsgItem);
                menuAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showRoomState(int code, int roomType) {
    }

    @Override
    public void showRoomUser(UserInfo userInfo, boolean show) {
    }

    /**
     * A failed room operation shows a generic error toast and leaves the menu unchanged.
     */
    @Override
    public void refreshRoom() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    /**
     * Moves the panel along Y from its laid-out position to a negative offset of 253 dp over 200
     * ms.
     */
    @Override
    public Animation getShowAnimation() {
        // dp2px is given a negative value, so the offset points up the screen.
        int h = ScreenUtils.dp2px(-253.0F);
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0,
                h);
        anim.setDuration(200);
        return anim;
    }

    @Override
    public void hideMic() {
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void showMic(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void showRoomEmpty() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    /**
     * Two specific server codes get dedicated permission toasts; every other code goes to the
     * generic request-error toast.
     */
    @Override
    public void showStatus(int code) {
        switch (code) {
            case 160002:
                ToastUtils.show(AppUtils.getStringById(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastUtils.show(AppUtils.getStringById(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void showEmpty() {
        ToastUtils.show(R.string.text_room_op_success);
    }

    /**
     * Runs the reverse path of getShowAnimation: Y goes from the 253 dp offset back to zero in 200
     * ms.
     */
    @Override
    public Animation getHideAnimation() {
        int h = ScreenUtils.dp2px(-253.0F);
        TranslateAnimation anim = new TranslateAnimation(0, 0, h, 0);
        anim.setDuration(200);
        return anim;
    }

    /**
     * Sets up the panel: the presenter from the activity component, the adapter on a four-column
     * grid, click handlers and the delayed follow-prompt timer.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();
        if (LantaRenManager.getInstance().isRoomOwner()) {
            // Both branches get the message presenter in the same way; only non-owners also get
            // the follow, admin and relation presenters.
            this.messagePresenter = (RoomStateContract.Listener) getActivity().getComponent(RoomMessagePresenter.class, this);
        } else {
            this.messagePresenter = (RoomStateContract.Listener) getActivity().getComponent(RoomMessagePresenter.class, this);
            this.roomPresenter = (MemberContract.MemberPresenter) getActivity().getComponent(FollowPresenter.class, this);
            this.adminPresenter = new AdminPresenter(this);
            this.micPresenter = new UserRelationPresenter(this);
        }
        // Four columns, so an owner menu of seven entries shows in two rows.
        viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.menuAdapter = new MenuAdapter();
        viewHolder.recyclerView.setAdapter(this.menuAdapter);
        // Both the root and the inner container send taps to accept, which closes the panel only
        // for the root's id.
        ClickUtils.clicks(viewHolder.menuRootView, this);
        ClickUtils.clicks(viewHolder.menuContainer, this);
        // After five minutes in the room, leaving asks the user to follow it first.
        timeoutHandler.sendEmptyMessageDelayed(1, 5 * 60 * 1000);
    }

    /**
     * Tears down what onBackClicked set up, so a timer or presenter callback doesn't reach the
     * detached fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the pending message with what 1, the one queued in onBackClicked, so
        // needsRefresh isn't set after detach.
        if (timeoutHandler != null) timeoutHandler.removeMessages(1);
        // The presenters are cast to PresenterList to deregister this view; the casts assume the
        // activity component returns that type.
        if (this.messagePresenter != null) ((PresenterList) this.messagePresenter).removeView(this);
        if (this.roomPresenter != null) ((PresenterList) roomPresenter).removeView(this);
    }

    /**
     * Each attach rebuilds the menu for the user's current role and room state.
     */
    @Override
    public void onAttach() {
        super.onAttach();
        refreshMenu();
    }

    /**
     * Taps on the container reach here too but match no id, so taps inside the menu don't close
     * it.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.id_slice_room_menu) {
            onDismiss();
        }
    }

    @Override
    public RoomMenuSliceBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomMenuSliceBinding.inflate(inflater, container, false);
    }

    // Posted by the room info bar's more button.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowRoomMenuEvent showRoomMenu) {
        showPanel();
    }

    /**
     * Lets the follow prompt on exit appear before the five-minute timer has fired.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowPromptEvent event) {
        needsRefresh = true;
    }

    // Managers get the message and setting entries; others lose them unless chat is enabled.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ManagerChangeEvent managerChange) {
        // onAttach rebuilds the list from scratch first, so the add and remove steps below act on
        // a fresh menu.
        onAttach();
        // The manager branch checks for a message entry in the rebuilt list; owners of room types
        // other than 2 already have one, so the method returns before notifying the adapter.
        if (RoomAdminManager.getInstance().isSelfManager()) {
            for (MenuItem2 item : menuItems) {
                if (item.type == MENU_MESSAGE) {
                    return;
                }
            }
            // As in buildOwnerMenu, room type 2 gets no message toggle, but the setting entry is
            // still added.
            if (LantaRenManager.getInstance().getRoomType() != 2) {
                MenuItem2 msgItem;
                if (messagePresenter.isStateOpen())
                    msgItem = new MenuItem2(MENU_MESSAGE, AppUtils.getStringById(R.string.open_message), R.mipmap.ic_room_open_message);
                else
                    msgItem = new MenuItem2(MENU_MESSAGE, AppUtils.getStringById(R.string.close_message), R.mipmap.ic_room_close_message);
                menuItems.add(msgItem);
            }
            // For a guest who becomes a manager, message and setting are appended after the guest
            // entries, for example [REPORT, FOLLOW, INVITE, EXIT, MESSAGE, SETTING].
            MenuItem2 settingItem = new MenuItem2(MENU_SETTING, AppUtils.getStringById(R.string.room_setting), R.mipmap.ic_room_setting);
            menuItems.add(settingItem);
            menuAdapter.notifyDataSetChanged();
        } else if (!getActivity().isChatEnabled() && !RoomAdminManager.getInstance().isSelfManager()) {
            Iterator<MenuItem2> it = menuItems.iterator();
            while (it.hasNext()) {
                MenuItem2 item = it.next();
                // An item has a single type, so at most one of these two removals can run for it,
                // and the iterator is never asked to remove twice.
                if (item.type == MENU_MESSAGE) it.remove();
                if (item.type == MENU_SETTING) it.remove();
            }
            menuAdapter.notifyDataSetChanged();
        }
    }
}
