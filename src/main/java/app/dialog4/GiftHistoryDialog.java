/*
 * Shows the room's gift history as a list that can be filtered between all gifts and gifts worth
 * at least one coin. On preparation the dialog wires its clicks, builds the adapter and loads the
 * list. The title opens a filter popup whose choice is stored in filterType and triggers
 * refreshList, which reads the shared GiftHistory singleton, rebuilds gifts and notifies the
 * adapter. The adapter renders the gifts, or a single placeholder row when there are none. Each
 * gift row is styled by its worth, and its avatar taps open a user dialog only for the room owner
 * or an admin.
 */
package app.dialog4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.GifHistoryBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import app.adapter.ItemViewHolder;

import org.jetbrains.annotations.NotNull;

import app.manager.RoomAdminManager;
import app.manager.LantaRenManager;

import gift.history.GiftHistory;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.NoDataViewBinding;
import app.ui.binding.RoomGiftHistoryBinding;
import app.ui.binding.RoomGiftHistoryDialogBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import app.util3.TimeUtils;

import app.http.ConfigCache;

import app.model3.GiftHistoryDismissEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class GiftHistoryDialog extends AbstractDialog<RoomGiftHistoryDialogBinding> implements Consumer<View> {

    public static final short FILTER_ALL = 0;
    public static final short FILTER_GOLD_ONLY = 1;
    /**
     * Starts as 1, so the dialog first opens with the gold-only filter rather than all gifts.
     */
    private short filterType = 1;
    private FilterPopup filterPopup;
    private GiftAdapter adapter;

    /**
     * Holds either the reference returned by getHistory (all-gifts filter) or a new filtered list;
     * it is null until the first refreshList.
     */
    private List<GifHistoryBean> gifts;

    public GiftHistoryDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.llTitle, this);
        ClickUtils.clicks(binding.ivClose, this);
        ClickUtils.clicks(binding.tvNoTip, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must exist before refreshList below, because refreshList calls
        // notifyDataSetChanged on it.
        adapter = new GiftAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh re-reads the in-memory history; refreshList ends the spinner by calling
        // finishRefresh.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                refreshList();
            }
        });
        refreshList();
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public RoomGiftHistoryDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomGiftHistoryDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_title:
                // The popup is built once and reused; its listener stores the chosen filter and
                // reloads the list.
                if (filterPopup == null){
                    filterPopup = new FilterPopup(getContext(), new FilterPopup.SelectListener() {
                        @Override
                        public void onSelect(short selected) {
                            filterType = selected;
                            refreshList();
                        }
                    });
                }
                // Offsets the popup so a 136dp-wide drop-down sits centred under the title: with a
                // 300px title and 2x density, 150 - 272 / 2 gives 14px to the right.
                filterPopup.showAsDropDown(view, view.getWidth() / 2 - ScreenUtils.dp2px(136.0F) / 2, 0);
                break;
            case R.id.tv_no_tip:
                // Subscribers receive GiftHistoryDismissEvent before the dialog closes.
                EventBus.getDefault().post(new GiftHistoryDismissEvent());
                dismiss();
                break;
            default:
                break;
        }
    }

    public void refreshList() {
        // The history is fetched again on every refresh, so new entries appear without reopening
        // the dialog.
        List<GifHistoryBean> temp = GiftHistory.getInstance().getHistory();
        // A filterType other than 0 or 1 leaves both gifts and the title unchanged.
        switch (filterType) {
            case FILTER_ALL:
                binding.tvTitle.setText(AppUtils.getStringById(R.string.text_all_gifts));
                gifts = temp;
                break;
            case FILTER_GOLD_ONLY:
                binding.tvTitle.setText(AppUtils.getStringById(R.string.text_more_than_1_gold_coin));
                gifts = new ArrayList<>();
                for (GifHistoryBean gift : temp) {
                    // Keeps gifts whose goodsWorth is 1 or more; a gift worth 0 is dropped from
                    // this view but stays in the source history.
                    if (gift.goodsWorth >= 1) gifts.add(gift);
                }
                break;
        }
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
    }

    public class GiftAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * View-type codes; their values only need to differ from each other.
         */
        private static final short TYPE_EMPTY = 1021;
        private static final short TYPE_GIFT = 1022;


        @Override
        @NonNull
        @NotNull
        public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_EMPTY:
                    return new EmptyViewHolder(NoDataViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_GIFT:
                    return new GiftViewHolder(RoomGiftHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
            if (holder instanceof EmptyViewHolder) {
                holder.bindItem("", position);
            }
            if (holder instanceof GiftViewHolder) {
                holder.bindItem(gifts.get(position), position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // An empty or not-yet-loaded list still yields one row, shown as the placeholder, so
            // getItemCount and this method must agree on the empty case.
            if (gifts == null || gifts.size() == 0) {
                return TYPE_EMPTY;
            }
            return TYPE_GIFT;
        }

        @Override
        public int getItemCount() {
            return (gifts == null || gifts.size() == 0) ? 1 : gifts.size();
        }
    }

    public class EmptyViewHolder extends ItemViewHolder<String, NoDataViewBinding> {

        public EmptyViewHolder(NoDataViewBinding item) {
            super(item);
        }

        @Override
        public void bindItem(String data, int position) {
            item.failedView.showEmpty();
            item.failedView.setEmptyText("暂无数据");
        }
    }

    public class GiftViewHolder extends ItemViewHolder<GifHistoryBean, RoomGiftHistoryBinding> {


        public GiftViewHolder(RoomGiftHistoryBinding item) {
            super(item);
        }

        @Override
        public void bindItem(GifHistoryBean gift, int position) {
            // Rows missing the gift, sender or receiver are left unbound, keeping whatever the
            // recycled view last showed.
            if (gift== null || gift.toUser == null || gift.user == null) return;
            // Gifts under 500 get a plain row: bottom divider only and no background. At 500 and
            // above, the first row shows no dividers and later rows a top divider, while the
            // background steps up at 5000 and 25000; for example, a worth of 12000 gets the high
            // background.
            if (gift.goodsWorth < 500) {
                item.bottomLine.setVisibility(View.VISIBLE);
                item.topLine.setVisibility(View.GONE);
                item.bgImage.setImageResource(0);
            } else {
                if (position == 0) {
                    item.topLine.setVisibility(View.GONE);
                    item.bottomLine.setVisibility(View.GONE);
                } else item.topLine.setVisibility(View.VISIBLE);
                if (gift.goodsWorth < 5000) {
                    item.bgImage.setImageResource(R.mipmap.bg_room_gift_history_notify);
                } else if (gift.goodsWorth < 25000) {
                    item.bgImage.setImageResource(R.mipmap.bg_room_gift_history_notify_high);
                } else {
                    item.bgImage.setImageResource(R.mipmap.bg_room_gift_history_notify_super);
                }
            }
            item.highSenderPic.setUserInfoSimple(gift.user.getHeadPic(), 0, gift.user.getHeadgearId(), gift.user.isNewUser());
            String name = gift.user.getNickName();
            // Nicknames longer than five characters are cut to their first five plus an ellipsis,
            // so a seven-character name shows as five characters and three dots.
            if (name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
            item.highSenderName.setText(name);
            item.highReceiverPic.setUserInfoSimple(gift.toUser.getHeadPic(), 0, gift.toUser.getHeadgearId(), gift.toUser.isNewUser());
            String toName = gift.toUser.getNickName();
            if (toName.length() > 5) {
                toName = toName.substring(0, 5) + "...";
            }
            item.highReceiverName.setText(toName);
            item.highTime.setText(TimeUtils.formatTime(gift.createTime));
            // Only the room owner or an admin sees the total worth line.
            if (LantaRenManager.getInstance().isRoomOwner() || RoomAdminManager.getInstance().isSelfManager()) {
                item.liveText.setText(String.format("总价值%d金币", gift.goodsWorth));
                item.liveLayout.setVisibility(View.VISIBLE);
            } else {
                item.liveLayout.setVisibility(View.GONE);
            }
            item.luckBagDesc.setVisibility(View.GONE);
            item.luckBagName.setVisibility(View.GONE);
            item.luckBagDescTag.setVisibility(View.GONE);
            item.highCenterDesc.setText(R.string.text_message_send);

            // scene type 1 is shown with the graffiti icon
            if (gift.sceneType == 1) {
                item.highGiftNameNum.setText(gift.goodsName);
                item.highGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
            } else {
                ImageUtils.loadUrlWith(item.highGiftPic, ConfigCache.resolveImageUrl(gift.goodsPic, 200), R.mipmap.ic_default_main);
                item.highGiftNameNum.setText(gift.goodsName + "x" + gift.num);
            }

            // Listeners are re-attached on each bind so they capture this row's gift; the
            // permission check runs at tap time, so a role change applies without rebinding.
            ClickUtils.clicks(item.highSenderPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (LantaRenManager.getInstance().isRoomOwner() || RoomAdminManager.getInstance().isSelfManager())
                        RoomJoinHelper.openDialogById(GiftHistoryDialog.this.getContext(), gift.user.getUserId(), 1);
                }
            });
            ClickUtils.clicks(item.highReceiverPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (LantaRenManager.getInstance().isRoomOwner() || RoomAdminManager.getInstance().isSelfManager())
                        RoomJoinHelper.openDialogById(GiftHistoryDialog.this.getContext(), gift.toUser.getUserId(), 1);
                }
            });
        }
    }
}
