/*
 * Confirms a recharge in a dialog that slides up from the bottom. It shows the coin total and the
 * money amount, and lets the user pick payment type 2 or 3, which are the WeChat and Alipay rows.
 * When the price text is tapped, it checks that choice and passes the amount to the recharge
 * presenter. Callers set bean, payType and amount before show, as showRecharge does, because
 * onPrepare reads them. A count reported by the luck-draw presenter can preselect a pay type. A
 * finished payment posts an empty UserInfoWrapper event and closes the dialog.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.common.bean.RechargePlatformBeanItem;

import app.callback.ApiObserver;
import app.callback3.CommonContract;
import app.callback3.RechargeContract;
import app.download2.StaticResourceManager;
import org.greenrobot.eventbus.EventBus;
import app.lifecycle.AppActivityTracker;
import app.model3.UserInfoWrapper;
import app.presenter3.LuckDrawPresenter;
import app.presenter3.RechargePresenter;
import app.session2.ChatModuleHolder;
import app.ui.binding.RoomPayDialogBinding;
import app.ui.dialog.AbstractDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.NumberUtils;
import app.util3.ScreenUtils;
import app.util3.ShapeBuilder;

import io.reactivex.functions.Consumer;

public class RechargeDialog extends AbstractDialog<RoomPayDialogBinding> implements CommonContract.View2, Consumer<View>, RechargeContract.View2 {
    private static final int MAX_AMOUNT = 100000;//充值的最大金额
    private static final int ALIPAY_MAX_AMOUNT = 20000;//微信超过该金额时仅能使用支付宝
    /**
     * Optional price tier. When present, its balances drive the coin text and its platformType can
     * restrict the pay type. When null, the coin text is computed from amount.
     */
    public RechargeListItemBean bean;
    /**
     * Amount shown in the money text; it is multiplied by 100 before it is handed to payment.
     */
    public int amount;
    private LuckDrawPresenter presenter;

    /**
     * Stays null when no activity is current at construction time.
     */
    private RechargeContract.Presenter payer;
    /**
     * 0 means no type is chosen yet; 2 and 3 are the two payment rows.
     */
    private int payType;

    public RechargeDialog(@NonNull Context context) {
        super(context);
        presenter = new LuckDrawPresenter(RechargeDialog.this);
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            payer = new RechargePresenter(activity, RechargeDialog.this);
        }
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void showCommonIndex(int index) {

    }

    /**
     * Applies a pay type reported by refreshCommon only while none is chosen, so a type set by the
     * caller or the user is never replaced. Counts other than 2 and 3 are ignored.
     */
    @Override
    public void showCommonCount(int count) {
        if (payType != 0) {
            return;
        }
        switch (count) {
            case 2: //微信
                setPayType(2);
                break;
            case 3: //支付宝
                setPayType(3);
                break;
        }
    }

    @Override
    public void showRechargeStatus(int state) {
        AppUtils.showRequestError(state);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    /**
     * Stores the type and flips the two selection icons. An unchanged value returns early. A value
     * other than 2 or 3 is stored without touching the icons, so showRecharge with payType 0
     * leaves nothing selected.
     */
    private void setPayType(int payType) {
        if (this.payType == payType) {
            return;
        }
        this.payType = payType;
        switch (payType) {
            case 2: //微信
                binding.alipaySelectIcon.setSelected(false);
                binding.weChatSelectIcon.setSelected(true);
                break;
            case 3: //支付宝
                binding.alipaySelectIcon.setSelected(true);
                binding.weChatSelectIcon.setSelected(false);
                break;
        }
    }

    /**
     * Notifies EventBus subscribers of UserInfoWrapper before the dialog closes.
     */
    @Override
    public void showRechargeDone() {
        EventBus.getDefault().post(new UserInfoWrapper(null));
        RechargeDialog.this.dismiss();
    }

    /**
     * Receives throttled clicks from the two payment rows and maps the Alipay row id to 3 and the
     * WeChat row id to 2; other ids are ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.rl_ali_pay) {
            setPayType(3);
        } else if (id == R.id.rl_we_chat) {
            setPayType(2);
        }
    }

    /**
     * Does nothing if no activity is current. Otherwise the fields are filled before show so that
     * onPrepare sees them.
     */
    public static void showRecharge(RechargeListItemBean bean, int payType, int amount) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            RechargeDialog rechargeDialog = new RechargeDialog(activity);
            rechargeDialog.bean = bean;
            rechargeDialog.setPayType(payType);
            rechargeDialog.amount = amount;
            rechargeDialog.show();
        }
    }

    @Override
    public RoomPayDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomPayDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPrepare() {
        // Registers a handler through setClickListener that also posts an empty UserInfoWrapper
        // event.
        setClickListener(v -> EventBus.getDefault().post(new UserInfoWrapper(null)));

        // Tags load asynchronously and are added to the rows when they arrive. An error or a null
        // result leaves the tag rows empty.
        StaticResourceManager.getInstance().fetchRechargePlatform(new ApiObserver<RechargePlatformBeanItem>() {
            @Override
            public void onSuccess(RechargePlatformBeanItem rechargePlatformBeanItem) {
                if (rechargePlatformBeanItem != null) {
                    addTagsToLayout(binding.alipayTagsLayout, rechargePlatformBeanItem.alipayTags);
                    addTagsToLayout(binding.weChatTagsLayout, rechargePlatformBeanItem.weixinTags);
                }
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });


        // With a tier, the coins shown are balance plus rewardBalance, so 600 and 60 give "660
        // 金币"; with a reward of 0, only the balance is shown.
        if (bean != null) {
            int limitBalance = bean.rewardBalance;
            if (limitBalance == 0) {
                binding.coinNumText.setText(String.format("%d 金币", bean.balance));
            } else {
                binding.coinNumText.setText(String.format("%d 金币", bean.balance + limitBalance));
            }
        } else {
            // Without a tier, the coins are amount times the module's coin rate, so amount 6 at
            // rate 10 gives "60 金币".
            int rate = ChatModuleHolder.getInstance().getModule().getCoinRate();
            binding.coinNumText.setText(String.format("%d 金币", amount * rate));
        }
        binding.moneyText.setText(String.format(AppUtils.getStringById(R.string.yuan_s),
                NumberUtils.formatAmount(amount, 0)));

        // The result comes back through showCommonCount and may preselect a pay type.
        presenter.refreshCommon();

        // Both rows route their clicks to accept with throttling.
        ClickUtils.throttleClicks(binding.weChatLayout, RechargeDialog.this, 0);

        ClickUtils.throttleClicks(binding.alipayLayout, RechargeDialog.this, 0);

        ClickUtils.clicks(binding.priceText, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                // Checks run in this order: a type must be chosen, then the tier's platform limit,
                // then the WeChat amount cap. The first check that fails shows a toast and stops.
                if (payType == 0) {
                    ToastUtils.show("请选择支付方式");
                    return;
                }
                // A tier whose platformType contains "3" but not "2" is Alipay-only. So "3"
                // rejects type 2, while "2,3" allows it.
                if (bean != null && bean.platformType != null && bean.platformType.contains("3") && !bean.platformType.contains("2") && payType == 2) {
                    ToastUtils.show("该档位仅能选择支付宝");
                    return;
                }
                // Amount 25000 with type 2 exceeds 20000 and is rejected; 20000 itself passes.
                if (amount > ALIPAY_MAX_AMOUNT && payType == 2) {
                    ToastUtils.show(String.format(AppUtils.getStringById(R.string.money_big_only_alipay_desc), ALIPAY_MAX_AMOUNT));
                    return;
                }
                // The amount is sent multiplied by 100, so 30 goes out as 3000.
                payer.startPay(getContext(), null, payType, amount * 100);
            }
        });
    }

    /**
     * Appends one small label per non-empty tag: white text on an orange rounded background with
     * an 11dp start margin. A null wrapper or a null tag list adds nothing, and existing children
     * are kept.
     */
    private void addTagsToLayout(ViewGroup parentView, RechargePlatformBeanItem.Jjj payTags) {
        if (payTags == null || payTags.tags == null) return;
        for (String playTag : payTags.tags) {
            if (TextUtils.isEmpty(playTag)) continue;
            TextView tagTV = new TextView(getContext());
            tagTV.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
            tagTV.setText(playTag);
            tagTV.setTextSize(8);
            tagTV.setGravity(Gravity.CENTER);
            tagTV.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(1), ScreenUtils.dp2px(4), ScreenUtils.dp2px(1));
            ShapeBuilder.create()
                    .setFillColor(R.color.c_ff7a00)
                    .setRadius(2)
                    .buildDrawable(tagTV);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(ScreenUtils.dp2px(11));
            tagTV.setLayoutParams(layoutParams);
            parentView.addView(tagTV);
        }
    }
}
