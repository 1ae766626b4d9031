/*
 * A bottom-sheet dialog that converts an entered number of goods item 101 (the "diamond" balance)
 * into a derived coin amount and submits the exchange. onPrepare registers on the EventBus, wires
 * the input watcher and click handlers, and reads the conversion scale from the global config. It
 * then shows a loading spinner and requests fresh goods counts. showGoodsNum and showError then
 * refresh the cached balance that the watcher and accept check input against. After a submit,
 * showGoodsList handles success and showTotal handles failure; dismiss unregisters from the
 * EventBus.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.context.ContextHolder;
import app.context.ContextWithCode;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.AbstractDialog;

import app.ui.binding.ExchangeDialogBinding;

import app.callback3.GoodsCountContract;

import app.presenter3.GoodsNumPresenter;
import app.presenter3.GoodsNumPresenter2;

import app.util3.NumberUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ItemHelper;
import app.util3.EventBusUtils;

import app.model3.UserInfoWrapper;

import io.reactivex.functions.Consumer;

import app.lifecycle.AppActivityTracker;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.callback3.GoodsNumCallbacks;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing Consumer<View> lets ClickUtils.clicks send both the "all" and exchange buttons to
 * accept, which tells them apart by view id.
 */
public class DiamondExchangeDialog extends AbstractDialog<ExchangeDialogBinding> implements Consumer<View>, GoodsCountContract.View2, GoodsNumCallbacks.Presenter {
    /**
     * Last result of input / conversionScale, truncated to int; showGoodsList reuses it in the
     * success dialog.
     */
    private int coinAmount;
    /**
     * Amount sent by the latest exchange request, kept for the success dialog.
     */
    private int submittedDiamonds;
    /**
     * Balance of goods 101, set only by refreshBalance; it is 0 until the count request returns,
     * so the watcher clamps any larger input down to 0 and then clears it.
     */
    private int diamondCount;
    private int minExchangeNum = 10;
    /**
     * Divisor from input to coinAmount, e.g. input 25 with scale 2 gives 12.
     */
    private int conversionScale = 2;
    /**
     * Submitted amounts must be a multiple of this; the short value is promoted to int in the
     * arithmetic.
     */
    private static final short exchangeStep = 10;

    /**
     * Requests the goods counts in onPrepare; exchangeRequest submits the exchange itself.
     */
    private GoodsNumCallbacks.View2 presenter = new GoodsNumPresenter2(this);
    private GoodsNumPresenter exchangeRequest = new GoodsNumPresenter(this);

    public DiamondExchangeDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    /**
     * 在当前 Activity 上显示兑换对话框
     */
    public static void showExchangeDialog() {
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        // With no tracked activity, no dialog is created and the call does nothing.
        if (currentActivity == null) {
            return;
        }

        DiamondExchangeDialog dialog = new DiamondExchangeDialog(currentActivity);
        dialog.show();
    }

    /**
     * Reads the shared GoodsDataManager cache, so it shows new counts only after setGoodsNums has
     * stored them.
     */
    private void refreshBalance() {
        diamondCount = GoodsDataManager.getInstance().getGoods101Count();
        binding.tvPawBalance.setText(NumberUtils.format(diamondCount, 0));
    }

    private void hideRulePanel() {
        // Setting the height to 0 collapses the rule panel without changing its visibility.
        ViewGroup.LayoutParams layoutParams = binding.idBottom.getLayoutParams();
        layoutParams.height = 0;
        binding.idBottom.setLayoutParams(layoutParams);
    }

    /**
     * The value goes straight into LayoutParams.height, so it is in pixels or one of the
     * MATCH_PARENT and WRAP_CONTENT constants.
     */
    private void setRulePanelHeight(int i) {
        ViewGroup.LayoutParams layoutParams = binding.idBottom.getLayoutParams();
        layoutParams.height = i;
        binding.idBottom.setLayoutParams(layoutParams);
    }

    @Override

    public void onPrepare() {
        // Registered here and unregistered in dismiss, so the two onEvent handlers only fire while
        // the dialog is open.
        EventBusUtils.register(this);

        // 点击对话框背景时发送 UserInfoWrapper 事件
        setClickListener((view) -> {
            EventBus.getDefault().post(new UserInfoWrapper(null));
        });
        // 返回按钮点击事件
        ClickUtils.clicks(binding.toolBarBack,view -> {
            RoomRechargeDialog.showDialog(this.getContext());
            this.dismiss();
        });
        // 兑换按钮默认关闭
        binding.btExchange.setEnabled(false);
        // Replaces the instance created at field initialisation.
        exchangeRequest = new GoodsNumPresenter(this);

        //文本输入监听
        binding.etExchangeChiliNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty input resets both result labels to 0 and keeps the button disabled.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    coinAmount = 0;
                    binding.tvCanGetGoldNum.setText(String.valueOf(coinAmount));
                    binding.tvCanGetWealthNum.setText(String.valueOf(coinAmount));
                    binding.btExchange.setEnabled(false);
                    return;
                }
                double input = Double.valueOf(s.toString());
                if (input == 0) {
                    coinAmount = 0;
                    // Clearing the text fires afterTextChanged again, and that second pass takes
                    // the empty branch above.
                    binding.etExchangeChiliNum.setText("");
                    binding.tvCanGetGoldNum.setText(String.valueOf(coinAmount));
                    binding.tvCanGetWealthNum.setText(String.valueOf(coinAmount));
                    binding.btExchange.setEnabled(false);
                    return;
                }
                // The cast truncates, e.g. 25 / 2 = 12.5 becomes 12.
                coinAmount = (int) (input/ conversionScale);
                binding.tvCanGetGoldNum.setText(NumberUtils.format(coinAmount, 0));
                binding.tvCanGetWealthNum.setText(NumberUtils.format(coinAmount, 0));
                // Below the minimum the button stays disabled. Input over the balance is still
                // clamped, e.g. balance 5 and input 8 resets the text to "5".
                if (input < minExchangeNum) {
                    binding.btExchange.setEnabled(false);
                    //输入大于剩余总数
                    if (input > diamondCount) {
                        binding.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                    }
                } else {
                    binding.btExchange.setEnabled(true);
                    // 最大不能超过持有个数
                    Double inputNum = Double.valueOf(s.toString());
                    if (inputNum > diamondCount) {
                        // setText re-enters this watcher, e.g. balance 120 and input 150 becomes
                        // "120", which recomputes coinAmount as 60 with scale 2; the cursor is
                        // then moved to the end.
                        binding.etExchangeChiliNum.setText(String.valueOf(diamondCount));
                        binding.etExchangeChiliNum.setSelection(binding.etExchangeChiliNum.getText().length());
                    } else if (inputNum < 0) {
                        binding.etExchangeChiliNum.setText("");
                    }
                }
            }
        });

        ClickUtils.clicks(binding.tvExchangeAll, this); // 全部
        ClickUtils.clicks(binding.btExchange, this); // 兑换按钮点击事件
        // The rule text is formatted with the scale and the minimum; without a
        // conversion_proportion the text is hidden.
        GlobalItemBean global = StaticResourceManager.getInstance().getGlobal();
        if (global != null && !TextUtils.isEmpty(global.conversion_proportion)) {
            // 显示兑换比例描述
            binding.tvExchangeRuleDesc.setVisibility(View.VISIBLE);
            // Only replaced when the global config has a conversion_proportion. Otherwise the
            // default of 2 stays in effect for the watcher.
            conversionScale = global.getConversionScale(101);
            binding.tvExchangeRuleDesc.setText(String.format(AppUtils.getStringById(R.string.exchange_diamond_rule_desc), conversionScale, minExchangeNum));
        } else {
            binding.tvExchangeRuleDesc.setVisibility(View.GONE);
        }
        // Stays up until showGoodsNum or showError dismisses it.
        LoadingDialog.getInstance(getContext()).show();
        // The reply reaches showGoodsNum or showError, which fill diamondCount.
        presenter.requestGoodsNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextWithCode setRulePanelHeight) {
        // The event's code field is used directly as the panel height.
        setRulePanelHeight(setRulePanelHeight.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder hideRulePanel) {
        hideRulePanel();
    }


    @Override
    public void dismiss() {
        // The dialog is dismissed first and only then dropped from the EventBus.
        super.dismiss();
        EventBusUtils.unregister(this);
    }

    @Override
    public ExchangeDialogBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ExchangeDialogBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same event as a tap on the dialog background.
        EventBus.getDefault().post(new UserInfoWrapper(null));
    }
    //点击事件处理

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_exchange_all: //全部
                // With a balance below the minimum, only a toast is shown and the field is left
                // unchanged.
                if (diamondCount < minExchangeNum) {
                    ToastUtils.show(R.string.diamond_less_change_failed);
                    return;
                }
                // 取整为 10 的整数倍（兑换）
                int allDiamond = diamondCount - diamondCount % exchangeStep;
                binding.etExchangeChiliNum.setText(String.valueOf(allDiamond));
                // Any exception from moving the cursor is caught and ignored.
                try {
                    binding.etExchangeChiliNum.setSelection(String.valueOf(allDiamond).length());
                } catch (Exception e) {
                }
                break;
            case R.id.bt_exchange: // 兑换按钮
                // The button is enabled only after the watcher has seen input at or above
                // minExchangeNum, so this is the field's current text.
                int exchangeVal = Integer.parseInt(binding.etExchangeChiliNum.getText().toString());
                int remainder = exchangeVal % exchangeStep;
                // For example, 35 shows the toast, puts 30 in the field and returns without a
                // request; the user has to press again to submit.
                if (remainder != 0) { // 不为 0，即输入的兑换钻石数不是 10 的整数倍
                    ToastUtils.show(String.format(AppUtils.getStringById(R.string.exchange_num_must_even_d), exchangeStep));
                    // 自动修改为 10 的整数倍（兑换）
                    int num = exchangeVal - remainder;
                    binding.etExchangeChiliNum.setText(String.valueOf(num));
                    try {
                        binding.etExchangeChiliNum.setSelection(String.valueOf(num).length());
                    } catch (Exception e) {
                    }
                    return;
                }
                LoadingDialog.getInstance(getContext()).show();
                // 提交兑换请求
                submittedDiamonds = exchangeVal;
                // 101 is the same goods id whose count refreshBalance reads.
                exchangeRequest.refreshGoodsCount(exchangeVal, 101);
                break;
        }
    }

    /**
     * 兑换成功回调
     * @param goodsList         兑换后的物品列表
     */
    @Override
    public void showGoodsList(List<GoodsNumInfoBean> goodsList) {
        // Hides the spinner shown when the exchange was submitted.
        LoadingDialog.getInstance(getContext()).dismiss();
        // 更新物品列表
        ItemHelper.useGoodsList(goodsList);
        // 弹出兑换成功对话框
        ExchangeSuccessDialog exchangeSuccessDialog = new ExchangeSuccessDialog(getContext());
        // The success dialog's own dismissal also calls this dialog's dismiss.
        exchangeSuccessDialog.setDismissListener(new ExchangeSuccessDialog.DismissListener() {
            @Override
            public void onDismiss() {
                // 关闭当前对话框
                dismiss();
            }
        });

        // The arguments are the coin amount from the last watcher pass, the submitted amount, the
        // 101 balance text, and the current time in milliseconds.
        exchangeSuccessDialog.showExchangeSuccess(NumberUtils.format(coinAmount, 0),
                NumberUtils.format(submittedDiamonds, 0),
                GoodsDataManager.getInstance().getGoods101CountText(),
                System.currentTimeMillis());
        exchangeSuccessDialog.show();
        // 关闭当前对话框
        dismiss();
    }

    @Override
    public void showGoodsNum(List<GoodsNumInfoBean> goodsList) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // 更新物品列表
        GoodsDataManager.getInstance().setGoodsNums(goodsList);
        refreshBalance();
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // On failure the balance is redrawn from whatever counts are already cached.
        refreshBalance();
    }

    /**
     * 兑换失败回调
     * @param errStauts         错误码
     */
    @Override
    public void showTotal(int errStauts) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (errStauts == 60003) { // 钻石不足
            ToastUtils.show("钻石不足，请检查");
        } else {
            // Any code other than 60003 goes to the shared request-error handler.
            AppUtils.showRequestError(errStauts);
        }
    }

    @Override
    public Animation getExitAnimation() {
        // Slides out toward the bottom, mirroring getEnterAnimation.
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }
}
