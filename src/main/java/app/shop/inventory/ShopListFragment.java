/*
 * Shows shop goods as a list grouped by grade, with a header row before each run of equal grades,
 * and lets the user select, send or exchange an item. initView builds the adapter and layout
 * manager, then requests detail goods from PrizeInfoPresenter and, in MODE_SINGLE only, the shop
 * list from ShopPresenter. Both answers are appended to the one shopItems list and regrouped by
 * groupByGrade. The adapter, its two goods holders and the selection handlers all share the
 * fragment's shopItems, selectedPosition, type and layoutType fields. showShopGoods stores the
 * returned goods counts in GoodsDataManager, which the send and exchange buttons check, and then
 * posts GoodsCountChangedEvent.
 */
package app.shop.inventory;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.bean.LabelItemBean;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.decoration.ViewTypeConfigBuilder;

import recycler.ItemTypeHelper;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;

import app.manager.EventTracker;
import app.manager.LabelManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.download2.GoodsDataManager;

import app.ui.binding.ShopContentBinding;
import app.ui.binding.ShopRoomDoorBinding;
import app.ui.binding.ShopTabHeaderBinding;
import app.ui.binding.FragmentShopBinding;

import app.contract.ShopContract;
import app.contract.ShopDetailContract;

import app.shop.presenter.PrizeInfoPresenter;
import app.shop.presenter.ShopPresenter;

import app.event.GoodsCountChangedEvent;

import app.shop.level.ShopLevelBinder;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.NumberUtils;
import app.util3.SpanUtil;
import app.util3.TimeUtils;

import app.session.UserSession;
import app.session2.ChatModuleHolder;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for both presenters. Callbacks from either one write to the same shopItems, so
 * a second answer adds to what the first listed instead of replacing it.
 */
public class ShopListFragment extends BaseFragment<FragmentShopBinding> implements ShopContract.View2, ShopDetailContract.View2 {

    /**
     * Column count of the grid layout. Header rows span all of these columns and goods rows take
     * one each.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * Compared against type. Only MODE_SINGLE creates rollPresenter and requests the shop list.
     * While the shop module is enabled, only MODE_SINGLE shows the send, exchange and get
     * controls; any other value hides them and disables the row.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Read both in initView, to pick the layout manager, and in onCreateViewHolder, to pick the
     * holder. The two must agree: 4 pairs the vertical list with DoorViewHolder, and any other
     * value pairs the grid with HeadgearViewHolder.
     */
    private int layoutType;
    /**
     * Restored from the arguments in initView, because a fragment the system recreates goes
     * through the no-argument constructor and starts with this field at 0.
     */
    private int type;
    /**
     * Created on every initView; it supplies the detail goods in all modes.
     */
    private ShopDetailContract.Presenter presenter;
    /**
     * Created only for MODE_SINGLE, so it is null in other modes. The exchange confirm handlers
     * call it; they are bound only while the shop is enabled, and then non-MODE_SINGLE rows hide
     * the exchange button.
     */
    private ShopContract.Presenter rollPresenter;
    /**
     * Backing list of the adapter, holding goods and header rows in display order. groupByGrade
     * swaps in a new list, and the adapter sees the change because it reads this field on every
     * call instead of keeping a copy.
     */
    private List<ShopInfoBean> shopItems = new ArrayList<>();
    /**
     * Created in initView before any request goes out. The holders' selection handlers call it to
     * redraw the old and the new selected rows.
     */
    private ShopAdapter adapter;
    /**
     * Optional. While it is null, taps still move the selection but nothing is notified.
     */
    private ShopItemClickListener clickListener;
    //选中的事项位置
    private int selectedPosition = -1;

    /**
     * Sets the fields on the new instance and keeps them in its arguments, which initView reads
     * back after the fragment is recreated. type is MODE_SINGLE or MODE_MULTI. layoutType
     * is sent with both requests, and a value of 4 switches to the single-column door layout.
     */
    public static ShopListFragment newInstance(int type, int layoutType) {
        ShopListFragment shopListFragment = new ShopListFragment();
        shopListFragment.type = type;
        shopListFragment.layoutType = layoutType;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("layoutType", layoutType);
        shopListFragment.setArguments(args);
        return shopListFragment;
    }



    /**
     * Rebuilds shopItems so a header row comes before each run of equal grades, then refreshes the
     * adapter. Old headers are dropped first, so calling this once per response never stacks
     * headers. For example, goods a, b, c with grades 1, 1, 2 become H1, a, b, H2, c. A header is
     * added wherever two neighbours differ in grade, so each grade gets a single header only if
     * CompareByLevel keeps equal grades together.
     */
    private void groupByGrade() {
        // Headers carry a grade as well and are still in the list while it sorts. They are removed
        // right after, so where they land in the sort does not matter.
        Collections.sort(shopItems, new ShopInfoBean.CompareByLevel());
        //先移除当前存在的头部
        Iterator<ShopInfoBean> iterator = shopItems.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isHeaderTitle()) {
                iterator.remove();
            }
        }
        // New headers go into this copy while the loop reads the header-free shopItems. Index i in
        // shopItems therefore maps to i + headCount in list.
        List<ShopInfoBean> list = new ArrayList<>(shopItems);
        //添加未保存过的头部
        int headCount = 0;
        int currentGrade;
        for (int i = 0; i < shopItems.size(); i++) {
            currentGrade = shopItems.get(i).getGoodsGrade();
            // Once the headers are gone, the first element is never a header. So a header for its
            // grade always goes in at index 0, and headCount is 1 from then on.
            if (i == 0) {
                if (!shopItems.get(i).isHeaderTitle()) {
                    ShopInfoBean shopInfoBean = new ShopInfoBean();
                    shopInfoBean.setGoodsGrade(currentGrade);
                    shopInfoBean.setIsHeader(true);
                    list.add(0, shopInfoBean);
                    headCount++;
                }
            }
            // The last element has no following neighbour to compare against.
            if (i == shopItems.size() - 1) {
                continue;
            }
            int nextGrade = shopItems.get(i + 1).getGoodsGrade();
            if (currentGrade == nextGrade) {
                continue;
            }
            ShopInfoBean shopInfoBean = new ShopInfoBean();
            shopInfoBean.setGoodsGrade(nextGrade);
            shopInfoBean.setIsHeader(true);
            // Trace for grades 1, 1, 2: at i = 1, headCount is 1, so the grade-2 header goes to
            // index 1 + 1 + 1 = 3, just after the second grade-1 item, and headCount becomes 2.
            list.add(i + 1 + headCount, shopInfoBean);
            headCount++;
        }
        // When shopItems is empty the loop is skipped and list stays empty. Both callers, however,
        // only reach this point after adding goods.
        shopItems = list;
        // A full refresh is used because headers can shift every index after the first change of
        // grade.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShopGoodsError(int errorCode) {

    }

    @Override
    public void onBuyError(int errorCode) {
        // Dismisses the loading dialog before the error is reported, so the dialog does not stay
        // over it.
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void showShopGoodsNum(List<GoodsNumInfoBean> list) {

    }

    @Override
    public void showShopGoods(List<GoodsNumInfoBean> list) {
        // Closes the loading dialog and shows the success toast, then copies each returned count
        // into GoodsDataManager.
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        //更新货品数量
        for (GoodsNumInfoBean goodsNumInfoBean : list) {
            // Only goods types 106, 100 and 101 are stored, and any other type in the list is
            // ignored. The 106 count is the one that the send and exchange handlers below compare
            // against an item's consume number.
            switch (goodsNumInfoBean.getGoodsType()) {
                case 106:
                    GoodsDataManager.getInstance().setGoods106Count(goodsNumInfoBean.getGoodsNum());
                    break;
                case 100:
                    GoodsDataManager.getInstance().setGoods100Count(goodsNumInfoBean.getGoodsNum());
                    break;
                case 101:
                    GoodsDataManager.getInstance().setGoods101Count(goodsNumInfoBean.getGoodsNum());
                    break;
            }
        }
        // Posted only after every count is stored, so subscribers read the new values.
        EventBus.getDefault().post(new GoodsCountChangedEvent());
    }

    @Override
    public void onBuyShop(ShopInfoBean shopInfoBean, int consumeNum, List<GoodsNumInfoBean> list) {

    }

    @Override
    public void onShopListError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The empty state appears only when nothing is listed. A failure in one request must not
        // cover goods that the other request already added.
        if (shopItems == null || shopItems.size() == 0) {
            viewHolder.failedView.showEmpty();
        }
    }

    @Override
    public void onShopError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Same rule as onShopListError: the empty state appears only if no goods are listed yet.
        if (shopItems == null || shopItems.size() == 0) {
            viewHolder.failedView.showEmpty();
        }
    }


    @Override
    public void showShopList(List<ShopInfoBean> list) {
        // Appends instead of replacing, so goods from this answer and from showShopDetail end up
        // in one grouped list.
        LoadingDialog.getInstance(getContext()).dismiss();
        if (list == null || list.size() == 0) {
            // Empty only while nothing is listed: the other request may have filled the page.
            if (shopItems.size() == 0) {
                viewHolder.failedView.showEmpty();
            }
        } else {
            // Clears any empty state shown earlier by an empty or failed response.
            viewHolder.failedView.hideImage();
            shopItems.addAll(list);
            groupByGrade();
        }
    }

    @Override
    public void showShopDetail(List<ShopInfoBean> list) {
        // Same handling as showShopList, applied to the detail goods. An empty answer shows the
        // empty state only while the page is still blank.
        LoadingDialog.getInstance(getContext()).dismiss();
        if (list == null || list.size() == 0) {
            if (shopItems.size() == 0) {
                viewHolder.failedView.showEmpty();
            }
        } else {
            viewHolder.failedView.hideImage();
            shopItems.addAll(list);
            groupByGrade();
        }
    }

    @Override
    public FragmentShopBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attach because the fragment returns this root view and the container
        // attaches it.
        return FragmentShopBinding.inflate(inflater, container, false);
    }

    /**
     * Can be called before or after the view exists, because each tap reads the field at the
     * moment it happens.
     */
    public void setClickListener(ShopItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void initView() {
        // Values in the arguments win over the fields, and the current field value is the fallback
        // when a key is missing. After recreation, both fields come back only from here.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", type);
            layoutType = args.getInt("layoutType", layoutType);
        }
        adapter = new ShopAdapter();
        // When layoutType is 4, every row spans full width, so the span lookup is needed only for
        // the grid.
        if (layoutType == 4) {
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header fills all three columns so each grade group starts on a new line.
                    // For example, a header at position 3 takes span 3, and the goods after it
                    // take 1 each.
                    if (adapter.getItemViewType(position) == ShopAdapter.TYPE_HEADER) {
                        return SPAN_COUNT;
                    }
                    return 1;
                }
            });
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
        }
        viewHolder.recyclerView.addItemDecoration(new ViewTypeConfigBuilder.Builder(ShopAdapter.TYPE_HEADER)
                .setIncludeEdge(false)
                .setDrawable(null).build());
        viewHolder.recyclerView.setAdapter(adapter);
        // Shown before the requests go out. showShopList, showShopDetail, onShopListError and
        // onShopError each dismiss it.
        LoadingDialog.getInstance(getContext()).show();
        //创建presenter，请求商品
        presenter = new PrizeInfoPresenter(this);
        presenter.requestShopDetail(layoutType);
        // Only MODE_SINGLE adds the shop-list request and keeps a presenter for exchanges.
        if (type == MODE_SINGLE) {
            rollPresenter = new ShopPresenter(this);
            rollPresenter.requestShopList(layoutType);
        }
    }


    /**
     * Renders shopItems directly. It chooses a header binder or a goods holder for each row from
     * isHeaderTitle, and the goods holder depends on layoutType.
     */
    public class ShopAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Used by the span lookup and the item decoration in initView to tell header rows apart
         * from goods rows.
         */
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new ShopLevelBinder(ShopTabHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    if (layoutType == 4) {
                        return new DoorViewHolder(ShopRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    } else {
                        return new HeadgearViewHolder(ShopContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    }
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Each holder's click handlers capture this position as the row to select. The
            // position counts header rows too.
            holder.bindItem(shopItems.get(position), position);
        }

        @Override
        public int getItemViewType(int position) {
            if (shopItems.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ItemTypeHelper.onViewAttachedToWindow(holder, this, TYPE_HEADER);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter shows no rows.
            return shopItems == null ? 0 : shopItems.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            ItemTypeHelper.onAttachedToRecyclerView(recyclerView, this, TYPE_HEADER);
        }
    }

    /**
     * Grid cell for one goods item. Its controls depend on whether the shop module is enabled, on
     * the item's consume number and on type. Each branch sets the visibility of the views it uses
     * because holders are reused for other rows.
     */
    public class HeadgearViewHolder extends ItemViewHolder<ShopInfoBean, ShopContentBinding> {


        public HeadgearViewHolder(ShopContentBinding viewHolder) {
            super(viewHolder);
        }

        @Override
        public void bindItem(ShopInfoBean bean, final int position) {
            ImageUtils.loadObjectDefault(item.headgearIcon, ConfigCache.resolveImageUrl(bean.getGoodsPic(),200));
            item.headgearNameText.setText(bean.getGoodsName());
            // With the shop enabled, the cell offers send or get actions. With it disabled, the
            // cell is a plain selectable entry showing its consume number.
            if (ChatModuleHolder.getInstance().getModule().isShopEnabled()) {
                item.buttonContainer.setVisibility(View.VISIBLE);
                // A positive consume number means the item is paid for in goods, so the count,
                // send and exchange are shown. Zero or less shows a get button that opens
                // RollMachineActivity instead.
                if (bean.getConsumeGoodsNum() > 0) {
                    item.fragmentLayout.setVisibility(View.VISIBLE);
                    item.exchangeText.setVisibility(View.VISIBLE);
                    String num = NumberUtils.format(bean.getConsumeGoodsNum(), 0);
                    item.fragmentNumText.setText(num);
                    item.sendOrGetText.setText(AppUtils.getStringById(R.string.text_message_send));
                    ClickUtils.clicks(item.sendOrGetText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_headgear_send");
                            // Blocks the action when the stored 106 count is below the item's
                            // consume number. For example, a count of 3 against a consume number
                            // of 5 opens the exchange-failed dialog instead of navigating.
                            if (GoodsDataManager.getInstance().getGoods106Count() < bean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                Bundle bundle = new Bundle();
                                // The whole bean is sent under DATA_GOODS_INFO with
                                // putSerializable, so ShopInfoBean must stay Serializable.
                                bundle.putSerializable("DATA_GOODS_INFO", bean);
                                navigator.navigateWithData(RelationWallActivity.class, bundle);
                            }
                        }
                    });
                    ClickUtils.clicks(item.exchangeText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_headgear_exchange");
                            if (GoodsDataManager.getInstance().getGoods106Count() < bean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                // Exchange needs one more confirmation. Only the confirm callback
                                // shows the loading dialog and calls rollPresenter with this
                                // item's goods shop id.
                                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getActivity());
                                confirmDialog2.setHintRes(R.string.exchange_confirm_desc).
                                        setMessageRes(R.string.text_confirm).setTitleRes(R.string.text_cancel).setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog2 dialog) {
                                        LoadingDialog.getInstance(getContext()).show();
                                        rollPresenter.requestShopGoodsNum(bean.getGoodsShopId(), 1);
                                    }
                                }).setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                                    @Override
                                    public void onCancel(ConfirmDialog2 dialog) {

                                    }
                                }).show();
                            }
                        }
                    });
                } else {
                    item.fragmentLayout.setVisibility(View.GONE);
                    item.exchangeText.setVisibility(View.GONE);
                    item.sendOrGetText.setText(AppUtils.getStringById(R.string.now_get));
                    ClickUtils.clicks(item.sendOrGetText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_headgear_click");
                            navigator.navigate(RollMachineActivity.class);
                        }
                    });
                }
                // Selection is wired only in MODE_SINGLE. The selected flag is recomputed on every
                // bind, so a reused holder never keeps an old highlight.
                if (type == MODE_SINGLE) {
                    item.container.setSelected(selectedPosition == position);
                    ClickUtils.clicks(item.container, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Moves the single selection: the old row is redrawn unselected, then
                            // the new row selected. For example, with 2 selected, tapping row 5
                            // sets temp to 2 and selectedPosition to 5, and rebinds rows 2 and 5.
                            // From -1, only the tapped row rebinds, and tapping the selected row
                            // just rebinds it.
                            if (selectedPosition >= 0) {
                                int temp = selectedPosition;
                                selectedPosition = position;
                                adapter.notifyItemChanged(temp);
                            } else {
                                selectedPosition = position;
                            }
                            adapter.notifyItemChanged(selectedPosition);
                            if (clickListener != null) {
                                // Fires on every tap, including a tap on the row that is already
                                // selected.
                                clickListener.onItemClick(bean);
                            }
                        }
                    });
                } else {
                    // Outside MODE_SINGLE the cell shows only its image, name and time chip, and
                    // the disabled container ignores taps.
                    item.fragmentLayout.setVisibility(View.GONE);
                    item.sendOrGetText.setVisibility(View.GONE);
                    item.exchangeText.setVisibility(View.GONE);
                    item.container.setSelected(false);
                    item.container.setEnabled(false);
                }
            } else {
                // Without the shop module, this branch does not check type, so the cell is
                // selectable in every mode and shows its consume number in place of the buttons.
                item.container.setSelected(selectedPosition == position);
                item.fragmentLayout.setVisibility(View.VISIBLE);
                item.buttonContainer.setVisibility(View.GONE);
                String num = NumberUtils.format(bean.getConsumeGoodsNum(), 0);
                item.fragmentNumText.setText(num);
                ClickUtils.clicks(item.container, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedPosition >= 0) {
                            int temp = selectedPosition;
                            selectedPosition = position;
                            adapter.notifyItemChanged(temp);
                        } else {
                            selectedPosition = position;
                        }
                        adapter.notifyItemChanged(selectedPosition);
                        if (clickListener != null) {
                            clickListener.onItemClick(bean);
                        }
                    }
                });
            }
            // A missing label id, or one that LabelManager does not know, hides the tag with
            // INVISIBLE, so the cell keeps its layout.
            if (TextUtils.isEmpty(bean.getLabelId())) {
                item.goodsTagIcon.setVisibility(View.INVISIBLE);
            } else {
                LabelItemBean labelItemBean = LabelManager.getInstance().getLabel(bean.getLabelId());
                if (labelItemBean == null) {
                    item.goodsTagIcon.setVisibility(View.INVISIBLE);
                } else {
                    item.goodsTagIcon.setVisibility(View.VISIBLE);
                    ImageUtils.loadObjectDefault(item.goodsTagIcon, ConfigCache.resolveImageUrl(labelItemBean.labelIcon));
                }
            }
            // An expire time of 0 shows the forever text on the yellow chip. Any other value shows
            // the remaining time from TimeUtils on the green chip, partly resized through
            // SpanUtil.
            if (bean.getGoodsExpireTime() == 0) {
                item.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                item.goodDayText.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                item.goodDayText.setText(AppUtils.getStringById(R.string.forever));
            } else {
                item.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                item.goodDayText.setTextColor(AppUtils.getColorById(R.color.c_242323));
                String countDown = TimeUtils.formatRemainingTime(bean.getGoodsExpireTime());
                SpannableString spannableString = SpanUtil.sizeSpan(countDown, 0.9f,
                        SpanUtil.lastNonDigitIndex(countDown));
                item.goodDayText.setText(spannableString);
            }
        }
    }

    /**
     * Full-width row used when layoutType is 4. It shows the current user's avatar beside the door
     * preview, then applies the same consume, shop and selection rules as the grid cell, with door
     * event names.
     */
    public class DoorViewHolder extends ItemViewHolder<ShopInfoBean, ShopRoomDoorBinding> {

        public DoorViewHolder(ShopRoomDoorBinding viewHolder) {
            super(viewHolder);
        }

        @Override
        public void bindItem(final ShopInfoBean bean, final int position) {
            // With no user in UserSession, the default oval picture is shown instead of a head
            // picture.
            if (UserSession.getInstance().getUser() == null) {
                ImageUtils.loadObjectDefault(item.userPic, R.mipmap.ic_pic_default_oval);
            } else {
                ImageUtils.loadObjectDefault(item.userPic, ConfigCache.resolveImageUrl(UserSession.getInstance().getUser().getHeadPic()));
            }
            if (TextUtils.isEmpty(bean.getLabelId())) {
                item.goodsTag.setVisibility(View.INVISIBLE);
            } else {
                LabelItemBean labelItemBean = LabelManager.getInstance().getLabel(bean.getLabelId());
                if (labelItemBean == null) {
                    item.goodsTag.setVisibility(View.INVISIBLE);
                } else {
                    item.goodsTag.setVisibility(View.VISIBLE);
                    ImageUtils.loadObjectDefault(item.goodsTag, ConfigCache.resolveImageUrl(labelItemBean.labelIcon));
                }
            }
            // Loads the goods animation, with the default door picture as the placeholder.
            ImageUtils.loadUrlWith(item.doorPic, ConfigCache.resolveImageUrl(bean.getGoodsGif()), R.mipmap.ic_door_default);
            item.doorName.setText(bean.getGoodsName());
            // Set here for every branch, and set again inside both shop branches below.
            String num = NumberUtils.format(bean.getConsumeGoodsNum(), 0);
            item.fragmentNum.setText(num);
            // Same expiry chip rules as in the grid cell: 0 shows forever, any other value shows
            // the countdown.
            if (bean.getGoodsExpireTime() == 0) {
                item.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                item.goodDay.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                item.goodDay.setText(AppUtils.getStringById(R.string.forever));
            } else {
                item.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String countDown = TimeUtils.formatRemainingTime(bean.getGoodsExpireTime());
                SpannableString spannableString = SpanUtil.sizeSpan(countDown, 0.9f,
                        SpanUtil.lastNonDigitIndex(countDown));
                item.goodDay.setText(spannableString);
                item.goodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
            }
            if (ChatModuleHolder.getInstance().getModule().isShopEnabled()) {
                // Positive consume number: get is hidden, and the count, send and exchange are
                // shown with the same 106-count check as the grid cell.
                if (bean.getConsumeGoodsNum() > 0) {
                    item.fragment.setVisibility(View.VISIBLE);
                    item.get.setVisibility(View.GONE);
                    item.send.setVisibility(View.VISIBLE);
                    item.exchange.setVisibility(View.VISIBLE);
                    String content = NumberUtils.format(bean.getConsumeGoodsNum(), 0);
                    item.fragmentNum.setText(content);
                    ClickUtils.clicks(item.send, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_door_send");
                            if (GoodsDataManager.getInstance().getGoods106Count() < bean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DATA_GOODS_INFO", bean);
                                navigator.navigateWithData(RelationWallActivity.class, bundle);
                            }
                        }
                    });
                    ClickUtils.clicks(item.exchange, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_door_exchange");
                            if (GoodsDataManager.getInstance().getGoods106Count() < bean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), navigator);
                            } else {
                                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getActivity());
                                confirmDialog2.setHintRes(R.string.exchange_confirm_desc).
                                        setMessageRes(R.string.text_confirm).setTitleRes(R.string.text_cancel).setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog2 dialog) {
                                        LoadingDialog.getInstance(getContext()).show();
                                        rollPresenter.requestShopGoodsNum(bean.getGoodsShopId(), 1);
                                    }
                                }).setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                                    @Override
                                    public void onCancel(ConfirmDialog2 dialog) {

                                    }
                                }).show();
                            }
                        }
                    });
                    // In this branch a tap on the row itself does nothing; only send and exchange
                    // act.
                    ClickUtils.clicks(item.container, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {

                        }
                    });
                } else {
                    item.fragment.setVisibility(View.GONE);
                    item.send.setVisibility(View.GONE);
                    item.exchange.setVisibility(View.GONE);
                    item.get.setVisibility(View.VISIBLE);
                    // Both the get button and the whole row open RollMachineActivity, and each
                    // logs shop_door_click.
                    item.container.setEnabled(true);
                    ClickUtils.clicks(item.get, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_door_click");
                            navigator.navigate(RollMachineActivity.class);
                        }
                    });
                    ClickUtils.clicks(item.container, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackEvent("shop_door_click");
                            navigator.navigate(RollMachineActivity.class);
                        }
                    });
                }
                // Only MODE_SINGLE shows the right-side controls and keeps the row enabled; the
                // name and time chip show in both.
                if (type == MODE_SINGLE) {
                    item.rightContainer.setVisibility(View.VISIBLE);
                    item.container.setEnabled(true);
                } else {
                    item.fragment.setVisibility(View.GONE);
                    item.send.setVisibility(View.GONE);
                    item.exchange.setVisibility(View.GONE);
                    item.get.setVisibility(View.GONE);
                    item.container.setEnabled(false);
                }
            } else {
                // Without the shop module, the row shows only its consume number and works as a
                // selectable entry in every mode.
                item.container.setSelected(selectedPosition == position);
                item.fragment.setVisibility(View.VISIBLE);
                String content = NumberUtils.format(bean.getConsumeGoodsNum(), 0);
                item.fragmentNum.setText(content);
                item.send.setVisibility(View.GONE);
                item.exchange.setVisibility(View.GONE);
                item.get.setVisibility(View.GONE);
                item.container.setEnabled(true);
                ClickUtils.clicks(item.container, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Same selection move as in HeadgearViewHolder: the old row rebinds
                        // unselected first, then the tapped row rebinds selected.
                        if (selectedPosition >= 0) {
                            int temp = selectedPosition;
                            selectedPosition = position;
                            adapter.notifyItemChanged(temp);
                        } else {
                            selectedPosition = position;
                        }
                        adapter.notifyItemChanged(selectedPosition);
                        if (clickListener != null) {
                            clickListener.onItemClick(bean);
                        }
                    }
                });
            }

        }

    }

    /**
     * 点击回调
     */
    public interface ShopItemClickListener {
        /**
         * Called after each tap on a selectable row, once selectedPosition has moved, with that
         * row's goods bean.
         */
        void onItemClick(ShopInfoBean shopInfoBean);
    }
}
