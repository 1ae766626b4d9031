/*
 * A dialog that slides up from the bottom and shows two ranking lists in a tabbed pager: users on
 * tab 0 and rooms on tab 1. A header above the pager shows the top entry of the selected tab.
 * Pulling to refresh on either page asks the presenter for the rankings of `tabIndex`. The
 * presenter answers through `showRanks`, which stores the combined result, refills both lists and
 * redraws the header. `initViews` must run before `setCurrentTab` or `onPrepare`, since both use
 * the binding and the list views it builds. Tapping the header or a row opens a user dialog, or
 * joins the room unless the current room is already that room.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.manager.LantaRenManager;

import app.adapter.BannerPagerAdapter;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.LucyDrawListBinding;
import app.ui.binding.RoomRollRankItemBinding;

import app.util3.NumberUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.lantaren.presenter.LuckPresenter;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import app.contract2.LuckContract;

import app.recycler.ViewHolders;

/**
 * Serves two roles: it consumes clicks on the header images through `accept`, and it is the
 * presenter's view, receiving ranking results through `showRanks` and `showRankEmpty`.
 */
public class LuckRankDialog extends AbstractDialog<LucyDrawListBinding> implements Consumer<View>, LuckContract.View2 {


    /**
     * Tab whose rankings a refresh requests. Tab selection and `setCurrentTab` both write it, and
     * `onPrepare` reads it to choose which list to refresh.
     */
    public int tabIndex;
    private final BaseActivity activity;
    /**
     * Last combined result from the presenter, null until the first `showRanks`. The header and
     * the header click handler read it.
     */
    private UserAndRoomLuckRanks ranks;
    private LuckPresenter presenter;
    /**
     * Index 0 is the user list and index 1 the room list, matching the tab titles in
     * `createTabViews` and the indexes used in `setRanks`.
     */
    private List<EasyRecyclerAndHolderView> rankViews;

    public LuckRankDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
        // The context must be a `BaseActivity`, or this cast throws `ClassCastException`. The
        // activity is kept for joining rooms.
        activity = (BaseActivity) context;
    }

    // Tab 0 shows the top user, any other tab the top room.
    private void updateHeader(int index) {
        if (index == 0) {
            binding.flTopTip.setText("抽出礼物价值最高的的用户");
            // Every link of the chain must be present; otherwise the bottom bar holding the top
            // entry is hidden.
            if (ranks != null && ranks.getUserLuckRanksInfoBean() != null && ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean() != null) {
                binding.llDialogBottem.setVisibility(View.VISIBLE);
                String nickName = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getNickName();
                String headPic = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getHeadPic();
                int h5Score = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getScore();
                binding.tvIdWealth.setText(NumberUtils.formatNumber(h5Score, 0));
                binding.tvTopName.setText(nickName);
                // Users use the oval image view and rooms the other one, so only one of the two is
                // visible at a time.
                binding.ivStationMessage.setVisibility(View.GONE);
                binding.ivStationMessageOval.setVisibility(View.VISIBLE);
                ImageUtils.loadUrlWith(binding.ivStationMessageOval, ConfigCache.resolveImageUrl(headPic), R.mipmap.ic_pic_default_oval);
            } else {
                binding.llDialogBottem.setVisibility(View.GONE);
            }
        } else {
            binding.flTopTip.setText("抽出礼物价值最高的房间");
            if (ranks != null && ranks.getRoomLuckRanksInfoBean() != null && ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean() != null) {
                binding.llDialogBottem.setVisibility(View.VISIBLE);
                String roomName = ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomName;
                String roomPic = ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomPic;
                int h5Score = ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().score;
                binding.tvIdWealth.setText(NumberUtils.formatNumber(h5Score, 0));

                binding.tvTopName.setText(roomName);
                binding.ivStationMessage.setVisibility(View.VISIBLE);
                binding.ivStationMessageOval.setVisibility(View.GONE);

                ImageUtils.loadUrlWith(binding.ivStationMessage, ConfigCache.resolveImageUrl(roomPic), R.mipmap.ic_pic_default_oval);
            } else {
                binding.llDialogBottem.setVisibility(View.GONE);
            }
        }
    }

    private List<EasyRecyclerAndHolderView> createTabViews(BannerPagerAdapter adapter) {
        List<EasyRecyclerAndHolderView> views = new ArrayList<>();

        // The array length sets how many pages and list views exist. Each index becomes the view's
        // tag and its place in the returned list.
        String[] tabStrings = new String[]{"福星", "福地"};
        for (int i = 0; i < tabStrings.length; i++) {
            EasyRecyclerAndHolderView easyView = createRankView();
            easyView.setTag(i);
            views.add(easyView);
            adapter.addViewWithTitle(easyView, tabStrings[i]);
        }
        // A limit equal to the page count keeps both pages alive, so `setRanks` can update the
        // hidden list as well as the shown one.
        binding.viewPager.setOffscreenPageLimit(tabStrings.length);
        return views;
    }

    @Override
    public void showRanks(UserAndRoomLuckRanks ranks, int type) {
        // `setRanks` must run first because `updateHeader` reads the `ranks` field it stores.
        // `type` only picks which header to draw, not which list is filled.
        setRanks(ranks);
        updateHeader(type);
        for (EasyRecyclerAndHolderView view : rankViews) {
            view.notifyDataChanged();
        }
    }

    @Override
    public LucyDrawListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return LucyDrawListBinding.inflate(inflater, container, false);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Created before the tab views because each list's refresh listener calls it.
        presenter = new LuckPresenter(this);
        // Both header images route to `accept` on this dialog.
        ClickUtils.clicks(binding.ivStationMessage, this);
        ClickUtils.clicks(binding.ivStationMessageOval, this);
        BannerPagerAdapter adapter = new BannerPagerAdapter(getContext());
        rankViews = createTabViews(adapter);
        adapter.attachToPager(binding.viewPager);
        // The tabs take their titles from the adapter, so tab i shows page i.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.flTopTip.setText("抽出礼物价值最高的房间");
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            // Tab selected: remember the index and refresh the header.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                tabIndex = index;
                updateHeader(index);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onPrepare() {
        // Starts the refresh animation on the current tab's list, which fires its `onRefresh` and
        // so `presenter.onLuckIndex(tabIndex)`. For example, with `tabIndex` 1 the room page shows
        // the spinner.
        rankViews.get(tabIndex).getSmartRefreshLayout().autoRefresh();
    }

    @Override
    public void accept(View v) {
        switch (v.getId()) {
            case R.id.iv_station_message:
            case R.id.iv_station_message_oval: {
                // Reads the tab layout's position rather than `tabIndex`. Position 0 opens the top
                // user's dialog by user id; any other position targets the top room.
                if (binding.tabLayout.getCurrentPosition() == 0) {
                    int userId = ranks.getUserLuckRanksInfoBean().getUserLuckRankInfoBean().getUser().getUserId();
                    RoomJoinHelper.openDialogById(getContext(), userId, 1);
                } else {
                    // Joining the room the manager already holds is refused with a toast, and the
                    // method returns before any join call.
                    if (ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId == LantaRenManager.getInstance().getRoomId()) {
                        ToastUtils.show("您已在此房间");
                        return;
                    }
                    RoomJoinHelper.joinRoomWithPassword(activity,ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomId,ranks.getRoomLuckRanksInfoBean().getRoomLuckRankInfoBean().roomType,"","",true);
                }
                break;
            }
        }
    }

    /**
     * This and the other turntable, goods, luck-count and single-rank callbacks of the contract
     * are empty. Of the contract's callbacks, only `showRanks` and `showRankEmpty` act.
     */
    @Override
    public void showGoodsPage(PageBean<LuckGoodsInfoBean> pageBean) {

    }

    @Override
    public void setTurntable(LuckGoodsTurntableDatas goodsTurntableDatas) {

    }

    @Override
    public void resetTurntable() {

    }

    @Override
    public void showUserGoods(UserLuckGoodsInfoBean luckGoodsInfo) {
    }

    @Override
    public void showUserRank(UserLuckRanksInfoBean userLuckRanksInfoBean) {

    }

    @Override
    public void showRoomRank(RoomLuckRanksInfoBean userAndRoomLuckRanks) {

    }

    @Override
    public void showLuckTimes(UserLuckTimesInfoBean luckTimes) {

    }

    @Override
    public void showTurntable() {

    }

    @Override
    public void hideLuck() {
    }

    @Override
    public void hideTurntable() {

    }
    /**
     * Builds one refresh-enabled list page. The base factory creates user rows and the factory
     * typed on room entries creates room rows; `EasyRecyclerAndHolderView` decides which one a row
     * uses.
     */
    public EasyRecyclerAndHolderView createRankView() {
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(getContext());
        builder.setSmartRefreshEnabled(true);
        EasyRecyclerAndHolderView easyView = builder.build();
        easyView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup group) {
                return new UserRankAdapter(group).createHolder();
            }
        });
        easyView.addConvertViewHolder(new ViewHolders.HolderFactory<RoomLuckRanksInfoBean.RoomLuckRankInfoBean>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int poistion, ViewGroup group) {
                return new RoomRankAdapter(group).createHolder();
            }
        });
        easyView.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {

                // Requests by the shared `tabIndex`, not by this view's tag, so a refresh on
                // either page asks for the currently selected tab. The result comes back through
                // `showRanks`.
                presenter.onLuckIndex(tabIndex);
            }

            // Load-more does nothing, so each list only ever holds what one refresh returns.
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {

            }


        });
        return easyView;
    }

    @Override
    public void showLuckCount(int i) {

    }

    /**
     * Sets `tabIndex` before switching pages. A page change also reaches `onTabSelected` through
     * the linked tab layout, which sets it again and redraws the header. Returns this for
     * chaining.
     */
    public LuckRankDialog setCurrentTab(int index) {
        tabIndex = index;
        binding.viewPager.setCurrentItem(index);
        return this;
    }

    @Override
    public void showLuckEmpty() {

    }

    @Override
    public void showRankEmpty() {
        // Only redraws both lists with the rows they already hold; `ranks` and the header stay as
        // they were.
        for (EasyRecyclerAndHolderView view : rankViews) {
            view.notifyDataChanged();
        }
    }




    /**
     * The room list goes to view 1 and the user list to view 0. A list is replaced only when
     * non-null, so a null list keeps the previous rows. Each replaced list scrolls back to its
     * first row. Returns this for chaining.
     */
    public LuckRankDialog setRanks(UserAndRoomLuckRanks ranks) {
        this.ranks = ranks;
        if (ranks.getRoomLuckRanksInfoBean().getRankInfoBeanList()!= null) {
            rankViews.get(1).setNewDate(ranks.getRoomLuckRanksInfoBean().getRankInfoBeanList());
            rankViews.get(1).getRecyclerView().scrollToPosition(0);
        }
        if (ranks.getUserLuckRanksInfoBean().getRankInfoBeanList()!= null) {
            rankViews.get(0).setNewDate(ranks.getUserLuckRanksInfoBean().getRankInfoBeanList());
            rankViews.get(0).getRecyclerView().scrollToPosition(0);
        }
        return this;
    }

    /**
     * Creates user ranking rows from the shared rank item layout, inflated into the parent given
     * at construction.
     */
    public class UserRankAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public UserRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new UserRankHolder(RoomRollRankItemBinding.inflate(inflater, parent, false));
        }

        public class UserRankHolder extends ViewHolders.ViewHolderBase<UserLuckRanksInfoBean.UserLuckRankInfoBean, RoomRollRankItemBinding> {

            public UserRankHolder(RoomRollRankItemBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(UserLuckRanksInfoBean.UserLuckRankInfoBean data, int position) {
                // Ranks count from one: position 0 shows "1" and position 9 shows "10".
                item.rankText.setText("" + (position + 1));
                item.wealthText.setText(NumberUtils.formatNumber(data.getScore(),
                        0));
                item.nameText.setText(data.getUser().getNickName());
                ImageUtils.loadUrlWith(item.headImage, ConfigCache.resolveImageUrl(data.getUser().getHeadPic()),
                        R.mipmap.ic_pic_default_oval);
                // A click listener is registered on every bind, so the row opens the dialog for
                // whichever user it currently shows.
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View v)  throws Exception{
                        RoomJoinHelper.openDialogById(LuckRankDialog.this.getContext(), data.getUser().getUserId(), 1);
                    }

                });
                // The crown and border are reset to visible before the branches. A recycled row
                // last bound at rank 4 or lower would otherwise keep them hidden.
                item.crownImage.setVisibility(View.VISIBLE);
                item.border.setVisibility(View.VISIBLE);
                // Positions 0, 1 and 2 each get their own text colour, crown image and ring
                // background. Any later position uses the subtitle colour and hides both the crown
                // and the ring.
                if (position == 0) {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_bt_main_color));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_one);
                    item.border.setBackgroundResource(R.drawable.border_oval_ffcc45_2dp);
                } else if (position == 1) {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_f1f1f1));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_two);
                    item.border.setBackgroundResource(R.drawable.border_oval_f1f1f1_2dp);
                } else if (position == 2) {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_f86b00));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_three);
                    item.border.setBackgroundResource(R.drawable.border_oval_f86b00_2dp);
                } else {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
                    item.crownImage.setVisibility(View.GONE);
                    item.border.setVisibility(View.GONE);

                }
            }
        }
    }
    /**
     * Creates room ranking rows from the same layout. Top-three rows are marked by a border on the
     * head image itself instead of a ring background.
     */
    public class RoomRankAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RoomRankAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RoomRankHolder(RoomRollRankItemBinding.inflate(inflater, parent, false));
        }

        public class RoomRankHolder extends ViewHolders.ViewHolderBase<RoomLuckRanksInfoBean.RoomLuckRankInfoBean, RoomRollRankItemBinding> {

            public RoomRankHolder(RoomRollRankItemBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(RoomLuckRanksInfoBean.RoomLuckRankInfoBean data, int position) {
                item.rankText.setText("" + (position + 1));
                item.wealthText.setText(NumberUtils.formatNumber(data.score,
                        0));
                item.nameText.setText(data.roomName);
                ImageUtils.loadUrlWith(item.headImage, ConfigCache.resolveImageUrl(data.roomPic),
                        R.mipmap.ic_pic_default_oval);
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View v)  throws Exception{
                        // Same check as the header: a row for the room already joined shows a
                        // toast instead of joining again.
                        if (data.roomId == LantaRenManager.getInstance().getRoomId()) {
                            ToastUtils.show("您已在此房间");
                            return;
                        }
                        RoomJoinHelper.joinRoomWithPassword(activity,data.roomId,data.roomType,"","",true);
                    }

                });

                item.crownImage.setVisibility(View.VISIBLE);
                item.border.setVisibility(View.VISIBLE);
                if (position == 0) {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_bt_main_color));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_one);
                    // The top three get a 2-wide head image border in their rank colour. The last
                    // branch sets the width back to 0 so a recycled row does not keep a border.
                    item.headImage.setBorderWidth(2);
                    item.headImage.setBorderColor(AppUtils.getColorById(R.color.c_bt_main_color));
                } else if (position == 1) {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_f1f1f1));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_two);
                    item.headImage.setBorderWidth(2);
                    item.headImage.setBorderColor(AppUtils.getColorById(R.color.c_f1f1f1));
                } else if (position == 2) {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_f86b00));
                    item.crownImage.setImageResource(R.mipmap.ic_crown_three);
                    item.headImage.setBorderWidth(2);
                    item.headImage.setBorderColor(AppUtils.getColorById(R.color.c_f86b00));
                } else {
                    item.rankText.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
                    item.crownImage.setVisibility(View.GONE);
                    // The border view is hidden in this branch. For the top three it stays
                    // visible, but this holder sets no background on it.
                    item.border.setVisibility(View.GONE);
                    item.headImage.setBorderWidth(0);
                }
            }
        }
    }
}
