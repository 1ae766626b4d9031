/*
 * Shows four rank lists in a tabbed ViewPager: wealth daily, wealth weekly, charm daily and charm
 * weekly, in that order. Each page is an EasyRecyclerAndHolderView tagged with its index 0 to 3.
 * Every holder reads that tag to choose charm styling (tag above 1) or wealth styling, and weekly
 * (odd) or daily (even) labels. initView creates the presenter before the pages, then
 * auto-refreshes each page. A refresh asks RankTargetsPresenter to load that list, and it answers
 * through bindRankItem or setRankTab, which put a header item first, followed by rank entries or
 * an Integer marker that the empty holder turns into a message.
 */
package app.home.voice;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.main.bean.RankTargetsInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.manager.EventTracker;

import app.popup.TextPopup;

import app.ui.binding.WealthRankingListBinding;
import app.ui.binding.WealthRankingListBinding2;
import app.ui.binding.WealthRankingTitleBinding;
import app.ui.binding.NoDataViewBinding;

import app.level.LevelUtil;

import app.presenter2.RankTargetsPresenter;

import app.contract3.RankContract;

import ui.fragment.BaseFragment;

import app.adapter.BannerPagerAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.recycler.ViewHolders;

import app.util3.NumberUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

/**
 * Serves as the presenter's view and, through accept, as the click handler for the week-star entry
 * view.
 */
public class WeekRankFragment extends BaseFragment<WealthRankingListBinding2> implements RankContract.RankView, Consumer<View> {

    /**
     * These two popups are built once in initView and shared by every row through getWealthTip and
     * getCharmTip; rows show them when their score box is tapped.
     */
    private TextPopup wealthTip;
    private TextPopup charmTip;
    private RankTargetsPresenter presenter;
    /**
     * The four pages in tab order, so the page at position i also carries tag i and the title
     * tabTitles[i].
     */
    private List<EasyRecyclerAndHolderView> rankPages;

    /**
     * The array order fixes what each page tag means (0 wealth day, 1 wealth week, 2 charm day, 3
     * charm week), and the holders' tag tests depend on that order.
     */
    private String[] tabTitles = new String[]{"财富日榜", "财富周榜", "魅力日榜", "魅力周榜"};

    public static WeekRankFragment newInstance() {
        WeekRankFragment fragment = new WeekRankFragment();
        return fragment;
    }

    /**
     * Builds one list per title, tags it with its index, and registers it with the adapter under
     * that title. It also hooks page-selection tracking. It touches viewHolder.viewPager, so the
     * binding must already exist.
     */
    private List<EasyRecyclerAndHolderView> createTabPages(BannerPagerAdapter bannerPagerAdapter) {
        ArrayList<EasyRecyclerAndHolderView> pages = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            EasyRecyclerAndHolderView rankList = createRankList();
            rankList.setTag(i);
            pages.add(rankList);
            bannerPagerAdapter.addViewWithTitle(rankList, tabTitles[i]);
        }
        // initView raises this to 4 later, and that later value is the one in force.
        viewHolder.viewPager.setOffscreenPageLimit(2);
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logs one event per selected tab; an index outside 0 to 3 logs nothing.
                switch (i) {
                    case 0: {
                        EventTracker.getInstance().trackEvent("week_rank_select_wealth_day");
                        break;
                    }
                    case 1: {
                        EventTracker.getInstance().trackEvent("week_rank_select_wealth_week");
                        break;
                    }
                    case 2: {
                        EventTracker.getInstance().trackEvent("week_rank_select_charm_day");
                        break;
                    }
                    case 3: {
                        EventTracker.getInstance().trackEvent("week_rank_select_charm_week");
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The first page is already current when the listener is attached, and ViewPager reports
        // only changes of page, so the first tab is logged here directly.
        EventTracker.getInstance().trackEvent("week_rank_select_wealth_day");
        return pages;
    }

    /**
     * Presenter callback that ends the list's loading state. The list then holds only an empty
     * header followed by the Integer 1 marker, which EmptyHolder shows with its error text instead
     * of the empty text. The type argument is not read.
     */
    @Override
    public void setRankTab(EasyRecyclerAndHolderView rankView, int type) {
        rankView.finishLoading();
        ArrayList<Object> items = new ArrayList<>();
        items.add(new RankHeaderItem());
        items.add(1);
        rankView.setNewDate(items);
    }

    /**
     * Receives clicks registered in initView. Only a view with id iv_week_star_enter opens the
     * page named by the week_star_full config value; any other view is ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.iv_week_star_enter) {
            RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("week_star_full"));
        }
    }

    /**
     * Presenter callback for loaded data. Slot 0 is always a RankHeaderItem, holding the top entry
     * when present and null info otherwise. The entries follow in the order given, or the Integer
     * 0 marker when the list is null or empty. Example: a top entry with three entries gives four
     * items; a top entry with no entries gives header plus 0, which shows the empty text.
     */
    @Override
    public void bindRankItem(EasyRecyclerAndHolderView rankView, RankTargetsInfoBean data) {
        rankView.finishLoading();
        ArrayList<Object> items = new ArrayList<>();
        if (data.getRankTargetInfoBean() != null) {
            items.add(new RankHeaderItem(data.getRankTargetInfoBean()));
        } else {
            items.add(new RankHeaderItem());
        }
        if (data.getRankTargetInfoBeanList() != null && data.getRankTargetInfoBeanList().size() != 0) {
            items.addAll(data.getRankTargetInfoBeanList());
        } else {
            items.add(0);
        }
        rankView.setNewDate(items);
    }

    /**
     * Header row model; its class is what routes the item to TopRankHolder. A null rankInfo means
     * there is no top entry, and the holder then stops binding early.
     */
    public class RankHeaderItem {
        public RankHeaderItem() {
        }

        private RankTargetsInfoBean.RankTargetInfoBean rankInfo;

        public RankHeaderItem(RankTargetsInfoBean.RankTargetInfoBean info) {
            rankInfo = info;
        }

        public RankTargetsInfoBean.RankTargetInfoBean getRankInfo() {
            return rankInfo;
        }

        /**
         * Returns the same field as the instance getter, read through a parameter; TopRankHolder
         * uses it for its null check.
         */
        public static RankTargetsInfoBean.RankTargetInfoBean getRankInfo(RankHeaderItem headerItem) {
            return headerItem.rankInfo;
        }
    }

    /**
     * Builds one refreshable list with three holder kinds. The factory set with setHolderFactory
     * makes RankItemHolder rows, RankHeaderItem items are registered to TopRankHolder, and Integer
     * items to EmptyHolder. A refresh hands the list itself to the presenter, so the presenter can
     * tell which page to fill. Load-more does nothing.
     */
    public EasyRecyclerAndHolderView createRankList() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getActivity());
        builder.setSmartRefreshEnabled(true);
        EasyRecyclerAndHolderView rankList = builder.build();
        rankList.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new RankItemAdapter(parent).createHolder();
            }
        });
        rankList.addConvertViewHolder(new ViewHolders.HolderFactory<RankHeaderItem>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new TopRankAdapter(parent).createHolder();
            }
        });
        rankList.addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new EmptyAdapter(parent).createHolder();
            }
        });
        rankList.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout layout) {
                // Relies on presenter being set already; initView assigns it before any page is
                // built or refreshed.
                getPresenter().bindRankList(holderView);
            }

            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView holderView, RefreshLayout layout) {

            }
        });
        return rankList;
    }

    @Override
    public WealthRankingListBinding2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return WealthRankingListBinding2.inflate(inflater, parent, false);
    }

    /**
     * Order matters here. The presenter comes first, then the pages are built and tagged and
     * attached to the pager, so the tab layout can read their titles. Only after that is each page
     * auto-refreshed.
     */
    @Override
    public void initView() {
        presenter = new RankTargetsPresenter(this);
        BannerPagerAdapter adapter = new BannerPagerAdapter(getContext());
        rankPages = createTabPages(adapter);
        adapter.attachToPager(viewHolder.viewPager);
        // Tab texts come from the titles added to the adapter in createTabPages.
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);

        // Both tips use the same open and close animations and differ only in their text resource.
        wealthTip = new TextPopup(getContext());
        wealthTip.setTextResId(R.string.text_wealth_tip);
        wealthTip.setAnimations(
                AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit)
        );

        charmTip = new TextPopup(getContext());
        charmTip.setTextResId(R.string.text_charm_tip);
        charmTip.setAnimations(
                AnimationUtils.loadAnimation(getActivity(), R.anim.anim_activity_bottom_open_enter),
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_activity_bottom_close_exit)
        );

        ClickUtils.clicks(viewHolder.weekStarEnter, this);
        // Starts a load on every page at once, not just the visible one, so each tab already has
        // data when it is selected.
        for (EasyRecyclerAndHolderView rankPage : rankPages) {
            rankPage.getSmartRefreshLayout().autoRefresh();
        }
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not destroy
        // the loaded lists.
        viewHolder.viewPager.setOffscreenPageLimit(4);

        // The help icon opens the page named by the rankRule config value.
        viewHolder.toolbar.setRightIcon(R.mipmap.ic_rank_help, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("rankRule"));
            }
        });

    }


    public RankTargetsPresenter getPresenter() {
        return presenter;
    }

    public TextPopup getWealthTip() {
        return wealthTip;
    }

    public TextPopup getCharmTip() {
        return charmTip;
    }

    /**
     * Creates the header holder, inflating its layout into the parent passed at construction.
     */
    public class TopRankAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public TopRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new TopRankHolder(WealthRankingTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class TopRankHolder extends ViewHolders.ViewHolderBase<RankHeaderItem, WealthRankingTitleBinding> {


            public TopRankHolder(WealthRankingTitleBinding holder) {
                super(holder);
                // One builder serves both markers, with 2f corner radii on the right side. Each
                // setFillColor must come before its buildDrawable, so the top marker gets the main
                // color and the bottom marker the second color.
                final ShapeBuilder shapeBuilder = ShapeBuilder.create()
                        .setTopRightRadius(2f)
                        .setBottomRightRadius(2f);

                shapeBuilder.setFillColor(R.color.c_bt_main_color)
                        .buildDrawable(item.topMarker);
                shapeBuilder.setFillColor(R.color.c_21cce3)
                        .buildDrawable(item.bottomMarker);
            }

            @Override
            public void bindData(RankHeaderItem headerItem, int index) {
                // The tag set in createTabPages on the owning list gives the page index. Pages 0
                // and 2 are daily and get the daily label; odd pages keep the layout's own text.
                int type = (int) getHolderView().getTag();
                if (type % 2 == 0) {
                    item.bottomMarkerText.setText("今日排行");
                }
                //rankInfo == null
                if (RankHeaderItem.getRankInfo(headerItem) == null) {
                    // With no top entry, noDateTag is hidden and binding stops. The avatar, colors
                    // and texts keep whatever the layout or an earlier bind set.
                    item.noDateTag.setVisibility(View.GONE);
                    return;
                }
                RankTargetsInfoBean.RankTargetInfoBean info = headerItem.getRankInfo();
                ImageUtils.loadUrlWith(item.avatarImage,
                        ConfigCache.resolveImageUrl(info.getPic(), 200),
                        R.mipmap.ic_pic_default_oval);

                // A positive room id shows the online badge, plays its animation and makes a tap
                // on the header join that room. Otherwise the badge is hidden, the animation
                // stopped, and the header gets a handler that does nothing.
                if (info.getRoomId() > 0) {
                    item.onlineStateLayout.setVisibility(View.VISIBLE);
                    item.onlineAnim.playAnimation();
                    ClickUtils.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomJoinHelper.joinRoom(getActivity(), info.getRoomId(), 0, "");
                        }
                    });
                } else {
                    item.onlineStateLayout.setVisibility(View.GONE);
                    item.onlineAnim.cancelAnimation();
                    ClickUtils.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {

                        }
                    });
                }
                // Pages 2 and 3 are charm pages, with charm icons, a pink avatar border and the
                // charm flag on the name. Pages 0 and 1 get the wealth versions. Both show the
                // score with no decimal places.
                if (type > 1) {
                    item.nameView.setDefaultColor(AppUtils.getColorById(R.color.c_text_main_color));
                    item.nameView.setShowWealth(false);
                    item.nameView.setShowCharm(true);
                    item.wealthIdText.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                    item.rankingTopIcon.setImageResource(R.mipmap.icon_ranking_top_charm);
                    item.avatarImage.setBorderColor(AppUtils.getColorById(R.color.c_fb5b9e));
                    item.wealthIcon.setImageResource(R.mipmap.icon_charm_value);
                    item.rankingTopBar.setBackgroundResource(R.mipmap.bg_rankinglist_top_charm);
                    item.wealthIdText.setText(NumberUtils.formatNumber(info.getScore(), 0));
                } else {
                    item.nameView.setShowWealth(true);
                    item.nameView.setShowCharm(false);
                    item.rankingTopIcon.setImageResource(R.mipmap.icon_ranking_top_wealth);
                    item.avatarImage.setBorderColor(AppUtils.getColorById(R.color.c_ffcb26));
                    item.wealthIcon.setImageResource(R.mipmap.ic_gold_coin);
                    item.rankingTopBar.setBackgroundResource(R.mipmap.bg_rankinglist_top);
                    item.wealthIdText.setText(NumberUtils.formatNumber(info.getScore(), 0));
                }
                //name
                item.nameView.setStyledText(
                        info.getName(),
                        LevelUtil.getLevelOfType(info.getLevelInfoList(), (byte) 3));
                //level
                item.nameView.loadBadges(
                        LevelUtil.getLevelOfType(info.getLevelInfoList(), (byte) 1),
                        LevelUtil.getLevelOfType(info.getLevelInfoList(), (byte) 2));
                //avatar
                ClickUtils.clicks(item.avatarImage, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(getActivity(), info.getTargetId(), 0);
                    }
                });

            }
        }
    }

    /**
     * Creates the row holder for one ranked entry.
     */
    public class RankItemAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RankItemAdapter(ViewGroup itemView) {
            super(itemView);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RankItemHolder(WealthRankingListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class RankItemHolder extends ViewHolders.ViewHolderBase<RankTargetsInfoBean.RankTargetInfoBean, WealthRankingListBinding> {


            public RankItemHolder(WealthRankingListBinding holder) {
                super(holder);

            }

            @Override
            public void bindData(RankTargetsInfoBean.RankTargetInfoBean info, int index) {
                // index is printed as the rank number. Values 1 to 3 get a medal image; anything
                // above 3 hides the image with INVISIBLE, so the column keeps its width. Example:
                // index 5 prints "5" with no medal.
                item.tvPositionText.setText(index + "");
                if (index > 3) {
                    item.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    item.ivPositionImg.setVisibility(View.VISIBLE);
                }

                switch (index) {
                    case 1: {
                        item.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    }
                    case 2: {
                        item.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    }
                    case 3: {
                        item.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                    }
                }
                //avatar
                ImageUtils.loadUrlWith(item.ivPic,
                        ConfigCache.resolveImageUrl(info.getPic(), 200),
                        R.mipmap.ic_pic_default_oval);
                //avatar
                ClickUtils.clicks(item.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(getActivity(), info.getTargetId(), 0);
                    }
                });
                //attach room
                if (info.getRoomId() > 0) {
                    // Same room rule as the header: a positive room id shows the badge and joins
                    // the room on a row tap; otherwise the row tap does nothing.
                    item.flOnlineState.setVisibility(View.VISIBLE);
                    item.ivOnlineAnim.playAnimation();
                    ClickUtils.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomJoinHelper.joinRoom(getActivity(), info.getRoomId(), 0, "");
                        }
                    });
                } else {
                    item.flOnlineState.setVisibility(View.GONE);
                    item.ivOnlineAnim.cancelAnimation();
                    ClickUtils.clicks(itemView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {

                        }
                    });
                }
                // getScore fills tvIdWealth and getTotalScore fills tvWealth, both formatted with
                // 0 decimals.
                item.tvIdWealth.setText(NumberUtils.formatNumber(info.getScore(), 0));
                item.tvWealth.setText(NumberUtils.formatNumber(info.getTotalScore(), 0));
                // page tag: >1 charm ranking, otherwise wealth ranking; odd weekly, even daily
                int intValue = (Integer) getHolderView().getTag();
                if (intValue > 1) {
                    item.idTvName.setShowWealth(false);
                    item.idTvName.setShowCharm(true);
                    item.ivIconChare.setImageResource(R.mipmap.icon_charm_value);
                    // Each bind builds a new rounded, stroked background for the score box in the
                    // page's color.
                    ShapeBuilder.create()
                            .setRadius(8f)
                            .setStroke(1f, R.color.c_fb5b9e)
                            .buildDrawable(item.llWealthRight);
                    item.tvWealth.setTextColor(AppUtils.getColorById(R.color.c_fb5b9e));
                    if (intValue % 2 == 1) {
                        item.tvGiftTag.setText("本周收礼");
                    } else {
                        item.tvGiftTag.setText("当日收礼");
                    }
                } else {
                    item.idTvName.setShowWealth(true);
                    item.idTvName.setShowCharm(false);
                    item.ivIconChare.setImageResource(R.mipmap.icon_wealth_value);
                    ShapeBuilder.create()
                            .setRadius(8f)
                            .setStroke(1f, R.color.c_bt_main_color)
                            .buildDrawable(item.llWealthRight);
                    item.tvWealth.setTextColor(AppUtils.getColorById(R.color.c_bt_main_color));
                    if (intValue % 2 == 1) {
                        item.tvGiftTag.setText("本周送礼");
                    } else {
                        item.tvGiftTag.setText("当日送礼");
                    }
                }
                //name
                item.idTvName.setStyledText(
                        info.getName(),
                        LevelUtil.getLevelOfType(info.getLevelInfoList(), (byte) 3));
                //level
                item.idTvName.loadBadges(
                        LevelUtil.getLevelOfType(info.getLevelInfoList(), (byte) 1),
                        LevelUtil.getLevelOfType(info.getLevelInfoList(), (byte) 2));

                // Tapping the score box shows the charm tip on charm pages and the wealth tip
                // otherwise. The offsets are minus the box width and minus the tip's text width
                // less 5dp. For a 120px box, 200px text and 5dp of 10px, showAt gets -120 and
                // -210.
                ClickUtils.clicks(item.llWealthRight, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (intValue > 1) {
                            getCharmTip().showAt(view, -view.getWidth(),
                                    -getCharmTip().getTextWidth() - ScreenUtils.dp2px(5.0F));
                        } else {
                            getWealthTip().showAt(view, -view.getWidth(),
                                    -getWealthTip().getTextWidth() - ScreenUtils.dp2px(5.0F));
                        }
                    }
                });
            }
        }
    }

    /**
     * Creates the holder for Integer marker items.
     */
    public class EmptyAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public EmptyAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new EmptyHolder(NoDataViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class EmptyHolder extends ViewHolders.ViewHolderBase<Integer, NoDataViewBinding> {
            public EmptyHolder(NoDataViewBinding holder) {
                super(holder);
                // Width -1 is MATCH_PARENT; the fixed 400dp height gives the message its own area
                // inside the list.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, ScreenUtils.dp2px(400.0F));
                itemView.setLayoutParams(params);
                // Starts in the empty state with the empty text; bindData then picks the text for
                // each marker.
                item.failedView.showEmpty();
                item.failedView.setEmptyText("暂无数据");
            }

            @Override
            public void bindData(Integer type, int position) {
                // Tapping the message auto-refreshes the owning list, which runs the presenter
                // load for that page again.
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getHolderView().getSmartRefreshLayout().autoRefresh();
                    }
                });
                // Marker 0 from bindRankItem gives the empty text. Any other value, such as the 1
                // from setRankTab, gives the error text. A null marker would throw while unboxing.
                if (type == 0) {
                    item.failedView.setEmptyText("暂无数据");
                } else {
                    item.failedView.setEmptyText("数据出错");
                }
            }
        }
    }
}
