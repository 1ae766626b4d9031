/*
 * Room panel for inviting people into the current room: a list of the user's friends, each with an
 * invite button, plus optional QQ and WeChat share rows. onBackClicked builds the list and two
 * helpers: the room-setting presenter sends friend invites, and the online-user component tells
 * who is already in the room. Invite results come back through onFriendInvited and
 * onFriendInviteError, which update the friend's row, and several events and view callbacks reload
 * or rebind the list. Shares build a title, text and link from the room info and keep a loading
 * dialog up until they finish or fail.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;

import app.ui.base.BasePageFragment;

import app.manager.EventTracker;
import app.manager.FriendManager3;
import app.manager.LantaRenManager;

import app.chat.holder.EmptyHolder;

import app.ui.dialog.LoadingDialog;
import app.event.QqShareEvent;

import app.ui.binding.ItemInviteFriendsListBinding;
import app.ui.binding.RoomInviteBinding;

import app.data.FriendListChangedEvent;

import app.login.auth.QqLoginManager;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;

import app.contract2.RoomInviteContract;
import app.contract2.SeatUserContract;

import app.lantaren.presenter.OnlineUserPresenter;
import app.lantaren.presenter.RoomSettingPresenter;

import app.wechat.AppConfigManager;

import app.session2.ChatModuleHolder;

import app.chat.rongyun.RongCloudManager;

import app.imageload.ImageLoader3;

import app.http.ConfigCache;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class RoomInviteFragment
        extends BasePageFragment<RoomActivity, RoomInviteBinding>
        implements RoomInviteContract.InviteView, SeatUserContract.View2, Consumer<View> {

    private List<FriendInfoBean> friendList = new ArrayList<>();
    private FriendInviteAdapter friendAdapter;

    private RoomInviteContract.InvitePresenter inviteDelegate;
    private SeatUserContract.Listener invitePresenter;

    @Override
    public void onBackClicked() {
        registerEventBus();
        // The adapter must exist before refreshFriendList at the end, which calls
        // notifyDataSetChanged on it. invitePresenter must be set before rows bind, because
        // binding asks it for the online users.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendAdapter = new FriendInviteAdapter();
        viewHolder.recyclerView.setAdapter(friendAdapter);
        inviteDelegate = new RoomSettingPresenter(this);
        // The online-user component is fetched from the application with this fragment passed in.
        // It is used only through getOnlineUsers: for in-room checks, the small-room limit and the
        // share link's online count.
        invitePresenter = (SeatUserContract.Listener) ((App) getActivity().getApplication()).getComponent(OnlineUserPresenter.class, this);

        // Each share row is shown and hooked to accept(View) only when the chat module enables
        // that channel, and that channel's manager is set up with this activity first.
        if (ChatModuleHolder.getInstance().getModule().isQqShareEnabled()) {
            QqLoginManager.getInstance().initTencent(getActivity());
            viewHolder.llInviteQq.setVisibility(View.VISIBLE);
            ClickUtils.clicks(viewHolder.llInviteQq, this);
        } else {
            viewHolder.llInviteQq.setVisibility(View.GONE);
        }
        if (ChatModuleHolder.getInstance().getModule().isWeChatShareEnabled()) {
            AppConfigManager.getInstance().init(getActivity());
            viewHolder.llInviteWeChat.setVisibility(View.VISIBLE);
            ClickUtils.clicks(viewHolder.llInviteWeChat, this);
        } else {
            viewHolder.llInviteWeChat.setVisibility(View.GONE);
        }
        refreshFriendList();
    }

    @Override
    public void unregisterEventBus() {
        // Releases both share managers after the event subscription is dropped, whether or not
        // onBackClicked set them up.
        super.unregisterEventBus();
        AppConfigManager.getInstance().release();
        QqLoginManager.getInstance().release();
    }

    @Override
    public void onRandomInvitationError(int code) {

    }

    @Override
    public void onFriendInviteError(int code, String userId) {
        // Finds the row by comparing against the numeric value of userId, and Integer.valueOf
        // throws on non-numeric text. The first match is rebound from its unchanged invite flag.
        AppUtils.showRequestError(code);
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).getUserId() == Integer.valueOf(userId)) {
                friendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onRandomInviteOff() {

    }

    @Override
    public void onFriendInvited(String userId) {
        // Marks the first friend with this id as invited, so later binds keep the button disabled.
        // It also writes an outgoing room-invite message with status SENT into that friend's local
        // chat, built from the current room info.
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).getUserId() == Integer.valueOf(userId)) {
                friendList.get(i).setInvite(true);

                RongCloudManager.getInstance().insertOutgoingMessageNow(userId,
                        Message.SentStatus.SENT,
                        CustomChatHistoryBean.createSelfInviteRoomMessage(
                                LantaRenManager.getInstance().getRoomInfo()).toInviteRoomMessage(),
                        null);
                break;
            }
        }
        // Posted whether or not a friend matched. This fragment's own EmptyHolder handler receives
        // it and reloads the list.
        EventBus.getDefault().post(new EmptyHolder());
    }

    @Override
    public void onRandomInvitationSent() {

    }

    @Override
    public void onRandomInviteOn() {

    }

    @Override
    public void accept(View view) throws Exception {
        // Shared click handler for the QQ and WeChat rows. It stops with a toast when there is no
        // room info.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            ToastUtils.show(R.string.room_info_error_invite_failed);
            return;
        }
        String title = "邀请你进入" + roomInfo.getOwner().getNickName() + "的聊天室";
        String desc = "我在" + roomInfo.getOwner().getSurfing() + "房间等你，快点来玩呀";
        // The link is the app_share config value plus query parameters. For room 12 with 3 online
        // users it ends ?room_id=12&surfing=<owner surfing>&room_online_num=3&_at=8.
        String url = ConfigCache.getParam("app_share") + "?room_id=" + roomInfo.getRoomId() + "&surfing="
                + roomInfo.getOwner().getSurfing() + "&room_online_num=" + invitePresenter.getOnlineUsers().size() + "&_at=8";
        // Shown before either branch, so each path has to dismiss it. On the QQ path that happens
        // through onFailure or the QqShareEvent handler, and on the WeChat path through the
        // subscriber's two callbacks.
        LoadingDialog.getInstance(getActivity()).show();
        switch (view.getId()) {
            case R.id.ll_invite_qq:
                // The QQ share is issued from the crop callback's onGranted. onFailure dismisses
                // the loading dialog and reports the failure without sharing.
                CropHelper.CropBuilder.forActivity(getActivity())
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).build()
                        .startCrop(new CropHelper.CropCallbackAdapter() {
                            @Override
                            public void onGranted() {
                                EventTracker.getInstance().trackEvent("room_invite_qq");
                                String picUrl = roomInfo.getRoomPic();
                                // A room without a picture shares the app logo instead. The WeChat
                                // branch uses the same fallback.
                                if (TextUtils.isEmpty(picUrl)) {
                                    picUrl = AppUtils.getStringById(R.string.url_app_logo);
                                }
                                QqLoginManager.getInstance().shareToQq(title, desc, url, ConfigCache.resolveImageUrl(picUrl));
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                LoadingDialog.getInstance(getActivity()).dismiss();
                                ToastUtils.show("QQ邀请失败");
                            }
                        });
                break;
            case R.id.ll_invite_weChat:
                EventTracker.getInstance().trackEvent("room_invite_wechat");
                // The cover image is loaded and compressed inside the Observable, which
                // subscribeOn runs on the io scheduler. observeOn brings the bytes or the error
                // back to the main thread, where the dialog is dismissed before WeChat is called
                // or the failure toast shows.
                Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
                    String picUrl = roomInfo.getRoomPic();
                    if (TextUtils.isEmpty(picUrl)) {
                        picUrl = AppUtils.getStringById(R.string.url_app_logo);
                    }
                    //分享图片到微信
                    ImageUtils.preloadImage(getActivity(), ConfigCache.resolveImageUrl(picUrl), new ImageLoader3.BitmapLoadListener() {
                        @Override
                        public void onLoadFailed() {
                            emitter.onError(null);
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            byte[] bytes = ImageUtils.compressToBytes(bitmap, 32);
                            emitter.onNext(bytes);
                        }
                    });
                }).observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).
                        subscribe(new Consumer<byte[]>() {
                            @Override
                            public void accept(byte[] data) throws Exception {
                                LoadingDialog.getInstance(getActivity()).dismiss();
                                AppConfigManager.getInstance().shareWebToWeChat(title, desc, url, data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.getInstance(getActivity()).dismiss();
                                ToastUtils.show("微信邀请失败");
                            }
                        });
                break;
        }
    }

    /**
     * The QQ share's outcome, as QqLoginManager tells it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QqShareEvent event) {
        // Closes the loading dialog opened in accept(View) and shows whatever message the event
        // carries.
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(event.message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent event) {
        // A changed friend list, an EmptyHolder after a successful invite and a new online-user
        // list all rebuild the list from FriendManager3.
        refreshFriendList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyHolder event) {
        refreshFriendList();
    }

    @Override
    public void showUsers(List<UserInfo> users) {
        refreshFriendList();
    }

    @Override
    public void showUserCount(int count) {
        removeFriendById(count);
    }

    @Override
    public void showUser(UserInfo user) {
        // Rebinds the given user's row, so its in-room or invite state is checked again against
        // the online users. Non-friends are ignored.
        removeFriendById(user.getUserId());
    }

    public void refreshFriendList() {
        // Reloads from FriendManager3 ordered by active time. An empty result shows the failed
        // view. Otherwise the first entry whose id equals the room info's user id is dropped, so
        // that user is not offered an invite. The adapter is refreshed in both cases.
        friendList.clear();
        friendList.addAll(FriendManager3.getInstance().sortByActiveTime());

        if (friendList == null || friendList.size() == 0) {
            viewHolder.failedView.showFailed();
        } else {
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null) {
                int index = -1;
                for (int i = 0; i < friendList.size(); i++){
                    if (friendList.get(i).getUserId() == roomInfo.getUserId()) {
                        index = i;
                        break;
                    }
                }
                if (index >= 0) {
                    friendList.remove(index);
                }
            }
            viewHolder.failedView.hideStatusViews();
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public RoomInviteBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomInviteBinding.inflate(inflater, parent, false);
    }

    public void removeFriendById(int userId) {
        // Leaves the list as is and only rebinds the first row with this id, and only for ids that
        // FriendManager3 reports as friends.
        if (!FriendManager3.getInstance().isFriend(userId)) return;
        for (int i = 0; i < friendList.size(); i++) {
            if (friendList.get(i).getUserId() == userId) {
                friendAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public class FriendInviteAdapter extends RecyclerView.Adapter<FriendInviteHolder> {

        @Override
        public int getItemCount() {
            return friendList == null ? 0 : friendList.size();
        }

        @NonNull
        @Override
        public FriendInviteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FriendInviteHolder(ItemInviteFriendsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FriendInviteHolder holder, int position) {
            // Rows bind straight from friendList, so any change to the list has to be followed by
            // a notify call, as refreshFriendList does.
            holder.bindItem(friendList.get(position), position);
        }
    }

    public class FriendInviteHolder extends ItemViewHolder<FriendInfoBean, ItemInviteFriendsListBinding> {

        public FriendInviteHolder(ItemInviteFriendsListBinding itemView) {
            super(itemView);
            item.nameView.setTextStyle(Typeface.BOLD);
        }

        @Override
        public void bindItem(FriendInfoBean friendInfo, int position) {
            item.avatar.setUserInfoSimple(friendInfo.getUser().getHeadPic(), friendInfo.getUser().getUserState(),
                    friendInfo.getUser().getHeadgearId(), friendInfo.getUser().isNewUser());
            ClickUtils.clicks(item.avatar, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJoinHelper.openDialogById(getActivity(), friendInfo.getUserId(), 1);
                }
            });
            // Shows the friend's remark when one is set, else the nickname, both styled by noble
            // level.
            if (TextUtils.isEmpty(friendInfo.getRemarks())) {
                item.nameView.setStyledText(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
            } else {
                item.nameView.setStyledText(friendInfo.getRemarks(), friendInfo.getUser().getNobleLevel());
            }

            item.nameView.loadBadges(friendInfo.getUser().getWealthLevel(), friendInfo.getUser().getCharmLevel());
            item.sexIcon.setSex(friendInfo.getUser().getSex());

            // A user state of 2 hides both the invite button and the in-room mark.
            if (friendInfo.getUser().getUserState()==2) {
                item.inviteButton.setVisibility(View.GONE);
                item.inRoomState.setVisibility(View.GONE);
            } else {
                // A UserInfo carrying only this id is looked up with contains, so the match rests
                // on UserInfo.equals. A friend found in the room gets the in-room mark, and the
                // rest get the invite button in their stored invited state.
                UserInfo user = new UserInfo();
                user.setUserId(friendInfo.getUserId());
                if (invitePresenter.getOnlineUsers().contains(user)) {
                    item.inviteButton.setVisibility(View.GONE);
                    item.inRoomState.setVisibility(View.VISIBLE);
                } else {
                    item.inviteButton.setVisibility(View.VISIBLE);
                    item.inRoomState.setVisibility(View.GONE);

                    updateInviteButton(friendInfo.isInvite());
                }
            }

            item.userInfoExtra.setUserInfoExtra(friendInfo.getUser());
            // Friends hidden online show a fixed label instead of their last active time.
            if (friendInfo.getUser().isOnlineHidden()) {
                item.activeTime.setText("隐身中");
            } else {
                String activeTime = TimeUtils.formatTime(friendInfo.getUser().getLastActiveTime());
                item.activeTime.setText(String.format(AppUtils.getStringById(R.string.time_last_active), activeTime));
            }
            ClickUtils.clicks(item.inviteButton, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    EventTracker.getInstance().trackEvent("room_invite_app_friend");
                    // In a room of type 2 the invite is refused once 2 or more users are online.
                    // For example, 2 online users gives the full-room toast and sends no request.
                    if (LantaRenManager.getInstance().getRoomType() == 2) {
                        if (invitePresenter.getOnlineUsers().size() >= 2) {
                            ToastUtils.show(R.string.room_people_max_desc);
                            return;
                        }
                    }
                    // The room type is sent as a string and the friend id as its decimal text.
                    inviteDelegate.inviteFriend(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", String.valueOf(friendInfo.getUserId()));
                    // The button shows "invited" before the result arrives. onFriendInviteError()
                    // reverts it on error, and onFriendInvited() makes it stick.
                    updateInviteButton(true);
                }
            });
        }

        /**
         * True shows the invited text and disables the button, so the same friend cannot be
         * invited twice from this row. False restores the invite text and enables the button.
         */
        private void updateInviteButton(boolean invie) {
            if (invie) {
                item.inviteButton.setText(R.string.text_invited);
                item.inviteButton.setEnabled(false);
            } else {
                item.inviteButton.setText(R.string.invite);
                item.inviteButton.setEnabled(true);

            }
        }
    }
}
