/*
 * Shows the user's blacklist as a paged, pull-to-refresh list and lets the user pick rows and
 * remove them from it. BlackListPresenter fetches pages by offset and size and answers through
 * onBlackListLoaded or onBlackListLoadFailed. UnblockUserPresenter takes the picked ids and
 * answers through onUsersRemoved or onRemoveFailed. The activity, its adapter and the row holders
 * share three pieces of state: blackItems, which the adapter reads directly; loadedCount, the
 * offset for the next page; and selectedUserIds, which row clicks fill and the toolbar's remove
 * action sends. A pull-down refresh clears the list and the offset before loading again from zero.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.ConfigCache;
import app.presenter3.BlackListPresenter;
import app.presenter3.UnblockUserPresenter;
import app.ui.binding.ActivityBlackListBinding;
import app.ui.binding.BlackListContentBinding;
import app.ui.dialog.LoadingDialog;
import app.adapter.ItemViewHolder;
import app.callback3.BlackListCallbacks;
import app.callback3.UnblockUserCallbacks;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import io.reactivex.functions.Consumer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.bean.BlackListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 黑名单列表
 */
public class BlackListUserActivity extends BaseActivity<ActivityBlackListBinding> implements BlackListCallbacks.Presenter, UnblockUserCallbacks.UnblockView {
    private BlackListUserActivity.BlackListAdapter adapter;
    private List<BlackListBean.BlackItemBean> blackItems;   //已被拉黑的用户
    /**
     * Created in initPage, and it must exist before autoRefresh fires the first load.
     */
    private BlackListCallbacks.View2 listPresenter;
    private UnblockUserCallbacks.UnblockPresenter removePresenter;
    private List<String> selectedUserIds;   //被选中的拉黑用户id列表,用于删除黑名单用户

    /**
     * Offset for the next page request. It counts items requested so far, less removed rows, not
     * the rows now held in blackItems.
     */
    private int loadedCount;
    /**
     * Page size sent with every request, and the step added to loadedCount after any page that is
     * not the last.
     */
    private static final int PAGE_SIZE = 20;

    //---------------------------获取黑名单用户回调----------------------------------------
    @Override
    public void onBlackListLoaded(BlackListBean bean) {
        finishRefresh();
        // A null bean or a total of zero is treated as an empty blacklist, even on a load-more
        // page, so the list is cleared and paging stops.
        if (null != bean && bean.total != 0) {
            viewDelegate.failedView.hideImage();
            // Decides whether this is the last page. With total 45, loads at offsets 0 and 20 move
            // loadedCount to 20 and then 40. At 40 the check 45 <= 60 holds, so loadedCount
            // becomes 45 and load-more is closed.
            if (bean.total <= loadedCount + PAGE_SIZE) {
                loadedCount = bean.total;
                viewDelegate.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                loadedCount += PAGE_SIZE;
                viewDelegate.refreshLayout.setEnableLoadMore(true);
            }
            // blackItems is null after a refresh or an empty result, so the first page starts a
            // fresh list and later pages append to it.
            if (blackItems == null) {
                blackItems = new ArrayList<>();
            }
            blackItems.addAll(bean.list);
            adapter.notifyDataSetChanged();
        } else {
            viewDelegate.failedView.showEmpty();
            blackItems = null;
            adapter.notifyDataSetChanged();
            viewDelegate.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    //---------------------------获取黑名单用户失败回调----------------------------------------
    @Override
    public void onBlackListLoadFailed(int errCode) {
        finishRefresh();
        viewDelegate.failedView.showFailed();
    }


    //---------------------------删除黑名单用户成功回调----------------------------------------
    @Override
    public void onUsersRemoved(List<String> removeUserIds) {
        //删除列表中的用户
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.remove_success);

        // Works on a copy so rows can be dropped while the current list is iterated. Each id
        // removes at most the first row whose userId matches it, and ids with no matching row are
        // ignored.
        List<BlackListBean.BlackItemBean> newUserList = new ArrayList<>();
        newUserList.addAll(blackItems);
        for (String userId : removeUserIds) {
            for (BlackListBean.BlackItemBean blackUser : blackItems) {
                if (blackUser.userId == Integer.valueOf(userId)) {
                    newUserList.remove(blackUser);
                    break;
                }
            }
        }

        // Moves the offset back by the number of rows actually dropped, for example from 40 to 37
        // after three removals.
        loadedCount -= blackItems.size() - newUserList.size();
        blackItems = newUserList;
        adapter.notifyDataSetChanged();
        // An empty list after removal shows the empty view but leaves the load-more state as it
        // was.
        if (blackItems.size() == 0) {
            viewDelegate.failedView.showEmpty();
        }
        // The removed ids were the whole selection, so the selection is cleared and the remove
        // action stays disabled until a row is picked again.
        selectedUserIds = null;
        viewDelegate.toolbar.setMenuEnable(false);
    }

    //---------------------------删除黑名单请求的结果回调:失败
    @Override
    public void onRemoveFailed(int errCode) {
        // Only the loading dialog is closed; blackItems and selectedUserIds keep their state, so
        // the same selection can be sent again.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errCode);
    }

    //---------------------------------------------------------------------------------
    @Override
    public ActivityBlackListBinding createViewDelegate() {
        return ActivityBlackListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        listPresenter = new BlackListPresenter(this);
        removePresenter = new UnblockUserPresenter(this);
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BlackListAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);

        // 下拉刷新：从头重新加载
        viewDelegate.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both before the request makes the first page replace the list instead
                // of appending to it.
                loadedCount = 0;
                blackItems = null;
                listPresenter.loadBlackList(loadedCount, PAGE_SIZE);
            }
        });
        // 加载更多：从已加载的位置继续
        viewDelegate.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Continues from loadedCount, which onBlackListLoaded and onUsersRemoved keep up
                // to date.
                listPresenter.loadBlackList(loadedCount, PAGE_SIZE);
            }
        });

        // Starts the first load through the refresh listener set above, so it must come after both
        // listeners and the adapter are in place.
        viewDelegate.refreshLayout.autoRefresh();
    }

    /**
     * The remove action sends selectedUserIds as they stand. It starts disabled, and row clicks
     * enable it only while at least one id is selected.
     */
    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.text_remove), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                removePresenter.unblockUsers(selectedUserIds);
            }
        });
        toolBar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    /**
     * Closes both indicators, because a response does not say whether it answered a refresh or a
     * load-more.
     */
    private void finishRefresh() {
        viewDelegate.refreshLayout.finishLoadMore();
        viewDelegate.refreshLayout.finishRefresh();
    }

    //-----------------------------------------------
    public class BlackListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Reads blackItems from the activity, so a null list shows no rows.
         */
        @Override
        public int getItemCount() {
            return blackItems == null ? 0 : blackItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(blackItems.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BlackItemHolder(
                    BlackListContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    //---------------------------------------------------------------------------------
    public class BlackItemHolder extends ItemViewHolder<BlackListBean.BlackItemBean, BlackListContentBinding> {
        public BlackItemHolder(BlackListContentBinding inflate) {
            super(inflate);
        }

        /**
         * Clicking the avatar opens a dialog for this user's id, and clicking the row toggles this
         * user in selectedUserIds.
         */
        @Override
        public void bindItem(BlackListBean.BlackItemBean blackItem, int position) {
            item.tvName.setText(blackItem.nickName);
            ImageUtils.loadUrlWith(item.ivPic, ConfigCache.resolveImageUrl(blackItem.headPic), R.mipmap.ic_pic_default_oval);

            ClickUtils.clicks(item.ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJoinHelper.openDialogById(BlackListUserActivity.this, blackItem.userId, 8);
                }
            });
            item.tvUserSurfing.setText(String.format(AppUtils.getStringById(R.string.id_d), blackItem.surfing));
            // The selection icon is set from selectedUserIds on every bind because holders are recycled between rows.
            item.ivSelectState.setSelected(selectedUserIds != null && selectedUserIds.contains(String.valueOf(blackItem.userId)));
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Selected ids are kept as strings of userId, the same form onUsersRemoved
                    // parses back with Integer.valueOf.
                    if (selectedUserIds == null) {
                        selectedUserIds = new ArrayList<>();
                    }
                    if (item.ivSelectState.isSelected()) {
                        item.ivSelectState.setSelected(false);
                        selectedUserIds.remove(String.valueOf(blackItem.userId));
                    } else {
                        selectedUserIds.add(String.valueOf(blackItem.userId));
                        item.ivSelectState.setSelected(true);
                    }
                    // The toolbar remove action is enabled while the selection holds at least one
                    // id.
                    viewDelegate.toolbar.setMenuEnable(selectedUserIds.size() > 0 ? true : false);
                }
            });
        }
    }
}
