/*
 * Shows a refreshable list with a header row of followed rooms that have people online, then
 * friends grouped into on-mic and off-mic sections, or an empty-state footer. Each list is rebuilt
 * whole as mixed items whose Java type picks the holder: an empty String for the followed-rooms
 * header, an Integer for the footer, a Boolean for a section title and FriendInfoBean for a friend
 * row. Pull-to-refresh, and the automatic refresh started in initPage, call refreshFriends on the
 * presenter. Tapping a friend or a followed room joins that room, asking for a password first when
 * the room is locked and the user is not already in it.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.recycler.ViewHolders;

import app.ui.binding.ItemOnlineCpBinding;
import app.ui.binding.OnlineCpBinding;
import app.ui.binding.OnlineHeadBinding;
import app.ui.binding.OnlineNoDateBinding;
import app.ui.binding.RoomHeadBinding;
import app.ui.binding.TitleTextHolderBinding;

import app.presenter2.FriendListPresenter;

import app.model2.SelectHomeTabEvent;

import app.callback3.FollowContract;

import app.presenter3.MyFollowPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.LetterIndexUtils;
import app.util3.PagPlayer;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;

import app.dialog4.InputDialog;

import app.contract3.FriendListContract;

import app.session.UserSession;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of FriendListContract; viewDelegate is the inflated OnlineCpBinding, and
 * its recyclerView holds every row.
 */
public class OnlineCPActivity extends BaseActivity<OnlineCpBinding> implements FriendListContract.FriendListView {


    /**
     * Set in initPage and read by the refresh listener through getPresenter, so it is null until
     * initPage runs.
     */
    private FriendListContract.FriendListPresenter presenter;

    /**
     * Replaces the list with the followed-rooms header and a footer item of 2, with no friend
     * rows; FooterHolder shows its empty view only for 1, so this footer stays blank.
     */
    @Override
    public void onLoadFinished() {
        List list = new ArrayList<>();
        list.add("");
        list.add(2);
        viewDelegate.recyclerView.setNewDate(list);
        viewDelegate.recyclerView.notifyDataChanged();
    }

    /**
     * Rebuilds the list from scratch: the header String first, then footer 1 (the empty state with
     * its button) when friends is null or empty, or else the friends split by isUpMicro. Sorting
     * before the split keeps the comparator's order inside each group, e.g. sorted [A on-mic, B
     * on-mic, C off-mic] gives "", true, A, B, false, C.
     */
    @Override
    public void showFriends(List<FriendInfoBean> friends) {
        List list = new ArrayList<>();
        list.add("");
        if (friends == null || friends.size() == 0) {
            list.add(1);
        } else {
            // Sorts the caller's list in place.
            sortFriends(friends);
            List<FriendInfoBean> upMic = new ArrayList<>();
            List<FriendInfoBean> downMic =  new ArrayList<>();
            for (FriendInfoBean bean :
                    friends) {
                if (bean.isUpMicro()){
                    upMic.add(bean);
                }else{
                    downMic.add(bean);


                }

            }
            // Boolean items act as section titles: true for on-mic friends, false for the rest
            if(upMic.size()>0){
                list.add(true);
                list.addAll(upMic);
            }
            if(downMic.size()>0){
                list.add(false);
                list.addAll(downMic);
            }
        }
        viewDelegate.recyclerView.setNewDate(list);
        viewDelegate.recyclerView.notifyDataChanged();
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Must be set before autoRefresh below, because the refresh callback reaches it through
        // getPresenter.
        presenter = new FriendListPresenter(this);
        // Registers one holder factory per item type: String items get the followed-rooms header,
        // Integer items the footer and Boolean items a section title.
        viewDelegate.recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<String>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new FollowListHolder(parent).getItemHolder();
            }
        });

        viewDelegate.recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new FooterHolder(parent).getItemHolder();
            }
        });

        viewDelegate.recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<Boolean>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new MicStatusHolder(parent).getItemHolder();
            }
        });
        // Items with no registered type, the FriendInfoBean rows, fall to this default factory and
        // become FriendHolder rows; the empty holder is a HeaderHolder.
        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createEmptyHolder(ViewGroup parent) {
                return new HeaderHolder(parent).getItemHolder();
            }

            @Override
            public ViewHolders.ViewHolderBase createHolder(int type, ViewGroup parent) {
                return new FriendHolder(parent).getItemHolder();
            }

            // The id picks the section title shown by HeaderHolder
            @Override
            public long getItemId(int position) {
                // Integer footer items get Integer.class.hashCode(); every other item, friend rows
                // and Boolean titles included, gets String.class.hashCode().
                return (getHolderView().getItem(position) instanceof Integer) ? Integer.class.hashCode() : String.class.hashCode();
            }
        });
        // Pull-to-refresh asks the presenter to reload friends; load-more does nothing here and is
        // disabled below.
        viewDelegate.recyclerView.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                getPresenter(OnlineCPActivity.this).refreshFriends();
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {}
        });

        viewDelegate.recyclerView.notifyDataChanged();
        // Starts a refresh as the page opens, which runs onRefresh above; this is why the
        // presenter must already exist.
        viewDelegate.recyclerView.getSmartRefreshLayout().autoRefresh();
        viewDelegate.recyclerView.getSmartRefreshLayout().setEnableLoadMore(false);
        // Shows the followed-rooms header at once, before any friend data arrives.
        viewDelegate.recyclerView.addItem("");
        viewDelegate.recyclerView.notifyDataChanged();
    }

    @Override
    public void setupToolBar(BaseToolBar toolbar) {
        toolbar.setBackIcon(R.mipmap.ic_close_white);

    }

    @Override
    public OnlineCpBinding createViewDelegate() {
        return OnlineCpBinding.inflate(getLayoutInflater());
    }

    /**
     * Section title for a Boolean item: true labels the on-mic group and plays a looping
     * microphone animation, false labels the rest and hides the animation view with GONE.
     */
    public class MicStatusHolder extends ViewHolders.ViewHolderBase.HolderCreator<Boolean, TitleTextHolderBinding> {

        public MicStatusHolder(ViewGroup parent) {
            super(parent);
            // Indents the title 16dp, converted to pixels for the screen density.
            holder.tvTitle.setPadding(ScreenUtils.dp2px(16.0f), 0,0,0);
        }

        @Override
        public void bindItem(TitleTextHolderBinding viewBinding, Boolean upMic, int position) {
            if (upMic){
                viewBinding.tvTitle.setText(AppUtils.getStringById(R.string.my_micup_cp));
                viewBinding.pag.setVisibility(View.VISIBLE);
                PagPlayer.playLoop(viewBinding.pag);
                PagPlayer.loadAsset(viewBinding.pag,"cp/pag_microphone.pag");
            }else{
                viewBinding.tvTitle.setText(AppUtils.getStringById(R.string.my_micdown_cp));
                viewBinding.pag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Title row used as the list's empty holder; it compares the bound Long with
     * String.class.hashCode(), the id getItemId gives every non-Integer item, to choose between
     * the literal followed-rooms title and the friends title string.
     */
    public class HeaderHolder extends ViewHolders.ViewHolderBase.HolderCreator<Long, TitleTextHolderBinding> {

        public HeaderHolder(ViewGroup parent) {
            super(parent);
            holder.tvTitle.setPadding(ScreenUtils.dp2px(16.0f), 0,0,0);
        }

        @Override
        public void bindItem(TitleTextHolderBinding viewBinding, Long item, int position) {
            if(item==String.class.hashCode()){
                viewBinding.tvTitle.setText("我关注的房间");
            }else{
                viewBinding.tvTitle.setText(AppUtils.getStringById(R.string.my_cp));
            }
        }
    }

    /**
     * Footer for Integer items with a fixed 400dp height. Value 1 shows the empty view and its
     * button; any other value, such as 2 from onLoadFinished, hides it.
     */
    public class FooterHolder extends ViewHolders.ViewHolderBase.HolderCreator<Integer, OnlineNoDateBinding> {

        public FooterHolder(ViewGroup parent) {
            super(parent);
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(400.0f));
            itemHolder.itemView.setLayoutParams(layoutParams);
        }

        @Override
        public void bindItem(OnlineNoDateBinding viewBinding, Integer integer, int position) {
            if(integer==1){
                viewBinding.failedView.setVisibility(View.VISIBLE);
                ClickUtils.clicks(viewBinding.tvChuCp, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Posts SelectHomeTabEvent(1) and closes this screen.
                        EventBus.getDefault().post(new SelectHomeTabEvent(1));
                        OnlineCPActivity.this.finish();
                    }
                });
            }else{
                viewBinding.failedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static, so it keeps no reference to the activity; it reaches the current activity through
     * itemHolder.getHolderActivity() instead.
     */
    public static class FriendHolder extends ViewHolders.ViewHolderBase.HolderCreator<FriendInfoBean, ItemOnlineCpBinding> {

        public FriendHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindItem(ItemOnlineCpBinding viewBinding, FriendInfoBean friend, int position) {
            // The avatar takes the head picture, user state, headgear id and new-user flag;
            // tapping it opens a dialog for the friend's user id instead of joining the room.
            viewBinding.avatarIv.setUserInfoSimple(friend.getUser().getHeadPic(), friend.getUser().getUserState(),friend.getUser().getHeadgearId(), friend.getUser().isNewUser());
            ClickUtils.clicks(viewBinding.avatarIv, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJoinHelper.openDialogById(itemHolder.getHolderActivity(), friend.getUserId(), 0);
                }
            });
            // INVISIBLE keeps the master badge's space so the row does not shift, while the lock
            // icon is removed with GONE; a password state of 1 marks a locked room.
            viewBinding.ivMaster.setVisibility(friend.isMaster() ? View.VISIBLE : View.INVISIBLE);
            viewBinding.ivLock.setVisibility(friend.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            viewBinding.tvUserName.setText(friend.getUser().getNickName());
            viewBinding.tvRoomName.setText(friend.getRoomName());
            viewBinding.itemNumTv.setText(String.valueOf(friend.getOnlineNum()));
            // A row tap joins the friend's room; a room id of 0 is treated as no room, and the tap
            // does nothing.
            ClickUtils.clicks(itemHolder.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (friend.getRoomId() == 0) {
                        return;
                    }
                    // No password is asked when the user is already in that room or the room is
                    // not locked, so an empty password is passed; otherwise the text typed into
                    // InputDialog is used. Both paths pass source value 1 and the friend's
                    // nickname.
                    if ((UserSession.getInstance().getRoomInfo() != null && friend.getRoomId() == UserSession.getInstance().getRoomInfo().getRoomId())
                            || friend.getPasswordState() != 1) {
                        String cpName = friend.getUser().getNickName();
                        RoomJoinHelper.joinRoomWithJumpInfo(itemHolder.getHolderActivity(), friend.getRoomId(), friend.getRoomType(), "", 1, cpName);
                    } else {
                        new InputDialog(itemHolder.getHolderActivity()).setConfirmListener(new InputDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(String data) {
                                String cpName = friend.getUser().getNickName();
                                RoomJoinHelper.joinRoomWithJumpInfo(itemHolder.getHolderActivity(), friend.getRoomId(), friend.getRoomType(), data, 1, cpName);
                            }
                        }).setTitleText(R.string.text_confirm).show();
                    }
                }
            });
        }
    }

    /**
     * Orders on-mic friends first, then by friendIntegral from high to low, then by the nickname's
     * index letter from low to high. Example: two off-mic friends with integrals 50 and 80 sort as
     * 80 then 50; with equal integrals, letter B sorts before D.
     */
    private void sortFriends(List<FriendInfoBean> friends) {
        Collections.sort(friends, new Comparator<FriendInfoBean>() {
            @Override
            public int compare(FriendInfoBean f1, FriendInfoBean f2) {

                if (!f1.isUpMicro() && f2.isUpMicro()) {
                    return 1;
                }
                if (f1.isUpMicro() && !f2.isUpMicro()) {
                    return -1;
                }
                if (f1.getFriendIntegral() > f2.getFriendIntegral()) {
                    return -1;
                }
                if (f1.getFriendIntegral() < f2.getFriendIntegral()) {
                    return 1;
                }
                String letter1 = LetterIndexUtils.getIndexLetter(f1.getUser().getNickName());
                String letter2 = LetterIndexUtils.getIndexLetter(f2.getUser().getNickName());
                return letter1.compareTo(letter2);
            }
        });
    }

    /**
     * Static accessor for the presenter field, used by the refresh listener; it returns null if
     * initPage has not run.
     */
    public static FriendListContract.FriendListPresenter getPresenter(OnlineCPActivity fragment) {
        return fragment.presenter;
    }

    /**
     * Header row holding a nested list of followed rooms. Its empty view starts visible and is
     * hidden only once at least one room with people online has been loaded.
     */
    public static class FollowListHolder extends ViewHolders.ViewHolderBase.HolderCreator<String, OnlineHeadBinding> {

        public FollowListHolder(ViewGroup parent) {
            super(parent);
            holder.failedView.setVisibility(View.VISIBLE);
            // Every item of the nested list is a RoomShowHolder.
            holder.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
                @Override
                public ViewHolders.ViewHolderBase createHolder(int type, ViewGroup parent) {
                    return new RoomShowHolder(parent).getItemHolder();
                }
            });
        }

        @Override
        public void bindItem( OnlineHeadBinding viewBinding, String s, int position) {
            // A new MyFollowPresenter is created on every bind, and its callbacks write straight
            // into this binding's empty view and nested list.
            MyFollowPresenter presenter = new MyFollowPresenter(new FollowContract.View2() {
                @Override
                public void showFollowers(MyFollowRespBean followers) {
                    // A null list shows the empty view, and that null is still passed to
                    // setNewDate below.
                    List<MyFollowRespBean.RoomShowInfoBean> follow = followers.getFollow();
                    if (follow == null) {
                        viewBinding.failedView.setVisibility(View.VISIBLE);
                    } else {
                        // Only rooms that currently have people online are shown
                        Iterator<MyFollowRespBean.RoomShowInfoBean> it = follow.iterator();
                        // Removing through the iterator edits the list while walking it; calling
                        // remove on the list itself inside this loop would throw
                        // ConcurrentModificationException.
                        while (it.hasNext()) {
                            if (it.next().getOnlineNum() == 0) {
                                it.remove();
                            }
                        }
                        if (follow.size() == 0) {
                            viewBinding.failedView.setVisibility(View.VISIBLE);
                        } else {
                            viewBinding.failedView.setVisibility(View.GONE);
                        }
                    }
                    viewBinding.recyclerView.setNewDate(follow);
                }

                @Override
                public void showFollowEmpty() {
                    viewBinding.failedView.setVisibility(View.VISIBLE);
                }
            });
            presenter.removeFollower(0L);
        }
    }

    /**
     * Tile for one followed room: its name, its picture loaded from the URL that ConfigCache
     * resolves, and a tap that joins the room.
     */
    public static class RoomShowHolder extends ViewHolders.ViewHolderBase.HolderCreator<MyFollowRespBean.RoomShowInfoBean, RoomHeadBinding> {
        public RoomShowHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindItem(RoomHeadBinding viewBinding, MyFollowRespBean.RoomShowInfoBean online, int position) {

            viewBinding.tvRoomName.setText(online.getRoomName());
            ImageUtils.loadObjectDefault(viewBinding.ivRoomIcon, ConfigCache.resolveImageUrl(online.getRoomPic()));
            ClickUtils.clicks(itemHolder.itemView, new Consumer<View>() {
                @Override
                public void accept(View unused) throws Exception {
                    if (online.getRoomId() == 0) {
                        return;
                    }
                    // Same join rule as FriendHolder: no password when already in this room or the
                    // room is unlocked, otherwise ask. Here source value 3 and the user's own
                    // nickname are passed.
                    if ((UserSession.getInstance().getRoomInfo() != null && online.getRoomId() == UserSession.getInstance().getRoomInfo().getRoomId())
                            || online.getPasswordState() != 1) {
                        RoomJoinHelper.joinRoomWithJumpInfo(itemHolder.getHolderActivity(),
                                online.getRoomId(), online.getRoomType(), "",
                                3,
                                UserInfo.buildSelf().getNickName());
                    } else {
                        new InputDialog(itemHolder.getHolderActivity()).setConfirmListener(new InputDialog.ConfirmListener() {
                            @Override
                            public void onConfirm(String data) {
                                RoomJoinHelper.joinRoomWithJumpInfo(itemHolder.getHolderActivity(),
                                        online.getRoomId(), online.getRoomType(), data,
                                        3,
                                        UserInfo.buildSelf().getNickName());
                            }
                        }).setTitleText(R.string.text_confirm).show();
                    }
                }
            });
        }
    }
}
