/*
 * Shows the user's prize history as a paged, pull-to-refresh list. initViews sets up the list view
 * so that both refresh and load-more ask LuckGoodsPagePresenter for a page of 30 items. The
 * presenter answers through the LuckGoodsContract.View2 callbacks, and the nested holder draws
 * each LuckGoodsInfoBean. The page size and listener are only set in initViews, so the auto
 * refresh in initData reaches the presenter only after initViews has run.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.recycler.ViewHolders;
import app.http.ConfigCache;
import app.ui.binding.PrizeHistoryItemBinding;
import app.ui.binding.ActivityPrizeHistoryBinding;
import app.callback3.LuckGoodsContract;
import app.presenter3.LuckGoodsPagePresenter;
import app.util3.AppUtils;
import app.util3.ImageUtils;
import app.util3.TimeUtils;

public class PrizeHistoryActivity extends AbstractBaseActivity<LuckGoodsPagePresenter, ActivityPrizeHistoryBinding> implements LuckGoodsContract.View2 {

    @Override
    public void showLuckGoods(PageBean<LuckGoodsInfoBean> pageData) {
        // Only stores the page in the list view. The pending refresh or load-more indicator is
        // ended separately, in showLuckTotal.
        viewDelegate.easyRecyclerAndHolderView.setPageData(pageData);
    }

    @Override
    public void showLuckTotal(int userLuckTotal) {
        // Ends the pending refresh or load-more, then redraws the rows from whatever page
        // showLuckGoods last stored.
        viewDelegate.easyRecyclerAndHolderView.finishLoading();
        viewDelegate.easyRecyclerAndHolderView.notifyDataChanged();
    }

    @Override
    public void setupToolBar(BaseToolBar toolbar) {
        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setTitleColor(R.color.c_text_main_color);
        toolbar.setTitle(AppUtils.getStringById(R.string.prize_history));
        toolbar.setBackIcon(R.mipmap.ic_back_white);
        toolbar.setLineColor(R.color.c_line_color);
    }

    @Override
    public void initData() {
        // The first load and the failed-view retry both go through this same autoRefresh call, so they
        // behave alike.
        viewDelegate.easyRecyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void initViews() {
        // Hands the failed view to the list view so that it can switch to it. The click listener
        // further down restarts loading from that view.
        viewDelegate.easyRecyclerAndHolderView.setFailedView(viewDelegate.failedView);
        // Every request below takes this size. For example, a pull to refresh asks the presenter
        // for index 0 with 30 items.
        viewDelegate.easyRecyclerAndHolderView.setPageSize(30);
        viewDelegate.easyRecyclerAndHolderView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                // viewType is ignored, so every row uses the same prize-history layout and holder.
                return new ItemHolderCreator(parent).createHolder();
            }
        });
        viewDelegate.easyRecyclerAndHolderView.setOnRefreshListener(new ViewHolders.RefreshListener() {

            // Loads the next page from the current index.
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout) {
                presenter.refreshLuckGoods(holderView.getIndex(), holderView.getPageSize());
            }

            // Reloads from the first page.
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout refreshLayout) {
                presenter.refreshLuckGoods(0, holderView.getPageSize());
            }
        });

        viewDelegate.failedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewDelegate.easyRecyclerAndHolderView.getSmartRefreshLayout().autoRefresh();
            }
        });
    }

    @Override
    public ActivityPrizeHistoryBinding createViewDelegate() {
        return ActivityPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    /**
     * The class is inner rather than static so its holder can read string resources through
     * PrizeHistoryActivity.this.
     */
    public class ItemHolderCreator extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public ItemHolderCreator(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            // Passing the parent with attachToRoot false gives the row the list's layout params
            // without adding it, and leaves the attaching to the list.
            PrizeHistoryItemBinding binding = PrizeHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LuckHistoryViewHolder(binding);
        }

        public class LuckHistoryViewHolder extends ViewHolders.ViewHolderBase<LuckGoodsInfoBean, PrizeHistoryItemBinding> {
            public LuckHistoryViewHolder(PrizeHistoryItemBinding binding) {
                super(binding);
            }


            @Override
            public void bindData(LuckGoodsInfoBean bean, final int position) {
                // The name and then the count fill the format specifiers of text_item_luckhistory
                // in that order, so the template must expect its arguments in that order.
                String text = String.format(PrizeHistoryActivity.this.getBaseContext().getResources().getString(R.string.text_item_luckhistory), bean.getName(), bean.getNum());
                item.nameView.setText(text);

                item.timeView.setText(TimeUtils.formatTime(bean.getCreateTime()));
                // ConfigCache resolves the bean's stored pic into a loadable URL before the image
                // loader fills iconView.
                ImageUtils.loadObjectDefault(item.iconView, ConfigCache.resolveImageUrl(bean.getPic()));

            }

        }
    }
}
