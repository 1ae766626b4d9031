/*
 * A RelativeLayout-based paged list that wraps a RecyclerView, optionally inside a
 * SmartRefreshLayout, with optional top and bottom holder views placed above and below it.
 * Settings come from XML attributes in the constructor, or from the Builder through the static
 * apply methods. Nothing is built until setHolderFactory runs setupView, which creates the layout
 * manager, adapter, optional sticky-header decoration and the top and bottom views. Data lives in
 * one raw list shared by setPageData, appendList, setNewDate and the add and remove methods, while
 * index tracks the paging offset. Refresh and load-more gestures are forwarded to the registered
 * RefreshListener, and finishLoading ends both animations.
 */
package com.telvavan.yindui.base.recyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.R;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.common.views.FailedView;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.recycler.ViewHolders;

/**
 * 根据属性 生成一个带有空布局或错误布局的RecyclerView 具备刷新加载更多等功能的分页列表，可指定不同的ViewHolder
 * 该控件集成 recyclerView、smartRefreshLayout
 */
public class EasyRecyclerAndHolderView extends EasySuperView implements ViewHolders.RefreshListener, ViewHolders.Refreshable {
    // 底部视图使用的id
    public int bottomViewId = 2378;
    /**
     * Created only in createContentView, so it stays null until setHolderFactory has run
     * setupView; getRecyclerView, setGridLayoutCount and setLayoutManager depend on that.
     */
    private RecyclerView recyclerView;
    /**
     * Created only when smartRefreshEnabled is true at setup time; otherwise it stays null, and
     * finishLoading and the load-more calls in setPageData skip it.
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Read only in createContentView, so changing it after setupView has no effect.
     */
    private boolean smartRefreshEnabled; // 是否活用 smartRefreshLayout
    /**
     * A value above 1 selects a GridLayoutManager; 0 or 1 select a LinearLayoutManager. The
     * Builder turns 0 into 1, and XML defaults to 1.
     */
    private int spanCount; // 多列的数量 默认 1
    /**
     * notifyItemInsertedAt and clear use it without a null check, so they require setupView to
     * have run first.
     */
    private ViewHolders.HolderAdapter adapter;
    /**
     * Set to true by every append and add path and never reset, not even by clear;
     * setFailedVisible does nothing while it is false.
     */
    private boolean hasData;
    private int pageSize = 10; // 分页大小，默认 10
    /**
     * Paging offset maintained by setPageData; it is reset to 0 on a first page and advanced by
     * pageSize while the total is not yet reached.
     */
    private int index; // 当前 页  与分页有关
    /**
     * This flag and the next three are read only when createContentView builds the layout manager
     * and the SmartRefreshLayout.
     */
    private boolean horizontal; // 是否水平
    private boolean reverseLayout; // 反转 recyclerView
    private boolean autoLoadMore; // 控制 自动加载更多 的参数
    private boolean enableLoadMore; // 控制 是否加载更多 的参数
    /**
     * The top view gets this id so the content view can be placed below it with a RelativeLayout
     * rule.
     */
    private int topViewId = 1234; // 顶部视图使用的id
    /**
     * Assigned once by setHolderFactory; it supplies the top and bottom holders and the
     * adapter-change callbacks.
     */
    private ViewHolders.BaseHolderAdapter holderFactory;// 分组 数据转换器
    private ViewHolders.RefreshListener onRefreshListener;

    /**
     * A raw list shared by reference: getList returns it directly, and setList swaps in the
     * caller's list object.
     */
    private List list = new ArrayList();

    /**
     * Created lazily on the first addConvertViewHolder call, so it is null before that.
     */
    private List<ViewHolders.HolderFactory> arrayConvertViewHolders;// 具体ViewHolder
    private ViewHolders.ViewHolderBase bottomHolderView, topTagHolderView; // 底部视图 默认空   顶部视图 默认空
    /**
     * Set only through setFailedView; every show and hide method is a no-op while it is null.
     */
    private FailedView failedView; // 当第一次无数据时展示的 空布局错误视图

    public EasyRecyclerAndHolderView(@NonNull Context context) {
        this(context, null);
    }

    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * readAttributes runs before onInit, so the hook sees XML-configured fields; because it runs
     * inside the constructor, a subclass's own field initializers have not run yet when onInit
     * executes.
     */
    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        onInit();
    }

    /**
     * 构造时读取属性后调用
     */
    public void onInit() {
    }

    /**
     * Collects the same flags as the XML attributes. autoLoadMore defaults to true here to match
     * the XML default, and a spanCount left at 0 becomes 1 in build.
     */
    public static class Builder {

        private boolean smartRefreshEnabled; // 是否活用 smartRefreshLayout
        private int spanCount; // 多列的数量 默认 1
        private boolean horizontal; // 是否水平
        private boolean autoLoadMore = true; // 控制 自动加载更多 的参数
        private boolean enableLoadMore; // 控制 是否加载更多 的参数
        private boolean reverseLayout; // 反转 recyclerView

        private Context context;

        /**
         * Used only by create, which then sets the context itself.
         */
        private Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        public static Builder create(Context context) {
            Builder builder = new Builder();
            builder.setContext(context);
            return builder;
        }

        private void setContext(Context context) {
            this.context = context;
        }

        public void setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
        }

        /**
         * The view is built with a null AttributeSet, so readAttributes is skipped and the flags
         * are copied in afterwards through the apply methods; onInit therefore sees default field
         * values. setHolderFactory must still be called to create the content.
         */
        public EasyRecyclerAndHolderView build() {
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = new EasyRecyclerAndHolderView(context);
            // MATCH_PARENT on both sides; createContentView later copies this width and height
            // onto the RecyclerView.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            easyRecyclerAndHolderView.setLayoutParams(lp);
            applySmartRefreshEnabled(easyRecyclerAndHolderView, smartRefreshEnabled);
            applySpanCount(easyRecyclerAndHolderView, spanCount == 0 ? 1 : spanCount);
            applyHorizontal(easyRecyclerAndHolderView, horizontal);
            applyReverseLayout(easyRecyclerAndHolderView, reverseLayout);
            applyAutoLoadMore(easyRecyclerAndHolderView, autoLoadMore);
            applyEnableLoadMore(easyRecyclerAndHolderView, enableLoadMore);
            return easyRecyclerAndHolderView;
        }

        public void setAutoLoadMore(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
        }

        public void setSpanCount(int spanCount) {
            this.spanCount = spanCount;
        }

        public void setEnableLoadMore(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }


        public void setSmartRefreshEnabled(boolean smartRefreshEnabled) {
            this.smartRefreshEnabled = smartRefreshEnabled;
        }

    }

    /**
     * 通过 Builder 获取各个属性，设置给该view
     */
    public static boolean applySmartRefreshEnabled(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean smartRefreshEnabled) {
        // Writes the private field directly and returns the same value; like its siblings, it only
        // matters if called before setHolderFactory builds the content.
        easyRecyclerAndHolderView.smartRefreshEnabled = smartRefreshEnabled;
        return smartRefreshEnabled;
    }

    /**
     * 通过 Builder 获取各个属性，设置给该view
     */

    public static int applySpanCount(EasyRecyclerAndHolderView easyRecyclerAndHolderView, int spanCount) {
        easyRecyclerAndHolderView.spanCount = spanCount;
        return spanCount;
    }

    /**
     * 通过 Builder 获取各个属性，设置给该view
     */

    public static boolean applyHorizontal(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean horizontal) {
        easyRecyclerAndHolderView.horizontal = horizontal;
        return horizontal;
    }

    /**
     * 通过 Builder 获取各个属性，设置给该view
     */
    public static boolean applyReverseLayout(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean reverseLayout) {
        easyRecyclerAndHolderView.reverseLayout = reverseLayout;
        return reverseLayout;
    }

    /**
     * 通过 Builder 获取各个属性，设置给该view
     */

    public static boolean applyAutoLoadMore(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean autoLoadMore) {
        easyRecyclerAndHolderView.autoLoadMore = autoLoadMore;
        return autoLoadMore;
    }

    /**
     * 通过 Builder 获取各个属性，设置给该view
     */

    public static boolean applyEnableLoadMore(EasyRecyclerAndHolderView easyRecyclerAndHolderView, boolean enableLoadMore) {
        easyRecyclerAndHolderView.enableLoadMore = enableLoadMore;
        return enableLoadMore;
    }

    /**
     * 读取xml配置
     *
     * @param context
     * @param attr
     */
    private void readAttributes(Context context, AttributeSet attr) {
        // With no attributes, the fields keep Java defaults: spanCount 0, which still picks a
        // linear layout, and autoLoadMore false. These differ from the XML defaults of 1 and true.
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.EasyRecyclerAndHolderView);
            // Replaces the layout params with RelativeLayout params parsed from the same
            // attributes; createContentView later reads their width and height.
            setLayoutParams(new LayoutParams(getContext(), attr));
            // The numeric arguments are positions in the declared styleable array, so they depend
            // on the order of its attributes; the second argument is the value used when the
            // attribute is absent.
            smartRefreshEnabled = typedArray.getBoolean(3, false);

            spanCount = typedArray.getInt(2, 1);
            // 表横纵向的配置
            horizontal = typedArray.getBoolean(0, false);

            // 反向布局
            reverseLayout = typedArray.getBoolean(5, false);
            // 表滑动到底部是否自动加载的配置
            autoLoadMore = typedArray.getBoolean(4, true);
            // 表是否有加载更多的配置
            enableLoadMore = typedArray.getBoolean(1, false);
            // TypedArray instances are pooled, so recycle must be called once the reads are done.
            typedArray.recycle();
        }
    }


    /**
     * 展示列表，不管用什么列表 你把接口ViewHolder返回给我，我就能用
     */
    public synchronized EasyRecyclerAndHolderView addConvertViewHolder(ViewHolders.HolderFactory viewHolder) {
        // Gives the holder a back-reference to this view before storing it. Duplicates are not
        // filtered, and returning this allows calls to be chained.
        viewHolder.setHolderView(this);
        if (arrayConvertViewHolders == null) {
            arrayConvertViewHolders = new ArrayList<>();
        }
        this.arrayConvertViewHolders.add(viewHolder);
        return this;
    }


    /**
     * 追加数据并刷新所有
     *
     * @param list
     */
    public void appendList(List list) {
        // hasData becomes true even for a null or empty page, and the adapter is still notified,
        // so an empty result also redraws the list.
        this.hasData = true;
        if (list != null && list.size() > 0)
            this.list.addAll(list);
        notifyDataChanged();
    }

    /**
     * 初始化 recyclerView、smartRefreshLayout
     *
     * @param holderFactory
     */
    private View createContentView(ViewHolders.BaseHolderAdapter holderFactory) {
        // Layout choice, for example: spanCount 3 gives a 3-column grid and ignores horizontal and
        // reverseLayout; spanCount 1 with horizontal true gives a horizontal linear list that
        // honours reverseLayout.
        ViewGroup.LayoutParams lp = null;
        recyclerView = new RecyclerView(getContext());
        RecyclerView.LayoutManager layoutManager = null;
        if (spanCount > 1) {
            // 多列
            layoutManager = new GridLayoutManager(getContext(), spanCount);

        } else {
            //不是多列、是水平
            if (horizontal) {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, reverseLayout);

            } else {
                layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, reverseLayout);
            }

        }
        recyclerView.setLayoutManager(layoutManager);
        // Needs this view's layout params to be set already, either from XML in readAttributes or
        // by build. When the refresh wrapper is used, this same params object is shared by the
        // RecyclerView and the SmartRefreshLayout, so rules added later by setupView land on both.
        lp = new RelativeLayout.LayoutParams(getLayoutParams().width, getLayoutParams().height);
        recyclerView.setLayoutParams(lp);
        adapter = new ViewHolders.HolderAdapter(this);

        recyclerView.setAdapter(adapter);

        // createEmptyHolder is called once here only to decide whether the sticky-header
        // decoration and the observer are installed at all.
        if (getHolderFactory().createEmptyHolder(this) != null) {
            final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
            // Each adapter change is forwarded to the matching holder-factory callback together
            // with the decoration; a full notifyDataSetChanged arrives as onChanged and goes to
            // onAttach.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    getHolderFactory().onItemChanged(decoration, positionStart, itemCount);
                }


                @Override
                public void onChanged() {
                    getHolderFactory().onAttach(decoration);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    getHolderFactory().onItemPayload(decoration, positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    getHolderFactory().onItemInserted(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    getHolderFactory().onItemMoved(decoration, fromPosition, toPosition, itemCount);
                }


                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    getHolderFactory().onItemRemoved(decoration, positionStart, itemCount);
                }
            });
        }

        if (smartRefreshEnabled) {
            smartRefreshLayout = new SmartRefreshLayout(getContext());
            smartRefreshLayout.setLayoutParams(lp);
            smartRefreshLayout.setEnableAutoLoadMore(autoLoadMore);
            smartRefreshLayout.setEnableLoadMore(enableLoadMore);
            smartRefreshLayout.addView(recyclerView);
            // Pull-to-refresh is routed to onRefresh (reload from the first page) and load-more
            // to onLoadMore (the next page). Both go on to onRefreshListener.
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    EasyRecyclerAndHolderView.this.onRefresh(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    EasyRecyclerAndHolderView.this.onLoadMore(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });
            // The wrapper is returned in place of the bare RecyclerView, so setupView adds the
            // SmartRefreshLayout as the child.
            return smartRefreshLayout;
        } else {
            return recyclerView;
        }
    }

    /**
     * 添加底部视图
     *
     * @param layoutParams 内容视图的布局参数
     */
    private void addBottomHolder(RelativeLayout.LayoutParams layoutParams) {
        // Position 0 is passed to the factory; a null result means no bottom view and no extra
        // rule on the content.
        bottomHolderView = holderFactory.createDefaultHolder(0, this);
        if (bottomHolderView != null) {
            bottomHolderView.setHolderView(this);
            View bottomView = bottomHolderView.itemView;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
            // Rule 12 is RelativeLayout ALIGN_PARENT_BOTTOM; the width of -1 and height of -2 are
            // MATCH_PARENT and WRAP_CONTENT.
            lp.addRule(12);
            bottomView.setLayoutParams(lp);
            bottomView.setId(bottomViewId);
            addView(bottomView);
            // Rule 2 is ABOVE, so the content ends where the bottom view starts; this needs the id
            // set just before.
            layoutParams.addRule(2, bottomView.getId());
        }
    }

    /**
     * 添加顶部视图
     *
     * @param layoutParams 内容视图的布局参数
     */
    private void addTopHolder(RelativeLayout.LayoutParams layoutParams) {
        topTagHolderView = holderFactory.createFallbackHolder(0, this);//默认值0
        if (topTagHolderView != null) {
            topTagHolderView.setHolderView(this);
            View topView = topTagHolderView.itemView;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -2);
            // Rule 10 is ALIGN_PARENT_TOP.
            lp.addRule(10);
            topView.setLayoutParams(lp);
            topView.setId(topViewId);//为了组合时上下依赖关系，必须设置id
            addView(topView);
            layoutParams.addRule(3, topView.getId());//内容视图在顶部视图下面


        }
    }

    /**
     * 组合内容视图、顶部视图、底部视图
     */
    public void setupView() {
        // Must run after holderFactory is set, because createContentView and both holder methods
        // read it; each call adds a further set of child views.
        View contentView = createContentView(getHolderFactory());
        // The cast holds because createContentView always gives the returned view RelativeLayout
        // params.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();//直接从控件上拿出layoutParams
        // The top and bottom rules are added to the same params before they are applied to the
        // content, which is then added last.
        addTopHolder(lp);
        addBottomHolder(lp);
        contentView.setLayoutParams(lp);
        addView(contentView);
    }

    /**
     * 默认情况下 赋值数据
     *
     * @param data
     */
    public void bindTopTagHolder(Object data) {
        // Binds at position 0; without a top holder the data is dropped.
        if (topTagHolderView != null)
            topTagHolderView.bindData(data, 0);
    }

    /**
     * 默认情况下 赋值数据
     *
     * @param data
     */
    public void bindBottomHolder(Object data) {
        if (bottomHolderView != null)
            bottomHolderView.bindData(data, 0);
    }

    /**
     * 根据分页数据设置列表
     *
     * @param list
     */
    public void setPageData(PageBean list) {
        // A null page resets index, ends the animations and returns. A page with total 0 also
        // resets index but falls through, so its list is still bound and load-more is marked as
        // finished.
        if (list == null || list.getTotal() == 0) {
            index = 0;
            if (list == null) {
                finishLoading();
                return;
            }
        }
        // The decision uses the page's own index, not this view's index: 0 replaces the data, and
        // anything else appends to it.
        if (list.getIndex() == 0) {
            index = 0;
            setNewDate(list.getList());
        } else {
            appendList(list.getList());
        }
        // Example with pageSize 10 and total 25: after the first page, 25 <= 0 + 10 is false, so
        // index becomes 10. After the second page index becomes 20. On the third page 25 <= 30 is
        // true, so index is set to that page's list size, 5, and load-more is marked as having no
        // more data.
        if (list.getTotal() <= index + getPageSize())
        //如果没有更多数据了
        {

            if (list.getList() != null) {
                index = list.getList().size();
            }
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        } else {
            index += getPageSize();

            if (getSmartRefreshLayout() != null) {
                // The same setEnableLoadMore call createContentView makes with enableLoadMore.
                getSmartRefreshLayout().setEnableLoadMore(true);
            }

        }
        // Reached on every non-null path, so the refresh and load-more animations always stop
        // after a page is bound.
        finishLoading();
    }

    /**
     * 一般是刷新所有adapter，adapter内部控制更新
     */
    public void notifyDataChanged() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * 是否有刷新 与分页的完成刷新 相关
     */
    @Override
    public void finishLoading() {
        // Ends both the refresh and the load-more animation, whichever of them is running.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 通知第index个位置插入
     *
     * @param index
     */
    public void notifyItemInsertedAt(int index) {
        // No null check is made, so the adapter must exist.
        adapter.notifyItemInserted(index);
    }

    /**
     * 改变第index个数据，封装
     *
     * @param index
     */
    public void notifyItemChangedAt(int index) {
        if (adapter != null)
            adapter.notifyItemChanged(index);
    }

    /**
     * List中删除一个，返回其位置
     *
     * @param data
     */
    public int removeItem(Object data) {
        // indexOf and remove(Object) both match the first equal element. The method returns -1
        // when nothing matches and does not notify the adapter, so callers pair a result of 0 or
        // more with notifyItemRemovedAt.
        int result = list.indexOf(data);
        if (result >= 0) {
            list.remove(data);
        }
        return result;
    }

    /**
     * list中移除一个 Item
     *
     * @param position 位置
     * @return 移除的value
     */
    public Object removeItemAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list and does not notify the
        // adapter.
        return list.remove(position);
    }

    /**
     * 通知第index个位置删除
     *
     * @param index
     */
    public void notifyItemRemovedAt(int index) {
        if (adapter != null)
            adapter.notifyItemRemoved(index);
    }

    /**
     * 清空list并刷新
     */
    public void clear() {
        list.clear();
        // hasData and index are left unchanged, and the adapter must already exist.
        adapter.notifyDataSetChanged();
    }

    /**
     * Like addFirstItem and addItems, it only changes the list; the caller must notify the
     * adapter.
     */
    public void addItem(Object item) {
        hasData = true;
        list.add(item);
    }

    /**
     * 在列表头部添加一个 Item
     *
     * @param item
     */
    public void addFirstItem(Object item) {
        hasData = true;
        list.add(0, item);
    }

    public void addItems(List items) {
        hasData = true;
        // addAll throws NullPointerException for a null argument, unlike appendList, which skips
        // null.
        list.addAll(items);
    }

    public int getDateSize() {
        return list.size();
    }

    public Object getItem(int position) {
        return getList().get(position);
    }

    /**
     * 界面无数据情况下，错误界面的显示与消失
     *
     * @param isVisible 是否显示
     */
    public void setFailedVisible(boolean isVisible) {
        // Acts only after some data has been added and a failedView has been set; otherwise the
        // call is ignored.
        if (!hasData) return;
        if (failedView == null) return;

        if (isVisible) {
            failedView.showFailed();
            failedView.setVisibility(VISIBLE);
        } else {
            failedView.hideStatusViews();
            failedView.setVisibility(GONE);
        }
    }

    public void showErrorView() {
        // Shows only while the list is empty, whatever the value of hasData.
        if (failedView != null && getList().size() == 0) {
            failedView.showFailed();
            failedView.setVisibility(VISIBLE);
        }
    }

    public void showEmptyView() {
        if (failedView != null && getList().size() == 0) {
            failedView.showEmpty();
            failedView.setVisibility(VISIBLE);
        }
    }

    public void finishRefresh() {
        // autoRefresh starts a refresh on the SmartRefreshLayout, which in turn reaches onRefresh;
        // the call does nothing when no SmartRefreshLayout exists.
        if (getSmartRefreshLayout() != null)
            getSmartRefreshLayout().autoRefresh();
    }

    public boolean isEmpty() {
        return list.size() == 0;
    }

    @Override
    public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        // With no listener registered the gesture is ignored, and the caller is responsible for
        // finishLoading.
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore(view, refreshLayout);
        }
    }

    @Override
    public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(view, refreshLayout);
        }
    }

    /**
     * This setter, and the ones for enableLoadMore, horizontal, reverseLayout and
     * smartRefreshEnabled, only change fields that createContentView reads, so they matter only
     * before setupView.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setBottomHolderView(ViewHolders.ViewHolderBase bottomHolderView) {
        this.bottomHolderView = bottomHolderView;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setFailedView(FailedView failedView) {
        this.failedView = failedView;
    }

    public void setGridLayoutCount(int spanCount) {
        // Replaces the live layout manager, so recyclerView must already exist; horizontal and
        // reverseLayout are not applied to the new grid.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        getRecyclerView().setLayoutManager(layout);
    }

    /**
     * 替换数据list
     *
     * @param list
     */
    public void setList(List list) {
        // No adapter notification is made; later add and remove calls change the object passed in
        // here.
        this.list = list;

    }

    /**
     * 是否使用 smartRefreshLayout
     *
     * @param mloadSmartRefreshLayout
     */
    public void setMloadSmartRefreshLayout(boolean mloadSmartRefreshLayout) {
        this.smartRefreshEnabled = mloadSmartRefreshLayout;
    }


    /**
     * Passing getList() itself empties that list before the append, so the result is an empty
     * list.
     */
    public void setNewDate(List list) {
        hasData = true;
        this.list.clear();
        appendList(list);
    }

    public void setOnRefreshListener(ViewHolders.RefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * 分页大小
     *
     * @param pageSize
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 反转layout
     *
     * @param reverseLayout
     */
    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    /**
     * 设置 GridLayoutManager 的 SpanSizeLookup
     *
     * @param lookup
     */
    public void setSpanSizeLookup(final GridLayoutManager.SpanSizeLookup lookup) {
        // This is a no-op unless the current manager is a GridLayoutManager; a view set up with
        // spanCount 1 ignores the lookup until setGridLayoutCount installs a grid.
        RecyclerView rv = getRecyclerView();
        if (rv != null) {

            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {

                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(lookup);
            }
        }
    }

    public void setTopTagHolderView(ViewHolders.ViewHolderBase topTagHolderView) {
        this.topTagHolderView = topTagHolderView;
    }

    public int getIndex() {
        return index;
    }

    public List getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<ViewHolders.HolderFactory> getArrayConvertViewHolders() {
        return arrayConvertViewHolders;
    }

    public ViewHolders.ViewHolderBase getBottomHolderView() {
        return bottomHolderView;
    }

    public ViewHolders.ViewHolderBase getTopTagHolderView() {
        return topTagHolderView;
    }

    public FailedView getFailedView() {
        return failedView;
    }

    public EasyRecyclerAndHolderView setHolderFactory(ViewHolders.BaseHolderAdapter holderFactory) {

        // Only the first call takes effect. Later calls return this unchanged, and their factory
        // is not wired to the view. setHolderView runs before setupView because setupView reads
        // the stored factory.
        if (this.holderFactory == null) {
            holderFactory.setHolderView(this);
            this.holderFactory = holderFactory;
            setupView();
        }
        return this;

    }

    public ViewHolders.BaseHolderAdapter getHolderFactory() {
        return holderFactory;
    }


}
