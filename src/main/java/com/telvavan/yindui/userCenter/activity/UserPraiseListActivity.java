/*
 * Shows a paged list of the users who praised the signed-in user. initPage wires the recycler view
 * with a holder factory, a page size of 20 and refresh and load-more listeners, then requests the
 * first page. Every request goes through the presenter with the signed-in user's id. The View2
 * callbacks then either hand pages to the recycler view or stop its loading state. Each row shows
 * the praising user's avatar, name, sex, extra info, activity status and praise count.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.binding.UserPraiseContentBinding;
import app.ui.binding.ActivityGetPraiseListBinding;

import app.callback3.PraiseContract;

import app.presenter3.UserPraiseListPresenter;

import app.session.UserSession;

import app.util3.TimeUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.recycler.ViewHolders;

import io.reactivex.functions.Consumer;

public class UserPraiseListActivity extends BaseActivity<ActivityGetPraiseListBinding> implements PraiseContract.View2 {

    /**
     * Created at the start of initPage; the refresh listeners read it, so it has to exist before
     * any request is made.
     */
    private PraiseContract.Presenter presenter;

    @Override
    public void showPraiseCount(int count) {
        viewDelegate.recyclerView.finishLoading();
        AppUtils.showRequestError(count);

    }

    @Override
    public void showPraises(PageBean<UserPraiseListBean> result) {
        // Hands the whole page bean to the recycler view.
        viewDelegate.recyclerView.setPageData(result);
    }

    @Override
    public void showPraiseEmpty() {
        // Only ends loading; no rows are added.
        viewDelegate.recyclerView.finishLoading();
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        presenter = new UserPraiseListPresenter(this);
        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int position, ViewGroup parent) {
                return new PraiseItemFactory(parent).createHolder();
            }
        });
        // Every request reads this value back, so the first load asks for index 0 with size 20.
        viewDelegate.recyclerView.setPageSize(20);
        viewDelegate.recyclerView.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                //加载更多
                presenter.applyPraise(UserSession.getInstance().getUser().userId, viewDelegate.recyclerView.getIndex(), viewDelegate.recyclerView.getPageSize());
            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout refreshLayout) {
                //刷新
                presenter.applyPraise(UserSession.getInstance().getUser().userId, 0, viewDelegate.recyclerView.getPageSize());
            }
        });
        // Ends any refresh state before the first page is requested directly below.
        viewDelegate.recyclerView.finishRefresh();
        presenter.applyPraise(UserSession.getInstance().getUser().userId, 0, viewDelegate.recyclerView.getPageSize());
    }

    @Override
    public ActivityGetPraiseListBinding createViewDelegate() {
        return ActivityGetPraiseListBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    public class PraiseItemFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public PraiseItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new PraiseItemHolder(UserPraiseContentBinding.inflate(inflater, parent, false));
        }

        public class PraiseItemHolder extends ViewHolders.ViewHolderBase<UserPraiseListBean, UserPraiseContentBinding> {

            public PraiseItemHolder(UserPraiseContentBinding itemBind) {
                super(itemBind);
            }

            @Override
            public void bindData(UserPraiseListBean bean, int position) {
                this.item.picView.setUserInfoSimple(bean.getUser().getHeadPic(), bean.getUser().getUserState(), bean.getUser().getHeadgearId(), bean.getUser().isNewUser());
                // A new listener is attached on every bind, so a recycled row opens the user it
                // currently shows.
                ClickUtils.clicks(this.item.picView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(UserPraiseListActivity.this, bean.getUser().getUserId(), 1);
                    }
                });
                this.item.nameView.setText(bean.getUser().getNickName());
                this.item.sexView.setSex(bean.getUser().getSex());
                this.item.extraInfoView.setUserInfoExtra(bean.getUser());
                // Hidden users get a fixed label in place of a last-active time, so their activity
                // time is never shown.
                if (bean.getUser().isOnlineHidden()) {
                    this.item.activeTimeView.setText("\u9690\u8eab\u4e2d");
                } else {
                    String timeLabel = TimeUtils.formatTime(bean.getUser().getLastActiveTime());
                    this.item.activeTimeView.setText(String.format(AppUtils.getStringById(R.string.time_last_active), timeLabel));
                }
                // The praise count is the bean's worth followed by a fixed suffix, e.g. worth 7
                // yields "7次赞".
                this.item.praiseNumView.setText(bean.getWorth() + "次赞");
            }
        }
    }
}
