/*
 * Shows a list of rooms in one of two modes read from the route data: recent history or followed
 * rooms. Each pull-to-refresh runs initPresenters, which builds the presenter for the current mode
 * and starts a request. The view callbacks showFollowers, showFollowedRooms and showFollowEmpty
 * then replace roomList, redraw the adapter and toggle the empty view. In follow mode, a swipe
 * menu stores the row index in the shared position field and asks for confirmation before calling
 * cancelFollowPresenter; showUserList then removes that row. Tapping a row joins its room, and a
 * password is asked for first when the room is locked and owned by someone else.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;
import app.ui.binding.RecentlyBrowseBinding;
import app.ui.binding.RecentlyBrowseItemBinding;
import app.callback3.FollowContract;
import app.callback3.RoomFollowContract;
import app.ui.dialog.ListDialog;
import app.ui.dialog.LoadingDialog;
import app.lantaren.presenter.FollowPresenter;
import app.http.ConfigCache;
import app.dialog4.InputDialog;
import app.manager.LantaRenManager;
import app.manager.RoomTagManager;
import app.contract2.MemberContract;
import app.model3.UserRoomPair;
import app.presenter3.FollowListPresenter;
import app.presenter3.MyFollowPresenter;
import app.session.UserSession;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:最近浏览/查阅/访问/历史记录/我的关注 页面
 */
public class RecentlyBrowseActivity extends BaseActivity<RecentlyBrowseBinding> implements MemberContract.MemberView, FollowContract.View2, RoomFollowContract.View2 {

    /**
     * Route-data key for the mode; initPage and initPresenters treat any value other than
     * TYPE_FOLLOW as history, while setupToolBar compares against TYPE_HISTORY.
     */
    public static String EXTRA_TYPE = "type";
    public static int TYPE_HISTORY = 1;
    public static int TYPE_FOLLOW = 2;

    private int type;
    /**
     * Index of the row whose swipe menu was tapped; the confirm dialog and showUserList read it,
     * and it goes back to 0 after a removal.
     */
    private int position;
    /**
     * Backing list read directly by RoomAdapter; null stands for an empty list, and getItemCount
     * returns 0 for it.
     */
    private List<MyFollowRespBean.RoomShowInfoBean> roomList;
    private RoomFollowContract.Presenter historyPresenter;
    private FollowContract.Presenter followPresenter;
    private RoomAdapter roomAdapter;
    /**
     * Created only in follow mode, so it stays null until a follow-mode refresh has run.
     */
    private MemberContract.MemberPresenter cancelFollowPresenter;

    /**
     * Builds one right-side item, 80dp wide and as tall as the row, so the only menu index the
     * click listener can see is 0.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem item = new SwipeMenuItem(RecentlyBrowseActivity.this);
            item.setWidth(ScreenUtils.dp2px(80f));
            item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            item.setBackgroundColorResource(R.color.c_e03520);
            item.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            item.setText(getString(R.string.cancel_follow));
            rightMenu.addMenuItem(item);
        }
    };

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        viewDelegate.recyclerView.setLayoutManager(new TryLinearLayoutManager(RecentlyBrowseActivity.this));
        viewDelegate.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        viewDelegate.recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Closes the swiped row before acting, so it is back in place when the dialog
                // opens.
                menuBridge.closeMenu(); // 关闭菜单
                if (menuBridge.getPosition() == 0) {
                    // The index is kept in a field because the action-sheet callback runs later
                    // and receives its own, unrelated position argument.
                    RecentlyBrowseActivity.this.position = position;
                    if (type == TYPE_FOLLOW) {
                        showCancelFollowDialog();
                    }
                }
            }
        });
        roomAdapter = new RoomAdapter();
        viewDelegate.recyclerView.setAdapter(roomAdapter);

        // If there is no route data, type stays 0, which gives the history empty text and the
        // history presenter.
        if (activityHelper.getRouteData() != null) {
            type = activityHelper.getRouteData().getInt(EXTRA_TYPE);
        }
        if (type == TYPE_FOLLOW) {
            viewDelegate.failedView.setEmptyText(getString(R.string.follow_room_no_data_desc));
        } else {
            viewDelegate.failedView.setEmptyText(getString(R.string.room_history_no_data));
        }

        // Every refresh rebuilds the presenters and reloads the whole list; load-more is turned
        // off because the list is never paged.
        viewDelegate.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initPresenters();
            }
        });
        viewDelegate.refreshLayout.setEnableLoadMore(false);
        // Fires the refresh listener, so the first load goes through initPresenters like any
        // manual pull.
        viewDelegate.refreshLayout.autoRefresh();

    }

    @Override
    public void setupToolBar(BaseToolBar baseToolBar) {
        if (type == TYPE_HISTORY) {
            baseToolBar.setTitle(getResources().getString(R.string.history_room));
        } else {
            baseToolBar.setTitle(getResources().getString(R.string.my_follow));
        }
    }

    @Override
    public RecentlyBrowseBinding createViewDelegate() {
        return RecentlyBrowseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void showFollowers(MyFollowRespBean myFollowRespBean) {
        // The spinner stops before the data is checked, so it also ends on a null response.
        viewDelegate.refreshLayout.finishRefresh();
        // A null response or a null follow list empties the list, so no old rows stay on screen.
        if (myFollowRespBean != null && myFollowRespBean.getFollow() != null) {
            // Shows a copy sorted by online count in descending order, not the order in the
            // response.
            roomList = sortByOnlineNum(myFollowRespBean.getFollow());
        } else {
            roomList = null;
        }
        roomAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void showUserList() {
        LoadingDialog.getInstance(this).dismiss();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // If the unfollowed room is the one in LantaRenManager, its follow flag is cleared and a
        // UserRoomPair event is posted so subscribers can update; this reads roomList at the
        // stored position before that row is removed.
        if (roomInfo != null && roomList.get(position).getRoomId() == roomInfo.getRoomId()) {
            roomInfo.setFollow(false);
            EventBus.getDefault().post(new UserRoomPair(UserInfo.buildSelf(), roomInfo));
        }
        // A single-item removal animates only that row instead of rebinding the whole list.
        roomList.remove(position);
        roomAdapter.notifyItemRemoved(position);
        position = 0;
        updateEmptyView();
    }

    @Override
    public void showUserCount(int count) {

    }

    @Override
    public void showUserDetail(UserInfo userInfo) {

    }

    /**
     * Error path: dismisses the loading dialog opened by the cancel-follow action, re-checks the
     * empty state and shows a message for the code.
     */
    @Override
    public void showPageIndex(int code) {
        LoadingDialog.getInstance(this).dismiss();
        updateEmptyView();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showFollowedRooms(List<MyFollowRespBean.RoomShowInfoBean> rooms) {
        viewDelegate.refreshLayout.finishRefresh();
        // History rooms are shown in the order given, without the sort used for followed rooms; a
        // null list counts as empty.
        roomList = rooms;
        roomAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void showFollowEmpty() {
        viewDelegate.refreshLayout.finishRefresh();
        roomList = null;
        roomAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Has no list of its own; it always reads the activity's current roomList, so each change to
     * that field must be followed by a notify call.
     */
    public class RoomAdapter extends RecyclerView.Adapter<RoomHolder> {

        @NonNull
        @Override
        public RoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RoomHolder(RecentlyBrowseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RoomHolder holder, int position) {
            holder.bindItem(roomList.get(position), position);
        }


        @Override
        public int getItemCount() {
            return roomList == null ? 0 : roomList.size();
        }
    }

    public class RoomHolder extends ItemViewHolder<MyFollowRespBean.RoomShowInfoBean, RecentlyBrowseItemBinding> {

        public RoomHolder(RecentlyBrowseItemBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(MyFollowRespBean.RoomShowInfoBean bean, int position) {
            ImageUtils.loadUrlWith(item.roomPicImage, ConfigCache.resolveImageUrl(bean.getRoomPic()), R.mipmap.ic_default_main);
            item.onlineNumValueText.setText(String.valueOf(bean.getOnlineNum()));
            item.roomNameText.setText(bean.getRoomName());
            // The lock icon shows only when passwordState is 1, the same test the click handler
            // uses to ask for a password.
            item.lockImage.setVisibility(bean.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
            // The online-state icon is always hidden for these rows.
            item.onlineNumStateImage.setVisibility(View.GONE);

            // Only the first tag id is shown, looked up by room type and the id as a string; a
            // missing tag list or an unknown tag hides the label.
            if (bean.getTagIds() == null || bean.getTagIds().size() == 0) {
                item.labelText.setVisibility(View.GONE);
            } else {
                Integer i = bean.getTagIds().get(0);
                RoomTypeTagItemBean.TagInfoBeansBean tag = RoomTagManager.getInstance().findTagInfo(bean.getRoomType(), String.valueOf(i));
                if (tag == null) {
                    item.labelText.setVisibility(View.GONE);
                } else {
                    item.labelText.setVisibility(View.VISIBLE);
                    item.labelText.setText(tag.getName());
                }
            }

            ClickUtils.clicks(this.itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The password prompt is skipped when the current session user's id equals the
                    // room's userId, even if the room is locked.
                    if (bean.getPasswordState() == 1 && bean.getUserId() != UserSession.getInstance().getUser().userId) {
                        //需要输入密码
                        new InputDialog(RecentlyBrowseActivity.this)
                                .setConfirmListener(new InputDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        // The history list joins through joinRoom; the follow list
                                        // uses joinRoomWithJumpInfo with 3 and the user's own
                                        // nickname.
                                        if (type == TYPE_HISTORY) {
                                            RoomJoinHelper.joinRoom(RecentlyBrowseActivity.this, bean.getRoomId(), bean.getRoomType(), content);
                                        } else {
                                            RoomJoinHelper.joinRoomWithJumpInfo(RecentlyBrowseActivity.this, bean.getRoomId(), bean.getRoomType(), content, 3, UserInfo.buildSelf().getNickName());
                                        }
                                    }
                                }).setTitleText(R.string.text_confirm).show();
                    } else {
                        //正常流程
                        if (type == TYPE_HISTORY) {
                            // An unlocked room, or one the user owns, is joined with an empty
                            // password string.
                            RoomJoinHelper.joinRoom(RecentlyBrowseActivity.this, bean.getRoomId(), bean.getRoomType(), "");
                        } else {
                            RoomJoinHelper.joinRoomWithJumpInfo(RecentlyBrowseActivity.this, bean.getRoomId(), bean.getRoomType(), "", 3, UserInfo.buildSelf().getNickName());
                        }
                    }
                }
            });
        }
    }

    private void showCancelFollowDialog() {
        AppUtils.showActionSheet(RecentlyBrowseActivity.this, getString(R.string.text_cancel_follow_confirm),
                getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        try {
                            // Room id and type come from roomList at the stored field position,
                            // not from this method's position argument, which belongs to the
                            // action sheet. Any exception from the lookup or the call is caught
                            // and ignored, and the loading dialog is then not shown.
                            cancelFollowPresenter.onUserAction(roomList.get(RecentlyBrowseActivity.this.position).getRoomId(), roomList.get(RecentlyBrowseActivity.this.position).getRoomType());
                            LoadingDialog.getInstance(RecentlyBrowseActivity.this).show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * New presenter instances are built on every refresh; the swipe menu is enabled only in follow
     * mode, so history rows cannot open the cancel-follow menu.
     */
    private void initPresenters() {
        if (type == TYPE_FOLLOW) {
            followPresenter = new MyFollowPresenter(this);
            cancelFollowPresenter = new FollowPresenter(this);
            // Starts the follow-list request by calling removeFollower with 0L.
            followPresenter.removeFollower(0L);
            viewDelegate.recyclerView.setSwipeItemMenuEnabled(true);
        } else {
            viewDelegate.recyclerView.setSwipeItemMenuEnabled(false);
            historyPresenter = new FollowListPresenter(this);
            historyPresenter.refreshFollowedRooms();
        }
    }

    /**
     * Exchange sort in descending order of online count on a copy, so the caller's list is left
     * unchanged. For counts [3,5,1]: at i=0, 3<5 swaps to [5,3,1], then 5<1 does nothing; at i=1,
     * 3<1 does nothing; the result is [5,3,1]. Rooms with equal counts may not keep their original
     * order.
     */
    private List<MyFollowRespBean.RoomShowInfoBean> sortByOnlineNum(List<MyFollowRespBean.RoomShowInfoBean> rooms) {
        List<MyFollowRespBean.RoomShowInfoBean> newRooms = new ArrayList<>(rooms);
        for (int i = 0; i < newRooms.size() - 1; i++) {
            for (int j = i + 1; j < newRooms.size(); j++) {
                if (newRooms.get(i).getOnlineNum() < newRooms.get(j).getOnlineNum()) {
                    MyFollowRespBean.RoomShowInfoBean t = newRooms.get(i);
                    newRooms.set(i, newRooms.get(j));
                    newRooms.set(j, t);
                }
            }
        }
        return newRooms;
    }

    /**
     * Shows the empty state for both a null and a zero-length list; otherwise only hideImage is
     * called.
     */
    private void updateEmptyView() {
        if (roomList == null || roomList.size() == 0) {
            viewDelegate.failedView.showEmpty();
        } else {
            viewDelegate.failedView.hideImage();
        }
    }
}
