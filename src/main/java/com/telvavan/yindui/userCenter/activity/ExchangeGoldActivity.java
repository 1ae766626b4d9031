/*
 * Screen that converts diamonds into gold. A text watcher divides the typed diamond amount by
 * conversionScale to get the gold preview. It also cuts the amount back to the diamond balance and
 * enables the exchange button once the amount reaches minExchangeNum. The button then insists on a
 * multiple of 10 before it sends the amount to exchangePresenter. initPage shows a loading dialog
 * and asks goodsPresenter for goods counts; the callbacks cache them in GoodsDataManager and
 * refresh diamondCount, which both the watcher and the exchange-all action read. A completed
 * exchange shows a success dialog, and closing that dialog closes the page.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.ui.dialog.LoadingDialog;

import app.download2.StaticResourceManager;

import app.download2.GoodsDataManager;

import app.ui.binding.ActivityExchangeGoldBinding;

import app.dialog3.ExchangeSuccessDialog;

import app.callback3.GoodsCountContract;
import app.callback3.GoodsNumCallbacks;

import app.presenter3.GoodsNumPresenter;
import app.presenter3.GoodsNumPresenter2;

import app.util3.NumberUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ItemHelper;

import io.reactivex.functions.Consumer;

/**
 * 钻石兑换金币
 */
public class ExchangeGoldActivity extends BaseActivity<ActivityExchangeGoldBinding> implements Consumer<View>, GoodsCountContract.View2, GoodsNumCallbacks.Presenter {

    private GoodsNumCallbacks.View2 goodsPresenter;
    private GoodsNumPresenter exchangePresenter;
    /**
     * Diamond balance, read back from GoodsDataManager in refreshDiamondCount. It stays 0 until
     * the first count callback, so anything typed before then is cut back to 0 and then cleared by
     * the zero branch.
     */
    private int diamondCount;
    /**
     * Gold preview set by the watcher from integer division, and reused by the success dialog.
     */
    private int exchangeGold;
    /**
     * Amount sent by the last exchange request, kept for the success dialog.
     */
    private int submittedDiamonds;
    /**
     * Defaults are a minimum of 10 diamonds and 2 diamonds per gold. initPage replaces the scale
     * only when the global config has a conversion_proportion.
     */
    private int minExchangeNum = 10;
    private int conversionScale = 2;

    /**
     * Fills the %d in the hint and in the multiple-of-ten toast; the remainder checks in accept
     * use the literal 10.
     */
    private static final short EXCHANGE_STEP = 10;

    @Override
    public ActivityExchangeGoldBinding createViewDelegate() {
        return ActivityExchangeGoldBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {

        goodsPresenter = new GoodsNumPresenter2(this);
        // Stays disabled until the watcher sees an amount of at least minExchangeNum.
        viewDelegate.btExchange.setEnabled(false);
        exchangePresenter = new GoodsNumPresenter(this);

        viewDelegate.etExchangeChiliNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    exchangeGold = 0;
                    viewDelegate.tvCanGetGoldNum.setText(String.valueOf(exchangeGold));
                    viewDelegate.tvCanGetWealthNum.setText(String.valueOf(exchangeGold));
                    viewDelegate.btExchange.setEnabled(false);
                    return;
                }
                double num = Double.valueOf(s.toString());
                if (num == 0) {
                    exchangeGold = 0;
                    // Clearing the field runs this watcher again through the empty branch, so
                    // typing 0 or 00 leaves an empty field with both previews at 0.
                    viewDelegate.etExchangeChiliNum.setText("");
                    viewDelegate.tvCanGetGoldNum.setText(String.valueOf(exchangeGold));
                    viewDelegate.tvCanGetWealthNum.setText(String.valueOf(exchangeGold));
                    viewDelegate.btExchange.setEnabled(false);
                    return;
                }
                // Truncates toward zero: 25 diamonds at scale 2 previews 12 gold.
                exchangeGold = (int) (num / conversionScale);
                viewDelegate.tvCanGetGoldNum.setText(NumberUtils.formatNumber(exchangeGold, 0));
                viewDelegate.tvCanGetWealthNum.setText(NumberUtils.formatNumber(exchangeGold, 0));
                // Below the minimum the button stays off, but an amount above the balance is still
                // cut back to the balance.
                if (num < minExchangeNum) {
                    viewDelegate.btExchange.setEnabled(false);
                    if (num > diamondCount) {
                        viewDelegate.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                    }
                    return;
                }
                viewDelegate.btExchange.setEnabled(true);
                Double input = Double.valueOf(s.toString());
                // Setting the text runs this watcher again with the cut-back value. With a balance
                // of 25 and scale 2, typing 30 first previews 15; the field then becomes 25, the
                // preview becomes 12 and the cursor moves to the end.
                if (input > diamondCount) {
                    viewDelegate.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                    viewDelegate.etExchangeChiliNum.setSelection(viewDelegate.etExchangeChiliNum.getText().length());
                } else if (input < 0) {
                    viewDelegate.etExchangeChiliNum.setText("");
                }
            }
        });

        viewDelegate.etExchangeChiliNum.setHint(String.format(AppUtils.getStringById(R.string.exchange_num_must_even_d), EXCHANGE_STEP));

        ClickUtils.clicks(viewDelegate.tvExchangeAll, this);
        ClickUtils.clicks(viewDelegate.btExchange, this);

        GlobalItemBean bean = StaticResourceManager.getInstance().getGlobal();
        // A config with a non-empty conversion_proportion shows the rule line filled with the
        // scale and the minimum. Otherwise the line is hidden and scale 2 stays.
        if (bean != null && !TextUtils.isEmpty(bean.conversion_proportion)) {
            viewDelegate.tvExchangeRuleDesc.setVisibility(View.VISIBLE);
            conversionScale = bean.getConversionScale(101);
            viewDelegate.tvExchangeRuleDesc.setText(String.format(AppUtils.getStringById(R.string.exchange_diamond_rule_desc), conversionScale, minExchangeNum));
        } else {
            viewDelegate.tvExchangeRuleDesc.setVisibility(View.GONE);
        }
        // Dismissed by the count callbacks or by showError.
        LoadingDialog.getInstance(this).show();
        goodsPresenter.requestGoodsNum();

    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        // The toolbar menu entry opens BillActivity.
        toolBar.setMenuText(getString(R.string.text_bill), view -> openBillPage(view));
    }

    private void openBillPage(View view) throws Exception {
        activityHelper.navigate(BillActivity.class);
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_exchange_all:
                // Exchange-all needs at least minExchangeNum diamonds in the balance.
                if (diamondCount < minExchangeNum) {
                    ToastUtils.show(R.string.diamond_less_change_failed);
                    return;
                }
                // Rounds the balance down to a multiple of 10, so 37 becomes 30; setting the text
                // makes the watcher recompute the preview.
                int diamondNum = diamondCount - diamondCount % 10;
                viewDelegate.etExchangeChiliNum.setText(String.valueOf(diamondNum));
                try {
                    viewDelegate.etExchangeChiliNum.setSelection(String.valueOf(diamondNum).length());
                } catch (Exception ignored) {
                }
                break;
            case R.id.bt_exchange:
                // The button is enabled only at the watcher's enable step, after it accepted an
                // amount of at least the minimum.
                int exchangeNum = Integer.parseInt(viewDelegate.etExchangeChiliNum.getText().toString());
                // An amount that is not a multiple of 10 is not sent. For example, 45 shows the
                // toast and is corrected to 40, and the user has to press the button again.
                int intMulTime = exchangeNum % 10;
                if (intMulTime != 0) {
                    ToastUtils.show(String.format(AppUtils.getStringById(R.string.exchange_num_must_even_d), EXCHANGE_STEP));
                    int diamondNum2 = exchangeNum - intMulTime;
                    viewDelegate.etExchangeChiliNum.setText(String.valueOf(diamondNum2));
                    try {
                        viewDelegate.etExchangeChiliNum.setSelection(String.valueOf(diamondNum2).length());
                    } catch (Exception ignored) {
                    }
                    return;
                }
                LoadingDialog.getInstance(this).show();
                // Recorded before the request so that showGoodsList can report the submitted
                // amount.
                submittedDiamonds = exchangeNum;
                exchangePresenter.refreshGoodsCount(exchangeNum, 101);
                break;
            default:
                break;
        }

    }

    @Override
    public void showTotal(int total) {
        // Re-reads the balance from GoodsDataManager; the total argument is not used.
        LoadingDialog.getInstance(this).dismiss();
        refreshDiamondCount();
    }

    @Override
    public void showGoodsList(List<GoodsNumInfoBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        ItemHelper.useGoodsList(list);
        ExchangeSuccessDialog dialog = new ExchangeSuccessDialog(this);
        // Closing the success dialog finishes this screen.
        dialog.setDismissListener(new ExchangeSuccessDialog.ExchangeDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // The diamond figure is the amount submitted. For example, 40 typed at scale 3 shows 13
        // gold and 40 diamonds.
        dialog.setExchangeInfo(NumberUtils.formatNumber(exchangeGold, 0), NumberUtils.formatNumber(submittedDiamonds, 0),
                GoodsDataManager.getInstance().getGoods101CountText(), System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> goodsNums) {
        LoadingDialog.getInstance(this).dismiss();
        // Caches the counts so that refreshDiamondCount reads the new balance back from the same
        // manager.
        GoodsDataManager.getInstance().setGoodsNums(goodsNums);
        refreshDiamondCount();
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60003 gets a fixed not-enough-diamonds toast; every other code goes to the shared
        // request-error display.
        if (code == 60003) {
            ToastUtils.show("钻石不足，请检查");
        } else {
            AppUtils.showRequestError(code);
        }
    }

    private void refreshDiamondCount() {
        diamondCount = GoodsDataManager.getInstance().getGoods101Count();
        viewDelegate.tvPawBalance.setText(NumberUtils.formatNumber(diamondCount, 0));
    }
}
