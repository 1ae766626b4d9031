/*
 * Lets the user turn their balance of goods 101 into a cash withdrawal, using a conversion rate
 * and a minimum taken from global settings. On start it shows a loading dialog and asks two
 * presenters for the goods balance, the withdrawal records and the signed withdrawal account.
 * Their callbacks fill in the maximum amount, the account and its review state, and a list of past
 * records that can be revoked. A valid withdraw tap opens identity verification, and the request
 * is sent only when a VerifyCodeInputEvent arrives. If no signed account exists, the sign page
 * opens for a result, and cancelling it closes this page.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.userCenter.bean.DiamondWithdrawListBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import java.util.List;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.ui.binding.WithdrawBillItemBinding;
import app.ui.binding.WithdrawBinding;

import app.dialog3.WithdrawSuccessDialog;

import app.callback3.WithdrawContract;
import app.callback3.GoodsNumCallbacks;

import app.event.VerifyCodeInputEvent;
import app.event.WithdrawResultEvent;

import app.presenter3.GoodsNumPresenter2;
import app.presenter3.WithdrawPresenter;

import app.util3.TimeUtils;
import app.util3.NumberUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ItemHelper;

import app.adapter.ItemViewHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for both presenters and as the single click handler for every button wired in
 * initPage.
 */
public class WithdrawActivity extends BaseActivity<WithdrawBinding> implements WithdrawContract.View2,
        GoodsNumCallbacks.Presenter, Consumer<View> {

    /**
     * Request code shared by both routes to WithdrawSignActivity, so onActivityResult handles them
     * the same way.
     */
    private static final short REQUEST_CODE_WITHDRAW_SIGN = 1123;

    /**
     * Cash amount parsed from the input box, in the units shown to the user, not in goods units; 0
     * when the input is empty or not a number.
     */
    private int withdrawAmount;
    /**
     * Cash value of the goods 101 balance after rounding down to a multiple of 10 goods; set only
     * in refreshWithdrawAmount.
     */
    private int maxWithdrawAmount;
    /**
     * Fallback minimum cash amount, replaced in initPage when global settings carry a conversion
     * proportion.
     */
    private int minWithdrawAmount = 50;

    /**
     * Cash per unit of goods 101: cash = count × rate and count = cash / rate.
     */
    private float exchangeRate = 0.05f;
    private WithdrawRecordAdapter adapter;
    private WithdrawSignBean signInfo;
    private List<DiamondWithdrawListBean> withdrawList;
    private WithdrawContract.Presenter withdrawPresenter;
    private GoodsNumCallbacks.View2 listPresenter;

    /**
     * Order matters: presenters must exist before the requests at the end, and the rate must be
     * read before the minimum and the tip text are built from it.
     */
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        withdrawPresenter = new WithdrawPresenter(this);
        listPresenter = new GoodsNumPresenter2(this);

        GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobal();
        if (globalItemBean != null && !TextUtils.isEmpty(globalItemBean.conversion_proportion)) {
            exchangeRate = globalItemBean.getGoodsPrice(101);
            // The minimum is stored in goods and converted to cash, for example 1000 × 0.05 = 50.
            minWithdrawAmount = (int) (globalItemBean.getMinWithdrawNum(101) * exchangeRate);
        }

        viewDelegate.tvWithdrawTip.setText(String.format(AppUtils.getStringById(R.string.text_withdraw_tip),
                NumberUtils.format(exchangeRate, 3), minWithdrawAmount, String.format(AppUtils.getStringById(R.string.my_wallet_recharge_tip),
                        AppUtils.getStringById(R.string.gongzhonghao_name))));

        //提现金额输入
        viewDelegate.withdrawNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box gives an empty string, and parseInt then throws, so the catch
                // below is what normally resets the amount to 0 and disables the button.
                if (s == null) {
                    withdrawAmount = 0;
                    viewDelegate.tvWithdraw.setEnabled(false);
                } else {
                    try {
                        withdrawAmount = Integer.parseInt(s.toString());
                        viewDelegate.tvWithdraw.setText(String.format(getString(R.string.text_can_withdraw_money), withdrawAmount));
                        // A tag of false, set by showSignInfo while the account is under review or
                        // rejected, leaves the button's enabled state unchanged. A null tag,
                        // before the account loads, does not block enabling.
                        if (viewDelegate.ivAccountEdit.getTag() != null
                                && !(boolean) viewDelegate.ivAccountEdit.getTag()) {
                            return;
                        }
                        viewDelegate.tvWithdraw.setEnabled(true);
                    } catch (Exception e) {
                        withdrawAmount = 0;
                        viewDelegate.tvWithdraw.setEnabled(false);
                    }
                }

            }
        });

        ClickUtils.clicks(viewDelegate.tvMax, this);
        ClickUtils.clicks(viewDelegate.ivAccountEdit, this);
        ClickUtils.clicks(viewDelegate.tvWithdraw, this);
        ClickUtils.clicks(viewDelegate.tvDiamondsExchangeTv, this);

        // Dismissed by whichever presenter callback answers first, such as showSignList or
        // showSignCount.
        LoadingDialog.getInstance(this).show();
        listPresenter.requestGoodsNum();
        withdrawPresenter.applyWithdrawAmount(1);
        withdrawPresenter.clearWithdraw();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.setMenuText(getString(R.string.text_bill), this::openBill);
    }

    private void openBill(View view) {
        activityHelper.navigate(BillActivity.class);
    }

    @Override
    public WithdrawBinding createViewDelegate() {
        return WithdrawBinding.inflate(getLayoutInflater());
    }

    /**
     * With no signed account the user must sign first; the toast asks them to complete withdrawal
     * authentication.
     */
    @Override
    public void showSignList(List<WithdrawSignBean> response) {
        LoadingDialog.getInstance(this).dismiss();
        if (response != null && response.size() != 0) {
            signInfo = response.get(0);
            //提现账户
            showSignInfo();
        } else {
            activityHelper.navigateForResult(WithdrawSignActivity.class, REQUEST_CODE_WITHDRAW_SIGN);
            ToastUtils.show("请先完成提现认证");
        }
    }

    /**
     * States 3 and 4 set the edit icon's tag to false, which stops the input watcher from enabling
     * the withdraw button. State 3 also hides the icon, so the account cannot be edited while it
     * is under review.
     */
    private void showSignInfo() {
        viewDelegate.tvAccountName.setText(signInfo.name);
        viewDelegate.tvAccountNum.setText(signInfo.account);
        switch (signInfo.state) {
            case 4:
                viewDelegate.tvExamineState.setVisibility(View.VISIBLE);
                viewDelegate.tvExamineState.setText("审核失败");
                viewDelegate.ivAccountEdit.setTag(false);
                viewDelegate.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewDelegate.tvExamineState.setVisibility(View.VISIBLE);
                viewDelegate.tvExamineState.setText("审核中");
                viewDelegate.ivAccountEdit.setTag(false);
                viewDelegate.ivAccountEdit.setVisibility(View.GONE);
                break;
            default:
                viewDelegate.tvExamineState.setVisibility(View.GONE);
                viewDelegate.ivAccountEdit.setTag(true);
                viewDelegate.ivAccountEdit.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //认证
        switch (requestCode) {
            case REQUEST_CODE_WITHDRAW_SIGN:
                switch (resultCode) {
                    // After a successful sign, the loading dialog is shown again and the account
                    // data is requested again.
                    case RESULT_OK:
                        LoadingDialog.getInstance(this).show();
                        withdrawPresenter.clearWithdraw();
                        break;
                    // Backing out of the required sign step closes this page too, because
                    // withdrawing needs an account.
                    case RESULT_CANCELED:
                        this.finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * Runs on the main thread after the verify page posts the code. The cash amount is turned back
     * into goods, for example 50 / 0.05 ≈ 1000. The cast truncates, so float rounding can give one
     * less.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VerifyCodeInputEvent event) {
        withdrawPresenter.applyWithdraw(signInfo.accountId, (int) (withdrawAmount / exchangeRate),
                101, event.value,
                7);
    }

    /**
     * Forwards the result code to other subscribers as a WithdrawResultEvent.
     */
    @Override
    public void showSignIndex(int response) {
        EventBus.getDefault().post(new WithdrawResultEvent(response));
    }

    @Override
    public void showSignCount(int response) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(response);
    }

    /**
     * Any error refreshes the maximum amount and hint from the cached balance.
     */
    @Override
    public void showError(int response) {
        refreshWithdrawAmount();
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> numInfoList) {
        GoodsDataManager.getInstance().setGoodsNums(numInfoList);
        refreshWithdrawAmount();
    }

    /**
     * 刷新可提现金额
     */
    private void refreshWithdrawAmount() {
        // Example: 1237 goods leave a remainder of 7, giving 1230, and 1230 × 0.05 = 61.5, which
        // the cast cuts to 61.
        int diamondCount = GoodsDataManager.getInstance().getGoods101Count();

        int yushu = diamondCount % 10;
        if (0 != yushu) {
            diamondCount = diamondCount - yushu;
        }
        maxWithdrawAmount = diamondCount;
        maxWithdrawAmount = (int) (maxWithdrawAmount * exchangeRate);

        viewDelegate.tvDiamondsBalance.setText(GoodsDataManager.getInstance().getGoods101CountText());
        viewDelegate.withdrawNumInput.setHint(String.format("可提现金额%d元", maxWithdrawAmount));
    }

    @Override
    public void showWithdrawIndex(int response) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60031 gets its own message; every other code goes to the shared error display.
        if (60031 != response) {
            AppUtils.showRequestError(response);
        } else {
            ToastUtils.show(AppUtils.getStringById(R.string.withdraw_failed_60031));
        }
    }

    /**
     * Called with the id of a record the presenter has processed. It refreshes the balance, then
     * removes the matching row with a targeted adapter notice and hides the list once it is empty.
     */
    @Override
    public void showWithdrawAmount(int extractId) {
        LoadingDialog.getInstance(this).dismiss();
        listPresenter.requestGoodsNum();
        if (withdrawList == null || withdrawList.size() == 0) {
            viewDelegate.llWithdrawListContainer.setVisibility(View.GONE);
            return;
        }
        // Stays -1 when no record matches, so the list is left unchanged.
        int removePosition = -1;
        for (int i = 0; i < withdrawList.size(); i++) {
            if (extractId == withdrawList.get(i).userExtractId) {
                removePosition = i;
                break;
            }
        }
        if (removePosition >= 0) {
            withdrawList.remove(removePosition);
            adapter.notifyItemRemoved(removePosition);
        }
        if (withdrawList == null || withdrawList.size() == 0) {
            viewDelegate.llWithdrawListContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void showWithdrawGoods(List<GoodsNumInfoBean> response) {
        // Applies the returned goods changes before the dialog reads the updated count of goods
        // 101.
        ItemHelper.useGoodsList(response);
        EventBus.getDefault().post(new WithdrawResultEvent(0));
        WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(this);
        dialog.setDismissListener(new WithdrawSuccessDialog.WithdrawDismissListener() {
            // Dismissing the success dialog closes the page, so no second withdrawal starts from
            // stale values.
            @Override
            public void onDismiss() {
                WithdrawActivity.this.finish();
            }
        });
        dialog.setWithdrawInfo((withdrawAmount), GoodsDataManager.getInstance().getGoods101Count(),
                signInfo.account, System.currentTimeMillis());
        dialog.show();

    }

    /**
     * Keeps a reference to the response list, not a copy. The adapter reads this field directly,
     * so removals in showWithdrawAmount show up in the list. Each call builds a fresh adapter.
     */
    @Override
    public void showWithdrawList(List<DiamondWithdrawListBean> response) {
        if (response == null || response.size() == 0) {
            viewDelegate.llWithdrawListContainer.setVisibility(View.GONE);
            return;
        }
        withdrawList = response;
        viewDelegate.llWithdrawListContainer.setVisibility(View.VISIBLE);
        viewDelegate.recyclerViewWithdrawList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter();
        viewDelegate.recyclerViewWithdrawList.setAdapter(adapter);
    }

    @Override
    public void showWithdrawCount(int response) {
        viewDelegate.llWithdrawListContainer.setVisibility(View.GONE);
    }

    /**
     * Dispatches clicks by view id for the four views registered in initPage.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_max: {
                withdrawAmount = maxWithdrawAmount;
                // setText fires the input watcher, which parses the value back into withdrawAmount
                // and updates the button.
                viewDelegate.withdrawNumInput.setText(String.valueOf(withdrawAmount));
                viewDelegate.withdrawNumInput.setSelection(String.valueOf(withdrawAmount).length());
            }
            break;
            case R.id.tv_withdraw: {
                if (signInfo == null) {
                    ToastUtils.show("签约信息异常");
                    return;
                }

                // Above the maximum, the amount is reset to the larger of the two bounds. For
                // example, with a maximum of 30 and a minimum of 50 it becomes 50.
                if (withdrawAmount > maxWithdrawAmount) {
                    withdrawAmount = Math.max(minWithdrawAmount, maxWithdrawAmount);
                    viewDelegate.withdrawNumInput.setText(String.valueOf(withdrawAmount));
                    viewDelegate.withdrawNumInput.setSelection(String.valueOf(withdrawAmount).length());
                    ToastUtils.show(AppUtils.getStringById(R.string.diamond_balance_less));
                    return;
                }
                if (withdrawAmount < minWithdrawAmount) {
                    withdrawAmount = minWithdrawAmount;
                    viewDelegate.withdrawNumInput.setText(String.valueOf(withdrawAmount));
                    viewDelegate.withdrawNumInput.setSelection(String.valueOf(withdrawAmount).length());
                    ToastUtils.show(String.format(getString(R.string.min_withdraw_diamond_tip), minWithdrawAmount));
                    return;
                }
                // Both bounds have passed at this point. The actual request is sent later from
                // onEvent, once a VerifyCodeInputEvent event arrives.
                activityHelper.navigate(VerifyIdentityActivity.class);
            }
            break;
            case R.id.tv_diamonds_exchange_tv: {
                activityHelper.navigate(ExchangeGoldActivity.class);
            }
            break;
            // With a loaded account, the current sign data is passed under "INTENT_DATA" so the
            // page can edit it; otherwise the sign page starts empty.
            case R.id.iv_account_edit: {
                if (signInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTENT_DATA", signInfo);
                    activityHelper.navigateWithDataForResult(WithdrawSignActivity.class, bundle, REQUEST_CODE_WITHDRAW_SIGN);
                } else {
                    activityHelper.navigateForResult(WithdrawSignActivity.class, REQUEST_CODE_WITHDRAW_SIGN);
                }
            }
            break;
            default:
                break;

        }
    }

    /**
     * Shows the stored withdrawal records; a null list shows as zero rows.
     */
    public class WithdrawRecordAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return withdrawList == null ? 0 : withdrawList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            DiamondWithdrawListBean baseInfoBean = withdrawList.get(position);
            holder.bindItem(baseInfoBean, position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WithdrawRecordHolder(WithdrawBillItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Binds one record. Inside bindItem, this.item is the row binding, while the parameter item is
     * the record.
     */
    public class WithdrawRecordHolder extends ItemViewHolder<DiamondWithdrawListBean, WithdrawBillItemBinding> {

        public WithdrawRecordHolder(WithdrawBillItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(DiamondWithdrawListBean item, int position) {
            this.item.timeView.setText(TimeUtils.formatDate(item.createTime));
            this.item.withdrawDescView.setText("提现" + item.money + "元");
            // Converts the record's cash back to goods at the current rate, for example 61 / 0.05
            // = 1220, shown as "-1220".
            double withdrawValue = (item.money) / exchangeRate;
            this.item.withdrawNumView.setText("-" + NumberUtils.format(withdrawValue, 0));
            // The listener is set again on each bind, so it always captures the record now in this
            // row.
            ClickUtils.clicks(this.item.callbackWithdrawLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2(WithdrawActivity.this);
                    confirmDialog.setHint(AppUtils.getStringById(R.string.withdraw_diamond_confirm));
                    confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                        @Override
                        public void onConfirm(ConfirmDialog2 dialog2) {
                            // The loading dialog shown here is dismissed by a later presenter
                            // callback such as showWithdrawAmount or showWithdrawIndex.
                            LoadingDialog.getInstance(WithdrawActivity.this).show();
                            withdrawPresenter.applyWithdrawType(item.userExtractId, item.extractNo);
                        }
                    });
                    confirmDialog.show();
                }
            });

        }

    }
}
