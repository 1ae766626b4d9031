/*
 * Lets the user exchange a shop chest in a chosen quantity, paid from the count returned by
 * GoodsDataManager.getGoods107Count. The count lives in one field shared by the reduce and
 * increase buttons and by the editable tvExchangeNum field. Each change redraws the total price,
 * which is count times the per-chest cost and turns red when it exceeds that balance. A grid lists
 * the pack's contents, and a tip line highlights a keyword. On confirm, a short balance shows a
 * failure dialog that can open the lucky draw panel; otherwise the listener receives the shop info
 * and count.
 */
package app.decompose;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;

import java.util.ArrayList;
import java.util.List;

import app.constants.GoodsIconLoader;

import app.manager.GoodsManager;

import app.ui.dialog.MessageDialog;
import app.ui.dialog.AbstractDialog;

import app.download2.GoodsDataManager;

import app.ui.binding.DialogLuckRoomExchangeChestBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.util3.SpanUtil;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class LuckyChestDialog extends AbstractDialog<DialogLuckRoomExchangeChestBinding>
        implements Consumer<View> {

    public interface OnChestConfirmListener {
        void onConfirm(ShopInfoBean info, int count);
    }

    private ShopInfoBean shopInfo;
    private OnChestConfirmListener listener;
    private List<GoodsPack.GoodsPackContent> packContents;
    private ContentAdapter adapter = null;
    /**
     * Starts at 1 and is never lowered below 1 by the buttons, but a typed value is stored as
     * parsed.
     */
    private int count = 1;
    private int chestNum = 0;
    //最多显示三行正常货包列表礼物
    private int maxRows = 3;

    /**
     * All data arrives here and is only read later in onPrepare, so the constructor does no view
     * work.
     */
    public LuckyChestDialog(@NonNull Context context, ShopInfoBean info, List<GoodsPack.GoodsPackContent> packContents,int chestNum, OnChestConfirmListener listener) {
        super(context);
        shopInfo = info;
        this.listener = listener;
        this.packContents = packContents;
        this.chestNum = chestNum;
    }

    @Override
    public DialogLuckRoomExchangeChestBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogLuckRoomExchangeChestBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPrepare() {
        ClickUtils.clicks(binding.tvReduce, this);
        ClickUtils.clicks(binding.tvIncrease, this);
        ClickUtils.clicks(binding.tvCancel, this);
        ClickUtils.clicks(binding.tvConfirm, this);

        binding.tvExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // updateCount writes tvExchangeNum, which fires this watcher too. The loop stops there
            // because the watcher only calls updatePrice, which never writes the input field.
            // Empty text counts as 1. Text that fails to parse, such as a number past the int
            // range, counts as Integer.MAX_VALUE.
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text))
                    setCount(LuckyChestDialog.this, 1);
                else {
                    try {
                        setCount(LuckyChestDialog.this, Integer.parseInt(text));
                    } catch (NumberFormatException e) {
                        setCount(LuckyChestDialog.this, Integer.MAX_VALUE);
                    }
                }
                refreshCount(LuckyChestDialog.this);
            }
        });

        setupTip();
        setupAdapter();
        updateCount();
    }

    public static int setCount(LuckyChestDialog dialog, int count) {
        dialog.count = count;
        return dialog.count;
    }

    public static void refreshCount(LuckyChestDialog dialog) {
        dialog.updatePrice();
    }

    private void increase() {
        ++count;
        updateCount();
    }

    private void updatePrice() {
        // The multiplication is done in long, so the largest count (Integer.MAX_VALUE) times a
        // cost of 10 gives 21474836470 without wrapping.
        long price = (long) count * shopInfo.getConsumeGoodsNum();
        String strPrice = String.valueOf(price);
        binding.tvTotalPrice.setText(strPrice);
        if (price > GoodsDataManager.getInstance().getGoods107Count()) {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_e02020));
        } else {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffffff));
        }
    }

    /**
     * The grid height is set only when there are at least three full rows of four. For example, 14
     * items gives 14/4 = 3 rows, or 270dp at 90dp each; 20 items gives 5 rows, capped to maxRows =
     * 3. Eleven or fewer items keep the layout's own height.
     */
    private void adjustListHeight(List<GoodsPack.GoodsPackContent> list) {
        if (null == list || list.size() <= 4) return;
        int rowCount = list.size() / 4;
        if (rowCount <= 2) return;
        rowCount = rowCount > maxRows ? maxRows : rowCount;
        //每行高度90dp
        int height = ScreenUtils.dp2px(90) * rowCount;
        ViewGroup.LayoutParams params = binding.grid.getLayoutParams();
        if (null != params) {
            params.height = height;
            binding.grid.setLayoutParams(params);
        }

    }

    /**
     * Has a floor of 1; increase has no upper bound.
     */
    private void decrease() {
        --count;
        if (count < 1) count = 1;
        updateCount();
    }

    /**
     * The adapter is created and filled only once, but the height adjustment runs on every call.
     */
    private void setupAdapter() {
        if (null == adapter) {
            this.adapter = new ContentAdapter();
            adapter.setData(packContents);
            binding.grid.setAdapter(adapter);
        }
        adjustListHeight(packContents);
    }

    /**
     * Same price and color logic as updatePrice, but it also writes the count into the input
     * field, which then re-enters the watcher.
     */
    private void updateCount() {
        long price = (long) count * shopInfo.getConsumeGoodsNum();
        String strCount = String.valueOf(count);
        String strPrice = String.valueOf(price);
        binding.tvExchangeNum.setText(strCount);
        binding.tvTotalPrice.setText(strPrice);
        if (price > GoodsDataManager.getInstance().getGoods107Count()) {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_e02020));
        } else {
            binding.tvTotalPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.c_ffffff));
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void setupTip() {
        int template = R.string.lucky_chest_random_tip;
        int keyword = R.string.lucky_chest_random_tip_key;
        if (shopInfo.getGoodsType() == 15) {
            template = R.string.lucky_chest_option_tip;
            keyword = R.string.lucky_chest_option_tip_key;
        }

        try {
            String tip = getContext().getString(template);
            String key = getContext().getString(keyword);
            if (shopInfo.getGoodsType() == 15) {
                key = this.chestNum + "个";
                tip = String.format(tip, key);
            }
            int index = tip.indexOf(key);
            binding.tvTip.setText(SpanUtil.colorSpanRange(tip, ContextCompat.getColor(getContext(), R.color.c_bt_main_color), index, index + key.length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirm() {
        // Writing "1" into an empty field fires the watcher, which sets count to 1 before the
        // total below is computed.
        if (binding.tvExchangeNum.getText().length() < 1) {
            binding.tvExchangeNum.setText("1");
        }
        long totalCount = (long) shopInfo.getConsumeGoodsNum() * count;
        // A short balance stops here and shows the failure dialog. Its confirm button dismisses it
        // and brings the lucky draw panel activity to the top; cancel only dismisses. This dialog
        // itself stays open in both cases, and it is not dismissed after calling the listener
        // either.
        if (GoodsDataManager.getInstance().getGoods107Count() < totalCount) {
            MessageDialog dialog = MessageDialog.createFailureDialog(getContext());
            dialog.setListener(new MessageDialog.MessageListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            AppUtils.startTopActivity(RoomLuckDrawPannelActivity.class);
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
            return;
        }
        if (null != listener) {
            listener.onConfirm(shopInfo, count);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_reduce:
                decrease();
                break;
            case R.id.tv_increase:
                increase();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Backs the contents grid with its own copy of the pack list.
     */
    public class ContentAdapter extends BaseAdapter {

        private final ArrayList<GoodsPack.GoodsPackContent> items = new ArrayList<>();

        /**
         * A null or empty list is ignored and the previous items remain; otherwise the items are
         * replaced and the grid is refreshed.
         */
        public void setData(List<GoodsPack.GoodsPackContent> imgList) {
            if (null == imgList || imgList.isEmpty()) {
                return;
            }
            items.clear();
            items.addAll(imgList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {
            View blindView;
            // A new row view stores itself as its tag, so a recycled view yields the same view.
            // The child views are still looked up on every call.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_luck_room_chest, viewGroup, false);
                view.setTag(view);
            }
            blindView = (View) view.getTag();
            TextView tv_goods_duration = blindView.findViewById(R.id.tv_goods_duration);
            TextView tv_goods_num = blindView.findViewById(R.id.tv_goods_num);
            TextView tv_gift_name = blindView.findViewById(R.id.tv_gift_name);
            TextView tv_goods_type_name = blindView.findViewById(R.id.tv_goods_type_name);
            ImageView ivGiftIcon = blindView.findViewById(R.id.iv_gift_icon);
            GoodsPack.GoodsPackContent content = items.get(pos);
            String goodsName = null;
            String goodsPic = null;
            GoodsItemBean goodsBean = GoodsManager.getInstance().getGoodsByTypeAndId(content.goodsType, content.goodsId);

            // Types 106 and 107 pass a null name and picture to the icon loader. Type 111 uses the
            // name and picture carried in the pack entry. Every other type takes both from the
            // goods catalog.
            if (content.goodsType == 106 || content.goodsType == 107) {
                // these types are shown without a name or icon url
            } else if (content.goodsType == 111) {
                goodsName = content.goodsName;
                goodsPic = ConfigCache.resolveImageUrl(content.pic);
            } else {
                goodsName = goodsBean.getGoodsName();
                goodsPic = ConfigCache.resolveImageUrl(goodsBean.getGoodsIoc());
            }

            GoodsIconLoader.INSTANCE.loadIcon(content.goodsType, goodsName, tv_gift_name, goodsPic, ivGiftIcon);

            //处理天卡
            if (content.goodsExpireTime > 0) {
                tv_goods_duration.setText(content.getDuration());
                tv_goods_duration.setVisibility(View.VISIBLE);
            } else {
                tv_goods_duration.setVisibility(View.GONE);
            }
            //处理数量
            if (content.num > 0) {
                tv_goods_num.setVisibility(View.VISIBLE);
                tv_goods_num.setText("x" + content.num);
            } else {
                tv_goods_num.setVisibility(View.GONE);
            }
            tv_goods_type_name.setText(GoodsIconLoader.INSTANCE.getTypeName(content.goodsType));
            // For lit gifts, this replaces the type name set just above.
            if (content.isLight()) {
                tv_goods_type_name.setText("点亮礼物");
            }
            return view;
        }
    }
}
