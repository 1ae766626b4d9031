/*
 * Lets the user pick a recharge item from a grid in a bottom sheet and start payment. onPrepare
 * registers on EventBus, fills the grid with the configured recharge list plus two Integer action
 * cells, preselects the first item and wires the exchange link; dismiss undoes the registration.
 * Recharge cells decide from the session's first-recharge records and the item's platformType
 * whether it is Alipay-only, and the selected cell writes that into payChannel. The pay cell reads
 * selectedRecharge and payChannel, may first show a child-payment agreement, then hands off to
 * RechargeDialog and closes. Item clicks move the selection and rebind every cell.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;

import java.util.List;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.RoomRechargeDialogBinding;
import app.ui.binding.ItemDialogChiliRechargePriceBinding;

import app.dialog3.ChildPayAgreeDialog;

import app.event.GoodsCountChangedEvent;

import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.EventBusUtils;

import app.model3.UserInfoWrapper;

import io.reactivex.functions.Consumer;

import app.lifecycle.AppActivityTracker;

import app.session.UserSession;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.recycler.ViewHolders;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom-sheet recharge dialog: a grid of recharge items followed by two action cells (1 opens a
 * custom amount, 2 pays for the selected item). It listens for GoodsCountChangedEvent to refresh the balance
 * while it is open.
 */
public class RoomRechargeDialog extends AbstractDialog<RoomRechargeDialogBinding> {

    // 3 when the selected item can only be paid with Alipay, otherwise 0
    private int payChannel;
    /**
     * Compared by reference in the holders. It stays null when the recharge list is empty, which
     * leaves the pay cell without an amount and makes its click do nothing.
     */
    private RechargeListItemBean selectedRecharge;
    private List<RechargeListItemBean> list;

    public RoomRechargeDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    /**
     * Returns true when it has put up the agreement dialog, which makes the caller stop before
     * paying. Returns false, letting payment go on, when there is no current activity or the
     * RECHARGE_CHILD_PAY_AGREE preference is already true.
     */
    private static boolean showChildPayAgreeDialog() {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }

        boolean free = PreferenceStore.getInstance()
                .getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false);
        if (free) {
            return false;
        }

        new ChildPayAgreeDialog(activity).show();
        return true;
    }

    public static void showDialog(Context context) {
        new RoomRechargeDialog(context).show();
    }

    @Override
    public RoomRechargeDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomRechargeDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPrepare() {
        // The same UserInfoWrapper carrying null is also posted from onBackPressed.
        setClickListener(view ->
                EventBus.getDefault().post(new UserInfoWrapper(null)));
        // Registration is needed for onEvent to receive GoodsCountChangedEvent; dismiss is where
        // it is undone.
        EventBusUtils.register(this);
        refreshBalance();
        binding.balanceText.setText(GoodsDataManager.getInstance().getGoods100CountText());

        // The Integer factory builds the two action cells; the base factory below builds a
        // RechargeItemHolder for each recharge bean.
        binding.recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new ActionItemHolder(parent).getItemHolder();
            }
        });
        binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new RechargeItemHolder(parent).getItemHolder();
            }
        });

        list = StaticResourceManager.getInstance().getRechargeList();
        // Preselecting the first item gives the pay cell an amount before any tap.
        if (list.size() > 0) {
            selectedRecharge = list.get(0);
        }

        // Beans come first, then action 1 (custom amount) and action 2 (pay); for example four
        // recharge items occupy positions 0 to 3, the custom cell 4 and the pay cell 5.
        binding.recyclerView.setNewDate(list);
        binding.recyclerView.addItem(1);
        binding.recyclerView.addItem(2);
        // Only the pay cell, the Integer 2, spans two columns; recharge beans and the custom cell
        // span one each.
        binding.recyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = binding.recyclerView.getItem(position);
                if (object instanceof Integer) {
                    if (((Integer) object) == 2) {
                        return 2;
                    }
                }
                return 1;
            }
        });

        ClickUtils.clicks(binding.exchangeText, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The exchange link opens the diamond exchange dialog and closes this sheet.
                DiamondExchangeDialog.showExchangeDialog();
                RoomRechargeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Unregistering here pairs with the register in onPrepare, so balance events are no longer
        // delivered to this instance once it is closed.
        super.dismiss();
        EventBusUtils.unregister(this);
    }

    private void refreshBalance() {
        binding.balanceText.setText(GoodsDataManager.getInstance().getGoods100CountText());
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        refreshBalance();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same null-carrying UserInfoWrapper as the dialog's click listener set in
        // onPrepare.
        EventBus.getDefault().post(new UserInfoWrapper(null));
    }


    /**
     * Draws one recharge item: selection frame, bonus badge, coin amount, price, and a tag for an
     * unclaimed first-recharge offer or an Alipay-only item.
     */
    public class RechargeItemHolder extends ViewHolders.ViewHolderBase.HolderCreator<RechargeListItemBean, ItemDialogChiliRechargePriceBinding> {

        public RechargeItemHolder(ViewGroup parent) {
            super(parent);

            holder.content.setVisibility(View.VISIBLE);
            // The selector gives a translucent fill normally and a width-1 main-colour stroke when
            // selected; bindItem switches between them with setSelected.
            ShapeBuilder shapeBuilder = ShapeBuilder.create().setRadius(8.0F);
            shapeBuilder.setFillColor(R.color.c_1affffff).normal();
            shapeBuilder.setStroke(1.0F, R.color.c_bt_main_color).selected();
            shapeBuilder.buildSelector(holder.getRoot());

            ShapeBuilder.create()
                    .setFillColor(R.color.c_bt_main_color)
                    .setTopLeftRadius(8)
                    .setBottomRightRadius(8)
                    .buildDrawable(holder.tag);

            ShapeBuilder.create()
                    .setFillColor(R.color.c_bt_main_color)
                    .setBottomLeftRadius(8)
                    .setTopRightRadius(8)
                    .buildDrawable(holder.rewardBalance);
        }

        /**
         * Recomputed on every bind and read later by the click handler, so it describes the bean
         * this holder last showed.
         */
        private boolean onlyAlipay;

        @Override
        public void bindItem(ItemDialogChiliRechargePriceBinding holder, RechargeListItemBean bean, int position) {
            if (bean == selectedRecharge) {
                holder.getRoot().setSelected(true);
            } else {
                holder.getRoot().setSelected(false);
            }

            // A zero bonus hides the badge; any other value shows 送 followed by the number, e.g.
            // 送50.
            if (bean.rewardBalance == 0) {
                holder.rewardBalance.setVisibility(View.GONE);
            } else {
                holder.rewardBalance.setVisibility(View.VISIBLE);
                holder.rewardBalance.setText("送" + bean.rewardBalance);
            }

            holder.coinNum.setText(String.valueOf(bean.balance));
            // getCurrentPrice is divided by 100 and cast to int, so 600 shows as 6 and 650 also as
            // 6.
            holder.price.setText(String.format(AppUtils.getStringById(R.string.yuan_s), (int) (bean.getCurrentPrice() / 100f)));

            // Reset first because holders are reused; only the branches below make the tag visible
            // again.
            holder.tag.setVisibility(View.INVISIBLE);

            boolean hasFirstRecharge = false;
            // Looks for records whose money equals this item's originalPrice. A match with state
            // true ends the scan without tagging; an unmatched or claimed item then falls through
            // to the platformType check. Each unclaimed match shows the tag and sets
            // hasFirstRecharge, and a later one overwrites the text.
            if (UserSession.getInstance().firstRechargeRecords != null) {
                for (FirstRechargeStateBeanRecord record : UserSession.getInstance().firstRechargeRecords) {
                    if (bean.originalPrice == record.money) {
                        if (record.state) break;
                        hasFirstRecharge = true;
                        onlyAlipay = false;
                        holder.tag.setVisibility(View.VISIBLE);
                        ShapeBuilder.create()
                                .setFillColor(R.color.c_bt_main_color)
                                .setTopLeftRadius(8)
                                .setBottomRightRadius(8)
                                .buildDrawable(holder.tag);

                        // Every first-recharge case clears onlyAlipay above.
                        switch (record.taskId) {
                            case "recharge_3000":
                                holder.tag.setText("每月首充");
                                break;
                            case "recharge_600":
                                holder.tag.setText("每周首充");
                                break;
                            case "recharge_100":
                                holder.tag.setText("每日首充");
                                onlyAlipay = false;
                                break;
                        }
                    }
                }
            }

            // Without an unclaimed first-recharge offer, an item whose platformType contains 3 but
            // not 2 is tagged Alipay-only; for example "3" qualifies while "2,3" does not.
            if (!hasFirstRecharge) {
                if (!TextUtils.isEmpty(bean.platformType) && bean.platformType.contains("3") && !bean.platformType.contains("2")) {
                    holder.tag.setVisibility(View.VISIBLE);
                    holder.tag.setBackgroundResource(R.drawable.bg_ffcc45_r4);
                    holder.tag.setText(AppUtils.getStringById(R.string.only_alipay));
                    onlyAlipay = true;
                } else {
                    holder.tag.setVisibility(View.INVISIBLE);
                    onlyAlipay = false;
                }
            }

            // Only the selected bean's bind writes payChannel, so after a rebind it matches the
            // current selection.
            if (bean == selectedRecharge) {
                payChannel = onlyAlipay ? 3 : 0;
            }

            ClickUtils.clicks(holder.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Stores the bean and its channel, then rebinds all cells so the highlight
                    // moves and the pay cell shows the new price.
                    selectedRecharge = bean;
                    payChannel = onlyAlipay ? 3 : 0;
                    itemHolder.getHolderView().notifyDataChanged();
                }
            });
        }
    }

    /**
     * Draws the two Integer action cells on the price-item layout, showing only the customMoney
     * text.
     */
    public class ActionItemHolder extends ViewHolders.ViewHolderBase.HolderCreator<Integer, ItemDialogChiliRechargePriceBinding> {

        public ActionItemHolder(ViewGroup parent) {
            super(parent);
            holder.customMoney.setVisibility(View.VISIBLE);
        }

        @Override
        public void bindItem(ItemDialogChiliRechargePriceBinding holder, Integer type, int position) {
            // Background and text colour are set on every bind because the cell's type decides
            // both.
            ShapeBuilder shapeBuilder = ShapeBuilder.create().setRadius(8);
            if (type == 1) {
                holder.customMoney.setText("自定义额度");
                holder.customMoney.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                shapeBuilder.setFillColor(R.color.c_1affffff);
                shapeBuilder.buildDrawable(holder.getRoot());
            } else if (type == 2) {
                if (selectedRecharge != null) {
                    // Formats the price like the item cells, e.g. a current price of 3000 reads as
                    // 30; with no selection the text is left unchanged.
                    holder.customMoney.setText("立即充值" + String.format(AppUtils.getStringById(R.string.yuan_s), (int) (selectedRecharge.getCurrentPrice() / 100f) + ""));
                }
                holder.customMoney.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                shapeBuilder.setFillColor(R.color.c_bt_main_color);
                shapeBuilder.buildDrawable(holder.getRoot());
            }

            ClickUtils.clicks(holder.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (type == 1) {
                        // The custom amount opens RechargeDialog2 and closes this sheet.
                        RechargeDialog2.showDialog();
                        RoomRechargeDialog.this.dismiss();
                    } else if (type == 2) {
                        if (selectedRecharge != null) {
                            // When the agreement dialog appears, payment stops here and this sheet
                            // stays open.
                            if (showChildPayAgreeDialog()) {
                                return;
                            }
                            // payChannel follows the selected item, including a preselected
                            // first item once its cell has been bound.
                            RechargeDialog.showRecharge(selectedRecharge, payChannel, (int) (selectedRecharge.getCurrentPrice() / 100f));
                            RoomRechargeDialog.this.dismiss();
                        }
                    }
                }

            });
        }
    }

}
