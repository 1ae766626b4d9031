/*
 * Lists the room's online users and lets one of them be invited to a given mic seat. micId comes
 * from route data, and the list is filled from the online-user presenter with the room owner taken
 * out. Tapping a row, or a UserInfoRef event posted on the event bus, goes through inviteUser,
 * which marks the user and hands the invite to the mic presenter; hideDetailLoading then shows the
 * success toast. Both presenters are obtained in initPage and detached in onDestroy.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.base.presenter.PresenterList;
import app.contract2.SeatUserContract;
import app.contract2.UserDetailContract;
import app.data.FriendListChangedEvent;
import app.manager.LantaRenManager;
import app.model3.UserInfoRef;
import app.ui.binding.RoomInviteMicBinding;
import app.ui.binding.RoomInviteMicItemBinding;
import app.util3.ClickUtils;
import app.lantaren.presenter.MicUserPresenter;
import app.lantaren.presenter.OnlineUserPresenter;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import ui.roominvite.UserInviteHolder;

public class RoomInviteMicActivity extends BaseActivity<RoomInviteMicBinding>
        implements SeatUserContract.View2, UserDetailContract.View2, Consumer<View> {

    /**
     * Route-data key for the mic seat id; a missing key leaves micId at 0.
     */
    public static final String MIC_ID_KEY = "mic_id";

    /**
     * Backing list read directly by InviteUserAdapter, so each change here is followed by the
     * matching adapter notify call.
     */
    private List<UserInfo> userList = new ArrayList<>();

    private SeatUserContract.Listener friendPresenter;
    private UserDetailContract.Listener micPresenter;

    private InviteUserAdapter adapter;


    private int micId;


    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void showUserCount(int count) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // count is matched against user ids. The owner's id is ignored, and every row with a
        // matching id is removed.
        if (roomInfo != null && count == roomInfo.getUserId()) return;
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUserId() == count) {
                userList.remove(i);
                adapter.notifyItemRemoved(i);
                // Step back so the element shifted into slot i is checked too; e.g. ids [5, 7, 7]
                // with count 7 remove index 1, the second 7 moves into index 1 and is removed on
                // the next pass, leaving [5].
                i--;
            }
        }
    }

    @Override
    public void showUsers(List<UserInfo> userList) {
        // The list is rebuilt from friendPresenter.getOnlineUsers(), not from the argument.
        this.userList.clear();
        this.userList.addAll(friendPresenter.getOnlineUsers());
        // With no users, or with no room info, the method returns before the owner is filtered and
        // before the adapter is notified.
        if (this.userList.size() == 0) return;
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return;
        // the room owner is not offered for invitation
        int ownerIndex = -1;
        for (int i = 0; i < this.userList.size(); i++) {
            if (this.userList.get(i).getUserId() == roomInfo.getUserId()) {
                ownerIndex = i;
                // Only the first row carrying the owner's id is removed.
                break;
            }
        }
        if (ownerIndex >= 0) {
            this.userList.remove(ownerIndex);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetailUser(UserInfo userInfo) {
    }

    @Override
    public void showDetailOwner(UserInfo owner) {
    }

    @Override
    public void refreshDetail() {
    }

    @Override
    public void showUser(UserInfo userInfo) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // The owner is filtered here too. The new last index is what gets passed to the adapter.
        if (roomInfo != null && userInfo.getUserId() == roomInfo.getUserId()) return;
        this.userList.add(userInfo);
        adapter.notifyItemInserted(this.userList.size() - 1);
    }

    @Override
    public void showDetailCount(int count) {
    }

    @Override
    public void showDetail() {
    }

    @Override
    public void hideDetail() {
    }

    @Override
    public void showDetailLoading() {
    }

    @Override
    public void hideDetailLoading() {
        ToastUtils.show(R.string.text_invite_success);
    }

    @Override
    public void showDetailEmpty() {
    }

    @Override
    public void setDetailState(int state) {
    }

    @Override
    public void showDetailTag(int screenRecordState) {
    }

    @Override
    public void showDetailBadge(int micNO) {
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {

        if (activityHelper.getRouteData() != null) {
            // Without route data micId keeps its default of 0.
            micId = activityHelper.getRouteData().getInt(MIC_ID_KEY, 0);
        }
        adapter = new InviteUserAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        viewDelegate.recyclerView.setLayoutManager(manager);
        viewDelegate.recyclerView.setAdapter(adapter);

        // The online-user presenter comes from the application component and the mic presenter
        // from this activity's getComponent; both are given this activity as their view.
        friendPresenter = (SeatUserContract.Listener) ((App) getApplication()).getComponent(OnlineUserPresenter.class, this);
        micPresenter = (UserDetailContract.Listener) getComponent(MicUserPresenter.class, this);

        List<UserInfo> temp = friendPresenter.getOnlineUsers();
        // Clears the invite flag on each user the presenter returns, so rows do not start out
        // marked as invited.
        for (UserInfo userInfo : temp) {
            userInfo.setInviteMic(false);
        }
        showUsers(temp);
        ClickUtils.clicks(viewDelegate.searchFriend.searchBar, this);
    }

    /**
     * Marks the user as invited, sends the room id, room type, user and micId to the mic
     * presenter, then redraws all rows so the marked state shows.
     */
    private void inviteUser(UserInfo userInfo) {
        userInfo.setInviteMic(true);
        micPresenter.onDetailUpdated(LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                userInfo, micId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RoomInviteMicBinding createViewDelegate() {
        return RoomInviteMicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each presenter is cast to PresenterList to detach this activity; the null checks cover a
        // destroy that happens before initPage assigned them.
        if (friendPresenter != null) ((PresenterList) friendPresenter).removeView(this);
        if (micPresenter != null) ((PresenterList) micPresenter).removeView(this);
    }


    /**
     * Any FriendListChangedEvent just redraws all rows on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent msg) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.ll_search_friend) {
            Bundle bundle = new Bundle();
            // The search screen receives page type 1002, stored as a short under PAGE_TYPE.
            bundle.putShort("PAGE_TYPE", (short) 1002);
            activityHelper.navigateWithData(SearchRoomUserActivity.class, bundle);
        }
    }

    /**
     * Any UserInfoRef posted on the bus invites its user exactly as a row tap does, using this
     * activity's micId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoRef userInfoRef) {
        inviteUser(userInfoRef.user);
    }

    /**
     * Adapter over the outer userList; it keeps no data of its own.
     */
    public class InviteUserAdapter extends RecyclerView.Adapter<ItemViewHolder> {


        private void onInviteClick(UserInfo userInfo) {
            RoomInviteMicActivity.this.inviteUser(userInfo);
        }


        @Override
        public int getItemCount() {
            return userList.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RoomInviteMicItemBinding binding = RoomInviteMicItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Each holder gets a callback that routes its invite click to inviteUser.
            return new UserInviteHolder(binding, (UserInfo userInfo) -> onInviteClick(userInfo));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(userList.get(position), position);

        }
    }


}
