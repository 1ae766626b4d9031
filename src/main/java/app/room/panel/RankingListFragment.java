/*
 * Shows a room's contribution rankings as swipeable pages under a tab strip, one refreshable list
 * per ranking period. onBackClicked builds the tab list and creates one page per tab, tagged with
 * the tab's type. It then attaches the pages to the pager and tab layout, creates the presenter,
 * refreshes every page and selects the last tab. A pull-to-refresh on a page asks the presenter
 * for that page's ranking, using the current room id, the room type as a string and the page tag.
 * The View2 callbacks bindAdapter and updateAdapter fill a page, and a one-element Integer list
 * stands in when there is no data. RankingShowEvent refreshes all pages and shows the panel, and
 * PanelCloseEvent dismisses it.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BannerPagerAdapter;
import app.ui.base.BasePageFragment;
import app.ui.binding.ItemRoomRankingBinding;
import app.ui.binding.NoDataViewBinding;
import app.ui.binding.RoomRankingListBinding;
import app.ui.binding.RoomRankingTitleHolderBinding;
import app.session2.ChatModuleHolder;
import app.contract2.RankingListContract;
import event.PanelCloseEvent;
import event.RankingShowEvent;
import event.UserCardOpenEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import app.http.ConfigCache;
import app.manager.LantaRenManager;
import app.lantaren.presenter.RankingListPresenter;
import app.recycler.ViewHolders;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.NumberUtils;
import app.util3.RoomJoinHelper;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示房间的贡献榜单（日榜、周榜、月榜、总榜）
 */
public class RankingListFragment extends BasePageFragment<RoomActivity, RoomRankingListBinding>
        implements RankingListContract.View2 {

    /**
     * Assigned in onBackClicked; every page's refresh listener calls it, so it must be set before
     * any page refreshes.
     */
    private RankingListContract.Listener rankPresenter;
    /**
     * Pages in the same order as tabs, so a pager index maps to the tab at that index.
     */
    private List<EasyRecyclerAndHolderView> pageViews;
    /**
     * Filled by onBackClicked; the order of additions decides the tab order, the page order and
     * which index is selected last.
     */
    private List<RankTab> tabs = new ArrayList<>();

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();

        // Daily, weekly and monthly tabs (types 1 to 3) exist only when the chat module is
        // enabled; the total tab (type 4) is always added.
        if (ChatModuleHolder.getInstance().getModule().isEnabled()) {
            tabs.add(new RankTab("贡献日榜", 1));
            tabs.add(new RankTab("贡献周榜", 2));
            tabs.add(new RankTab("贡献月榜", 3));
        }
        tabs.add(new RankTab("贡献总榜", 4));
        BannerPagerAdapter viewHolders = new BannerPagerAdapter(getActivity());
        pageViews = createPages(viewHolders);
        viewHolders.attachToPager(viewHolder.viewPager);
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);
        rankPresenter = new RankingListPresenter(this);
        // rankPresenter is assigned on the line above, so any refresh fired from the pages finds
        // it non-null.
        refreshPages();
        // This selects the last tab, which is always the total tab: with all four tabs it is index
        // 3, and with only the total tab it is index 0.
        viewHolder.viewPager.setCurrentItem(tabs.size() - 1);
    }

    private List<EasyRecyclerAndHolderView> createPages(BannerPagerAdapter viewHolders) {
        List<EasyRecyclerAndHolderView> pages = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            EasyRecyclerAndHolderView recyclerAndHolderView = createRankPage();
            // The tag must stay an Integer: onRefresh parses it back via toString, and
            // RankHintViewHolder casts it to Integer.
            recyclerAndHolderView.setTag(tabs.get(i).type);
            recyclerAndHolderView.bindTopTagHolder(null);
            pages.add(recyclerAndHolderView);
            viewHolders.addViewWithTitle(recyclerAndHolderView, tabs.get(i).title);
        }
        // There are at most four tabs, so a limit of 4 keeps every page alive while the user
        // swipes.
        viewHolder.viewPager.setOffscreenPageLimit(4);
        return pages;
    }

    private void refreshPages() {
        for (EasyRecyclerAndHolderView pageView : pageViews) {
            pageView.finishRefresh();
        }
    }

    public EasyRecyclerAndHolderView createRankPage() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getActivity());
        builder.setSmartRefreshEnabled(true);
        final EasyRecyclerAndHolderView recyclerView = builder.build();
        recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new RankItemHolder(parent).createHolder();
            }

            @Override
            public ViewHolders.ViewHolderBase createFallbackHolder(int viewType, ViewGroup parent) {
                return new RankHintHolder(parent).createHolder();
            }
        });
        recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new RankFooterHolder(parent).createHolder();
            }
        });
        recyclerView.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                // The room type is turned into a string by concatenation, and the ranking type
                // comes from the page tag set in createPages, for example 2 for the weekly page.
                rankPresenter.onItemBound(view, LantaRenManager.getInstance().getRoomId(),
                        "" + LantaRenManager.getInstance().getRoomType(), Integer.parseInt(view.getTag().toString()));
            }
        });
        return recyclerView;
    }

    @Override
    public RoomRankingListBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomRankingListBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankingShowEvent rankingShowEvent) {
        refreshPages();
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PanelCloseEvent panelCloseEvent) {
        onDismiss();
    }

    @Override
    public void bindAdapter(EasyRecyclerAndHolderView listView) {
        // 放入一项占位数据
        List<Integer> data = new ArrayList<>();
        // A single placeholder entry keeps the list from being blank until real ranking data
        // replaces it.
        data.add(1);
        listView.setNewDate(data);
        listView.finishLoading();
    }

    @Override
    public void updateAdapter(EasyRecyclerAndHolderView listView, List<RankingListRespBean> data) {
        // Null or empty results fall back to the same one-element placeholder list as bindAdapter,
        // and loading is finished in both branches.
        if (data != null && data.size() != 0) {
            listView.setNewDate(data);
        } else {
            List<Integer> list = new ArrayList<>();
            list.add(1);
            listView.setNewDate(list);
        }
        listView.finishLoading();
    }

    @Override
    public void showRankEmpty() {

    }

    @Override
    public void showRanking(List<RankingListRespBean> rankingListRespBeans) {
    }

    public class RankItemHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RankItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RankItemViewHolder(ItemRoomRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class RankItemViewHolder extends ViewHolders.ViewHolderBase<RankingListRespBean, ItemRoomRankingBinding> {

            public RankItemViewHolder(ItemRoomRankingBinding viewHolder) {
                super(viewHolder);
            }

            @Override
            public void bindData(final RankingListRespBean data, int position) {
                // Evaluated left to right, so the integer sum comes first: position 0 shows "1",
                // not "01".
                item.rankText.setText(position + 1 + "");
                item.wealthText.setText(NumberUtils.format(data.getRankVal(), 0));
                item.nameView.setStyledText(data.getUser().getNickName(), data.getUser().getNobleLevel());
                item.nameView.loadBadges(data.getUser().getWealthLevel(), data.getUser().getCharmLevel());
                ImageUtils.loadUrlWith(item.avatarImage,
                        ConfigCache.resolveImageUrl(data.getUser().getHeadPic(), 200),
                        R.mipmap.ic_pic_default_oval);
                // Tapping the avatar opens the user dialog for this entry's user id, closes this
                // panel and then posts UserCardOpenEvent.
                ClickUtils.clicks(item.avatarImage, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(
                                RankingListFragment.this.getActivity(),
                                data.getUser().getUserId(),
                                1);
                        onDismiss();
                        EventBus.getDefault().post(new UserCardOpenEvent());
                    }
                });

                // Crown and border are made visible again first, because the last branch hides
                // them and a reused holder could otherwise keep them hidden at positions 0 to 2.
                item.crownImage.setVisibility(View.VISIBLE);
                item.borderView.setVisibility(View.VISIBLE);
                // The first three rows each get their own text colour, crown image and border;
                // every later row gets the subtitle colour and no crown or border.
                if (position == 0) {
                    item.rankText.setTextColor(itemView.getContext().getResources().getColor(R.color.c_bt_main_color));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_one);
                    item.borderView.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);
                } else if (position == 1) {
                    item.rankText.setTextColor(itemView.getContext().getResources().getColor(R.color.c_f1f1f1));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_two);
                    item.borderView.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);
                } else if (position == 2) {
                    item.rankText.setTextColor(itemView.getContext().getResources().getColor(R.color.c_f86b00));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_three);
                    item.borderView.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);
                } else {
                    item.rankText.setTextColor(itemView.getContext().getResources().getColor(R.color.c_sub_title));
                    item.crownImage.setVisibility(View.GONE);
                    item.borderView.setVisibility(View.GONE);
                }
            }
        }
    }

    public class RankFooterHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RankFooterHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RankFooterViewHolder(NoDataViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class RankFooterViewHolder extends ViewHolders.ViewHolderBase<Integer, NoDataViewBinding> {

            public RankFooterViewHolder(NoDataViewBinding viewHolder) {
                super(viewHolder);
                // The failed state is set once when the holder is built, not on each bind.
                item.failedView.showFailed();
            }

            @Override
            public void bindData(Integer data, int position) {
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Tapping the footer calls finishRefresh on the page that holds it.
                        getHolderView().finishRefresh();
                    }
                });
            }
        }
    }

    public class RankHintHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RankHintHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RankHintViewHolder(RoomRankingTitleHolderBinding.inflate(inflater, parent, false));
        }

        public class RankHintViewHolder extends ViewHolders.ViewHolderBase<Integer, RoomRankingTitleHolderBinding> {

            public RankHintViewHolder(RoomRankingTitleHolderBinding viewHolder) {
                super(viewHolder);
            }

            @Override
            public void bindData(Integer data, int position) {
                // The heading depends on the page's type tag from createPages; a value outside 1
                // to 4 leaves the text as it was.
                switch ((Integer) getHolderView().getTag()) {
                    case 1:
                        item.titleText.setText("按本日贡献礼物价值排序");
                        break;
                    case 2:
                        item.titleText.setText("按本周贡献礼物价值排序");
                        break;
                    case 3:
                        item.titleText.setText("按本月贡献礼物价值排序");
                        break;
                    case 4:
                        item.titleText.setText("按贡献总榜礼物价值排序");
                        break;
                }
            }
        }
    }

    /**
     * Pairs a tab label with the ranking type used as the page tag and sent to the presenter on
     * refresh.
     */
    public class RankTab {

        public RankTab(String title, int type) {
            this.title = title;
            this.type = type;
        }

        public String title;
        public int type;
    }
}
