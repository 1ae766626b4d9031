/*
 * Shows a bottom panel of talk topics. A horizontal tab strip holds the group names, and above it
 * sits a ViewPager whose pages are two-column grids of each group's topics, read from
 * StaticResourceManager when the view is built. The tabs and pager stay in step through
 * currentPage: a swipe updates it in the page listener, and a tab tap moves the pager. Selection
 * lives only in selectedTalkIds. Topic taps are just reported through TopicPanelCallback, so the
 * host must call selectTalk, deselectTalk, setSelectedTalks or clearSelection; each of these
 * rebinds every grid and refreshes the confirm button. Pull-to-refresh events are forwarded to the
 * callback, and showPanel and closePanel slide the panel container in and out.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;

import app.download2.StaticResourceManager;

import app.ui.binding.TopicPanelBinding;
import app.ui.binding.TopicItemBinding;
import app.ui.binding.ItemTopicTypeBinding;

import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import androidx.viewpager.widget.PagerAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 主题面板视图
 * 功能：显示主题分组列表，处理主题选择和面板显示/隐藏
 */
public class TopicPanelView extends FrameLayout implements Consumer<View> {

    /**
     * Only setViewTypeRoom reads these; any value other than VIEW_TYPE_ROOM is handled like the
     * default.
     */
    public static final short VIEW_TYPE_DEFAULT = 101;
    public static final short VIEW_TYPE_ROOM = 201;

    private TopicPanelBinding binding;
    private TopicTabAdapter tabAdapter;        // 分组标签适配器
    private TopicPagerAdapter pagerAdapter;    // 分组内容适配器
    private List<TopicItemBean> topicGroups;   // 主题分组数据
    /**
     * selectTalk appends without checking, so an id can appear more than once. The grids mark a
     * topic as selected while at least one copy remains.
     */
    private List<Integer> selectedTalkIds;     // 已选主题ID
    /**
     * Index of the shown pager page. Tab binding compares against it to pick the highlighted tab
     * and to decide which tabs get a tap listener.
     */
    private int currentPage;                   // 当前选中的分组索引
    private TopicPanelCallback callback;       // 交互回调
    private int viewType = VIEW_TYPE_DEFAULT;  // 视图类型
    private Animation slideOpenAnimation;      // 打开动画
    private Animation slideCloseAnimation;     // 关闭动画

    /**
     * 主题选择回调接口
     */
    public interface TopicPanelCallback {
        void onTopicSelected(TopicItemBean.TopicBean topicBean, boolean isSelected); // 主题选择回调
        void onCloseClicked();      // 关闭按钮点击
        void onConfirmClicked();    // 确认按钮点击
        void onRefreshLoad(RefreshLayout refreshLayout);    // 刷新加载
        void onRefreshDetached(RefreshLayout refreshLayout); // 刷新分离
    }

    public TopicPanelView(@NonNull Context context) {
        super(context);
        selectedTalkIds = new ArrayList<>();
        currentPage = 0;
        initViews(context);
    }

    public TopicPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        selectedTalkIds = new ArrayList<>();
        currentPage = 0;
        initViews(context);
    }

    public TopicPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedTalkIds = new ArrayList<>();
        currentPage = 0;
        initViews(context);
    }

    /**
     * 初始化视图
     */
    private void initViews(Context context) {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child and
        // binding views are usable at once.
        binding = TopicPanelBinding.inflate(LayoutInflater.from(context), this, true);

        // Clicks on the backdrop go to accept, which sorts them by view id.
        ClickUtils.clicks(binding.frameLayout, this);

        // 设置主题类型适配器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.topicTypeList.setLayoutManager(layoutManager);
        tabAdapter = new TopicTabAdapter();
        binding.topicTypeList.setAdapter(tabAdapter);
        binding.topicTypeList.addItemDecoration(new TopicTabSpacingDecoration());

        // 监听页面切换
        binding.topicPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end here, which keeps currentPage the single source for
                // the highlight.
                currentPage = position;
                // Every tab is rebound because both the old and the new tab change their selected
                // state and click handling.
                tabAdapter.notifyDataSetChanged();
                binding.topicTypeList.scrollToPosition(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 加载主题
        loadTopics();
    }

    /**
     * 加载主题分组
     */
    private void loadTopics() {
        // 从静态资源管理器获取主题列表
        topicGroups = StaticResourceManager.getInstance().getTopics();
        
        // 刷新分组标签
        tabAdapter.notifyDataSetChanged();
        
        // 设置页面内容适配器
        pagerAdapter = new TopicPagerAdapter();
        // The pager adapter is built only after topicGroups is assigned, because its constructor
        // creates one grid adapter per group from that list.
        binding.topicPager.setAdapter(pagerAdapter);
    }

    /**
     * 检查是否有选中的主题
     */
    private boolean hasSelection() {
        // Drives the confirm button's enabled state after every selection change.
        return selectedTalkIds.size() > 0;
    }

    /**
     * 主题分组适配器
     */
    public class TopicTabAdapter extends RecyclerView.Adapter<TopicTabViewHolder> {
        @Override
        public int getItemCount() {
            // The tab count and the pager page count both come from topicGroups, so tab position i
            // always maps to page i.
            return topicGroups.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TopicTabViewHolder holder, final int position) {
            holder.bindItem(topicGroups.get(position).groupName, position);
        }

        @NonNull
        @Override
        public TopicTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicTabViewHolder(ItemTopicTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * 主题分组标签ViewHolder
     */
    public class TopicTabViewHolder extends ItemViewHolder<String, ItemTopicTypeBinding> {

        public TopicTabViewHolder(ItemTopicTypeBinding item) {
            super(item);
        }

        @Override
        public void bindItem(String groupName, final int position) {
            boolean isSelected = position == currentPage;
            item.topicType.setText(groupName);
            item.topicType.setSelected(isSelected);

            // The current tab gets no listener in this bind; a tap on an unselected tab switches
            // the page.
            if (!isSelected) {
                ClickUtils.clicks(item.topicType, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The smooth switch fires onPageSelected, which updates currentPage and
                        // rebinds the tabs.
                        binding.topicPager.setCurrentItem(position, true);
                    }
                });
            }
        }
    }

    /**
     * 主题分组内容适配器
     */
    public class TopicPagerAdapter extends PagerAdapter {
        /**
         * Built once in the constructor, one per group. Pages are inflated and destroyed freely,
         * but the same adapter is reattached to a page each time.
         */
        public List<TopicGridAdapter> gridAdapters = new ArrayList<>();

        public TopicPagerAdapter() {
            for (int i = 0; i < topicGroups.size(); i++) {
                List<TopicItemBean.TopicBean> topicList = topicGroups.get(i).talkList;
                TopicGridAdapter topicGridAdapter = new TopicGridAdapter(topicList);
                gridAdapters.add(topicGridAdapter);
            }
        }

        @Override
        public int getCount() {
            return gridAdapters.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated layout itself as the page key, so identity
            // comparison is enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 加载主题列表布局
            View layout = inflater.inflate(R.layout.layout_topic_list, container, false);
            
            // 设置RecyclerView
            RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
            // The grid has two columns, which matches the even/odd rule in
            // TopicGridSpacingDecoration.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new TopicGridSpacingDecoration());
            // Reusing the stored adapter means a recreated page shows the current selection
            // without extra state.
            recyclerView.setAdapter(gridAdapters.get(position));

            // 设置刷新控件
            RefreshLayout refreshLayout = layout.findViewById(R.id.refreshLayout);
            // Load-more is disabled, so only pull-down refresh is forwarded to the host.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (null != callback) callback.onRefreshLoad(refreshLayout);
                }
            });

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View layout = (View) object;
            RefreshLayout refreshLayout = layout.findViewById(R.id.refreshLayout);
            // The host is told before the page leaves the container, while it can still match this
            // refresh layout to the one it got from onRefreshLoad.
            if (null != callback) callback.onRefreshDetached(refreshLayout);
            container.removeView(layout);
        }

        /**
         * Also notifies every grid adapter, so selection marks update on pages not currently
         * attached; those rebind when recreated.
         */
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            for (TopicGridAdapter gridAdapter : gridAdapters) {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 主题列表适配器
     */
    public class TopicGridAdapter extends RecyclerView.Adapter<TopicTalkViewHolder> {
        private List<TopicItemBean.TopicBean> talks;

        public TopicGridAdapter(List<TopicItemBean.TopicBean> topicList) {
            // Keeps the group's own talkList reference rather than a copy.
            this.talks = topicList;
        }

        @Override
        public int getItemCount() {
            return talks.size();
        }

        @Override
        public void onBindViewHolder(@NonNull TopicTalkViewHolder holder, int position) {
            // The selected overlay is shown when selectedTalkIds contains this talk's id.
            holder.bindTalk(talks.get(position), selectedTalkIds.contains(talks.get(position).talkId));
        }

        @NonNull
        @Override
        public TopicTalkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopicTalkViewHolder(TopicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * 主题项ViewHolder
     */
    public class TopicTalkViewHolder extends ItemViewHolder<TopicItemBean.TopicBean, TopicItemBinding> {

        public TopicTalkViewHolder(TopicItemBinding item) {
            super(item);
        }

        @Override
        public void bindItem(TopicItemBean.TopicBean talk, int i) {

        }

        public void bindTalk(final TopicItemBean.TopicBean talk, final boolean isSelected) {
            item.tvTopic.setText(talk.talk);

            // 设置选择状态
            item.rlSelected.setVisibility(isSelected ? VISIBLE : GONE);
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Reports the state the item had when it was bound; the view does not toggle
                    // it. The host decides and then calls selectTalk or deselectTalk, which
                    // triggers a rebind.
                    if (null != callback) callback.onTopicSelected(talk, isSelected);
                }
            });
        }
    }

    /**
     * 分组标签间距装饰
     */
    public class TopicTabSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            // Any view whose adapter position is above 0 gets 20dp on its left. The view at 0 gets
            // none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = ScreenUtils.dp2px(20);
            }
        }
    }

    /**
     * 主题列表间距装饰
     */
    public class TopicGridSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            outRect.top = ScreenUtils.dp2px(15);

            // Positions 0, 2, 4 are the left column and get 16dp outside and 8dp inside; odd
            // positions mirror that. Outer edges end up at 16dp, with 8+8 = 16dp between columns.
            if (0 == parent.getChildAdapterPosition(view) % 2) {
                outRect.left = ScreenUtils.dp2px(16);
                outRect.right = ScreenUtils.dp2px(8);
            } else {
                outRect.left = ScreenUtils.dp2px(8);
                outRect.right = ScreenUtils.dp2px(16);
            }
        }
    }

    /**
     * 选择主题
     */
    public void selectTalk(int talkId) {
        // Duplicates are possible: selecting id 5 twice and then deselecting it once leaves 5
        // selected.
        selectedTalkIds.add(talkId);
        pagerAdapter.notifyDataSetChanged();
        binding.confirmView.setEnabled(hasSelection());
    }

    /**
     * 取消选择主题
     */
    public void deselectTalk(int talkId) {
        // Integer.valueOf makes this call remove(Object) and drop one matching id. A plain int
        // would call remove(int) and remove by index.
        selectedTalkIds.remove(Integer.valueOf(talkId));
        pagerAdapter.notifyDataSetChanged();
        binding.confirmView.setEnabled(hasSelection());
    }

    /**
     * 设置已选主题列表
     */
    public void setSelectedTalks(List<RoomSelectTopicBean> talks) {
        // Replaces the whole selection. An empty list leaves the confirm button disabled.
        selectedTalkIds.clear();
        for (RoomSelectTopicBean talk : talks) {
            selectedTalkIds.add(talk.getTalkId());
        }
        pagerAdapter.notifyDataSetChanged();
        binding.confirmView.setEnabled(hasSelection());
    }

    /**
     * 清除所有选择
     */
    public void clearSelection() {
        selectedTalkIds.clear();
        // Disabled directly, since the list is known to be empty at this point.
        binding.confirmView.setEnabled(false);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 显示面板
     */
    public void showPanel() {
        setVisibility(VISIBLE);
        binding.frameLayout.setVisibility(VISIBLE);
        // Loaded once on first show and reused for later opens.
        if (null == slideOpenAnimation) slideOpenAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        binding.panelContainer.startAnimation(slideOpenAnimation);
    }

    /**
     * 显示关闭按钮
     */
    public void showContent() {
        binding.closeView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏关闭按钮
     */
    public void hideContent() {
        binding.closeView.setVisibility(GONE);
    }

    /**
     * 关闭面板
     */
    public void closePanel() {
        if (null == slideCloseAnimation) slideCloseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        binding.panelContainer.startAnimation(slideCloseAnimation);

        // Hides after a fixed 200 ms, whatever length the close animation has. A showPanel within
        // that window can be undone by this pending hide.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                // showPanel sets the backdrop back to VISIBLE.
                binding.frameLayout.setVisibility(INVISIBLE);
            }
        }, 200);
    }

    /**
     * 设置回调
     */
    public void setTopicPanelCallback(TopicPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * 判断关闭按钮是否可见
     */
    public boolean isContentShowing() {
        // Tracks only what showContent and hideContent set on the close button.
        return binding.closeView.getVisibility() == VISIBLE;
    }

    /**
     * 设置视图类型为房间
     */
    public void setViewTypeRoom(int viewType) {
        // Takes any view type despite the method's name. For VIEW_TYPE_ROOM the confirm button is
        // hidden, and no close or confirm click listeners are registered here.
        this.viewType = viewType;

        if (viewType == VIEW_TYPE_ROOM) {
            binding.confirmView.setVisibility(GONE);
        } else {
            binding.confirmView.setVisibility(VISIBLE);
            binding.confirmView.setEnabled(hasSelection());

            // These listeners are added only on this branch, so in room mode close and confirm
            // taps never reach accept from here.
            ClickUtils.clicks(binding.closeView, this);
            ClickUtils.clicks(binding.confirmView, this);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Clicks with id fl_topic_panel or tv_topic_confirm both go to onConfirmClicked; unknown
        // ids are ignored. Every branch checks that callback is set.
        switch (v.getId()) {
            case R.id.fl_topic_panel:
            case R.id.tv_topic_confirm:
                if (null != callback) callback.onConfirmClicked();
                break;
            case R.id.tv_topic_close:
                if (null != callback) callback.onCloseClicked();
                break;
            default:
                break;
        }
    }
}
