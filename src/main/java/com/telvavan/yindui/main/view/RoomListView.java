/*
 * Shows a paged room list with pull-to-refresh, load-more, and an optional banner row placed among
 * the rooms. init starts a home-banner fetch and creates the adapter only when that fetch returns,
 * with or without data. TaskRewardPresenter handles page requests and calls back showRoomList with
 * results or showTaskProgress on failure. requestPage tracks the next page and the refreshing flag
 * makes the next response replace the list rather than extend it. The banner appears only when the
 * sex, type and tag filters are all at their defaults and banner items exist. Scroll distance is
 * tracked so a RoomListScrolledEvent can be posted when it crosses an offset.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.HomeBannerItemBean;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import app.adapter.ItemViewHolder;

import app.callback.ApiObserver;

import app.ui.dialog.LoadingDialog;

import app.download2.StaticResourceManager;

import app.ui.binding.VoiceRecommendBannerBinding;
import app.ui.binding.RoomListBinding;

import app.presenter2.TaskRewardPresenter;

import app.model2.RoomListScrolledEvent;


import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;

import app.contract3.TaskRewardContract;

import app.manager.EventTracker;

import app.http.ConfigCache;

import org.greenrobot.eventbus.EventBus;

public class RoomListView extends FrameLayout
        implements TaskRewardContract.TaskRewardView {

    /**
     * When there are more than five rooms the banner takes adapter position 5; with five or fewer
     * it sits directly after the last room.
     */
    private static final int BANNER_INDEX = 5;

    /**
     * Scroll distance in pixels. Crossing it downward posts RoomListScrolledEvent(true).
     */
    private static final int LOAD_MORE_OFFSET = ScreenUtils.getDefaultOffset();
    private RoomListBinding binding;
    private RoomListAdapter adapter;
    /**
     * Created in init with this view as its callback target; every page request goes through it.
     */
    private TaskRewardContract.TaskRewardPresenter refreshHelper;

    private int filterSex;
    private int filterType;
    private String filterTagId;

    /**
     * Index of the next page to request: set to 0 on refresh and increased by one after each
     * response that carries rooms.
     */
    private int requestPage;

    private long lastLoadTime;
    private boolean canLoadMore = true;

    /**
     * Recomputed by every filter setter through updateShowBannerFlag, and overwritten directly by
     * setShowBanner.
     */
    private boolean showBanner;
    /**
     * Running sum of vertical scroll deltas in pixels, reset to 0 on each pull-to-refresh.
     */
    private int pageIndex;
    private boolean hasMore;

    /**
     * Filled by the initial banner fetch and replaced by setBannerData; the adapter reads this
     * list directly.
     */
    private List<HomeBannerItemBean> bannerItems = new ArrayList<>();
    private List<RoomListRespBean.CylaRaInfo> roomList = new ArrayList<>();

    /**
     * Set when a pull-to-refresh starts; the next successful non-empty response clears roomList
     * before merging and resets it.
     */
    private boolean refreshing = false;

    public RoomListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RoomListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoomListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * adapter stays null until this runs, which is why refreshAdapter, setBannerData and the
     * banner start/stop methods all check for null.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new RoomListAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void init(Context context) {
        binding = RoomListBinding.inflate(LayoutInflater.from(context), this, true);
        // The recycler view is set up only after the banner request finishes, so the first adapter
        // pass already knows whether there is a banner row.
        StaticResourceManager.getInstance().fetchHomeBanners(new ApiObserver<List<HomeBannerItemBean>>() {
            @Override
            public void onApiError(ApiException e) {
                // On a banner error the list is still set up, just with no banner items.
                setupRecyclerView();
            }

            @Override
            public void onSuccess(List<HomeBannerItemBean> data) {
                bannerItems.addAll(data);
                setupRecyclerView();
            }
        });
        refreshHelper = new TaskRewardPresenter(this);
        // Pull to refresh
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marked before the request is sent so that the response replaces the current rows
                // instead of adding to them.
                refreshing = true;
                pageIndex = 0;
                // requestPage is reset to 0 inline, so the first page is requested and later
                // load-more calls continue from there.
                refreshHelper.requestRoomList(requestPage = 0, true, filterTagId, filterSex, filterType);
                if (showBanner) {
                    // The banner resource is fetched again only when the current filters allow a
                    // banner.
                    StaticResourceManager.getInstance().fetchResource("banner");
                }
                // Posts false after a refresh; onScrolled posts true once the tracked distance,
                // reset to 0 just above, reaches the offset again.
                EventBus.getDefault().post(new RoomListScrolledEvent(false));


            }
        });
        // Load the next page
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current requestPage; the counter advances only when showRoomList
                // receives rooms, so a failed page is requested again next time.
                refreshHelper.requestRoomList(requestPage, false, filterTagId, filterSex, filterType);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // RoomListScrolledEvent(true) is posted only while crossing upward from at or below the offset.
                // Example: with an offset of 300, pageIndex 280 and dy 30 gives 310 and posts.
                // Later scrolls above 300 post nothing until the distance falls back.
                if (pageIndex > LOAD_MORE_OFFSET) {
                    pageIndex += dy;
                } else {
                    pageIndex += dy;
                    if (pageIndex >= LOAD_MORE_OFFSET) {
                        EventBus.getDefault().post(new RoomListScrolledEvent(true));
                    }
                }
            }
        });
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.failedView.hideImage();
        binding.firstImage.setVisibility(VISIBLE);
    }

    private void updateShowBannerFlag() {
        // For example, type 0, sex 0 and an empty tag give true; any non-zero filter or any tag id
        // gives false.
        showBanner = filterType == 0 && filterSex == 0 && TextUtils.isEmpty(filterTagId);
    }

    @Override
    public void showTaskProgress(int type) {
        binding.firstImage.setVisibility(GONE);
        LoadingDialog.getInstance(getContext()).dismiss();
        finishRefreshing();

        if (roomList == null || roomList.size() == 0) {
            if (!showBanner || bannerItems.size() == 0) {
                binding.failedView.showFailed();
                roomList.clear();
                refreshAdapter();
            }
        }
    }

    public void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showRoomList(RoomListRespBean resp) {
        binding.firstImage.setVisibility(GONE);
        LoadingDialog.getInstance(getContext()).dismiss();
        finishRefreshing();

        // A null response, or an empty first page (index 0), counts as no results. An empty page
        // with a later index falls into the else branch, keeps load-more enabled and leaves the
        // list unchanged.
        if (resp == null || (resp.index == 0 && (resp.list == null || resp.list.size() == 0))) {
            binding.refreshLayout.setEnableLoadMore(false);
            roomList.clear();
            // When a banner is available, it alone fills the page, so the empty placeholder is
            // hidden.
            if (showBanner && bannerItems.size() != 0) {
                binding.failedView.hideImage();
            } else {
                binding.failedView.showEmpty();
            }
            refreshAdapter();
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.failedView.hideImage();
            if (refreshing) {
                refreshing = false;
                // 先移除全部數據,然後再加由後台返回的數據
                roomList.clear();
            }

            if (resp.list != null && resp.list.size() > 0) {
                // Advanced once per non-empty page, no matter how many of its rooms were new or
                // duplicates.
                requestPage++;
                for (RoomListRespBean.CylaRaInfo roomInfo : resp.list) {
                    // Null entries in the response are skipped rather than added as rows.
                    if (roomInfo == null) {
                        continue;
                    }

                    // Linear search by roomId: a room already in the list is replaced in place, so
                    // rooms repeated across pages keep their first position and are not listed
                    // twice.
                    int existIndex = -1;
                    for (int i = 0; i < roomList.size(); i++) {
                        if (roomList.get(i).roomId == roomInfo.roomId) {
                            existIndex = i;
                            break;
                        }
                    }

                    if (existIndex >= 0) {
                        roomList.set(existIndex, roomInfo);
                    } else {
                        roomList.add(roomInfo);
                    }
                }
            }
            refreshAdapter();
        }
    }


    public boolean hasBanner() {
        return showBanner;
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * autoRefresh starts the refresh layout's refresh, which runs the onRefresh listener above and
     * resets paging and scroll tracking.
     */
    public void scrollToTopAndRefresh() {
        binding.recyclerView.scrollToPosition(0);
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Does nothing until both the adapter and its banner holder have been created.
     */
    public void startBanner() {
        if (adapter != null) {
            adapter.startBanner();
        }
    }

    public void stopBanner() {
        if (adapter != null) {
            adapter.stopBanner();
        }
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
        updateShowBannerFlag();
    }

    public void setFilterTagId(String filterTagId) {
        this.filterTagId = filterTagId;
        updateShowBannerFlag();
    }

    public void setFilterSex(int filterSex) {
        this.filterSex = filterSex;
        updateShowBannerFlag();
    }

    /**
     * Sets the flag directly, ignoring the filters; the next filter setter recomputes it from the
     * filters again.
     */
    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    /**
     * Ignored while the banner is hidden; otherwise it replaces the stored items and redraws if
     * the adapter already exists.
     */
    public void setBannerData(List<HomeBannerItemBean> bannerItems) {
        if (!showBanner) {
            return;
        }

        this.bannerItems.clear();
        this.bannerItems.addAll(bannerItems);
        if (adapter == null) {
            return;
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Maps adapter positions to rooms and at most one banner row, whose position follows
     * BANNER_INDEX and the room count.
     */
    public class RoomListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private static final int VIEW_TYPE_ROOM = 1001;
        private static final int VIEW_TYPE_BANNER = 1002;

        private BannerHolder bannerHolder;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_BANNER:
                    // Only the most recently created banner holder is kept, and that is the one
                    // startBanner and stopBanner control.
                    bannerHolder = new BannerHolder(VoiceRecommendBannerBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    return bannerHolder;
                case VIEW_TYPE_ROOM:
                    // Room rows are created by the separate app.room.list.RoomListAdapter, which
                    // is only used here as a holder factory.
                    return new app.room.list.RoomListAdapter(parent).createHolder();
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            if (holder instanceof BannerHolder) {
                // The banner holder receives the whole banner list, not a single item.
                holder.bindItem(bannerItems, position);
            } else if (holder instanceof app.room.list.RoomListAdapter.RoomViewHolder) {
                if (showBanner && bannerItems != null && bannerItems.size() > 0) {
                    // Rooms after the banner slot are shifted by one position
                    if (position > BANNER_INDEX) {
                        // Example: with 10 rooms and a banner, position 5 is the banner and
                        // position 6 binds roomList index 5.
                        holder.bindItem(roomList.get(position - 1), position);
                    } else {
                        holder.bindItem(roomList.get(position), position);
                    }
                } else {
                    holder.bindItem(roomList.get(position), position);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With no rooms every position reports the banner type; getItemCount is then 1 if
            // banner items exist, or 0 otherwise.
            if (roomList.size() == 0) {
                return VIEW_TYPE_BANNER;
            }
            // Example: 3 rooms put the banner at position 3 after the rooms; 8 rooms put it at
            // position 5, giving 9 items in total.
            if (roomList.size() <= BANNER_INDEX) {
                if (position == roomList.size()) {
                    if (showBanner && bannerItems.size() > 0) {
                        return VIEW_TYPE_BANNER;
                    }
                }
            } else {
                if (position == BANNER_INDEX) {
                    if (showBanner && bannerItems.size() > 0) {
                        return VIEW_TYPE_BANNER;
                    }
                }
            }

            return VIEW_TYPE_ROOM;
        }

        @Override
        public int getItemCount() {
            // Exactly one extra row is counted for the banner, matching the condition
            // getItemViewType uses to place it.
            return roomList.size() + ((showBanner && bannerItems.size() > 0) ? 1 : 0);
        }

        public void stopBanner() {
            if (bannerHolder != null) {
                bannerHolder.stopAutoPlay();
            }
        }

        public void startBanner() {
            if (bannerHolder != null) {
                bannerHolder.startAutoPlay();
            }
        }
    }

    public class BannerHolder extends ItemViewHolder<List<HomeBannerItemBean>, VoiceRecommendBannerBinding> {

        private BannerImageLoader imageLoader;

        /**
         * Sets the image loader and indicator once per holder; bindItem later supplies the images.
         */
        public BannerHolder(VoiceRecommendBannerBinding binding) {
            super(binding);
            if (imageLoader == null) {
                imageLoader = new BannerImageLoader();
            }
            item.banner.setImageLoader(imageLoader);
            item.banner.setIndicatorGravity(6);
        }

        public void startAutoPlay() {
            Logger.log("启动首页Banner");
            item.banner.startAutoPlay();
        }

        @Override
        public void bindItem(List<HomeBannerItemBean> data, int position) {
            item.banner.setImages(data);
            item.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    EventTracker.getInstance().trackEvent("home_banner_click");
                    // The clicked page index selects the item from the bound data list, and its
                    // targetUrl is passed on as a scheme to handle.
                    RoomJoinHelper.handleScheme(RoomListView.this.getContext(), data.get(position).targetUrl);
                }
            });
            item.banner.start();
        }

        public void stopAutoPlay() {
            Logger.log("停止首页Banner");
            item.banner.stopAutoPlay();
        }
    }

    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner was given HomeBannerItemBean objects through setImages, so each path is
            // cast back to that type to get its picture URL.
            ImageUtils.loadObjectDefault(imageView, ConfigCache.resolveImageUrl(((HomeBannerItemBean) path).pic));
        }

        @Override
        public ImageView createImageView(Context context) {
            // Banner images use NiceImageView so that a corner radius of 16 can be applied.
            NiceImageView imageView = new NiceImageView(context);
            imageView.setCornerRadius(16);
            return imageView;
        }
    }
}
