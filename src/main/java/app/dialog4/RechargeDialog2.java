/*
 * A recharge dialog that slides in from the bottom, where the user types an amount on an in-dialog
 * keypad or taps a preset price, sees the converted coin total, and starts payment. Keypad and
 * preset taps edit tvPrice, and its TextWatcher routes every change to onPriceChanged.
 * onPriceChanged caps the value, shows the coin total and turns the recharge button on or off.
 * Pressing recharge first requires the child-payment agreement flag in PreferenceStore, then
 * passes the parsed amount to RechargeDialog.showRecharge and dismisses this dialog.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;

import java.util.Arrays;

import app.recycler.ViewHolders;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.CustomMoneyBinding;
import app.ui.binding.ItemKeysoftInputPriceBinding;

import app.dialog3.ChildPayAgreeDialog;

import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import app.session2.ChatModuleHolder;

import app.model3.UserInfoWrapper;

import io.reactivex.functions.Consumer;

import app.lifecycle.AppActivityTracker;

import org.greenrobot.eventbus.EventBus;

public class RechargeDialog2 extends AbstractDialog<CustomMoneyBinding> {

    /**
     * Preset amounts in yuan. All are at least 50, which is how AmountHolder.bindItem tells them
     * apart from keypad keys, whose values run from 0 to 10.
     */
    public Integer[] fixedPrices = {50, 200, 1000, 10000};
    //10 代表 "00" 键
    public Integer[] inputKeys = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 10};

    @Override
    public CustomMoneyBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CustomMoneyBinding.inflate(inflater, container, false);
    }

    public RechargeDialog2(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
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
    public void onPrepare() {
        setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new UserInfoWrapper(null));
            }
        });

        binding.tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onPriceChanged(s);
            }
        });
        //默认数值
        resetInput();

        binding.eysNumberInputFixed.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new AmountHolder(parent).getItemHolder();
            }
        });
        binding.eysNumberInputFixed.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The "00" key (value 10) spans two grid columns; every other key spans one.
                if ((int) binding.eysNumberInputFixed.getItem(position) == 10) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        binding.eysNumberInputFixed.setNewDate(Arrays.asList(inputKeys));

        binding.eysFixedSelePrice.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new AmountHolder(parent).getItemHolder();
            }
        });
        binding.eysFixedSelePrice.setNewDate(Arrays.asList(fixedPrices));


        //删除
        ClickUtils.throttleClicks(binding.rlDel, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Drops the last character. The text change re-runs onPriceChanged, so deleting
                // the final digit leaves empty text and disables the recharge button through
                // resetInput.
                CharSequence text = binding.tvPrice.getText();
                if (!TextUtils.isEmpty(text)) {
                    binding.tvPrice.setText(text.subSequence(0, text.length() - 1));
                }
            }
        }, 0);
        //充值
        ClickUtils.clicks(binding.tvRecharge, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Without the stored agreement, only the agreement dialog is shown and this dialog
                // stays open.
                if (showChildPayAgreeIfNeeded()) {
                    return;
                }
                String s = binding.tvPrice.getText().toString();
                // Empty text is ignored here; the keypad guards and the 50,000 cap keep non-empty
                // text within what parseInt accepts.
                if (!TextUtils.isEmpty(s)) {
                    RechargeDialog.showRecharge(null, 0, Integer.parseInt(s));
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same empty UserInfoWrapper event as the listener set in onPrepare, so pressing
        // back and that click notify subscribers alike.
        EventBus.getDefault().post(new UserInfoWrapper(null));
    }

    private static final int MAX_AMOUNT = 50_000;

    /**
     * Last value parsed from tvPrice, written only by onPriceChanged.
     */
    private int amount;

    private static boolean showChildPayAgreeIfNeeded() {
        // Returns true only when an activity is current and the agreement flag is false, after
        // opening ChildPayAgreeDialog. With no current activity it returns false, and the recharge
        // goes ahead without the check.
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }
        boolean childPayAgree = PreferenceStore.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false);
        if (!childPayAgree) {
            new ChildPayAgreeDialog(activity).show();
        }
        return !childPayAgree;
    }

    /**
     * 充值页面
     */
    public static void showDialog() {
        // Does nothing when no activity is tracked as current.
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            new RechargeDialog2(activity).show();
        }
    }

    private void onPriceChanged(Editable s) {
        if (s == null || TextUtils.isEmpty(s.toString())) {
            resetInput();
            return;
        }
        String string = s.toString();
        try {
            // Non-numeric text, or text too large for an int, throws here and falls through to
            // resetInput in the catch block.
            amount = Integer.parseInt(string);
            if (amount > MAX_AMOUNT) {
                ToastUtils.show("充值额度已达上限");
                // Setting the text fires the TextWatcher again, which re-enters this method with
                // "50000" and overwrites amount, so the check below sees the capped value.
                // Example: typing 5000 then "00" gives 500000, which is shown back as 50000.
                binding.tvPrice.setText("" + MAX_AMOUNT);
            }

            if (amount > 0) {
                int hx = ChatModuleHolder.getInstance().getModule().getExchangeRate();
                // The coin total is the amount times the module's exchange rate; with a rate of
                // 10, an amount of 200 shows as 2000金币.
                binding.tvCustom.setText(String.format("%d金币", amount * hx));
                binding.tvRecharge.setEnabled(true);
            } else {
                resetInput();
            }
        } catch (Exception e) {
            resetInput();
        }
    }

    /**
     * Clears the coin total and disables recharge. It is called for empty, zero or unparsable
     * input, and once during onPrepare to set the initial state.
     */
    private void resetInput() {
        if (binding.tvPrice.getText().equals("0")) {
            binding.tvPrice.setText("");
        }
        binding.tvCustom.setText("");
        binding.tvRecharge.setEnabled(false);
    }

    private void appendText(String number) {
        // Appends to the current text, so the change flows through onPriceChanged like any other
        // edit.
        binding.tvPrice.setText(binding.tvPrice.getText() + number);
    }

    /**
     * Binds the items of both grids. Values of 50 and above are preset price chips that replace
     * the amount; smaller values are keypad keys that append digits. As an inner class it writes
     * directly to the dialog's binding.
     */
    public class AmountHolder extends ViewHolders.ViewHolderBase.HolderCreator<Integer, ItemKeysoftInputPriceBinding> {

        public AmountHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindItem(ItemKeysoftInputPriceBinding itemBinding, Integer value, int position) {
            if (value >= 50) {
                ShapeBuilder.create()
                        .setFillColor(R.color.c_1affffff)
                        .setRadius(6.0F)
                        .setStroke(1.0F, R.color.c_66ffffff)
                        .buildDrawable(itemBinding.getRoot());
                if (value == 10_000) {
                    // 10000 is labelled as one 万 rather than with its digits.
                    itemBinding.priceText.setText(1 + "万元");
                } else {
                    itemBinding.priceText.setText(value + "元");
                }
                itemBinding.priceText.setTextColor(AppUtils.getColorById(R.color.c_66ffffff));

                itemBinding.priceText.setHeight(ScreenUtils.dp2px(28.0F));

                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) (itemBinding.getRoot().getLayoutParams());
                layoutParams.height = ScreenUtils.dp2px(28.0F);
                layoutParams.setMarginStart(ScreenUtils.dp2px(3.0F));
                layoutParams.setMarginEnd(ScreenUtils.dp2px(3.0F));
                itemBinding.priceText.setLayoutParams(layoutParams);

                ClickUtils.throttleClicks(itemBinding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Replaces the whole amount rather than appending to it.
                        binding.tvPrice.setText("" + value);
                    }
                }, 0);
            } else {
                ShapeBuilder.create()
                        .setFillColor(R.color.c_1affffff)
                        .setRadius(8.0F)
                        .buildDrawable(itemBinding.getRoot());
                if (value == 10) {
                    itemBinding.priceText.setText("00");
                } else {
                    itemBinding.priceText.setText(value + "");
                }
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) (itemBinding.getRoot().getLayoutParams());
                itemBinding.priceText.setHeight(ScreenUtils.dp2px(56.0F));
                layoutParams.setMargins(4, 0, ScreenUtils.dp2px(4.0F), ScreenUtils.dp2px(6.0F));
                itemBinding.priceText.setTextSize(ScreenUtils.sp2px(6.0F));
                itemBinding.priceText.setTypeface(Typeface.DEFAULT_BOLD);
                layoutParams.height = ScreenUtils.dp2px(56.0F);
                itemBinding.priceText.setLayoutParams(layoutParams);
                itemBinding.priceText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                ClickUtils.throttleClicks(itemBinding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        //输入为空时不能以 0 或 00 开头
                        if ((value == 10 || value == 0) && TextUtils.isEmpty(binding.tvPrice.getText().toString()))
                            return;
                        // Past the guard above, 0 and 00 are only reached when text already
                        // exists, so they append zeros; keys 1 to 9 append their own digit.
                        if (value == 0 && !TextUtils.isEmpty(binding.tvPrice.getText().toString())) {
                            appendText("0");
                        } else if (value == 10 && !TextUtils.isEmpty(binding.tvPrice.getText().toString())) {
                            appendText("00");
                        } else {
                            appendText("" + value);
                        }
                    }
                }, 0);
            }
        }
    }

}
