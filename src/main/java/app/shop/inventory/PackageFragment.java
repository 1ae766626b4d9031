/*
 * Shows the user's package items in a RecyclerView as header rows and item rows, and keeps track
 * of one selected item. loadPackages builds the flat packageList that the adapter reads. It puts a
 * header row before each run of items that share a header id, appends noble goods under header id
 * 3, then selects the first state-1 row. layoutType, set through newInstance, picks both the
 * layout manager in initView and the item holder in the adapter: 4 gives a vertical list of door
 * rows, 12 a two-column grid of noble rows, and any other value a five-column grid of headgear
 * rows. Item clicks, consumeSelected and loadPackages all update selectedPosition and
 * selectedPackage and report the choice to OnPackageSelectListener.
 */
package app.shop.inventory;

import androidx.annotation.NonNull;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.shop.bean.NoblePackageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.decoration.ViewTypeConfigBuilder;

import app.adapter.ItemViewHolder;

import app.manager.EventTracker;

import app.ui.binding.FragmentPackageHeadgearBinding;
import app.ui.binding.GoodsPackageHeaderBinding;
import app.ui.binding.HeadgearItemBinding;
import app.ui.binding.PackageCarBinding;
import app.ui.binding.PackageRoomDoorBinding;

import app.level.LevelManager;
import app.level2.LevelResourceInfo;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.ShapeBuilder;
import app.util3.SpanUtil;
import app.util3.StoragePaths;
import app.util3.TimeUtils;

import app.http.ConfigCache;

import app.session.UserSession;

import app.decompose.DecomposeDialog;

import ui.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

/**
 * Also serves as the click consumer for the give-dress view, which initView registers through
 * ClickUtils.
 */
public class PackageFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements Consumer<View> {

    /**
     * Header rows span every column, so GRID_SPAN_SMALL has to equal the 2 columns of the
     * layoutType 12 grid and GRID_SPAN_LARGE the 5 columns of the default grid; otherwise headers
     * would share a line with items.
     */
    private static final int GRID_SPAN_SMALL = 2;
    private static final int GRID_SPAN_LARGE = 5;

    /**
     * Flat list of header rows (isHeaderTitle true) and item rows. The adapter indexes it
     * directly, so selectedPosition is a position in this list, headers included.
     */
    private List<PackageInfoBean> packageList = new ArrayList<>();
    private OnPackageSelectListener selectListener;
    private PackageInfoBean selectedPackage = null;
    /**
     * -1 means no row is selected; the click handlers check for a value of 0 or more before
     * redrawing the previously selected row.
     */
    private int selectedPosition = -1;
    private PackageAdapter adapter;
    /**
     * Set only by newInstance and read by initView and the adapter; both must branch on it the
     * same way.
     */
    private int layoutType;

    public static PackageFragment newInstance(int layoutType) {
        PackageFragment fragment = new PackageFragment();
        fragment.layoutType = layoutType;
        return fragment;
    }

    /**
     * Only the give-dress view id leads anywhere; clicks from any other view are ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_give_dress) {
            navigator.navigate(RollMachineActivity.class);
        }
    }

    /**
     * Subtracts amoutn from the selected item's count. For example, goodsNum 3 minus 1 leaves 2
     * and the selection stays; 1 minus 1 leaves 0, so the item leaves packageList and the
     * selection moves. In every case that has a selected item, the listener gets showSend false
     * and the whole list is redrawn. Does nothing when nothing is selected.
     */
    public void consumeSelected(int amoutn) {
        if (selectedPackage == null) return;
        selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - amoutn);
        if (selectedPackage.getGoodsNum() < 1) {
            packageList.remove(selectedPackage);
            selectedPackage = null;
            selectedPosition = -1;
            // Without a break, the last state-1 row wins. If no row has state 1, selection stays
            // null and -1, and the listener is then called with null.
            if (packageList != null) {
                for (int i = 0; i < packageList.size(); i++) {
                    if (packageList.get(i).getGoodsState() == 1) {
                        selectedPosition = i;
                        selectedPackage = packageList.get(i);
                    }
                }
            }
        }
        selectListener.onPackageSelected(selectedPackage, false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public FragmentPackageHeadgearBinding createViewHolder(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentPackageHeadgearBinding.inflate(layoutInflater, container, false);
    }

    /**
     * Rebuilds packageList from scratch and resets the selection first. The sort works in place,
     * so the caller's packageInfoList order changes too.
     */
    public void loadPackages(List<PackageInfoBean> packageInfoList, List<NoblePackageBean> nobleGoodsList) {
        selectedPosition = -1;
        selectedPackage = null;
        this.packageList.clear();
        Collections.sort(packageInfoList, new PackageInfoBean.CompareGoodsState());
        List<PackageInfoBean> newList = new ArrayList<>();
        // Header id of the previous item. A header row is added whenever the id differs from it,
        // and the first item always gets one. For example, ids 1,1,2 become H1, a, b, H2, c. Items
        // with the same id that the sort leaves apart each get their own header.
        int itemHead = 0;
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (i == 0) {
                PackageInfoBean headInfo = new PackageInfoBean();
                headInfo.setHeaderId(packageInfoList.get(i).getHeaderId());
                headInfo.setHeaderTitle(true);
                newList.add(headInfo);
            } else {
                Integer headerId = packageInfoList.get(i).getHeaderId();
                if (itemHead != headerId) {
                    PackageInfoBean headInfo = new PackageInfoBean();
                    headInfo.setHeaderId(headerId);
                    headInfo.setHeaderTitle(true);
                    newList.add(headInfo);
                }
            }
            // No break, so this keeps the last state-1 item. The search further down then sets
            // selectedPackage and selectedPosition to the first state-1 row in newList.
            if (packageInfoList.get(i).getGoodsState() == 1) {
                selectedPackage = packageInfoList.get(i);
            }
            newList.add(packageInfoList.get(i));
            itemHead = packageInfoList.get(i).getHeaderId();
        }

        // Noble goods are converted to PackageInfoBean and placed after every regular item, under
        // a single header with id 3, which StatusHolder styles with its own label and color.
        if (nobleGoodsList != null && nobleGoodsList.size() > 0) {
            List<PackageInfoBean> nobelList = new ArrayList<>();
            for (NoblePackageBean nobleGoods : nobleGoodsList) {
                nobelList.add(nobleGoods.toPackageInfo());
            }
            PackageInfoBean headInfo = new PackageInfoBean();
            headInfo.setHeaderTitle(true);
            headInfo.setHeaderId(3);
            nobelList.add(0, headInfo);
            newList.addAll(nobelList);
        }

        // An empty result shows failedView; packageList then stays empty and the adapter draws no
        // rows.
        if (newList.size() > 0) {
            packageList.addAll(newList);
            viewHolder.failedView.setVisibility(View.GONE);
            // Takes the first state-1 row of the final list, replacing what the loop above chose,
            // and reports it with showSend false. The loop stops at the first match, so at most
            // one report is made.
            for (int i = 0; i < newList.size(); i++) {
                if (newList.get(i).getGoodsState() == 1) {
                    selectedPosition = i;
                    selectedPackage = newList.get(i);
                    if (selectListener != null) {
                        selectListener.onPackageSelected(newList.get(i), false);
                    }
                    break;
                }
            }
        } else {
            viewHolder.failedView.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    public void setSelectListener(OnPackageSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Creates the adapter, so it has to run before loadPackages or consumeSelected, which both
     * call notifyDataSetChanged on it.
     */
    @Override
    public void initView() {

        ClickUtils.clicks(viewHolder.giveDress, this);
        adapter = new PackageAdapter();

        // These branches must match the holder choice in onCreateViewHolder: 4 pairs the vertical
        // list with door rows, 12 pairs two columns with noble rows, and any other value pairs
        // five columns with headgear rows.
        if (layoutType == 4) {
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        } else if (layoutType == 12) {
            GridLayoutManager gridManager = new GridLayoutManager(getContext(), 2);
            // Header rows take the full width so each group starts on a new line; item rows take
            // one cell each.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == PackageAdapter.TYPE_HEADER) {
                        return GRID_SPAN_SMALL;
                    } else {
                        return 1;
                    }
                }
            });
            viewHolder.recyclerView.setLayoutManager(gridManager);
        } else {
            // Same span rule as above, for the five-column default grid.
            GridLayoutManager gridManager = new GridLayoutManager(getContext(), GRID_SPAN_LARGE);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == PackageAdapter.TYPE_HEADER) {
                        return GRID_SPAN_LARGE;
                    } else {
                        return 1;
                    }
                }
            });
            viewHolder.recyclerView.setLayoutManager(gridManager);
        }

        // The decoration is keyed on TYPE_HEADER, the view type that getItemViewType gives header
        // rows.
        ViewTypeConfigBuilder decoration = new ViewTypeConfigBuilder.Builder(PackageAdapter.TYPE_HEADER)
                .setHeaderEnabled(false)
                .setFooterLayout(null)
                .build();
        viewHolder.recyclerView.addItemDecoration(decoration);
        viewHolder.recyclerView.setAdapter(adapter);
    }

    /**
     * showSend is true when the user taps a row, and false when the fragment picks a row itself in
     * loadPackages or consumeSelected.
     */
    public interface OnPackageSelectListener {
        void onPackageSelected(PackageInfoBean info, boolean showSend);
    }

    /**
     * Reads packageList directly. The view type depends only on isHeaderTitle, and the item holder
     * depends on layoutType.
     */
    public class PackageAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new StatusHolder(GoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    if (layoutType == 4) {
                        return new DoorHolder(PackageRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    }
                    if (layoutType == 12) {
                        return new NobleHolder(PackageCarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    }
                    return new HeadgearHolder(HeadgearItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            // Not reached, since getItemViewType only returns TYPE_HEADER or TYPE_ITEM.
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Header rows bind only their header id; item rows bind the whole bean.
            if (holder instanceof StatusHolder) {
                holder.bindItem(packageList.get(position).getHeaderId(), position);
            } else {
                holder.bindItem(packageList.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            return packageList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (packageList.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * Styles a header by id: 2 shows the batch-decompose action unless layoutType is 12, 3 uses
     * the noble label color, and any other id uses the default label with a different marker
     * color.
     */
    public class StatusHolder extends ItemViewHolder<Integer, GoodsPackageHeaderBinding> {

        public StatusHolder(GoodsPackageHeaderBinding ui) {
            super(ui);
        }

        @Override
        public void bindItem(Integer headerId, int position) {
            // The marker is rounded only on its right corners; the branches below only choose its
            // fill color.
            ShapeBuilder shapeBuilder = ShapeBuilder.create()
                    .setTopRightRadius(2)
                    .setBottomRightRadius(2);
            if (headerId == 2) {
                if (layoutType == 12) {
                    ((GoodsPackageHeaderBinding) item).tvBatchDecomposition.setVisibility(View.GONE);
                } else {
                    ((GoodsPackageHeaderBinding) item).tvBatchDecomposition.setVisibility(View.VISIBLE);
                    // Hands the whole packageList, header rows included, to the batch decompose
                    // dialog.
                    ClickUtils.clicks(((GoodsPackageHeaderBinding) item).tvBatchDecomposition, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            DecomposeDialog.openBatchDecompose(packageList);
                        }
                    });
                }
                ((GoodsPackageHeaderBinding) item).tvLevelDesc.setText("未使用");
                ((GoodsPackageHeaderBinding) item).tvLevelDesc.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                shapeBuilder.setFillColor(R.color.c_bt_main_color).buildDrawable(((GoodsPackageHeaderBinding) item).vMarker);
            } else if (headerId == 3) {
                ((GoodsPackageHeaderBinding) item).tvBatchDecomposition.setVisibility(View.GONE);
                ((GoodsPackageHeaderBinding) item).tvLevelDesc.setText("贵族专属");
                ((GoodsPackageHeaderBinding) item).tvLevelDesc.setTextColor(AppUtils.getColorById(R.color.c_ffcc45));
                shapeBuilder.setFillColor(R.color.c_bt_main_color).buildDrawable(((GoodsPackageHeaderBinding) item).vMarker);
            } else {
                ((GoodsPackageHeaderBinding) item).tvBatchDecomposition.setVisibility(View.GONE);
                ((GoodsPackageHeaderBinding) item).tvLevelDesc.setText("已激活");
                ((GoodsPackageHeaderBinding) item).tvLevelDesc.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                shapeBuilder.setFillColor(R.color.c_21cce3).buildDrawable(((GoodsPackageHeaderBinding) item).vMarker);
            }
        }
    }

    /**
     * Grid cell for the default five-column layout: icon, expiry badge and count.
     */
    public class HeadgearHolder extends ItemViewHolder<PackageInfoBean, HeadgearItemBinding> {

        public HeadgearHolder(HeadgearItemBinding ui) {
            super(ui);
        }

        @Override
        public void bindItem(PackageInfoBean info, int position) {
            // The icon URL is resolved with a size argument of 200.
            ImageUtils.loadObjectDefault(((HeadgearItemBinding) item).headgearIcon, ConfigCache.resolveImageUrl(info.getGoodsIoc(), 200));
            ((HeadgearItemBinding) item).contentLayout.setSelected(selectedPosition == position);
            // Tapping moves the selection: the old and new rows are both redrawn so only one
            // appears selected, and then the listener is told with showSend true. The tracking
            // event is sent only when a listener is set.
            ClickUtils.clicks(((HeadgearItemBinding) item).contentLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedPosition >= 0) {
                        int lastPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(lastPosition);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPackage = info;
                    if (selectListener != null) {
                        selectListener.onPackageSelected(info, true);
                        EventTracker.getInstance().trackEvent("package_headgear_click");
                    }
                }
            });
            // Badge rule shared with DoorHolder and NobleHolder: an expireTime of 0 shows the
            // forever text; goodsState 2 formats expireTime in dark text; otherwise
            // goodsExpireTime is formatted and the text color is left unchanged.
            if (info.getExpireTime() == 0L) {
                ((HeadgearItemBinding) item).goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                ((HeadgearItemBinding) item).goodDay.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                ((HeadgearItemBinding) item).goodDay.setText(AppUtils.getStringById(R.string.forever));
            } else if (info.getGoodsState() == 2) {
                ((HeadgearItemBinding) item).goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);

                String remainTime = TimeUtils.formatExpireTime(info.getExpireTime());
                // sizeSpan scales part of the formatted time to 0.9, using the index that
                // lastNonDigitIndex finds in the same string.
                SpannableString span = SpanUtil.sizeSpan(remainTime, 0.9f, SpanUtil.lastNonDigitIndex(remainTime));
                ((HeadgearItemBinding) item).goodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
                ((HeadgearItemBinding) item).goodDay.setText(span);
            } else {
                ((HeadgearItemBinding) item).goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);

                String remainTime = TimeUtils.formatExpireTime(info.getGoodsExpireTime());
                SpannableString span = SpanUtil.sizeSpan(remainTime, 0.9f, SpanUtil.lastNonDigitIndex(remainTime));
                ((HeadgearItemBinding) item).goodDay.setText(span);
            }
            ((HeadgearItemBinding) item).headgearCount.setText(info.getGoodsNum() + "");
        }
    }

    /**
     * Row for the vertical list in layoutType 4. It pairs the signed-in user's avatar with the
     * door image, so every row shows the same avatar.
     */
    public class DoorHolder extends ItemViewHolder<PackageInfoBean, PackageRoomDoorBinding> {

        public DoorHolder(PackageRoomDoorBinding ui) {
            super(ui);
        }

        @Override
        public void bindItem(PackageInfoBean info, int position) {
            final String user = UserSession.getInstance().getUser().getHeadPic();
            ImageUtils.loadObjectDefault(((PackageRoomDoorBinding) item).ivUserPic, ConfigCache.resolveImageUrl(user));
            ImageUtils.loadUrlWith(((PackageRoomDoorBinding) item).ivDoorPic, ConfigCache.resolveImageUrl(info.getGoodsGif()), R.mipmap.ic_door_default);
            ((PackageRoomDoorBinding) item).tvDoorName.setText(info.getGoodsName());
            if (info.getExpireTime() == 0L) {
                ((PackageRoomDoorBinding) item).tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                ((PackageRoomDoorBinding) item).tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                ((PackageRoomDoorBinding) item).tvGoodDay.setText(AppUtils.getStringById(R.string.forever));
            } else if (info.getGoodsState() == 2) {
                ((PackageRoomDoorBinding) item).tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);

                String remainTime = TimeUtils.formatExpireTime(info.getExpireTime());
                SpannableString span = SpanUtil.sizeSpan(remainTime, 0.9f, SpanUtil.lastNonDigitIndex(remainTime));
                ((PackageRoomDoorBinding) item).tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
                ((PackageRoomDoorBinding) item).tvGoodDay.setText(span);
            } else {
                ((PackageRoomDoorBinding) item).tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);

                String remainTime = TimeUtils.formatExpireTime(info.getGoodsExpireTime());
                SpannableString span = SpanUtil.sizeSpan(remainTime, 0.9f, SpanUtil.lastNonDigitIndex(remainTime));
                ((PackageRoomDoorBinding) item).tvGoodDay.setText(span);
            }
            ((PackageRoomDoorBinding) item).tvHeadgearCount.setText(info.getGoodsNum() + "");


            // While nothing is selected, binding claims the selection for the first state-1 row
            // that gets drawn. Only selectedPosition changes here; selectedPackage keeps its value
            // and the listener is not called.
            if (info.getGoodsState() == 1 && selectedPosition == -1) {
                selectedPosition = position;
            }
            ((PackageRoomDoorBinding) item).rootLayout.setSelected(selectedPosition == position);

            // Same selection handling as HeadgearHolder, with its own tracking event name.
            ClickUtils.clicks(((PackageRoomDoorBinding) item).rootLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedPosition >= 0) {
                        int lastPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(lastPosition);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPackage = info;
                    if (selectListener != null) {
                        selectListener.onPackageSelected(info, true);
                        EventTracker.getInstance().trackEvent("package_door_click");
                    }
                }
            });
        }
    }

    /**
     * Cell for the two-column layoutType 12 grid. Noble-owned rows hide expiry and count and may
     * show a lock image; other rows show the shared expiry badge and count.
     */
    public class NobleHolder extends ItemViewHolder<PackageInfoBean, PackageCarBinding> {

        public NobleHolder(PackageCarBinding ui) {
            super(ui);
        }

        @Override
        public void bindItem(PackageInfoBean info, int position) {
            ImageUtils.loadObjectDefault(item.ivIcon, ConfigCache.resolveImageUrl(info.getGoodsIcon(), 200));
            item.tvGoodsName.setText(info.getGoodsName());
            item.frameLayout.setSelected(selectedPosition == position);

            if (info.isBelongNoble()) {
                item.tvGoodDay.setVisibility(View.GONE);
                item.tvRemainNum.setVisibility(View.GONE);
                // Finds the noble level for the item's use score. An empty level name means no
                // lock image is shown at all.
                LevelResourceInfo levelResourceInfo = LevelManager.getInstance().findNobleLevel(info.getNobleUseLevelScore());
                if (TextUtils.isEmpty(levelResourceInfo.getLevelName())) {
                    item.ivNobleLock.setVisibility(View.GONE);
                } else if (info.getNobleAbleState() == 1) {
                    File lockedFile = new File(StoragePaths.getLevelDir(), levelResourceInfo.getGoodsUnlockImage());
                    if (lockedFile.exists()) {
                        item.ivNobleLock.setVisibility(View.VISIBLE);
                        ImageUtils.loadObjectWith(item.ivNobleLock, lockedFile, 0);
                    } else {
                        item.ivNobleLock.setVisibility(View.GONE);
                    }
                } else {
                    File unlockedFile = new File(StoragePaths.getLevelDir(), levelResourceInfo.getGiftLockImage());
                    if (unlockedFile.exists()) {
                        item.ivNobleLock.setVisibility(View.VISIBLE);
                        ImageUtils.loadObjectWith(item.ivNobleLock, unlockedFile, 0);
                    } else {
                        item.ivNobleLock.setVisibility(View.GONE);
                    }
                }
            } else {
                // Non-noble rows must reset all three views, because a recycled view may still
                // hold the hidden state of a noble row.
                item.tvGoodDay.setVisibility(View.VISIBLE);
                item.tvRemainNum.setVisibility(View.VISIBLE);
                item.ivNobleLock.setVisibility(View.GONE);

                if (info.getExpireTime() == 0L) {
                    item.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    item.tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                    item.tvGoodDay.setText(AppUtils.getStringById(R.string.forever));
                } else if (info.getGoodsState() == 2) {
                    item.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);

                    String remainTime = TimeUtils.formatExpireTime(info.getExpireTime());
                    SpannableString span = SpanUtil.sizeSpan(remainTime, 0.9f, SpanUtil.lastNonDigitIndex(remainTime));
                    item.tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
                    item.tvGoodDay.setText(span);
                } else {
                    item.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);

                    String remainTime = TimeUtils.formatExpireTime(info.getGoodsExpireTime());
                    SpannableString span = SpanUtil.sizeSpan(remainTime, 0.9f, SpanUtil.lastNonDigitIndex(remainTime));
                    item.tvGoodDay.setText(span);
                }
                item.tvRemainNum.setText(String.valueOf(info.getGoodsNum()));
            }

            // Same selection handling as the other item holders, but no tracking event is sent.
            ClickUtils.clicks(item.frameLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (selectedPosition >= 0) {
                        int lastPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(lastPosition);
                    } else {
                        selectedPosition = position;
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPackage = info;
                    if (selectListener != null) {
                        selectListener.onPackageSelected(info, true);
                    }
                }
            });
        }
    }
}
