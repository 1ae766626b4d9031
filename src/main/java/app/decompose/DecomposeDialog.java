/*
 * Shows a dialog where the user picks package items, grouped by grade, to break down into
 * fragments in one batch. openBatchDecompose keeps the beans whose decomposed flag is 1, wraps
 * each in a SelectItem and opens the dialog on the current activity. onPrepare wires the grid and
 * calls groupByGrade, which sorts the rows by grade and puts a header row before each run of one
 * grade. Taps on header and goods rows flip SelectItem flags; updateSelection then keeps each
 * grade's header and item flags in step and refreshes the running fragment total. Confirm gathers
 * the checked goods beans, asks for confirmation and sends their user goods ids through
 * GoodsPresenter, whose success callback showGoodsNum shows the stored total and closes the
 * dialog.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.decoration.ViewTypeConfigBuilder;

import app.listener.OnHeaderClickListener;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.AbstractDialog;
import app.ui.dialog.LoadingDialog;

import app.download2.GoodsDataManager;

import app.ui.binding.DialogBatchDecompositionBinding;
import app.ui.binding.ItemBachDecompositionBinding;
import app.ui.binding.BatchTabHeaderBinding;

import app.contract.PackageContract;

import app.event.PackageChangedEvent;

import app.shop.presenter.GoodsPresenter;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.SpanUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.lifecycle.AppActivityTracker;

import app.http.ConfigCache;

/**
 * Acts as its own click consumer for the cancel and confirm buttons, and as the
 * PackageContract.View2 callback target of the GoodsPresenter created in onPrepare.
 */
public class DecomposeDialog extends AbstractDialog<DialogBatchDecompositionBinding> implements
        Consumer<View>, PackageContract.View2 {
    /**
     * Grade values matched in GradeViewHolder's switch, where grades 3 to 5 appear as plain
     * literals.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    /**
     * Column count of the grid: header rows span all four columns, and goods rows take one each.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Rows shown by the adapter, both goods rows and the header rows that groupByGrade inserts;
     * groupByGrade replaces this list with a new one.
     */
    private List<SelectItem> items;
    private DecomposeAdapter adapter;
    private GoodsPresenter presenter;

    /**
     * Fragment total of the last submitted batch, written by startDecompose and shown by
     * showGoodsNum once the request succeeds.
     */
    private int totalCount;

    public DecomposeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Stops with a toast when nothing is selected. If any selected bean has grade 4,
     * showDecomposeDialog is used; otherwise showConfirmDialog is used, which also sets message
     * and body text. Either dialog calls startDecompose on confirm.
     */
    private void confirmDecompose(List<PackageInfoBean> currentSelect) {
        if (currentSelect.size() == 0) {
            ToastUtils.show("请选择要分解的物品");
            return;
        }
        for (PackageInfoBean packageInfoBean : currentSelect) {
            if (packageInfoBean.getGoodsGrade() == 4) {
                showDecomposeDialog(currentSelect);
                return;
            }
        }
        showConfirmDialog(currentSelect);
    }

    private void startDecompose(List<PackageInfoBean> currentSelect) {
        // The first id is appended alone while the buffer is empty, so the string has no leading
        // comma: ids 11, 12 and 13 give "11,12,13".
        StringBuffer userGoodsIds = new StringBuffer();
        int fragmentsCount = 0;
        for (PackageInfoBean packageInfoBean : currentSelect) {
            // Each bean adds goods count times fragments per unit: a bean with 3 goods and 5
            // fragments plus a bean with 1 good and 10 fragments gives 15 + 10 = 25.
            fragmentsCount += packageInfoBean.getGoodsNum() * packageInfoBean.getFragmentsNum();
            if (TextUtils.isEmpty(userGoodsIds.toString())) {
                userGoodsIds.append(packageInfoBean.getUserGoodsId());
            } else {
                userGoodsIds.append("," + packageInfoBean.getUserGoodsId());
            }
        }
        // Saved here because the success callback has no other copy of the selection; it reports
        // this number rather than anything from the response.
        totalCount = fragmentsCount;
        // The loading dialog shown next is hidden again in showGoodsNum or onNobleBuyError.
        presenter.requestGoodsByName(userGoodsIds.toString());
        LoadingDialog.showDialog(getContext());
    }

    private void showConfirmDialog(List<PackageInfoBean> items) {
        int fragmentsCount = 0;
        for (PackageInfoBean packageInfoBean : items) {
            fragmentsCount += packageInfoBean.getGoodsNum() * packageInfoBean.getFragmentsNum();
        }
        // The confirm text is the same goods-times-fragments sum that the grid footer shows.
        DisassembleDialog disassembleDialog = new DisassembleDialog(getContext());
        disassembleDialog.setMessage("你确定要进行批量分解吗？");
        disassembleDialog.setBodyText("分解");
        disassembleDialog.setConfirmText(fragmentsCount + "");
        // The lambda captures the list built when confirm was tapped, so the batch that is sent is
        // fixed at that moment.
        disassembleDialog.setConfirmListener(() -> {
            decomposeOnConfirm(this, items);
        });
        disassembleDialog.show();
    }

    /**
     * Called after a tap has already flipped the tapped row's flag; it spreads that change across
     * every row with the same grade and then refreshes.
     */
    private void updateSelection(SelectItem selected) {
        PackageInfoBean packageInfoBean = selected.bean;
        int tabGrade = packageInfoBean.getGoodsGrade();
        boolean isTabTitle = packageInfoBean.isHeaderTitle();
        if (isTabTitle) {
            // Header branch: the header's group flag, just toggled, is copied into the checked
            // flag of every row of its grade, the header included. The group flags of the goods
            // rows are left as they were.
            if (SelectItem.isGroupSelected(selected)) {
                // 当前是选中状态，
                for (SelectItem item : items) {
                    PackageInfoBean temp = item.bean;
                    if (tabGrade == temp.getGoodsGrade()) {
                        SelectItem.setChecked(item, true);
                    }
                }
            } else {
                // 当前是非选中状态，
                for (SelectItem item : items) {
                    PackageInfoBean temp = item.bean;
                    if (tabGrade == temp.getGoodsGrade()) {
                        SelectItem.setChecked(item, false);
                    }
                }
            }
        } else {
            // Goods branch: when the row became checked, every row of the grade gets group flag
            // true only if all goods rows of that grade are checked. Example: a grade with three
            // goods, two already checked; checking the third sets true, and the header then shows
            // its cancel label.
            if (selected.isCheckedItem()) {
                // 当前是选中状态，
                // 遍历全部
                boolean isAllSelected = true;
                for (SelectItem item : items) {
                    PackageInfoBean temp = item.bean;
                    if (tabGrade == temp.getGoodsGrade() && !temp.isHeaderTitle() && !item.isCheckedItem()) {
                        isAllSelected = false;
                        break;
                    }
                }
                for (SelectItem item : items) {
                    PackageInfoBean temp = item.bean;
                    if (tabGrade == temp.getGoodsGrade()) {
                        SelectItem.setGroupSelected(item, isAllSelected);
                    }
                }
            } else {
                // 当前是非选中状态，
                for (SelectItem item : items) {
                    PackageInfoBean temp = item.bean;
                    if (tabGrade == temp.getGoodsGrade()) {
                        SelectItem.setGroupSelected(item, false);
                    }
                }
            }
        }
        // A full refresh is used because one tap can change every row of a grade as well as the
        // header label.
        adapter.notifyDataSetChanged();
        updateTotalCount();
    }

    /**
     * Recomputes the total from all rows each time instead of adding or subtracting a change.
     * Header rows are skipped because they are not goods.
     */
    private void updateTotalCount() {
        List<PackageInfoBean> selected = new ArrayList<>();
        for (SelectItem item : items) {
            PackageInfoBean packageInfoBean = item.bean;
            if (!packageInfoBean.isHeaderTitle() && item.isCheckedItem()) {
                selected.add(packageInfoBean);
            }
        }
        int fragmentsCount = 0;
        for (PackageInfoBean packageInfoBean : selected) {
            fragmentsCount += packageInfoBean.getGoodsNum() * packageInfoBean.getFragmentsNum();
        }
        // For the 25-fragment example this shows "x25"; with nothing checked it shows "x0".
        binding.tvIdCountFragment.setText("x" + fragmentsCount);
    }

    private void showDecomposeDialog(List<PackageInfoBean> items) {
        int fragmentsCount = 0;
        for (PackageInfoBean packageInfoBean : items) {
            fragmentsCount += packageInfoBean.getGoodsNum() * packageInfoBean.getFragmentsNum();
        }
        DisassembleDialog disassembleDialog = new DisassembleDialog(getContext());
        disassembleDialog.setConfirmText(fragmentsCount + "");
        disassembleDialog.setConfirmListener(new DisassembleDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                decomposeOnConfirm(DecomposeDialog.this, items);
            }
        });
        disassembleDialog.show();
    }

    /**
     * Must run before onPrepare, because groupByGrade sorts this list in place.
     */
    private void setItems(List<SelectItem> items) {
        this.items = items;
    }

    /**
     * Only beans with getDecomposed() equal to 1 become rows. Nothing is shown if the tracker has
     * no current activity. With no eligible rows, an ActionDialog is shown instead, and its
     * confirm button dismisses it and launches RollMachineActivity.
     */
    public static void openBatchDecompose(List<PackageInfoBean> dataList) {
        List<SelectItem> items = new ArrayList<>();
        for (PackageInfoBean data : dataList) {
            if (data.getDecomposed() == 1) {
                items.add(SelectItem.create(data));
            }
        }

        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            if (items.size() <= 0) {
                ActionDialog dialog = new ActionDialog(activity);
                dialog.setTitleAndMessage("批量分解", "没有可以分解的物品呢~");
                dialog.setConfirmText("去获取");
                dialog.setListener(new ActionDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        RollMachineActivity.launch();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                DecomposeDialog decomposeDialog = new DecomposeDialog(activity);
                // Items are set before show so the list is in place when grouping runs.
                decomposeDialog.setItems(items);
                decomposeDialog.show();
            }
        }
    }

    /**
     * Wraps one bean with two flags. The static accessors take the item as an argument, and each
     * setter returns the value it was given.
     */
    public static class SelectItem {
        private boolean groupSelected;  // 父类选中状态
        private boolean checked;  // 每一个item选中状态
        /**
         * Goods rows hold the bean passed to openBatchDecompose; header rows hold a new bean made
         * by groupByGrade.
         */
        public PackageInfoBean bean;
        private SelectItem(PackageInfoBean bean) {
            this.bean = bean;
        }

        public boolean isCheckedItem() {
            return checked;
        }

        public static SelectItem create(PackageInfoBean bean) {
            return new SelectItem(bean);
        }

        public static boolean isChecked(SelectItem item) {
            return item.checked;
        }

        public static boolean setChecked(SelectItem item, boolean checked) {
            item.checked = checked;
            return checked;
        }


        public static boolean isGroupSelected(SelectItem item) {
            return item.groupSelected;
        }

        public static boolean setGroupSelected(SelectItem item, boolean selected) {
            item.groupSelected = selected;
            return selected;
        }
    }

    /**
     * Bridge used by both confirm dialogs. The raw List is handed unchecked to startDecompose,
     * which reads each element as a PackageInfoBean.
     */
    public static void decomposeOnConfirm(DecomposeDialog decomposeDialog, List items) {
        decomposeDialog.startDecompose(items);
    }

    private void groupByGrade() {
        // The comparator swaps its arguments, so it orders by ascending grade: comparing grade 3
        // with grade 1 returns 1, which puts grade 3 after grade 1.
        Collections.sort(items, new Comparator<SelectItem>() {
            @Override
            public int compare(SelectItem t1, SelectItem t2) {
                int grade1 = t2.bean.getGoodsGrade();
                int grade2 = t1.bean.getGoodsGrade();
                return grade1 > grade2 ? -1 : grade1 == grade2 ? 0 : 1;
            }
        });

        // 清除tab数据。再重新插入
        Iterator<SelectItem> iterator = items.iterator();
        // Old header rows are removed so that grouping can run again without adding duplicate
        // headers.
        while (iterator.hasNext()) {
            if (iterator.next().bean.isHeaderTitle()) {
                iterator.remove();
            }
        }
        // Headers go into a copy so that indexes into items stay fixed during the scan. indexTemp
        // counts the headers inserted so far and shifts each later insert position by that count.
        List<SelectItem> temp = new ArrayList<>(items);
        int indexTemp = 0;
        // Trace for grades [1,1,3]: at i=0 a grade-1 header goes to index 0, giving [H1,1,1,3]. At
        // i=1 the grade changes, so a grade-3 header goes to index 1+1+1=3, giving [H1,1,1,H3,3].
        // An empty list inserts nothing.
        for (int i = 0; i < items.size(); i++) {
            int angerValue = items.get(i).bean.getGoodsGrade();//拿到第几等级
            if (i == 0) {
                if (items.get(i).bean.isHeaderTitle()) {
                    continue;
                }
                PackageInfoBean guardNobleInfo = new PackageInfoBean();
                guardNobleInfo.setGoodsGrade(angerValue);
                guardNobleInfo.setHeaderTitle(true);
                temp.add(0, SelectItem.create(guardNobleInfo));
                indexTemp++;
            }
            // 判断中间插入 , 最后一个不能插入，因为收集不到下一个等级
            if (i != items.size() - 1) {
                // 当前item的 等级如果不等于 下一个item的等级 则说明断层了，需要隔断
                if (angerValue != items.get(i + 1).bean.getGoodsGrade()) {
                    PackageInfoBean guardNobleInfo = new PackageInfoBean();
                    guardNobleInfo.setGoodsGrade(items.get(i + 1).bean.getGoodsGrade());
                    guardNobleInfo.setHeaderTitle(true);
                    temp.add(i + 1 + indexTemp, SelectItem.create(guardNobleInfo));
                    indexTemp++;
                }
            }
        }
        // 最后赋值
        items = temp;
        // The adapter reads through getItems(), so after this refresh it uses the new list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Success path: refreshes cached goods data, shows the fragment total saved by startDecompose,
     * and posts a PackageChangedEvent. It then closes this dialog and the loading dialog.
     */
    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> list, int goodsNum, int singleFragmentNum) {
        GoodsDataManager.getInstance().refresh();
        TipDialog tipDialog = new TipDialog(getContext());
        tipDialog.setTitle("恭喜您获得");
        tipDialog.setContent(totalCount + "");
        tipDialog.show();
        EventBus.getDefault().post(new PackageChangedEvent());
        dismiss();
        LoadingDialog.hideDialog(getContext());
    }

    /**
     * Callbacks that View2 requires but that this dialog leaves empty.
     */
    @Override
    public void onGiftSent(int i, int i1, int i2, boolean b) {

    }

    @Override
    public void onGoodsNumError(int errorCode) {

    }

    @Override
    public void showNoblePackages(List<NoblePackageBean> noblePackageBeanList) {

    }

    @Override
    public void onNobleBuyError(int errorCode) {
        // One specific error code gets a toast from a string resource; any other code goes to the
        // generic request-error display. The loading dialog is hidden in both cases.
        if (errorCode == 60021) {
            ToastUtils.show(AppUtils.getStringById(R.string.goods_less));
        } else {
            AppUtils.showRequestError(errorCode);
        }
        LoadingDialog.hideDialog(getContext());
    }

    @Override
    public void onNoblePackagesError(int errorCode) {

    }

    @Override
    public void onUseGoodsError(int i) {
        // Shows only the generic request error.
        AppUtils.showRequestError(i);
    }

    @Override
    public void showPackageInfos(List<PackageInfoBean> packageInfoBeanList) {
    }

    /**
     * Reads getItems() on every call, so it follows the list that groupByGrade installs. The count
     * is 0 while items is null.
     */
    public class DecomposeAdapter extends RecyclerView.Adapter<app.adapter.ItemViewHolder> {

        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @Override
        public int getItemCount() {
            return getItems() == null ? 0 : getItems().size();
        }

        @Override
        public int getItemViewType(int position) {
            // A row is a header only when its bean carries the header-title flag.
            if (getItems().get(position).bean.isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }

        @NonNull
        @Override
        public app.adapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the two types returned by getItemViewType reach this switch; any other type
            // returns null.
            switch (viewType) {
                case TYPE_HEADER:
                    return new GradeViewHolder(BatchTabHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    return new GoodsViewHolder(ItemBachDecompositionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull app.adapter.ItemViewHolder holder, int position) {
            // Both branches make the same call; each holder type supplies its own bindItem.
            if (holder instanceof DecomposeDialog.GradeViewHolder) {
                holder.bindItem(getItems().get(position), position);
            } else {
                holder.bindItem(getItems().get(position), position);
            }
        }
    }

    /**
     * Binds a grade header row. The label reads cancel or select-all depending on the group flag.
     * Grades 1 to 5 set a level string and a star count of 2, 3, 4, 5 and 5; any other grade sets
     * neither view.
     */
    public class GradeViewHolder extends app.adapter.ItemViewHolder<SelectItem, BatchTabHeaderBinding> {

        public GradeViewHolder(BatchTabHeaderBinding item) {
            super(item);
        }

        @Override
        public void bindItem(SelectItem data, int position) {
            if (SelectItem.isGroupSelected(data)) {
                item.tvAllSelected.setText("取消");
            } else {
                item.tvAllSelected.setText("全选");
            }
            int angerValue = data.bean.getGoodsGrade();
            switch (angerValue) {
                case STATE_ONE:
                    item.tvLevelDesc.setText(R.string.shop_level_1);
                    item.slvHeadStars.setStartCount(2);
                    break;
                case STATE_TWO:
                    item.tvLevelDesc.setText(R.string.shop_level_2);
                    item.slvHeadStars.setStartCount(3);
                    break;
                case 3:
                    item.tvLevelDesc.setText(R.string.shop_level_3);
                    item.slvHeadStars.setStartCount(4);
                    break;
                case 4:
                    item.tvLevelDesc.setText(R.string.shop_level_4);
                    item.slvHeadStars.setStartCount(5);
                    break;
                case 5:
                    item.tvLevelDesc.setText(R.string.shop_level_5);
                    item.slvHeadStars.setStartCount(5);
                    break;
            }

            // The listener is set again on every bind so that it acts on the row currently bound
            // to this holder.
            item.tvAllSelected.setOnClickListener(v -> {
                if (SelectItem.isGroupSelected(data)) {
                    SelectItem.setGroupSelected(data, false);
                } else {
                    SelectItem.setGroupSelected(data, true);
                }

                updateSelection(data);
            });
        }
    }

    /**
     * Binds a goods row: icon, selection overlay, expiry label, count and name.
     */
    public class GoodsViewHolder extends app.adapter.ItemViewHolder<SelectItem, ItemBachDecompositionBinding> {

        public GoodsViewHolder(ItemBachDecompositionBinding item) {
            super(item);
        }

        @Override
        public void bindItem(SelectItem data, int position) {
            // The icon address is resolved through ConfigCache with the size argument 200.
            ImageUtils.loadObjectDefault(item.ivHeadgearIcon, ConfigCache.resolveImageUrl(data.bean.getGoodsIoc(), 200));
            if (SelectItem.isChecked(data)) {
                item.rlSelected.setVisibility(View.VISIBLE);
            } else {
                item.rlSelected.setVisibility(View.GONE);
            }
            // A tap toggles this row's checked flag and then updates the grade's header flag and
            // the total.
            ClickUtils.clicks(item.llRoot, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (SelectItem.isChecked(data)) {
                        SelectItem.setChecked(data, false);
                    } else {
                        SelectItem.setChecked(data, true);
                    }
                    updateSelection(data);
                }
            });
            // When goods state is 2, expireTime is used: 0 shows the forever text with its own
            // background and black text, and other values are formatted. Any other state formats
            // goodsExpireTime. The span uses scale 0.9, with the result of lastNonDigitIndex
            // passed as its extra argument.
            if (data.bean.getGoodsState() == 2) {
                if (data.bean.getExpireTime() == 0) {
                    item.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    item.tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                    item.tvGoodDay.setText(AppUtils.getStringById(R.string.forever));
                } else {
                    item.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    String timeStringWithoutYear = TimeUtils.formatExpireTime(data.bean.getExpireTime());
                    SpannableString spannableString = SpanUtil.sizeSpan(timeStringWithoutYear, 0.9f,
                            SpanUtil.lastNonDigitIndex(timeStringWithoutYear));
                    item.tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
                    item.tvGoodDay.setText(spannableString);
                }
            } else {
                item.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String dayString = TimeUtils.formatExpireTime(data.bean.getGoodsExpireTime());
                SpannableString spannableString = SpanUtil.sizeSpan(dayString, 0.9f,
                        SpanUtil.lastNonDigitIndex(dayString));
                item.tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
                item.tvGoodDay.setText(spannableString);
            }
            item.tvHeadgearCount.setText(data.bean.getGoodsNum() + "");
            item.tvIconName.setText(data.bean.getGoodsName());
        }
    }

    @Override
    public void onPrepare() {
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.idTvCancel, this);
        ClickUtils.clicks(binding.idTvConfirm, this);
        // The presenter and adapter are created before groupByGrade runs at the end, because
        // grouping calls adapter.notifyDataSetChanged.
        presenter = new GoodsPresenter(this);
        adapter = new DecomposeAdapter();
        // This click handling applies to header rows.
        binding.recyclerView.addItemDecoration(new ViewTypeConfigBuilder.Builder(DecomposeAdapter.TYPE_HEADER)
                .setClickId(R.id.tv_all_selected)
                .setHeaderClickListener(new OnHeaderClickListener() {
                    @Override
                    public void onHeaderLongClick(View view, int clickViewId, int position) {

                    }

                    @Override
                    public void onHeaderClick(View view, int clickViewId, int position) {
                        // Toggles the group flag of the header at the given position and reruns
                        // updateSelection, the same steps as the header's own click listener.
                        if (R.id.tv_all_selected == clickViewId) {
                            SelectItem item = getItems().get(position);
                            if (item == null) {
                                return;
                            }
                            if (SelectItem.isGroupSelected(item)) {
                                SelectItem.setGroupSelected(item, false);
                            } else {
                                SelectItem.setGroupSelected(item, true);
                            }
                            updateSelection(item);
                        }
                    }
                })
                .build());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), SPAN_COUNT);
        // Header rows take all four spans, so each grade starts on a new full-width line.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == DecomposeAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Grouping runs last, after the adapter is attached, so the first layout shows the sorted
        // rows with their headers.
        groupByGrade();
    }

    private List<SelectItem> getItems() {
        return items;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel:
                dismiss();
                break;
            case R.id.id_tv_confirm:
                List<PackageInfoBean> currentSelect = new ArrayList<>();
                for (SelectItem item : getItems()) {
                    PackageInfoBean packageInfoBean = item.bean;
                    if (!packageInfoBean.isHeaderTitle() && item.isCheckedItem()) {
                        currentSelect.add(packageInfoBean);
                    }
                }
                confirmDecompose(currentSelect);
                break;
            default:
                break;
        }
    }

    @Override
    public DialogBatchDecompositionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root of the inflated layout gets a drawable with a 1.0 stroke, a fill color and a
        // 16.0 corner radius before the binding is returned.
        DialogBatchDecompositionBinding binding = DialogBatchDecompositionBinding.inflate(inflater, container, false);
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setStroke(1.0f, R.color.c_333f5c);
        shapeBuilder.setFillColor(R.color.c_010827)
                .setRadius(16.0f)
                .buildDrawable(binding.getRoot());
        return binding;
    }
}
