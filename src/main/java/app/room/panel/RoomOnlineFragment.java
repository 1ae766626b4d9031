/*
 * Shows the room's online users in a horizontal RecyclerView backed by onlineUsers, which
 * refreshOnlineUsers rebuilds from a presenter obtained from the application component. In room
 * type 1 the owner is pinned to the front, in other types users on mic are removed, and type 2
 * dismisses the panel during setup. Presenter callbacks and EventBus messages then add, remove or
 * rebuild entries, and each change updates the count label where RoomInfo allows.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.base.presenter.PresenterList;
import app.contract2.SeatUserContract;
import app.http.ConfigCache;
import app.im.message.UserOperateMessage;
import app.manager.EventTracker;
import app.manager.LantaRenManager;
import app.model3.PageSelectEvent;
import app.model3.MicSlot;
import app.model3.UserInfoGetter;
import app.model3.UserInfoHolder;
import app.session.UserSession;
import app.ui.base.BasePageFragment;
import app.ui.binding.ItemRoomOnlineBinding;
import app.ui.binding.SliceRoomOnlineBinding;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.lantaren.presenter.OnlineUserPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the room's online users. Clicks on the root or the list container post PageSelectEvent(2)
 * through accept().
 */
public class RoomOnlineFragment extends BasePageFragment<RoomActivity, SliceRoomOnlineBinding> implements SeatUserContract.View2, Consumer<View> {
    /**
     * Fetched in onBackClicked from the application's getComponent. It must also be a
     * PresenterList, because unregisterEventBus casts it.
     */
    public SeatUserContract.Listener presenter;
    /**
     * True when the type-1 owner was already online and was only moved to the front. False when
     * the owner was added without being online, which shows idRlLeave on the owner's row.
     */
    public boolean ownerOnTop = false;

    public List<UserInfo> onlineUsers = new ArrayList<>();
    public OnlineUserAdapter userAdapter;


    /**
     * Rebuilds the list from the presenter. In room type 1, [A, Owner, B] becomes [Owner, A, B]
     * with ownerOnTop true, and [A, B] becomes [Owner, A, B] with ownerOnTop false. Matching uses
     * UserInfo.equals. The count label changes only when RoomInfo exists, but the adapter is
     * notified either way.
     */
    private void refreshOnlineUsers() {
        onlineUsers.clear();
        List<UserInfo> all = this.presenter.getOnlineUsers();
        this.onlineUsers.addAll(all);
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            if (roomInfo.getRoomType() == 1) {
                if (!onlineUsers.contains(roomInfo.getOwner())) {
                    onlineUsers.add(0, roomInfo.getOwner());
                    ownerOnTop = false;
                } else {
                    onlineUsers.remove(roomInfo.getOwner());
                    onlineUsers.add(0, roomInfo.getOwner());
                    ownerOnTop = true;
                }
            } else {
                onlineUsers.removeAll(LantaRenManager.getInstance().getMicUsers());
            }
            viewHolder.tvOnlineNumber.setText(onlineUsers.size() + "人");
        }
        userAdapter.notifyDataSetChanged();
    }

    /**
     * Reads onlineUsers directly, so every change to that list needs a matching notify call on
     * this adapter.
     */
    public class OnlineUserAdapter extends RecyclerView.Adapter<OnlineUserHolder> {
        @NonNull
        @Override
        public OnlineUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            getActivity().getLayoutInflater().inflate(R.layout.item_room_online, parent, false);
            return new OnlineUserHolder(ItemRoomOnlineBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OnlineUserHolder holder, int position) {
            holder.bindItem(onlineUsers.get(position), position);
        }

        @Override
        public int getItemCount() {
            return onlineUsers == null ? 0 : onlineUsers.size();
        }
    }

    public class OnlineUserHolder extends ItemViewHolder<UserInfo, ItemRoomOnlineBinding> {

        public OnlineUserHolder(ItemRoomOnlineBinding itemView) {
            super(itemView);
        }

        /**
         * A null user leaves the row as it was. The long-click listener is replaced on each bind
         * and captures the current user.
         */
        @Override
        public void bindItem(UserInfo user, int position) {
            if (user == null) return;
            ImageUtils.loadUrlWith(item.idIvHead,
                    ConfigCache.resolveImageUrl(user.getHeadPic(), 200),
                    R.mipmap.ic_pic_default_oval);
            ClickUtils.clicks(item.idIvHead, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventBus.getDefault().post(new UserInfoGetter(user));
                    EventTracker.getInstance().trackEvent("room_user");
                }
            });

            item.idIvHead.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Posts UserInfoHolder for anyone except the current user. Returning true
                    // consumes the long press in both cases.
                    if (user.getUserId() != UserSession.getInstance().getUser().userId) {
                        EventBus.getDefault().post(new UserInfoHolder(user));
                    }
                    return true;
                }
            });

            // idRlLeave shows only in room type 1, on the owner's row, and only while ownerOnTop
            // is false.
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo == null) {
                item.idRlLeave.setVisibility(View.GONE);
                return;
            }
            if (roomInfo.getRoomType() == 1) {
                if (user.getUserId() == roomInfo.getOwner().getUserId() && !ownerOnTop) {
                    item.idRlLeave.setVisibility(View.VISIBLE);
                } else {
                    item.idRlLeave.setVisibility(View.GONE);
                }
            } else {
                item.idRlLeave.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Room type 2 dismisses at once, leaving presenter and adapter null. Otherwise the list runs
     * horizontally (orientation 0) with reversed layout, and the adapter is set before showUsers
     * notifies it.
     */
    @Override
    public void onBackClicked() {
        if (LantaRenManager.getInstance().getRoomType() == 2) {
            onDismiss();
            return;
        }
        registerEventBus();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), 0, true);
        viewHolder.recyclerView.setLayoutManager(manager);
        userAdapter = new OnlineUserAdapter();
        viewHolder.recyclerView.setAdapter(userAdapter);
        // 关闭条目动画
        viewHolder.recyclerView.setItemAnimator(null);
        presenter = (SeatUserContract.Listener) ((App) getActivity().getApplication()).getComponent(OnlineUserPresenter.class, this);
        ClickUtils.clicks(viewHolder.rootLayout, this);
        ClickUtils.clicks(viewHolder.llOnlineContainer, this);
        showUsers(presenter.getOnlineUsers());
    }

    /**
     * Also detaches this fragment from the presenter. The null check covers the type-2 path, where
     * the presenter was never fetched.
     */
    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (presenter != null) {
            ((PresenterList) presenter).removeView(this);
        }
    }

    /**
     * Removes every entry with this id and notifies each removal. The i-- rechecks the shifted
     * slot: with [A(5), B(5), C(7)] and id 5, A is removed, B moves to index 0 and is caught
     * instead of skipped.
     */
    @Override
    public void showUserCount(int userId) {
        for (int i = 0; i < onlineUsers.size(); i++) {
            if (onlineUsers.get(i).getUserId() == userId) {
                onlineUsers.remove(i);
                userAdapter.notifyItemRemoved(i);
                viewHolder.tvOnlineNumber.setText(onlineUsers.size() + "人");
                i--;
            }
        }
    }

    /**
     * The argument is ignored, and the list is always rebuilt from presenter.getOnlineUsers().
     */
    @Override
    public void showUsers(List<UserInfo> users) {
        refreshOnlineUsers();
    }

    /**
     * Appends at the end without the owner or mic handling of refreshOnlineUsers and without a
     * duplicate check.
     */
    @Override
    public void showUser(UserInfo user) {
        onlineUsers.add(user);
        userAdapter.notifyItemInserted(onlineUsers.size() - 1);
        viewHolder.tvOnlineNumber.setText(onlineUsers.size() + "人");
    }

    @Override
    public void accept(View view) throws Exception {
        EventBus.getDefault().post(new PageSelectEvent(2));
    }

    @Override
    public SliceRoomOnlineBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomOnlineBinding.inflate(inflater, parent, false);
    }

    /**
     * Any MicSlot whose count is not 10 rebuilds the list, so the mic filter picks up the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicSlot event) {
        if (event.count != 10) {
            refreshOnlineUsers();
        }
    }


    /**
     * 刷新观众列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage event) {
        // Only operateType 1 is handled. It removes the target user unless that user is the
        // current one, and does nothing if no current user is known.
        if (event.operateType == 1) {
            int userId = event.getTargetUser().getUserId();
            if (UserSession.getInstance().getUser() != null && userId != UserSession.getInstance().getUser().userId) {
                showUserCount(userId);
            }
        }
    }
}
