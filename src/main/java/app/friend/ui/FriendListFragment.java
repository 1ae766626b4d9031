/*
 * Shows the user's friends in a vertical list grouped by pinyin initial, with sticky letter
 * headers and a letter side bar, and works as a friend picker when newInstance is given a
 * SendGoodInfo. initView configures the list for one of the two modes, shows a loading dialog and
 * asks FriendManager3 to load friends. The FriendListChangedEvent handler rebuilds the shared
 * friends list, and the adapter, header ids, side bar and swipe menu all index into that one list
 * by position. In normal mode a swipe menu offers report and delete, and the delete presenter's
 * callbacks close the loading dialog. Tapping a row opens a chat, or in picker mode a
 * FriendGiftDialog.
 */
package app.friend.ui;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.activity.GrantTitleActivity;
import com.telvavan.yindui.friend.activity.SearchFriendActivity;
import com.telvavan.yindui.friend.activity.SearchUserAndRoomActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.shop.bean.SendGoodInfo;
import com.telvavan.yindui.userCenter.activity.ReportActivity;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ListDialog;

import app.ui.binding.RelationWallBinding2;
import app.ui.binding.RelationContentBinding;
import app.ui.binding.ItemRelationHeaderBinding;

import app.data.FriendListChangedEvent;

import app.friend.presenter.DeleteFriendPresenter;

import app.social.contract.ReportContract;

import app.decompose.FriendGiftDialog;

import app.util3.TimeUtils;
import app.util3.NumberUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import app.event.FriendTitleResetEvent;
import app.event.FriendRemarkEvent;
import app.event.FriendTitleEvent;

import app.manager.FriendManager3;

import ui.fragment.BaseFragment;

import org.greenrobot.eventbus.ThreadMode;

public class FriendListFragment extends BaseFragment<RelationWallBinding2> implements ReportContract.ReportPresenter, Consumer<View> {
    private LinearLayoutManager layoutManager;
    private ReportContract.ReportView presenter;
    /**
     * Rows in display order: ☆ copies first (normal mode only), then the pinyin-sorted friends.
     * The list object is never replaced, only cleared and refilled, so references handed out by
     * getFriends keep following it.
     */
    private List<FriendInfoBean> friends = new ArrayList<>();
    private FriendAdapter adapter;
    /**
     * Null means normal friend-list mode; non-null switches the fragment to gift-picking mode. It
     * is read in initView, onEvent and row clicks but only set by newInstance.
     */
    private SendGoodInfo sendGoodInfo;
    /**
     * Created lazily on the first row tap in picker mode and reused for later taps.
     */
    private FriendGiftDialog giftHelper;

    /**
     * Static accessors expose private fields to other code; getFriends returns the live list
     * rather than a copy, and the return type is a raw List.
     */
    public static List getFriends(FriendListFragment friendListFragment){
        return friendListFragment.friends;
    }

    public static ReportContract.ReportView getPresenter(FriendListFragment friendListFragment){
        return friendListFragment.presenter;
    }

    public static LinearLayoutManager getLayoutManager(FriendListFragment friendListFragment){
        return friendListFragment.layoutManager;
    }

    public static SendGoodInfo getSendGoodInfo(FriendListFragment friendListFragment){
        return friendListFragment.sendGoodInfo;
    }

    public static FriendGiftDialog getGiftHelper(FriendListFragment friendListFragment){
        return friendListFragment.giftHelper;
    }

    /**
     * Replaces the cached dialog and returns the value just stored, so a caller can assign and use
     * it in one expression.
     */
    public static FriendGiftDialog setGiftHelper(FriendListFragment friendListFragment,FriendGiftDialog dialog){
        friendListFragment.giftHelper = dialog;
        return friendListFragment.giftHelper;
    }

    /**
     * sendGoodInfo must be set here, before initView runs, because initView picks the mode from it
     * once and does not re-check it.
     */
    public static FriendListFragment newInstance(SendGoodInfo info) {
        FriendListFragment friendFragment2 = new FriendListFragment();
        friendFragment2.sendGoodInfo = info;
        return friendFragment2;
    }

    /**
     * Counts getAllFriends from the manager rather than friends.size(), so ☆ copies are not
     * counted twice in the toolbar.
     */
    private void updateTitle() {
        viewHolder.toolbar.setTitle(String.format(getString(R.string.friend_num_d), FriendManager3.getInstance().getAllFriends().size()));
    }

    /**
     * Scans every row and does not stop at the first match, so every row with this user id is
     * updated, including a ☆ copy if one exists. Each match is redrawn with notifyItemChanged at
     * its own position.
     */
    private void updateFriendTitle(int i, String str) {
        if (friends == null || friends.size() == 0) {
            return;
        }
        for (int i2 = 0; i2 < friends.size(); i2++) {
            if (friends.get(i2).getUserId() == i) {
                friends.get(i2).setFriendTitle(str);
                adapter.notifyItemChanged(i2);
            }
        }
    }

    /**
     * Same scan as updateFriendTitle but for remarks; bindItem shows remarks in place of the
     * nickname once they are non-empty.
     */
    private void updateRemarks(int i, String str) {
        if (friends == null || friends.size() == 0) {
            return;
        }
        for (int i2 = 0; i2 < friends.size(); i2++) {
            if (friends.get(i2).getUserId() == i) {
                friends.get(i2).setRemarks(str);
                adapter.notifyItemChanged(i2);
            }
        }
    }

    @Override
    public void onFriendDeleted(int i) {
        // Only closes the loading dialog; the row is not removed here, so the list changes only
        // when a FriendListChangedEvent rebuilds it.
        LoadingDialog.getInstance(this.getContext()).dismiss();
    }

    @Override
    public void accept(View view) throws Exception {
        // The fragment is registered as the click consumer of the search bar, so only that view's
        // id is handled.
        if (view.getId() == R.id.ll_search_friend) {
            navigator.navigate(SearchFriendActivity.class);
        }
    }

    @Override
    public RelationWallBinding2 createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return RelationWallBinding2.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onDeleteFriendFailed(int i) {
        LoadingDialog.getInstance(this.getContext()).dismiss();
        // The failure code i is passed through to AppUtils for display; the list is left
        // unchanged.
        AppUtils.showRequestError(i);
    }

    @Override
    public void initView() {
        registerEvents();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. This manager is also used
        // by the side bar to jump to a row.
        this.layoutManager = new TryLinearLayoutManager(getContext(), 1, false);
        this.viewHolder.recyclerViewRelationWall.setLayoutManager(this.layoutManager);
        this.adapter = new FriendAdapter();
        // Swipe menu, search entry and toolbar action only when not picking a friend for a gift
        if (this.sendGoodInfo == null) {
            // 0 is View.VISIBLE; in picker mode the bar is set to 8, View.GONE.
            this.viewHolder.searchFriend.searchBar.setVisibility(0);
            // The presenter exists only in normal mode; the swipe menu that uses it is installed
            // in this same branch, so deleteFriend is never reached in picker mode.
            this.presenter = new DeleteFriendPresenter(this);
            this.viewHolder.recyclerViewRelationWall.setSwipeMenuCreator(this.menuCreator);
            this.viewHolder.recyclerViewRelationWall.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                @Override
                public void onItemClick(SwipeMenuBridge menuBridge, int i) {
                    menuBridge.closeMenu();
                    // The swipe position is checked against the list, because the list can be
                    // rebuilt by a FriendListChangedEvent while a menu is open.
                    if (FriendListFragment.this.friends == null || FriendListFragment.this.friends.size() == 0) {
                        ToastUtils.show(AppUtils.getStringById(R.string.data_error));
                    } else if (FriendListFragment.this.friends.size() <= i) {
                        ToastUtils.show(AppUtils.getStringById(R.string.data_error));
                    } else {
                        FriendInfoBean friendInfoBean = FriendListFragment.this.friends.get(i);
                        // Menu positions follow the order items are added in menuCreator: 0 is
                        // report, 1 is break up, so any other value does nothing.
                        int menuPosition = menuBridge.getPosition();
                        if (menuPosition != 0) {
                            if (menuPosition == 1) {
                                // Deletion waits for the user to pick the confirm item in the
                                // action sheet; cancelling leaves everything unchanged.
                                AppUtils.showActionSheet(FriendListFragment.this.getContext(), FriendListFragment.this.getString(R.string.delete_friend_confirm), FriendListFragment.this.getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                                    @Override
                                    public void onItemSelected(ListDialog.ListItem listItem, int i) {
                                        // The dialog is dismissed in onFriendDeleted or
                                        // onDeleteFriendFailed once deleteFriend reports back.
                                        LoadingDialog.getInstance(FriendListFragment.this.getContext()).show();
                                        FriendListFragment.this.presenter.deleteFriend(friendInfoBean.getUserId(), "");
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            // The report screen gets the friend's id as a string under DATA_ID and
                            // DATA_TYPE 1; the same id is sent as an int elsewhere in this class.
                            bundle.putString("DATA_ID", String.valueOf(friendInfoBean.getUserId()));
                            bundle.putInt("DATA_TYPE", 1);
                            FriendListFragment.this.navigator.navigateWithData(ReportActivity.class, bundle);
                        }
                    }
                }
            });
            // Sticky headers are only drawn in normal mode; in picker mode the adapter still
            // supplies header ids but no decoration asks for them.
            this.viewHolder.recyclerViewRelationWall.addItemDecoration(new StickyRecyclerHeadersDecoration(this.adapter));
            ClickUtils.clicks(this.viewHolder.searchFriend.searchBar, this);
            this.viewHolder.toolbar.setRightIcon(R.mipmap.ic_home_contract, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    FriendListFragment.this.navigator.navigate(SearchUserAndRoomActivity.class);
                }
            });
        } else {
            this.viewHolder.searchFriend.searchBar.setVisibility(8);
        }
        this.viewHolder.recyclerViewRelationWall.setAdapter(this.adapter);
        this.viewHolder.sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String str) {
                // Finds the first row whose pinyin index equals the chosen letter and scrolls it
                // to the top with offset 0. Picking "☆" jumps to row 0 when ☆ copies exist; a
                // letter with no friends, or an empty list, leaves the scroll position unchanged.
                int i = 0;
                if (FriendListFragment.this.friends != null && FriendListFragment.this.friends.size() != 0) {
                    while (true) {
                        if (i < FriendListFragment.this.friends.size()) {
                            if (FriendListFragment.this.friends.get(i).getPinYinIndex().equals(str)) {
                                FriendListFragment.this.layoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                }
            }
        });
        // "☆" and "#" bracket the A–Z letters; a letter is only found if it matches a row's
        // getPinYinIndex exactly.
        this.viewHolder.sideBar.setIndexItems("☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
        // This dialog stays up until the FriendListChangedEvent handler dismisses it.
        LoadingDialog.getInstance(this.getContext()).show();
        FriendManager3.getInstance().loadFriendList();
    }

    /**
     * These handlers are annotated for EventBus main-thread delivery, so they run on the UI thread
     * and may touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleEvent event) {
        updateFriendTitle(event.userId, event.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleResetEvent event) {
        // A reset is applied as an empty title, which bindItem shows as the add-title prompt.
        updateFriendTitle(event.userId, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarkEvent event) {
        updateRemarks(event.userId, event.remark);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent event) {
        // Rebuilds the whole list rather than diffing it.
        LoadingDialog.getInstance(getContext()).dismiss();
        // The removal is reported with the old size before clear(); after clearing, the size would
        // be 0 and the adapter would not learn that any rows left.
        this.adapter.notifyItemRangeRemoved(0, this.friends.size());
        this.friends.clear();
        // Copies of these friends are listed first under the ☆ section
        if (this.sendGoodInfo == null) {
            // Iterates over a fresh copy of the manager's list. The ☆ index is set on a clone
            // rather than on the manager's object, leaving that object's own index unchanged.
            for (FriendInfoBean friendInfoBean : new ArrayList<>(FriendManager3.getInstance().getConfirmedFriends())) {
                FriendInfoBean clone = friendInfoBean.clone();
                clone.setPinYinIndex("☆");
                this.friends.add(clone);
            }
        }
        this.friends.addAll(new ArrayList(FriendManager3.getInstance().sortByPinyin()));
        // With 2 ☆ copies and 10 sorted friends, rows 0–1 are inserted as the ☆ section and rows
        // 2–11 as the lettered section, 12 in total.
        this.adapter.notifyItemRangeInserted(0, this.friends.size());
        updateTitle();
    }

    /**
     * Builds the same two right-side items for every row regardless of viewType: report first
     * (position 0), break up second (position 1). The onItemClick handler depends on this order.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem reportItem = new SwipeMenuItem(FriendListFragment.this.getContext());
            reportItem.setText(FriendListFragment.this.getString(R.string.text_report));
            reportItem.setHeight(-1);
            reportItem.setBackground(R.color.c_text_main_color);
            reportItem.setWidth(ScreenUtils.dp2px(80.0f));
            reportItem.setTextColor(AppUtils.getColorById(R.color.c_242323));
            rightMenu.addMenuItem(reportItem);
            SwipeMenuItem breakUpItem = new SwipeMenuItem(FriendListFragment.this.getContext());
            breakUpItem.setText(FriendListFragment.this.getString(R.string.break_up));
            breakUpItem.setHeight(-1);
            breakUpItem.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            breakUpItem.setWidth(ScreenUtils.dp2px(80.0f));
            breakUpItem.setBackground(R.color.c_e03520);
            rightMenu.addMenuItem(breakUpItem);
        }
    };

    /**
     * Binds one friend row and wires its two tap targets: the title chip and the whole row.
     */
    public class FriendViewHolder extends ItemViewHolder<FriendInfoBean, RelationContentBinding> {
        public FriendViewHolder(RelationContentBinding relationContentBinding) {
            super(relationContentBinding);
        }

        @Override
        public void bindItem(final FriendInfoBean friendInfoBean, int i) {
            this.item.userPic.setUserInfoSimple(friendInfoBean.getUser().getHeadPic(), friendInfoBean.getUser().getUserState(), friendInfoBean.getUser().getHeadgearId(), friendInfoBean.getUser().isNewUser());
            // Only friends in state 4 show the title chip. An empty title shows the add-title
            // prompt with the null style; either way, tapping the chip opens GrantTitleActivity
            // with the friend's int id under DATA_USER_ID.
            if (friendInfoBean.getFriendState() == 4) {
                this.item.tvUserTitle.setVisibility(0);
                if (TextUtils.isEmpty(friendInfoBean.getFriendTitle())) {
                    this.item.tvUserTitle.setText(FriendListFragment.this.getString(R.string.add_user_title));
                    this.item.tvUserTitle.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
                    this.item.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title_null);
                } else {
                    this.item.tvUserTitle.setText(friendInfoBean.getFriendTitle());
                    this.item.tvUserTitle.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                    this.item.tvUserTitle.setBackgroundResource(R.drawable.bg_user_title);
                }
                ClickUtils.clicks(this.item.tvUserTitle, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        Bundle bundle = new Bundle();
                        bundle.putInt("DATA_USER_ID", friendInfoBean.getUserId());
                        FriendListFragment.this.navigator.navigateWithData(GrantTitleActivity.class, bundle);
                    }
                });
            } else {
                this.item.tvUserTitle.setVisibility(8);
            }
            // Remarks take priority over the nickname, and either is drawn with the user's noble
            // level.
            if (TextUtils.isEmpty(friendInfoBean.getRemarks())) {
                this.item.tvUserName.setStyledText(friendInfoBean.getUser().getNickName(), friendInfoBean.getUser().getNobleLevel());
            } else {
                this.item.tvUserName.setStyledText(friendInfoBean.getRemarks(), friendInfoBean.getUser().getNobleLevel());
            }
            this.item.tvUserName.loadBadges(friendInfoBean.getUser().getWealthLevel(), friendInfoBean.getUser().getCharmLevel());
            // getFriendIntegral() is a boxed value, so it is unboxed with intValue() before being
            // formatted with 0 as the last argument.
            this.item.tvCpNum.setText(NumberUtils.formatNumber(friendInfoBean.getFriendIntegral().intValue(), 0));
            if (friendInfoBean.getUser().isOnlineHidden()) {
                this.item.tvActiveTime.setText("隐身中");
            } else {
                this.item.tvActiveTime.setText(String.format(FriendListFragment.this.getString(R.string.time_last_active), TimeUtils.formatActiveTime(friendInfoBean.getUser().getLastActiveTime())));
            }
            ClickUtils.clicks(this.itemView, new Consumer<View>() {
                @Override
                public void accept(View mView) throws Exception {
                    // Without a gift to send, open the chat; otherwise send the gift to this friend
                    if (FriendListFragment.this.sendGoodInfo == null) {
                        ChatActivity.start(FriendListFragment.this.getContext(), String.valueOf(friendInfoBean.getUserId()));
                        return;
                    }

                    // The dialog is built once per fragment. Its callback shows a success toast
                    // and finishes the host activity, which ends picker mode after one gift.
                    if (FriendListFragment.this.giftHelper == null) {
                        FriendListFragment.this.giftHelper = new FriendGiftDialog(FriendListFragment.this.getContext());
                        FriendListFragment.this.giftHelper.setCallback(new FriendGiftDialog.GiftCallback() {
                            @Override
                            public void onGiftSelected(FriendInfoBean friendInfoBean) {
                                ToastUtils.show(FriendListFragment.this.getString(R.string.give_success));
                                FriendListFragment.this.getActivity().finish();
                            }
                        });
                    }
                    // Rebinding on every tap lets the single reused dialog target whichever friend
                    // was tapped last.
                    FriendListFragment.this.giftHelper.bindData(friendInfoBean, FriendListFragment.this.sendGoodInfo);
                    FriendListFragment.this.giftHelper.show();
                }
            });
        }
    }

    /**
     * Header view for a sticky section: the ☆ section shows the R.string.harem text with its icon,
     * other sections show their pinyin index with the icon hidden (8 is View.GONE).
     */
    public class TitleViewHolder extends ItemViewHolder<FriendInfoBean, ItemRelationHeaderBinding> {
        public TitleViewHolder(ItemRelationHeaderBinding itemRelationHeaderBinding) {
            super(itemRelationHeaderBinding);
        }

        @Override
        public void bindItem(FriendInfoBean friendInfo, int i) {
            if ("☆".equals(friendInfo.getPinYinIndex())) {
                this.item.tvTitle.setText(AppUtils.getStringById(R.string.harem));
                this.item.ivIcon.setVisibility(0);
                return;
            }
            this.item.tvTitle.setText(friendInfo.getPinYinIndex());
            this.item.ivIcon.setVisibility(8);
        }
    }

    /**
     * One adapter serves both rows and headers. onCreateViewHolder ignores the view type and
     * always makes a FriendViewHolder, while headers always use TitleViewHolder.
     */
    public class FriendAdapter extends RecyclerView.Adapter<ItemViewHolder> implements StickyRecyclerHeadersAdapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return FriendListFragment.this.friends == null ? 0 : FriendListFragment.this.friends.size();
        }

        // 567 groups the ☆ section and out-of-range rows; other rows use the first letter of their pinyin index
        @Override
        public long getHeaderId(int i) {
            if (FriendListFragment.this.friends == null || FriendListFragment.this.friends.size() == 0) {
                return 567;
            }
            if (FriendListFragment.this.friends.size() <= i) {
                return 567;
            }
            if ("☆".equalsIgnoreCase(FriendListFragment.this.friends.get(i).getPinYinIndex())) {
                return 567;
            }
            // A letter row's id is its first character widened to long, so "A" gives 65 and "B"
            // gives 66; a new header appears wherever the id changes between neighbours. An empty
            // index copies the id of the row above by recursion, so a run of empty rows joins the
            // previous section, and at row 0 it falls back to 567.
            String pinYinIndex = FriendListFragment.this.friends.get(i).getPinYinIndex();
            if (TextUtils.isEmpty(pinYinIndex)) {
                if (i > 0) {
                    return getHeaderId(i - 1);
                }
                return 567;
            }
            return pinYinIndex.charAt(0);
        }

        @Override
        public void onBindHeaderViewHolder(ItemViewHolder itemViewHolder, int i) {
            // The header is bound with the item at the first row of its section, and
            // TitleViewHolder reads only that item's pinyin index.
            itemViewHolder.bindItem(FriendListFragment.this.friends.get(i), i);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
            itemViewHolder.bindItem(FriendListFragment.this.friends.get(i), i);
        }

        @Override
        @NonNull
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new FriendViewHolder(RelationContentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public ItemViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return new TitleViewHolder(ItemRelationHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
    }
}
