/*
 * Shows the room's online users as a list under one sticky header that counts them, with per-row
 * tags and friend-request buttons. onBackClicked does the setup: it registers on the event bus,
 * wires the adapter and sticky-header decoration, obtains the two presenters with this fragment as
 * their view, and hooks up pull-to-refresh. refreshUsers rebuilds the shared users list from
 * OnlineUserPresenter's online users plus the room owner, sets each entry's mic id, orders the
 * list with MicOrderComparator and notifies the adapter. A friend request sent from a row sets
 * waitingOperation, and the FriendAddPresenter callbacks clear it, close the loading dialog and
 * rebind the rows.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.base.presenter.PresenterList;

import app.session.UserSession;

import app.ui.base.BasePageFragment;

import app.manager.FriendManager;
import app.manager.LantaRenManager;
import app.manager.GoodsManager;
import app.manager.FriendManager2;
import app.manager.FriendManager3;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.ItemRoomUserHeaderBinding;
import app.ui.binding.SliceRoomUserBinding;
import app.ui.binding.ItemRoomOnlineUserBinding;

import app.friend.presenter.FriendAddPresenter;

import app.popup2.TextSendPopup;

import app.adapter.ItemViewHolder;

import app.social.contract.ContentContract;

import app.util3.ImageUtils;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;

import app.http.ConfigCache;

import app.contract2.SeatUserContract;

import app.session2.ChatModuleHolder;

import app.model3.IntHolderE;

import app.lantaren.presenter.OnlineUserPresenter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomMemberFragment extends BasePageFragment<RoomActivity, SliceRoomUserBinding> implements SeatUserContract.View2, ContentContract.ContentPresenter {
    private SeatUserContract.Listener userPresenter;
    private ContentContract.ContentView micPresenter;
    private UserAdapter userAdapter;
    /**
     * Shared by refreshUsers, the adapter and CountHeaderHolder; refreshUsers clears and refills
     * it in place, so the adapter keeps reading the same list object.
     */
    private List<UserInfo> users = new ArrayList<>();
    /**
     * True when the owner was already among the online users; false means refreshUsers appended
     * the owner, which changes the header count and the owner row's mask text.
     */
    private boolean ownerOnMic;
    /**
     * Set just before a friend request is sent from a row; the apply callbacks act only while it
     * is set, and then clear it.
     */
    private boolean waitingOperation;
    private StickyRecyclerHeadersDecoration headerDecoration;

    @Override
    public SliceRoomUserBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        return SliceRoomUserBinding.inflate(inflater, rootView, false);
    }

    @Override
    public void onFriendApplyFailed(int tabType) {
        // When the flag is already false, as for a second callback, the callback is ignored and no
        // dialog or toast is touched.
        if (waitingOperation) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            waitingOperation = false;
            ToastUtils.show(R.string.text_room_op_error);
            // Rebinding every row recomputes each row's friend controls from the friend managers'
            // current state.
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFriendApplySent() {
        if (waitingOperation) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            waitingOperation = false;
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Performs this fragment's setup despite its name; it must run before refreshUsers, which uses
     * userAdapter, userPresenter and viewHolder.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();
        userAdapter = new UserAdapter();
        TryLinearLayoutManager layoutManager = new TryLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        viewHolder.recyclerView.setAdapter(userAdapter);
        viewHolder.recyclerView.setItemAnimator(null);
        headerDecoration = new StickyRecyclerHeadersDecoration(userAdapter);
        viewHolder.recyclerView.addItemDecoration(headerDecoration);
        // notifyDataSetChanged reaches onChanged, and invalidating the header cache there makes
        // the sticky header rebind, so its user count follows the list.
        userAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headerDecoration.invalidateHeaders();
            }
        });
        // Both presenters take this controller as their view; unregisterEventBus checks them for
        // null, since they exist only after this method has run.
        userPresenter = (SeatUserContract.Listener) ((App) getActivity().getApplication()).getComponent(OnlineUserPresenter.class, this);
        micPresenter = (ContentContract.ContentView) ((App) getActivity().getApplication()).getComponent(FriendAddPresenter.class, this);
        viewHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshUsers();
            }
        });
        // Only pull-to-refresh is enabled, since the whole list comes from one presenter call and
        // there is no paging.
        viewHolder.refreshLayout.setEnableLoadMore(false);
    }

    private void refreshUsers() {
        // The refresh indicator is stopped first, so it also stops when roomInfo is null and the
        // method returns early.
        viewHolder.refreshLayout.finishRefresh();
        // The filter gets a fresh copy rather than the presenter's own list.
        List<UserInfo> userInfos = AppUtils.filterUsersByType(new ArrayList<>(userPresenter.getOnlineUsers()));
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info, users keeps its old contents and the screen is not updated.
        if (roomInfo == null) {
            return;
        }
        users.clear();
        if (userInfos.size() > 0) {
            users.addAll(userInfos);
        }

        // 把房主添加进去
        UserInfo owner = roomInfo.getOwner();
        // contains relies on UserInfo.equals; with no match the owner is appended, so 5 online
        // users without the owner give a list of 6 entries.
        if (users.contains(owner)) {
            ownerOnMic = true;
        } else {
            ownerOnMic = false;
            users.add(roomInfo.getOwner());
        }

        for (UserInfo user : users) {
            // Only the signed-in user's entry takes its car id from the session; every entry's mic
            // id is looked up again, and the tags and comparator treat a mic id above 0 as seated.
            if (user.getUserId() == UserSession.getInstance().getUser().userId) {
                user.setCarId(UserSession.getInstance().getUser().carId);
            }
            user.setMicId(LantaRenManager.getInstance().findMicIdOnUser(user.getUserId()));
        }
        // 逆序
        Collections.reverse(users);
        // 排序
        Collections.sort(users, new MicOrderComparator());
        // Collections.sort is stable, so entries the comparator ties keep the reversed order:
        // online [A, B, C], all off mic, end up as [C, B, A], and an appended owner moves to the
        // front before sorting.
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void unregisterEventBus() {
        // Besides leaving the bus, this removes the fragment from both presenters' view lists, so
        // their callbacks no longer reach it.
        super.unregisterEventBus();
        if (userPresenter != null) {
            ((PresenterList) userPresenter).removeView(this);
        }
        if (micPresenter != null) {
            ((PresenterList) micPresenter).removeView(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolderE event) {
        // Only the value 2 triggers a rebuild; any other value is ignored.
        if (event.value == 2) {
            refreshUsers();
        }
    }

    /**
     * Left empty: refreshUsers pulls the list from getOnlineUsers instead of receiving it through
     * these callbacks.
     */
    @Override
    public void showUsers(List<UserInfo> users) {
    }

    @Override
    public void showUser(UserInfo user) {
    }

    @Override
    public void showUserCount(int count) {
    }

    /**
     * Serves the shared users list; every position returns the same header id, so the sticky
     * decoration draws a single header above all rows.
     */
    public class UserAdapter extends RecyclerView.Adapter<ItemViewHolder> implements StickyRecyclerHeadersAdapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onBindHeaderViewHolder(ItemViewHolder holder, int position) {
            // The header holder receives the header id as its item and ignores it, reading the
            // count from the fragment instead.
            holder.bindItem(getHeaderId(position), position);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(users.get(position), position);
        }

        @Override
        public long getHeaderId(int position) {
            return 999L;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserHolder(ItemRoomOnlineUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public ItemViewHolder onCreateHeaderViewHolder(ViewGroup rootView) {
            return new CountHeaderHolder(ItemRoomUserHeaderBinding.inflate(LayoutInflater.from(rootView.getContext()), rootView, false));
        }
    }

    public class UserHolder extends ItemViewHolder<UserInfo, ItemRoomOnlineUserBinding> {
        public UserHolder(ItemRoomOnlineUserBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(final UserInfo userInfo, int position) {
            // A null entry hides its row instead of being bound.
            if (userInfo == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            if (userInfo.messageBanTime > 0) {
                item.forbiddenText.setVisibility(View.VISIBLE);
            } else {
                item.forbiddenText.setVisibility(View.GONE);
            }
            //座驾
            if (userInfo.getCarId() == 0) {
                item.carIcon.setVisibility(View.GONE);
            } else {
                // The goods lookup uses type 12 with the car id; a car id that has no matching
                // goods entry hides the icon, the same as car id 0.
                GoodsItemBean info = GoodsManager.getInstance().getGoodsByTypeAndId(12, userInfo.getCarId());

                if (info == null) {
                    item.carIcon.setVisibility(View.GONE);
                } else {
                    item.carIcon.setVisibility(View.VISIBLE);
                    ImageUtils.loadObjectDefault(item.carIcon, ConfigCache.resolveImageUrl(info.getGoodsIoc(), 200));
                }
            }

            item.headPic.setUserInfoSimple(userInfo.getHeadPic(), userInfo.getUserState(), userInfo.getHeadgearId(), userInfo.isNewUser());
            item.nameView.setStyledText(userInfo.getNickName(), userInfo.getNobleLevel());
            item.nameView.loadBadges(userInfo.getWealthLevel(), userInfo.getCharmLevel());
            item.genderImage.setSex(userInfo.getSex());
            item.userInfoExtraView.setUserInfoExtra(userInfo);
            // The row matched by isCurrentUser gets the owner tag; its avatar mask is empty when
            // ownerOnMic is set, and otherwise shows the leave text because that entry was
            // appended, not found online.
            if (LantaRenManager.getInstance().isCurrentUser(userInfo.getUserId())) {
                if (ownerOnMic) {
                    item.headPic.setMaskDesc("");
                } else {
                    item.headPic.setMaskDesc(AppUtils.getStringById(R.string.text_leave));
                }
                // 房主标签
                item.userTagText.setVisibility(View.VISIBLE);
                item.userTagText.setText(AppUtils.getStringById(R.string.text_room_owner));
                item.userTagText.setBackgroundResource(R.drawable.bg_ffcc45_r4);
                item.userTagText.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
            } else if (userInfo.getMicId() > 0) {
                item.userTagText.setVisibility(View.VISIBLE);
                // A seated user shows its mic id, so mic id 3 gives "3麦", formatted with the
                // default locale.
                item.userTagText.setText(String.format("%d麦", userInfo.getMicId()));
                item.userTagText.setBackgroundResource(R.drawable.bg_33ffffff_r4);
                item.userTagText.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            } else {
                item.userTagText.setVisibility(View.GONE);
            }

            // The signed-in user's own row hides all three friend controls.
            if (userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
                item.yourCpText.setVisibility(View.GONE);
                item.cpText.setVisibility(View.GONE);
                item.recombineText.setVisibility(View.GONE);
            } else {
                // For every other user exactly one of the three controls is shown, checked in
                // order: friend, then a user in FriendManager2, then everyone else.
                if (FriendManager3.getInstance().isFriend(userInfo.getUserId())) {
                    item.yourCpText.setVisibility(View.VISIBLE);
                    item.yourCpText.setText(ChatModuleHolder.getInstance().getModule().getSexName(userInfo.getSex()));
                    item.cpText.setVisibility(View.GONE);
                    item.recombineText.setVisibility(View.GONE);
                } else if (FriendManager2.getInstance().containsUser(userInfo.getUserId())) {
                    item.yourCpText.setVisibility(View.GONE);
                    item.cpText.setVisibility(View.GONE);
                    item.recombineText.setVisibility(View.VISIBLE);
                    // Tapping opens a text popup, and a request carrying the typed text goes out
                    // through micPresenter only when that text is sent.
                    ClickUtils.clicks(item.recombineText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            TextSendPopup popup = new TextSendPopup(getActivity());
                            popup.setSendListener(new TextSendPopup.OnSendListener() {
                                @Override
                                public void onSend(String content) {
                                    LoadingDialog.getInstance(getActivity()).show();
                                    // The pending flag is set before the request so that
                                    // onFriendApplyFailed or onFriendApplySent can close the dialog.
                                    waitingOperation = true;
                                    micPresenter.sendFriendApply(userInfo.getUserId(), 1, content);
                                }
                            });
                            popup.showAtBottom(item.recombineText);
                        }
                    });
                } else {
                    item.yourCpText.setVisibility(View.GONE);
                    item.cpText.setVisibility(View.VISIBLE);
                    // A recent application disables the button and shows the already-applied text;
                    // otherwise the button is enabled and labelled for the user's sex.
                    if (FriendManager.getInstance().isRecentlyApplied(userInfo.getUserId())) {
                        item.cpText.setEnabled(false);
                        item.cpText.setText(R.string.already_apply);
                    } else {
                        item.cpText.setEnabled(true);
                        item.cpText.setText(ChatModuleHolder.getInstance().getModule().getSexLabel(userInfo.getSex()));
                    }
                    ClickUtils.clicks(item.cpText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Unlike the popup path, this sends the request at once with empty
                            // text.
                            LoadingDialog.getInstance(getActivity()).show();
                            waitingOperation = true;
                            micPresenter.sendFriendApply(userInfo.getUserId(), 1, "");
                        }
                    });
                    item.recombineText.setVisibility(View.GONE);
                }
            }
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Tapping the row opens the user dialog for this user id.
                    RoomJoinHelper.openDialogById(getActivity(), userInfo.getUserId(), 1);
                }
            });
        }
    }

    /**
     * Puts the isCurrentUser match first, then seated users by ascending mic id, then everyone
     * else. For example, with no match and mic ids A=2, B=0, C=1, the order is [C, A, B].
     */
    public static class MicOrderComparator implements Comparator<UserInfo> {
        @Override
        public int compare(UserInfo o1, UserInfo o2) {
            if (LantaRenManager.getInstance().isCurrentUser(o1.getUserId())) {
                return -1;
            }
            if (LantaRenManager.getInstance().isCurrentUser(o2.getUserId())) {
                return 1;
            }
            if (o1.getMicId() > 0 && o2.getMicId() == 0) {
                return -1;
            }
            if (o2.getMicId() > 0 && o1.getMicId() == 0) {
                return 1;
            }
            if (o1.getMicId() > 0 && o2.getMicId() > 0) {
                return Integer.valueOf(o1.getMicId()).compareTo(o2.getMicId());
            }
            // Two unseated users compare equal, so the stable sort keeps them in the order they
            // arrived.
            return 0;
        }
    }

    public class CountHeaderHolder extends ItemViewHolder<Long, ItemRoomUserHeaderBinding> {
        public CountHeaderHolder(ItemRoomUserHeaderBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(Long aLong, int position) {
            // The count leaves out an owner that refreshUsers appended: 6 entries with the owner
            // appended show 5, while an owner found online is counted.
            if (ownerOnMic) {
                this.item.titleText.setText(String.format(AppUtils.getStringById(R.string.room_user_num_d), users.size()));
            } else {
                this.item.titleText.setText(String.format(AppUtils.getStringById(R.string.room_user_num_d), users.size() - 1));
            }
        }
    }
}
