/*
 * Shows the online users in a pull-to-refresh list that also has role title rows. Opening the
 * screen starts an automatic refresh, and its listener asks the presenter to load online users.
 * The answer arrives through the view callbacks, which either replace the list and redraw it or
 * switch to the empty view. The failed view's retry starts the same automatic refresh, so every
 * load takes one path. Two nested holder factories build the rows: one binds a user's avatar,
 * name, sex and an age·constellation·city line, and the other turns a numeric role code into a
 * title.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.binding.ItemRoomOnlineManagerBinding;
import app.ui.binding.ItemRoomUserHeaderBinding;
import app.ui.binding.RoomInspectionBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;

import app.contract2.OnlineUserContract;

import app.lantaren.presenter.RoomUserListPresenter2;

import app.recycler.ViewHolders;

public class InspectionActivity extends AbstractBaseActivity<RoomUserListPresenter2, RoomInspectionBinding>
        implements OnlineUserContract.OnlineUserView {
    @Override
    public RoomInspectionBinding createViewDelegate() {
        return RoomInspectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        viewDelegate.recyclerView.setFailedView(viewDelegate.failedView);
        // createHolder builds user rows and createEmptyHolder builds role title rows. getItemId
        // casts each list element to UserInfo, so the list given to setNewDate must hold only
        // UserInfo objects.
        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public long getItemId(int position) {
                return ((UserInfo) getHolderView().getList()
                        .get(position)).getUserType();
            }

            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new InspectionHeaderHolderFactory(parent).createHolder();
            }

            @Override
            public ViewHolders.ViewHolderBase createEmptyHolder(ViewGroup parent) {
                return new InspectionRoleHolderFactory(parent).createHolder();
            }
        });
        // Pull-down refresh is the one trigger for loading; initData and the retry callback also
        // fire it.
        viewDelegate.recyclerView.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                presenter.loadOnlineUsers();
            }

            // Load-more is left empty, so no further pages of users are ever requested.
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, RefreshLayout refreshLayout) {
                // 不处理点击事件
            }
        });
        viewDelegate.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                // Retry goes through autoRefresh instead of calling the presenter directly, so the
                // refresh indicator and onRefresh run as they do for a manual pull.
                viewDelegate.recyclerView.getSmartRefreshLayout().autoRefresh();
            }
        });
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initData() {
        viewDelegate.recyclerView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void showOnlineUsers(List<UserInfo> onlineUsers) {
        // Replaces the whole list instead of appending, so each refresh shows only the latest
        // result.
        viewDelegate.recyclerView.setNewDate(onlineUsers);
        viewDelegate.recyclerView.notifyDataChanged();
    }

    @Override
    public void showEmptyState() {
        viewDelegate.recyclerView.showEmptyView();
        viewDelegate.recyclerView.notifyDataChanged();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
    }

    /**
     * This is an inner (non-static) class, so its holders can reach the activity. Each
     * createHolder call inflates a fresh header binding for parent without attaching it.
     */
    public class InspectionRoleHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public InspectionRoleHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new InspectionRoleHolder(ItemRoomUserHeaderBinding.inflate(inflater, parent, false));
        }

        public class InspectionRoleHolder extends ViewHolders.ViewHolderBase<Long,
                ItemRoomUserHeaderBinding> {

            public InspectionRoleHolder(ItemRoomUserHeaderBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(Long data, int globalPos) {
                // Only three codes get a title: 110, 1 and 97. Any other value leaves the text as
                // the layout or an earlier bind left it. data is unboxed here, so a null Long
                // throws.
                if (data.longValue() == 110L) {
                    item.titleText.setText("视察员");
                } else if (data.longValue() == 1L) {
                    item.titleText.setText("超管");
                } else if (data.longValue() == 97L) {
                    item.titleText.setText("巡管");
                }
            }
        }

    }

    public class InspectionHeaderHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public InspectionHeaderHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new InspectionUserHolder(ItemRoomOnlineManagerBinding.inflate(inflater, parent, false));
        }

        public class InspectionUserHolder extends ViewHolders.ViewHolderBase<UserInfo, ItemRoomOnlineManagerBinding> {

            public InspectionUserHolder(ItemRoomOnlineManagerBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(UserInfo info, int pos) {
                // The manager-setting control is hidden on every bind, so it never shows on this
                // screen.
                item.flSetManager.setVisibility(View.GONE);
                item.ivHead.setUserInfoSimple(info.getHeadPic(), info.getUserState(), info.getHeadgearId(), info.isNewUser());
                item.tvName.setText(info.getNickName());
                item.ivSex.setSex(info.getSex());
                // Age and constellation both come from the birthday. With no city, the line is the
                // formatted age, a dot, then the constellation. A non-empty city adds a third
                // dot-separated part.
                String age = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(info.getBirthday()));
                String constellation = TimeUtils.getConstellation(info.getBirthday());
                if (TextUtils.isEmpty(info.getCity())) {
                    item.tvLocation.setText(age + "·" + constellation);
                } else {
                    item.tvLocation.setText(age + "·" + constellation + "·" + info.getCity());
                }

                // Tapping the avatar opens the user dialog for this row's user id, with the
                // activity as context and a fixed argument of 1.
                ClickUtils.clicks(item.ivHead, t -> {
                    RoomJoinHelper.openDialogById(InspectionActivity.this, info.getUserId(), 1);
                });

            }
        }
    }
}
