/*
 * Shows a paged history of prize draws, each entry with its draw count, time and a nested list of
 * goods won. The list requests pages through WinningHistoryPresenter, thirty rows at a time, and
 * results come back through showWinnings or showWinningPage. A single Integer item rendered by
 * EmptyHolder stands in for the empty state. Three holder creators nest: WinningHistoryHolder rows
 * each own a list whose rows come from LuckGoodsHolder.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.manager.GoodsManager;

import app.ui.binding.GoodsHolderViewBinding;
import app.ui.binding.NoDataViewBinding;
import app.ui.binding.RoomPrizeHistoryBinding;
import app.ui.binding.WinningRecordItemBinding;

import app.callback3.WinningContract;

import app.presenter3.WinningHistoryPresenter;

import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.TimeUtils;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

import app.recycler.ViewHolders;

public class RoomPrizeHistoryActivity extends BaseActivity<RoomPrizeHistoryBinding>
        implements WinningContract.View2 {

    /**
     * Created in initPage with this activity passed as its view.
     */
    private WinningHistoryPresenter presenter;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        presenter = new WinningHistoryPresenter(this);

        // Default holder factory, used for the winning-history records.
        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int index, ViewGroup parent) {
                return new WinningHistoryHolder(parent).createHolder();
            }
        });

        // Extra holder factory typed for Integer items; it renders the single 0 placeholder as the
        // empty view.
        viewDelegate.recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int index, ViewGroup parent) {
                return new EmptyHolder(parent).createHolder();
            }
        });

        // Thirty rows per request; both listeners read this size back through getPageSize().
        viewDelegate.recyclerView.setPageSize(30);
        // Both callbacks pass the same filter "3". onLoadMore requests at the list's current index,
        // while onRefresh always restarts from index 0.
        viewDelegate.recyclerView.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView erv, RefreshLayout layout) {
                presenter.applyWinningFilter("3", erv.getIndex(), erv.getPageSize());
            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView erv, RefreshLayout layout) {
                presenter.applyWinningFilter("3", 0, erv.getPageSize());
            }
        });
        viewDelegate.recyclerView.finishRefresh();
    }

    /**
     * The count is not used; any call replaces the list with one placeholder item and ends the
     * loading state.
     */
    @Override
    public void showWinningPage(int count) {
        // show the empty placeholder item
        List<Integer> temp = new ArrayList<>();
        temp.add(0);
        viewDelegate.recyclerView.setNewDate(temp);
        viewDelegate.recyclerView.finishLoading();
    }

    @Override
    public void showWinnings(PageBean<WinningHistoryBean> pageBean) {
        // The page is handed to the list first; only when it is the first page (index 0) and holds
        // no entries is it replaced by the placeholder, so an empty later page leaves earlier rows
        // in place.
        viewDelegate.recyclerView.setPageData(pageBean);
        if (pageBean.getIndex() == 0 && pageBean.getList().size() == 0) {
            List<Integer> temp = new ArrayList<>();
            temp.add(0);
            viewDelegate.recyclerView.setNewDate(temp);
        }
    }

    @Override
    public RoomPrizeHistoryBinding createViewDelegate() {
        return RoomPrizeHistoryBinding.inflate(getLayoutInflater());
    }

    public static class EmptyHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public EmptyHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new EmptyItemViewHolder(
                    NoDataViewBinding.inflate(inflater, parent, false));
        }

        public static class EmptyItemViewHolder extends ViewHolders.ViewHolderBase<Integer, NoDataViewBinding> {

            public EmptyItemViewHolder(NoDataViewBinding binding) {
                super(binding);
                // The empty state is set once when the holder is built, not on each bind.
                binding.failedView.showEmpty();
            }

            @Override
            public void bindData(Integer data, int position) {
                // Tapping the placeholder calls finishRefresh on the list that owns this holder.
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getHolderView().finishRefresh();
                    }
                });

            }
        }
    }

    public static class WinningHistoryHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public WinningHistoryHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new WinningHistoryItemViewHolder(
                    WinningRecordItemBinding.inflate(inflater, parent, false));
        }

        public static class WinningHistoryItemViewHolder extends ViewHolders.ViewHolderBase<WinningHistoryBean,
                WinningRecordItemBinding> {

            public WinningHistoryItemViewHolder(WinningRecordItemBinding binding) {
                super(binding);
                // Every history row sets up its own nested list with the goods holder factory
                // once, at construction, so binds only swap the data.
                binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
                    @Override
                    public ViewHolders.ViewHolderBase createHolder(int index, ViewGroup parent) {
                        return new LuckGoodsHolder(parent).createHolder();
                    }
                });
            }

            @Override
            public void bindData(WinningHistoryBean item, int position) {
                // For example, times 10 shows "抽奖x10"; the time below uses a fixed yyyy/MM/dd
                // HH:mm:ss pattern in the device's default locale.
                this.item.numberText.setText("抽奖x" + item.times);
                this.item.timeText.setText(TimeUtils.formatTime(item.createTime,
                        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())));
                // The row's goods replace whatever the nested list held from an earlier bind.
                this.item.recyclerView.setNewDate(item.luckGoodsInfos);
            }
        }
    }

    public static class LuckGoodsHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public LuckGoodsHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new LuckGoodsItemViewHolder(
                    GoodsHolderViewBinding.inflate(inflater, parent, false));
        }

        public static class LuckGoodsItemViewHolder extends ViewHolders.ViewHolderBase<WinningHistoryBean.LuckGoodsInfo,
                GoodsHolderViewBinding> {

            public LuckGoodsItemViewHolder(GoodsHolderViewBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(WinningHistoryBean.LuckGoodsInfo item, int position) {
                // Goods are looked up by id in GoodsManager; when no match is found, name and
                // image are not set in this bind.
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(item.goodsId);
                if (goodsItemBean != null) {
                    this.item.tvGiftName.setText(goodsItemBean.getGoodsName());
                    // The image URL is resolved from the goods icon path with a size of 200.
                    ImageUtils.loadObjectDefault(this.item.idIvGift, ConfigCache.resolveImageUrl(goodsItemBean.getGoodsIoc(), 200));
                }
                // The quantity is always shown, e.g. goodsNum 3 gives "x3".
                this.item.idTvNum.setText("x" + item.goodsNum);
            }
        }
    }
}
