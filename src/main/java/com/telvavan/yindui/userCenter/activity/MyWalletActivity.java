/*
 * Runs the wallet screen: it shows coin and diamond balances, a list of preset recharge amounts
 * and a custom amount field, and starts payment through WeChat (type 2) or Alipay (type 3).
 * initPage configures views from the chat module's payment and withdraw flags, creates the three
 * presenters and starts the balance request, whose result comes back through showGoodsNum or
 * showError. The chosen pay type lives in payType and is read by both the preset rows and the
 * custom amount. Both paths pass a stored child-pay agreement check before calling
 * payPresenter.startPay. The preset list is reloaded on every onStart and refreshed on FlagHolder
 * events.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.common.bean.RechargePlatformBeanItem;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.ui.binding.MyWalletBinding;
import app.ui.binding.ChiliRechargePriceBinding;

import app.dialog3.ChildPayAgreeDialog;

import app.callback3.CommonContract;
import app.callback3.RechargeContract;
import app.callback3.GoodsNumCallbacks;

import app.event.FlagHolder;

import app.presenter3.GoodsNumPresenter2;
import app.presenter3.LuckDrawPresenter;
import app.presenter3.RechargePresenter;

import app.util3.NumberUtils;
import app.util3.Logger;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import app.session2.ChatModuleHolder;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.adapter.ItemViewHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click consumer for the wallet buttons and as the view and callback target for
 * the recharge, goods-count and common presenters.
 */
public class MyWalletActivity extends BaseActivity<MyWalletBinding>
        implements Consumer<View>, RechargeContract.View2, GoodsNumCallbacks.Presenter, CommonContract.View2 {

    private RechargeAdapter rechargeAdapter;
    /**
     * Shared by the adapter and onEvent; it may be null, which getItemCount treats as an empty
     * list.
     */
    private List<RechargeListItemBean> rechargeList;

    /**
     * Whole yuan, compared against rechargeMoney before the custom amount is converted to
     * hundredths.
     */
    private static final int MAX_RECHARGE_MONEY = 100000;
    /**
     * Custom amounts above this, also in whole yuan, are accepted only when Alipay is selected.
     */
    private static final int ALIPAY_LIMIT_MONEY = 50000;

    private RechargeContract.Presenter payPresenter;
    private int payType = 0;//支付方式  0 无 2 微信支付  3 支付宝

    /**
     * Last successfully parsed custom amount in whole yuan; resetPayButton disables the button but
     * leaves this value unchanged.
     */
    private int rechargeMoney;//自定义充值金额
    private int coinRate;//财富值兑换比例

    private GoodsNumCallbacks.View2 refreshPresenter;
    private LuckDrawPresenter orderPresenter;


    @Override
    public MyWalletBinding createViewDelegate() {
        return MyWalletBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        // The menu text on the toolbar opens the bill page through openBill.
        toolBar.setMenuText(getString(R.string.text_bill), this::openBill);
    }

    private void openBill(View v) throws Exception {
        activityHelper.navigate(BillActivity.class);
    }


    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }


    @Override
    public void initPage(@Nullable Bundle savedState) {

        // With neither payment method enabled the screen closes before any presenter is created,
        // so later callbacks guard against null presenters and adapter.
        if (!ChatModuleHolder.getInstance().getModule().isAliPayEnabled() && !ChatModuleHolder.getInstance().getModule().isWeChatEnabled()) {
            finish();
            return;
        }


        // The diamond container becomes clickable only when withdraw is enabled; INVISIBLE rather
        // than GONE keeps the withdraw text's space in the layout.
        if (ChatModuleHolder.getInstance().getModule().isWithdrawEnabled()) {
            ClickUtils.clicks(viewDelegate.diamondContainer, this);
            viewDelegate.withdrawText.setVisibility(View.VISIBLE);
        } else {
            viewDelegate.withdrawText.setVisibility(View.INVISIBLE);
        }

        ClickUtils.clicks(viewDelegate.coinContainer, this);
        ClickUtils.clicks(viewDelegate.customPrice, this);

        if (ChatModuleHolder.getInstance().getModule().isAliPayEnabled()) {
            viewDelegate.aliPayLayout.setVisibility(View.VISIBLE);
            ClickUtils.throttleClicks(viewDelegate.aliPayLayout, this, 0);
        } else {
            viewDelegate.aliPayLayout.setVisibility(View.GONE);
        }

        if (ChatModuleHolder.getInstance().getModule().isWeChatEnabled()) {
            viewDelegate.weChatLayout.setVisibility(View.VISIBLE);
            ClickUtils.throttleClicks(viewDelegate.weChatLayout, this, 0);
        } else {
            viewDelegate.weChatLayout.setVisibility(View.GONE);
        }

        coinRate = ChatModuleHolder.getInstance().getModule().getCoinRate();

        viewDelegate.rechargeTipText.setText(String.format(AppUtils.getStringById(R.string.my_wallet_recharge_tip), AppUtils.getStringById(R.string.gongzhonghao_name)));

        // The presenters must exist before the loading calls below, and payPresenter must exist
        // before onStart calls loadRechargeList.
        payPresenter = new RechargePresenter(this, this);
        refreshPresenter = new GoodsNumPresenter2(this);
        orderPresenter = new LuckDrawPresenter(this);

        viewDelegate.customPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onAmountInput(s);
            }
        });

        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rechargeAdapter = new RechargeAdapter();
        // The list is read before the adapter is attached, so the first layout already has the
        // current rows.
        rechargeList = StaticResourceManager.getInstance().getRechargeList();
        viewDelegate.recyclerView.setAdapter(rechargeAdapter);

        resetPayButton();

        // The loading dialog is dismissed by showGoodsNum on success or by showError on failure.
        LoadingDialog.getInstance(this).show();
        refreshPresenter.requestGoodsNum();
        // payType starts at 0, so this selects Alipay when it is enabled, otherwise WeChat, and sets its selector at startup.
        selectPayType(ChatModuleHolder.getInstance().getModule().isAliPayEnabled() ? 3 : 2);

        // refreshCommon runs after the initial pay type is chosen, so showCommonCount sees a
        // non-zero payType and applies its value.
        orderPresenter.refreshCommon();
        StaticResourceManager.getInstance().fetchResource("recharge_android");

        StaticResourceManager.getInstance().fetchRechargePlatform(new ApiObserver<RechargePlatformBeanItem>() {
            @Override
            public void onSuccess(RechargePlatformBeanItem data) {
                // A null response or an API error leaves the tag rows empty; errors are ignored
                // without a message.
                if (data != null) {
                    addTagViews(viewDelegate.aliTags, data.alipayTags);
                    addTagViews(viewDelegate.weixinTags, data.weixinTags);
                }
            }


            @Override
            public void onApiError(ApiException e) {
            }
        });

    }

    /**
     * Appends one small orange label per non-empty tag string, with an 11dp start margin between
     * labels; existing children of the container are not removed, so each successful call adds
     * more labels.
     */
    private void addTagViews(ViewGroup container, RechargePlatformBeanItem.Jjj tags) {
        if (tags == null || tags.tags == null) return;
        for (String tag : tags.tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            TextView tagView = new TextView(this);
            tagView.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
            tagView.setText(tag);
            tagView.setTextSize(8);
            tagView.setGravity(Gravity.CENTER);
            tagView.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(1), ScreenUtils.dp2px(4), ScreenUtils.dp2px(1));
            ShapeBuilder.create().setFillColor(R.color.c_ff7a00).setRadius(2).buildDrawable(tagView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(ScreenUtils.dp2px(11));
            tagView.setLayoutParams(layoutParams);
            container.addView(tagView);
        }
    }


    @Override
    public void showRechargeStatus(int ret) {
        // Only -10 and 60017 get their own messages here; every other code goes to the shared
        // request-error handler.
        switch (ret) {
            case -10:
                ToastUtils.show("获取订单状态失败");
                break;
            case 60017:
                ToastUtils.show("支付方式不支持该档位");
                break;
            default:
                AppUtils.showRequestError(ret);
                break;
        }
    }

    @Override
    public void showRechargeDone() {
        refreshBalanceText();
    }

    /**
     * Reads the cached counts from GoodsDataManager without a request, so showError still shows
     * whatever values are cached.
     */
    private void refreshBalanceText() {
        viewDelegate.coinBalance.setText(GoodsDataManager.getInstance().getGoods100CountText());
        viewDelegate.diamondBalance.setText(GoodsDataManager.getInstance().getGoods101CountText());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // payPresenter is null when initPage finished early because no payment method was enabled.
        if (payPresenter != null) {
            payPresenter.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder flagHolder) {
        // Events can arrive before the adapter exists or after initPage returned early, and then
        // they are ignored.
        if (rechargeAdapter == null) {
            return;
        }
        // A true flag reloads the list from StaticResourceManager; a false flag only rebinds the
        // rows already held.
        if (flagHolder.flag) {
            rechargeList = StaticResourceManager.getInstance().getRechargeList();
        }
        rechargeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the preset amounts each time the screen becomes visible, including returns from
        // payment or binding pages.
        if (payPresenter != null) {
            payPresenter.loadRechargeList();
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Dispatches by view id; exchange and withdraw both need a bound phone number and
        // otherwise show the bind prompt.
        switch (v.getId()) {
            case R.id.ll_coin_container:
                if (!isPhoneBound()) {
                    showBindPhoneDialog();
                    break;
                }
                activityHelper.navigate(ExchangeGoldActivity.class);
                break;
            case R.id.ll_diamond_container:
                if (!isPhoneBound()) {
                    showBindPhoneDialog();
                    break;
                }
                activityHelper.navigate(WithdrawActivity.class);
                break;
            case R.id.rl_we_chat:
                selectPayType(2);
                break;
            case R.id.rl_ali_pay:
                selectPayType(3);
                break;

            case R.id.tv_custom_price:
                // Once the agreement flag is stored the recharge starts at once; otherwise it
                // starts from the agreement dialog's dismiss listener.
                if (PreferenceStore.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false)) {
                    submitRecharge();
                } else {
                    ChildPayAgreeDialog agreeDialog = new ChildPayAgreeDialog(this);
                    agreeDialog.setDismissListener(new ChildPayAgreeDialog.ChildPayDismissListener() {
                        @Override
                        public void onDismiss() {
                            submitRecharge();
                        }
                    });
                    agreeDialog.show();
                }
                break;
        }
    }

    @Override
    public void showCommonIndex(int index) {

    }

    @Override
    public void showCommonCount(int msgCount) {
        // The count is ignored while no pay type is set; any other value is passed straight to
        // selectPayType, so 2 or 3 move the selectors and other values change payType without
        // touching either selector.
        if (payType == 0) {
            return;
        }
        selectPayType(msgCount);
    }


    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> data) {
        // Stores the counts before refreshing so refreshBalanceText shows the new values.
        LoadingDialog.getInstance(this).dismiss();
        GoodsDataManager.getInstance().setGoodsNums(data);
        refreshBalanceText();
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        refreshBalanceText();
    }

    public class RechargeViewHolder extends ItemViewHolder<RechargeListItemBean, ChiliRechargePriceBinding> {

        /**
         * Set on every bind from the bound item, so a recycled holder never keeps the previous
         * item's Alipay-only state.
         */
        private boolean alipayOnly;

        public RechargeViewHolder(ChiliRechargePriceBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(RechargeListItemBean item, int position) {
            // Shows the bonus only when there is one, e.g. balance 60 and rewardBalance 6 gives
            // "60 + 6", and wealthNum gets 66.
            if (item.rewardBalance == 0) {
                this.item.coinNum.setText(NumberUtils.format(item.balance, 0));
            } else {
                this.item.coinNum.setText(NumberUtils.format(item.balance, 0) + " + " + NumberUtils.format(item.rewardBalance, 0));
            }
            this.item.wealthNum.setText(String.format(AppUtils.getStringById(R.string.add_wealth_num), item.balance + item.rewardBalance));

            // Prices are held in hundredths of a yuan: a current price of 600 shows as 6 yuan with
            // no decimals.
            double priceYuan = item.getCurrentPrice() / 100f;
            this.item.price.setText(String.format(AppUtils.getStringById(R.string.yuan_s), NumberUtils.format(priceYuan, 0)));
            boolean isSwigType = false;
            if (UserSession.getInstance().firstRechargeRecords != null) {
                for (FirstRechargeStateBeanRecord state : UserSession.getInstance().firstRechargeRecords) {
                    // A record matches when its money equals the item's original price; a matched
                    // record with state true stops the scan and leaves the tag to the platform
                    // check below.
                    if (item.originalPrice == state.money) {
                        // 根据后台返回的类型显示标签
                        if (state.state) {
                            break;
                        }
                        this.item.tag.setVisibility(View.VISIBLE);
                        this.item.tag.setBackgroundResource(R.drawable.bg_f04e62_r4);
                        this.item.tag.setText(AppUtils.getStringById(R.string.first_recharge));
                        // The first-recharge label is set before the switch so an unknown task id
                        // still shows it.
                        switch (state.taskId) {
                            case "recharge_100":
                                alipayOnly = false;
                                this.item.tag.setText(AppUtils.getStringById(R.string.first_recharge));
                                break;
                            case "recharge_600":
                                this.item.tag.setText(AppUtils.getStringById(R.string.first_week_recharge));
                                break;
                            case "recharge_3000":
                                this.item.tag.setText(AppUtils.getStringById(R.string.first_day_recharge));
                                break;
                        }
                        // The loop keeps scanning after a match, so a later matching record with
                        // state false overrides the tag text.
                        isSwigType = true;
                        alipayOnly = false;
                    }
                }
            } else {
                // When firstRechargeRecords is null the tag is hidden here, and the platform check
                // below may show it again.
                this.item.tag.setVisibility(View.INVISIBLE);
            }

            if (!isSwigType) {
                // An item is Alipay-only when platformType contains "3" but not "2", e.g. "3" yes,
                // "2,3" no; an empty or null type counts as available to both.
                if (!TextUtils.isEmpty(item.platformType)
                        && item.platformType.contains("3")
                        && !item.platformType.contains("2")) {
                    this.item.tag.setVisibility(View.VISIBLE);
                    this.item.tag.setBackgroundResource(R.drawable.bg_00aaef_r4);
                    this.item.tag.setText(AppUtils.getStringById(R.string.only_alipay));
                    alipayOnly = true;
                } else {
                    this.item.tag.setVisibility(View.INVISIBLE);
                    alipayOnly = false;
                }
            }

            // The listener is replaced on each bind so it always captures the item currently shown
            // in this row.
            ClickUtils.clicks(this.item.price, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    if (PreferenceStore.getInstance().getBooleanOrDefault("RECHARGE_CHILD_PAY_AGREE", false)) {
                        onRechargeItemClick(item);
                    } else {
                        ChildPayAgreeDialog agreeDialog = new ChildPayAgreeDialog(MyWalletActivity.this);
                        agreeDialog.setDismissListener(() -> {
                            onRechargeItemClick(item);
                        });
                        agreeDialog.show();
                    }
                }
            });
        }

        private void onRechargeItemClick(RechargeListItemBean item) {
            // The row's Alipay-only flag is checked against the pay type selected at click time,
            // not at bind time.
            if (alipayOnly && payType != 3) {
                ToastUtils.show(AppUtils.getStringById(R.string.this_select_only_alipay));
                return;
            }
            Logger.debug("Recharge", "--------------------------------");
            Logger.debug("Recharge", "我的钱包-充值");
            // Preset items pass the item itself and its price in hundredths; the custom path
            // passes null instead.
            payPresenter.startPay(MyWalletActivity.this, item, payType, item.currentPrice);
        }
    }


    public class RechargeAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same holder type, so onBindViewHolder can rely on bindItem being
            // the recharge row binding.
            return new RechargeViewHolder(
                    ChiliRechargePriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(rechargeList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return rechargeList == null ? 0 : rechargeList.size();
        }
    }


    private void selectPayType(int type) {
        // Repeated selection of the same type does nothing, which is also why the startup call
        // needs payType to start at 0.
        if (payType == type) {
            return;
        }
        payType = type;
        // Only 2 and 3 have selectors; any other value is stored without changing either one.
        switch (type) {
            case 2:
                viewDelegate.alipaySelect.setSelected(false);
                viewDelegate.weChatSelect.setSelected(true);
                break;
            case 3:
                viewDelegate.alipaySelect.setSelected(true);
                viewDelegate.weChatSelect.setSelected(false);
                break;
        }
    }

    private void onAmountInput(Editable s) {
        // Empty input resets the button and description; rechargeMoney keeps its previous value.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            resetPayButton();
            return;
        }
        String intString = s.toString();
        try {
            // Non-numeric input and values beyond int range throw here and reset the button.
            rechargeMoney = Integer.parseInt(intString);
            if (rechargeMoney > 0) {
                viewDelegate.customPrice.setText(String.format(AppUtils.getStringById(R.string.yuan_s), NumberUtils.format(rechargeMoney, 0)));
                // Coins and wealth both equal amount times coinRate, e.g. 12 yuan with a rate of
                // 10 shows "+120金币+120财富值".
                viewDelegate.customDesc.setText(String.format("+%1$d金币+%2$d财富值", (rechargeMoney * coinRate), (rechargeMoney * coinRate)));
                viewDelegate.customPrice.setEnabled(true);
            } else {
                resetPayButton();
            }
        } catch (Exception e) {
            resetPayButton();
        }
    }

    private void submitRecharge() {
        // The checks run in order: above 100000 yuan is refused outright, then 50001 to 100000
        // yuan needs Alipay, e.g. 60000 with WeChat selected shows the Alipay-only message.
        if (rechargeMoney > MAX_RECHARGE_MONEY) {
            ToastUtils.show(String.format(AppUtils.getStringById(R.string.max_input_money_num), MAX_RECHARGE_MONEY));
            return;
        }

        // 超过限额时只允许支付宝
        if (rechargeMoney > ALIPAY_LIMIT_MONEY && payType != 3) {
            ToastUtils.show(String.format(AppUtils.getStringById(R.string.money_big_only_alipay_desc), ALIPAY_LIMIT_MONEY));
            return;
        }

        Logger.debug("Recharge", "--------------------------------");
        Logger.debug("Recharge", "我的钱包-充值");
        // Converts whole yuan to hundredths, e.g. 100 yuan is sent as 10000.
        payPresenter.startPay(MyWalletActivity.this, null, payType, rechargeMoney * 100);
    }

    private void resetPayButton() {
        // Disabling the button is what blocks custom recharge until a positive amount is entered.
        viewDelegate.customPrice.setEnabled(false);
        viewDelegate.customPrice.setText(String.format(AppUtils.getStringById(R.string.yuan_s), "0"));
        viewDelegate.customDesc.setText("");
    }


    private void showBindPhoneDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(this);
        confirmDialog.setHint("当前账号未绑定手机号");
        confirmDialog.setMessage(getString(R.string.go_bind));
        confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {
                // Only confirming navigates to the bind page; the dialog itself does not check the
                // result.
                activityHelper.navigate(BindPhoneActivity.class);
            }
        });
        confirmDialog.show();
    }

    private boolean isPhoneBound() {
        // A missing user counts as not bound, as does a user whose mobile is null or empty.
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            return !TextUtils.isEmpty(user.mobile);
        } else {
            return false;
        }
    }
}
