/*
 * Shows a global-notice list that supports pull-to-refresh and load-more. initPage sets up a
 * RecyclerView adapter that reads the activity's notifyList field, builds a NotifyListPresenter
 * with the activity itself, and starts a refresh. The refresh and load-more listeners call the
 * presenter with the argument 2. The NotifyContract.NotifyPresenter methods below set or extend
 * notifyList, notify the adapter, and end the matching refresh or load-more state. A toolbar menu
 * item opens an instruction popup.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.popup.TextPopup;

import app.ui.binding.GlobalNotifyHighBinding;
import app.ui.binding.GlobalNotifyHighBinding2;

import app.friend.presenter.NotifyListPresenter;

import app.social.contract.NotifyContract;

import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import app.notify2.GlobalNotifyPrimaryHandler;

public class GlobalNotifyHighActivity extends BaseActivity<GlobalNotifyHighBinding>
        implements NotifyContract.NotifyPresenter {

    /**
     * Null until the first successful refresh or page arrives; the adapter treats null as zero
     * items.
     */
    private List<GlobalNotifyBean> notifyList;
    /**
     * Created on the first menu tap and reused after that.
     */
    private TextPopup instructionPopup;
    private HighNotifyAdapter adapter;
    private NotifyContract.NotifyView presenter;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HighNotifyAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);
        presenter = new NotifyListPresenter(this);
        viewDelegate.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNotifyPage(2);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshNotify(2);
            }
        });
        // autoRefresh runs the onRefresh listener above, so the first data request takes the same
        // path as a manual pull.
        viewDelegate.refreshLayout.autoRefresh();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (instructionPopup == null) {
                    instructionPopup = new TextPopup(GlobalNotifyHighActivity.this);
                    instructionPopup.setTextResId(R.string.text_notice_intro);
                }
                // The popup gets the anchor view, the screen width and the menu view's height.
                instructionPopup.showAt(view, ScreenUtils.getScreenWidth(), view.getHeight());
            }
        });
    }

    @Override
    public GlobalNotifyHighBinding createViewDelegate() {
        return GlobalNotifyHighBinding.inflate(getLayoutInflater());
    }


    /**
     * Holds no data of its own: both the count and the binding read the outer notifyList, so each
     * change to that field must be followed by notifyDataSetChanged.
     */
    public class HighNotifyAdapter extends RecyclerView.Adapter<GlobalNotifyPrimaryHandler> {
        @Override
        public int getItemCount() {
            return notifyList == null ? 0 : notifyList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GlobalNotifyPrimaryHandler holder, int position) {
            holder.bindItem(notifyList.get(position), position);
        }

        @NonNull
        @Override
        public GlobalNotifyPrimaryHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GlobalNotifyPrimaryHandler(GlobalNotifyHighBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }


    @Override
    public void showNotifyList(List<GlobalNotifyBean> notifyList) {

    }

    @Override
    public void prependNotifyList(List<GlobalNotifyBean> notifyList, boolean hasMore) {
        // Hides the failure image that an earlier failed refresh may have left.
        viewDelegate.failedView.hideImage();
        viewDelegate.refreshLayout.finishRefresh(true);
        viewDelegate.refreshLayout.setEnableLoadMore(hasMore);
        // Replaces the whole list with the given object itself, so later pages are added into that
        // same list. The setEnableLoadMore(hasMore) call above turns load-more off once hasMore is
        // false.
        this.notifyList = notifyList;
        adapter.notifyDataSetChanged();

    }

    /**
     * New items go after the existing ones. Without a list from a refresh (the first one failed or
     * was empty), a new list takes them.
     */
    @Override
    public void appendNotifyList(List<GlobalNotifyBean> newNotifyList, boolean hasMore) {
        viewDelegate.refreshLayout.finishLoadMore(true);
        viewDelegate.refreshLayout.setEnableLoadMore(hasMore);
        if (notifyList == null) {
            notifyList = new ArrayList<>();
        }
        notifyList.addAll(newNotifyList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNotifyPageFailed(int errorCode) {
        // Ends the load-more animation as failed; the items already shown stay in place.
        viewDelegate.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLatestNotifyFailed(int errorCode) {

    }

    @Override
    public void onRefreshNotifyFailed(int errorCode) {
        // Shows the failure view and ends the refresh as failed; the last list, if there is one,
        // stays in place.
        viewDelegate.failedView.showFailed();
        viewDelegate.refreshLayout.finishRefresh(false);
    }
}
