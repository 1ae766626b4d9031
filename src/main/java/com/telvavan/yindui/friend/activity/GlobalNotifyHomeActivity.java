/*
 * Shows the global-notice home page: a top card holding one notice, above a list that supports
 * pull-to-refresh and load-more. A pull starts two presenter requests: the list refresh with the
 * argument 1, and loadLatestNotify. prependNotifyList and appendNotifyList set or extend
 * notifyList for the adapter, while showNotifyList fills or hides the top card. A tap on
 * llGoHighList opens GlobalNotifyHighActivity, and a toolbar menu item opens an instruction popup.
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

import app.ui.binding.ActivityGlobalNotifyHomeBinding;
import app.ui.binding.GlobalNotifyBinding;

import app.friend.presenter.NotifyListPresenter;

import app.social.contract.NotifyContract;

import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import app.notify2.GlobalNotifySecondaryHandler;

public class GlobalNotifyHomeActivity extends BaseActivity<ActivityGlobalNotifyHomeBinding>
        implements  NotifyContract.NotifyPresenter {


    /**
     * Null until the first successful refresh or page arrives; the adapter reports zero items for
     * null.
     */
    private List<GlobalNotifyBean> notifyList;
    /**
     * Built on the first menu tap and reused after that.
     */
    private TextPopup instructionPopup;
    private HomeNotifyAdapter adapter;
    private NotifyContract.NotifyView presenter;
    private long lastLoadTime;
    private boolean isFirstPage = true;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HomeNotifyAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);
        presenter = new NotifyListPresenter(this);
        viewDelegate.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNotifyPage(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refreshNotify(1);
                // Both requests start on every refresh, including the first one from autoRefresh,
                // so the top card and the list are requested together.
                presenter.loadLatestNotify();
            }
        });
        ClickUtils.clicks(viewDelegate.llGoHighList, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Opens GlobalNotifyHighActivity, the page whose requests use the argument 2.
                activityHelper.navigate(GlobalNotifyHighActivity.class);
            }
        });
        viewDelegate.refreshLayout.autoRefresh();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.text_instruction), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (instructionPopup == null) {
                    instructionPopup = new TextPopup(GlobalNotifyHomeActivity.this);
                    instructionPopup.setTextResId(R.string.text_notice_intro);
                }
                // The popup gets the anchor view, the screen width and the menu view's height.
                instructionPopup.showAt(view, ScreenUtils.getScreenWidth(), view.getHeight());
            }
        });
    }

    @Override
    public ActivityGlobalNotifyHomeBinding createViewDelegate() {
        return ActivityGlobalNotifyHomeBinding.inflate(getLayoutInflater());
    }


    /**
     * A null notice hides the whole container; otherwise the container is shown and its notifyView
     * is bound to the notice at position 0.
     */
    private void showTopNotice(GlobalNotifyBean notifyBean) {
        if (notifyBean == null) {
            viewDelegate.rlHighNotifyContainer.setVisibility(View.GONE);
        } else {
            viewDelegate.rlHighNotifyContainer.setVisibility(View.VISIBLE);
            viewDelegate.notifyView.bind(notifyBean, 0);
        }
    }

    /**
     * Reads the outer notifyList on each call, so every change to that field must be followed by
     * notifyDataSetChanged.
     */
    public class HomeNotifyAdapter extends RecyclerView.Adapter<GlobalNotifySecondaryHandler> {

        @Override
        public int getItemCount() {
            return notifyList == null ? 0 : notifyList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GlobalNotifySecondaryHandler holder, int position) {
            holder.bindItem(notifyList.get(position), position);
        }

        @NonNull
        @Override
        public GlobalNotifySecondaryHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GlobalNotifySecondaryHandler(GlobalNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


    }

    @Override
    public void showNotifyList(List<GlobalNotifyBean> notifyList) {
        // Only the first notice is used. For a list of three, item 0 goes to the top card and
        // items 1 and 2 are ignored. A null or empty list hides the card.
        if (notifyList == null || notifyList.size() == 0) {
            viewDelegate.rlHighNotifyContainer.setVisibility(View.GONE);
        } else {
            GlobalNotifyBean notifyBean = notifyList.get(0);
            showTopNotice(notifyBean);
        }
    }

    @Override
    public void prependNotifyList(List<GlobalNotifyBean> notifyList, boolean hasMore) {
        viewDelegate.failedView.hideImage();
        viewDelegate.refreshLayout.finishRefresh(true);
        viewDelegate.refreshLayout.setEnableLoadMore(hasMore);
        // Keeps the given list object itself, so later pages from appendNotifyList are added into
        // it.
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
        // Ends the load-more animation as failed and leaves the items already shown in place.
        viewDelegate.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLatestNotifyFailed(int errorCode) {

    }

    @Override
    public void onRefreshNotifyFailed(int errorCode) {
        // Shows the failure view and ends the refresh as failed; the top card is not changed here.
        viewDelegate.failedView.showFailed();
        viewDelegate.refreshLayout.finishRefresh(false);
    }


}
