/*
 * Lets the user choose how many of a shop item to exchange. The total is the count times the
 * per-item amount shown in tvFragmentNum, checked against GoodsDataManager.getGoods107Count().
 * showGoods fills in the item, sets the count to 1 and computes the total. After that, the plus
 * and minus buttons and typed input change tvExchangeNum, and a TextWatcher caps it at four
 * characters and refreshes the total and its colour. Confirm ignores an empty or zero count and
 * opens an ActionDialog leading to RoomLuckDrawPannelActivity when the total exceeds the balance;
 * otherwise it passes the item and count to the ExchangeListener. Touching outside does not close
 * the dialog.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.AbstractDialog;

import app.download2.GoodsDataManager;

import app.ui.binding.DialogLuckRoomExchangeBinding;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

/**
 * 商品兑换弹窗，消耗幸运星
 */
public class ShopExchangeDialog extends AbstractDialog<DialogLuckRoomExchangeBinding> implements Consumer<View> {

    /**
     * Set by showGoods and passed back unchanged to the listener; when null, tvFragmentNum keeps
     * its earlier text.
     */
    private ShopInfoBean goods;

    /**
     * Text of tvExchangeNum before the latest edit, used to roll back input longer than four
     * characters.
     */
    private String lastInput;

    /**
     * Optional; confirmExchange does nothing without it.
     */
    private ExchangeListener listener;

    public ShopExchangeDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Treats an empty count as 0. For example, count 3 at cost 20 shows 60, coloured c_e02020 if
     * the balance is under 60 and c_ffffff otherwise. tvFragmentNum must hold a number, or
     * parseInt throws.
     */
    private void updateTotal() {
        int total = Integer.parseInt(binding.tvExchangeNum.getText().toString().equals("") ? "0" : binding.tvExchangeNum.getText().toString())
                * Integer.parseInt(binding.tvFragmentNum.getText().toString());
        binding.tvTotalPrice.setText(total + "");
        if (hasInsufficientStars()) {
            binding.tvTotalPrice.setTextColor(AppUtils.getColorById(R.color.c_e02020));
        } else {
            binding.tvTotalPrice.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
        }
    }

    /**
     * An empty field counts as 0. A step that would go below 1 is dropped, so minus at 1 stays at
     * 1 and plus on an empty field gives 1. The balance check reads the count before the step, so
     * plus stops only once the current total already exceeds the balance. Setting the text fires
     * the TextWatcher, which refreshes the total.
     */
    private void adjustCount(boolean increase) {
        String itemText = binding.tvExchangeNum.getText().toString().equals("") ? "0" : binding.tvExchangeNum.getText().toString();

        int count = Integer.parseInt(itemText);
        if (increase) {
            count++;
        } else {
            count--;
        }

        if (count < 1) {
            return;
        }

        if (hasInsufficientStars() && increase) {
            return;
        }

        binding.tvExchangeNum.setText(count + "");
    }

    /**
     * Reached only from accept after the empty, "0" and balance checks, so the text is not empty
     * when parsed.
     */
    private void confirmExchange() {
        if (listener != null) {
            int count = Integer.parseInt(binding.tvExchangeNum.getText().toString());
            listener.onExchange(goods, count);
        }
    }

    private boolean hasInsufficientStars() {
        int count = Integer.parseInt(binding.tvExchangeNum.getText().toString().equals("") ? "0" : binding.tvExchangeNum.getText().toString());
        int consumeGoodsNum = Integer.parseInt(binding.tvFragmentNum.getText().toString());
        // For example, count 3 at cost 20 needs 60: a balance of 59 is insufficient, while 60 is
        // enough.
        return count * consumeGoodsNum > GoodsDataManager.getInstance().getGoods107Count();
    }

    @Override
    public void accept(View item) throws Exception {
        switch (item.getId()) {
            case R.id.tv_reduce:
                adjustCount(false);
                break;
            case R.id.tv_increase:
                adjustCount(true);
                break;
            case R.id.id_tv_confirm:
                // An empty or "0" count is ignored without any message.
                if (binding.tvExchangeNum.getText().toString().equals("") || binding.tvExchangeNum.getText().toString().equals("0")) {
                    return;
                }
                // Instead of exchanging, offers to open RoomLuckDrawPannelActivity; this dialog
                // stays open behind the ActionDialog.
                if (hasInsufficientStars()) {
                    ActionDialog actionDialog = new ActionDialog(getContext());
                    actionDialog.setTitleAndMessage("兑换失败", "幸运星数量不足,请去幸运大转盘获取");
                    actionDialog.setConfirmText("去获取");
                    actionDialog.setListener(new ActionDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            actionDialog.dismiss();
                            AppUtils.startTopActivity(RoomLuckDrawPannelActivity.class);
                        }

                        @Override
                        public void onCancel() {
                            actionDialog.dismiss();
                        }
                    });
                    actionDialog.show();
                    return;
                }
                confirmExchange();
                break;
            case R.id.id_tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onPrepare() {
        ClickUtils.clicks(binding.tvConfirm, this);
        ClickUtils.clicks(binding.tvCancel, this);
        // Plus and minus go through throttleClicks with 200, while confirm and cancel use plain
        // clicks.
        ClickUtils.throttleClicks(binding.tvIncrease, this, 200);
        ClickUtils.throttleClicks(binding.tvReduce, this, 200);

        binding.tvExchangeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInput = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Five or more characters are rejected: a toast is shown and lastInput is
                // restored, which runs this watcher again with the shorter text. This keeps a
                // typed count at 9999 or below.
                if (s.length() > 4) {
                    ToastUtils.show("您输入的数量过大");
                    if (lastInput != null) {
                        binding.tvExchangeNum.setText(lastInput);
                    }
                } else {
                    // Moves the cursor to the end after every accepted change, including text set
                    // by adjustCount and showGoods.
                    binding.tvExchangeNum.setSelection(binding.tvExchangeNum.getText().length());
                    updateTotal();
                }
            }
        });
    }

    public void setListener(ExchangeListener listener) {
        this.listener = listener;
    }

    public interface ExchangeListener {
        void onExchange(ShopInfoBean goods, int count);
    }

    @Override
    public DialogLuckRoomExchangeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogLuckRoomExchangeBinding.inflate(inflater, parent, false);
    }

    public void showGoods(ShopInfoBean goods) {
        this.goods = goods;
        if (goods != null) {
            ImageUtils.loadObjectDefault(binding.ivHeadgearIcon, ConfigCache.resolveImageUrl(goods.getGoodsPic()));
            binding.tvHeadgearName.setText(goods.getGoodsName());
            binding.tvFragmentNum.setText(goods.getConsumeGoodsNum() + "");
        }
        // Runs even when goods is null, and replaces any earlier count with 1.
        binding.tvExchangeNum.setText("1");
        updateTotal();
    }
}
