/*
 * Lists the users cached for the current room, minus the one whose id matches the room's user id,
 * and lets the viewer pick one to pass to presenter.followUser along with the room id and type
 * from LantaRenManager. A pick can come from a tapped row or from a UserInfoRef posted on the
 * event bus, and both make the same presenter call. Results come back on the FollowView callbacks:
 * the error callbacks dismiss the loading dialog and show a message, while showUserCard posts the
 * add events and redraws. The search bar opens SearchRoomUserActivity rather than filtering this
 * list.
 */
package com.telvavan.yindui.lantaren.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.List;

import app.manager.LantaRenManager;
import app.manager.RoomUserCache;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.RoomAddManagerBinding;
import app.ui.binding.ItemRoomOnlineManagerBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.contract2.FollowContract2;

import app.model3.BootEvent;
import app.model3.UserInfoRef;

import ui.roominvite.RoomAdminHolder;
import ui.roominvite.HighlightUserHolder;

import app.lantaren.presenter.RoomRequestPresenter;

import io.reactivex.functions.Consumer;

import app.recycler.ViewHolders;

import app.event.RoomMemberEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RoomAdminAddActivity extends AbstractBaseActivity<RoomRequestPresenter, RoomAddManagerBinding> implements Consumer<View>, FollowContract2.FollowView {

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
    }

    @Override
    public RoomAddManagerBinding createViewDelegate() {
        return RoomAddManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The activity itself is the click consumer, so taps on the search bar arrive in
        // accept(View) below.
        ClickUtils.clicks(viewDelegate.searchFriendLayout.searchBar, this);
        // The empty view is toggled inside getItemCount, so it updates every time the adapter asks
        // for the count, including after each notifyDataChanged().
        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public int getCount() {
                // Show the empty view only while the list has no users
                if (super.getCount() > 0) {
                    viewDelegate.failedView.setVisibility(View.GONE);
                } else {
                    viewDelegate.failedView.setVisibility(View.VISIBLE);
                }
                return super.getCount();
            }

            @Override
            public ViewHolders.ViewHolderBase createHolder(int itemType, ViewGroup parent) {
                ItemRoomOnlineManagerBinding binding = ItemRoomOnlineManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Each row gets its own callback, and the loading dialog is shown before the
                // request so that the FollowView callbacks have something to dismiss.
                return new RoomAdminHolder(binding, new HighlightUserHolder.UserCallback() {
                    @Override
                    public void onUserSelected(UserInfo userInfo) {
                        LoadingDialog.getInstance(RoomAdminAddActivity.this).show();
                        presenter.followUser(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo);
                    }
                });
            }
        });
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initData() {
        // Rows are built once, at start, from RoomUserCache. A user whose id equals the room's
        // user id is skipped, so that user never appears as a candidate.
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        List<UserInfo> userInfoList = RoomUserCache.getInstance().getUserList();
        for (UserInfo userInfo : userInfoList) {
            if (roomInfo.getUserId() != userInfo.getUserId())
                viewDelegate.recyclerView.addItem(userInfo);
        }
        // Items are only added in the loop above, so this single notify makes the adapter read the
        // count again and set the empty view.
        viewDelegate.recyclerView.notifyDataChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // Only a view with id R.id.ll_search_friend navigates; any other id that reaches here does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_search_friend:
                Bundle bundle = new Bundle();
                // The value 1003 is stored as a short under PAGE_TYPE, so a Bundle getter of
                // another type would not return it.
                bundle.putShort("PAGE_TYPE", (short) 1003);
                activityHelper.navigateWithData(SearchRoomUserActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showFollowStatus(int code) {
        // A status code from the request closes the loading dialog and is shown through the shared
        // request-error handler.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showFollowCount(int count) {
        // Only dismisses the loading dialog; the count is not shown anywhere.
        LoadingDialog.getInstance(this).dismiss();

    }

    @Override
    public void showFollowingCount(int count) {
        LoadingDialog.getInstance(this).dismiss();
        // 40005: the room's admin list is already full
        if (count != 40005) {
            AppUtils.showRequestError(count);
        } else {
            ToastUtils.show("房间管理员已满");
        }
    }


    /**
     * Runs on the main thread, so the presenter call starts from the UI thread just as a row tap
     * does. Unlike a tap, no loading dialog is shown first, though the result callbacks still
     * dismiss it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoRef ref) {
        final UserInfo userInfo = ref.user;
        presenter.followUser(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), userInfo);
    }

    @Override
    public void showUserCard(UserInfo userInfo) {
        // Success path: posts RoomMemberEvent.ADD, posts BootEvent, redraws the list and only then
        // dismisses the dialog.
        RoomMemberEvent.ADD.post(userInfo);
        // Both events are posted before the redraw. The item list is not changed here, so the
        // redraw rebinds the rows already in the adapter.
        BootEvent.postEvent();
        viewDelegate.recyclerView.notifyDataChanged();
        LoadingDialog.getInstance(this).dismiss();
    }
}
