/*
 * Shows a paged list of gift dealings between the user and others, one row per other user with
 * that user's avatar, name, received coin worth and sent coin worth. The fragment creates a
 * BillPresenter2 and asks it for pages by tab type, offset and page size. Results come back
 * through onBillLoaded or onLoadFailed, which update the shared dealings list and the refresh
 * layout's load-more state. A single sticky header shows the current sort order, and tapping it
 * flips tabType and reloads from offset 0.
 */
package app.account.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.bean.BillDealingsBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.adapter.ItemViewHolder;
import app.callback3.BillCallbacks;
import app.http.ConfigCache;
import app.presenter3.BillPresenter2;
import app.ui.binding.BillDealingsFragmentBinding;
import app.ui.binding.BillDealingsHeaderBinding;
import app.ui.binding.ItemDealingsDetailBinding;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.NumberUtils;
import app.util3.RoomJoinHelper;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import io.reactivex.functions.Consumer;
import ui.fragment.BaseFragment;

/**
 * Acts as the view side of BillCallbacks: it implements the Presenter callbacks that receive
 * results, while the BillPresenter2 it creates does the loading.
 */
public class BillFragment extends BaseFragment<BillDealingsFragmentBinding> implements BillCallbacks.Presenter {


    private BillAdapter adapter;

    /**
     * Created in initView; both the refresh and load-more listeners request pages through its
     * loadBills.
     */
    private BillCallbacks.View2 presenter;


    /**
     * Offset sent with the next load, reset to 0 on refresh and advanced by onBillLoaded; a zero
     * value also tells onBillLoaded to replace the list instead of appending to it.
     */
    private int pageOffset;


    /**
     * Tab type values sent as the loader's columnId; the header click toggles between these two
     * only.
     */
    private static final int TYPE_RECEIVE = 4;
    private static final int TYPE_SEND = 2;
    /**
     * Items requested per page, and the step by which pageOffset advances while more data remains.
     */
    private static final int PAGE_SIZE = 100;

    private int tabType;

    /**
     * Backing list that BillAdapter reads directly, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<BillDealingsBean.ListBean> dealings = new ArrayList<>();


    /**
     * autoRefresh fires the refresh listener set in initView, which resets pageOffset and loads
     * the first page for the new type.
     */
    private void updateTabType(int type) {
        tabType = type;
        viewHolder.refreshLayout.autoRefresh();
    }


    public static BillFragment newInstance() {

        return new BillFragment();
    }


    @Override
    public void onLoadFailed(int code) {
        // Stops both the refresh and load-more indicators, whichever one started this request.
        toggleLoading();
        AppUtils.showRequestError(code);
    }


    @Override
    public BillDealingsFragmentBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return BillDealingsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBillLoaded(BillDealingsBean dealings) {
        toggleLoading();
        // A null result or a zero total empties the list, shows the empty view and marks that
        // there is no more data.
        if (dealings == null || dealings.getTotal() == 0) {
            pageOffset = 0;
            this.dealings.clear();
            adapter.notifyDataSetChanged();
            viewHolder.failedView.showEmpty();
            viewHolder.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }

        // 刷新数据列表
        if (pageOffset == 0) {
            this.dealings.clear();
        }

        viewHolder.failedView.hideImage();
        // With a total of 250: the first page at offset 0 has 250 > 100, so the offset becomes 100
        // and load-more stays on; the next page moves it to 200; at 200, 250 <= 300, so this is
        // the last page, the offset is set to that page's list size (50 here) and load-more ends.
        if (dealings.getTotal() <= pageOffset + PAGE_SIZE) {
            if (dealings.getList() != null) {
                pageOffset = dealings.getList().size();
            }
            viewHolder.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            pageOffset += PAGE_SIZE;
            viewHolder.refreshLayout.setEnableLoadMore(true);
        }
        this.dealings.addAll(dealings.getList());

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        this.presenter = new BillPresenter2(this);


        // Pull-to-refresh restarts from offset 0 so that onBillLoaded clears the list.
        viewHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageOffset = 0;
                presenter.loadBills(tabType, pageOffset, PAGE_SIZE);
            }
        });

        // Load-more reuses the offset that the last onBillLoaded advanced.
        viewHolder.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadBills(tabType, pageOffset, PAGE_SIZE);
            }
        });


        adapter = new BillAdapter();
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewHolder.recyclerView.setAdapter(adapter);

        // The decoration draws the adapter's header over the list; getHeaderId always returns 0,
        // so all rows share one header group.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        viewHolder.recyclerView.addItemDecoration(decoration);

        StickyRecyclerHeadersTouchListener touch = new StickyRecyclerHeadersTouchListener(viewHolder.recyclerView, decoration) {
            @Override
            public StickyRecyclerHeadersAdapter getAdapter() {
                return adapter;
            }
        };

        // tapping the header switches between received and sent ordering
        touch.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View itemView, int position, long l) {
                // Any other tabType value leaves the header click without effect.
                switch (tabType) {

                    case TYPE_SEND:
                        updateTabType(TYPE_RECEIVE);
                        break;
                    case TYPE_RECEIVE:
                        updateTabType(TYPE_SEND);
                        break;
                }
            }
        });

        viewHolder.recyclerView.addOnItemTouchListener(touch);
        // The decoration caches header views; invalidating them on each data change lets the title
        // pick up a new tabType.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });


        // The first load starts last, after the adapter and listeners exist, because the refresh
        // listener and onBillLoaded both rely on them.
        updateTabType(TYPE_RECEIVE);
    }


    private void toggleLoading() {
        if (viewHolder.refreshLayout == null) {
            return;
        }
        viewHolder.refreshLayout.finishRefresh();
        viewHolder.refreshLayout.finishLoadMore();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking: onPageEnd here pairs with onPageStart in onResume under the same
        // page name.
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }

    /**
     * Reads the fragment's dealings list directly and supplies the one header that the sticky
     * decoration draws.
     */
    public class BillAdapter extends RecyclerView.Adapter<BillItemHolder> implements StickyRecyclerHeadersAdapter<ItemViewHolder> {


        @Override
        public int getItemCount() {
            return dealings == null ? 0 : dealings.size();
        }

        @NonNull
        @Override
        public BillItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BillItemHolder(ItemDealingsDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        @Override
        public long getHeaderId(int position) {
            // A constant id puts every row in the same header group.
            return 0;
        }

        @Override
        public ItemViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new TitleHolder(BillDealingsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(ItemViewHolder holder, int position) {
            // The position is passed as the data argument; TitleHolder ignores it and reads
            // tabType.
            holder.bindItem(position, position);
        }


        @Override
        public void onBindViewHolder(@NonNull BillItemHolder holder, int position) {

            holder.bindItem(dealings.get(position), position);
        }
    }


    public class BillItemHolder extends ItemViewHolder<BillDealingsBean.ListBean, ItemDealingsDetailBinding> {

        public BillItemHolder(ItemDealingsDetailBinding binding) {
            super(binding);

        }


        @Override
        public void bindItem(BillDealingsBean.ListBean data, int position) {
            // Each row shows the toUser's avatar and nickname and the revenue and cost worth,
            // formatted by NumberUtils into the receive_coin and send_coin strings.
            ImageUtils.loadObjectDefault(item.userPic, ConfigCache.resolveImageUrl(data.getToUser().getHeadPic()));
            item.userName.setText(data.getToUser().getNickName());
            item.receiveGiftNum.setText(String.format(getString(R.string.receive_coin), NumberUtils.format(data.getRevenueWorth(), 0)));
            item.sendGiftNum.setText(String.format(getString(R.string.send_coin), NumberUtils.format(data.getCostWorth(), 0)));

            // Taps on the avatar and on the name both open the same dialog for the toUser's id.
            ClickUtils.clicks(item.userPic, new Consumer<View>() {
                @Override
                public void accept(View o) throws Exception {
                    RoomJoinHelper.openDialogById(getContext(), data.getToUser().getUserId(), 10);
                }
            });

            ClickUtils.clicks(item.userName, new Consumer<View>() {
                @Override
                public void accept(View o) throws Exception {
                    RoomJoinHelper.openDialogById(getContext(), data.getToUser().getUserId(), 10);
                }
            });

        }
    }

    public class TitleHolder extends ItemViewHolder<Integer, BillDealingsHeaderBinding> {

        public TitleHolder(BillDealingsHeaderBinding binding) {
            super(binding);

        }


        @Override
        public void bindItem(Integer data, int position) {

            // The header text depends on tabType alone; any other value leaves the previous text
            // in place.
            switch (tabType) {
                case TYPE_RECEIVE:
                    item.tvSortType.setText("收礼从多到少");
                    break;
                case TYPE_SEND:
                    item.tvSortType.setText("送礼从多到少");
                    break;
            }

        }
    }

}
