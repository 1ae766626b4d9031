/*
 * Shows a first-recharge offer for one product tier and lets the user pay for it. onPrepare maps
 * the recharge URI to a product id, hides the pay button unless the user has an unpaid
 * first-recharge record for that product, and loads the tier's picture. Tapping pay opens a
 * channel list, and the chosen channel flows through doRecharge to the presenter's startPay. The
 * presenter reports back through showRechargeStatus and showRechargeDone and is released in
 * dismiss. Closing can first hand a snapshot of the picture to a ScreenshotListener.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.bean.RechargeListItemBean;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import app.manager.EventTracker;

import app.ui.dialog.AbstractDialog;
import app.ui.dialog.ListDialog;
import app.ui.dialog.LoadingDialog;

import app.ui.binding.DialogFirstRechargeBinding;

import app.presenter3.RechargePresenter;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.AppUtils;
import app.util3.ClickUtils;

import app.callback3.RechargeContract;

import app.lifecycle.AppActivityTracker;

import app.download2.StaticResourceManager;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class FirstRechargeDialog extends AbstractDialog<DialogFirstRechargeBinding> implements Consumer<View> , RechargeContract.View2 {
    /**
     * Created in onPrepare with the current activity and this dialog as its view, and null until
     * then, which is why dismiss checks it.
     */
    private RechargeContract.Presenter payHelper;

    /**
     * Set only in onPrepare, so doRecharge depends on onPrepare having run first.
     */
    private String productId;

    private String rechargeUri;

    private ScreenshotListener screenshotListener;

    public FirstRechargeDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Static entry used by the channel list's callback; size is passed on as the pay channel id, 3
     * or 2 as set in showPayChannels.
     */
    public static void recharge(FirstRechargeDialog dialog,int size) {
        dialog.doRecharge(size);
    }

    /**
     * Finds the recharge list item whose original price equals the money on this product's
     * first-recharge record, and starts payment at that item's current price on the chosen
     * channel. It stops at the first match: a record with money 600 matches the first item whose
     * originalPrice is 600.
     */
    private void doRecharge(int channel) {
        Logger.log("Recharge", "--------------------------------");
        Logger.log("Recharge", "房间首充弹窗-充值");
        EventTracker.getInstance().trackEvent("first_recharge_go_recharge");

        List<RechargeListItemBean> rechargeList = StaticResourceManager.getInstance().getRechargeList();
        // Missing or empty recharge data ends the attempt with a toast before any lookup.
        if (rechargeList == null || rechargeList.size() == 0 || UserSession.getInstance().firstRechargeRecords == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.recharge_data_error));
            Logger.log("Recharge", AppUtils.getStringById(R.string.recharge_data_error));
            return;
        }

        boolean hasRecord = false;
        for (RechargeListItemBean rechargeListItemBean : rechargeList) {
            // The item changes each pass, but productId does not, so each pass looks up the same
            // record.
            FirstRechargeStateBeanRecord firstRechargeStateBeanRecord = UserSession.getInstance().findFirstRechargeRecord(productId);
            if (firstRechargeStateBeanRecord != null && rechargeListItemBean.originalPrice == firstRechargeStateBeanRecord.money) {
                hasRecord = true;
                payHelper.startPay(getContext(), rechargeListItemBean , channel , rechargeListItemBean.currentPrice);
                break;
            }
        }
        // Reached when no item matched or the product has no record.
        if (!hasRecord) {
            Logger.log("Recharge", "匹配首充档位失败，没有匹配到对应的首充档位");
            ToastUtils.show("首充数据已发生变化，请重启App");
        }
    }

    private void showPayChannels() {
        List<ListDialog.ListItem> actions = new ArrayList<>();
        // The item ids become the channel passed to doRecharge: 3 for the Alipay entry and 2 for
        // the WeChat entry.
        actions.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.alipay_pay), 3L));
        actions.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.text_wechat_pay), 2L));
        ListDialog listDialog = new ListDialog(getContext(), AppUtils.getStringById(R.string.cancel), actions, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem action, int position) {
                //开始支付。
                FirstRechargeDialog.recharge(FirstRechargeDialog.this, (int) action.itemId);
            }

            @Override
            public void onCancel() {
            }
        });
        listDialog.show();
    }

    @Override
    public void dismiss() {
        // The presenter is released after the dialog closes, including the early closes in
        // onPrepare.
        super.dismiss();
        if (payHelper != null) {
            payHelper.onDestroy();
        }
    }

    @Override
    public void showRechargeStatus(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void showRechargeDone() {
        // The shared loading dialog is closed before this one, so it does not outlive the payment
        // flow.
        LoadingDialog.getInstance(getContext()).dismiss();
        dismiss();
    }

    @Override
    public DialogFirstRechargeBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogFirstRechargeBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
        // The presenter is bound to whichever activity is current at this moment, which need not
        // be the dialog's context.
        payHelper = new RechargePresenter(AppActivityTracker.getInstance().getCurrentActivity(), this);
        ClickUtils.clicks(binding.ivRechargeGo, this);
        ClickUtils.clicks(binding.ivClose, this);

        // Without records or activity config the dialog closes at once and nothing below runs.
        if (UserSession.getInstance().firstRechargeRecords == null) {
            dismiss();
            return;
        }

        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        if (activityItemBean == null) {
            dismiss();
            return;
        }

        // Type stays 0 when no URI is set, and the default case turns that into recharge_3000.
        int type = 0;
        if (!TextUtils.isEmpty(rechargeUri)) {
            String replace = rechargeUri.replace("recharge://", "");
            type = Integer.parseInt(replace);
        }

        switch (type) {
            case 1: {
                productId = "recharge_100";
                break;
            }
            case 2: {
                productId = "recharge_600";
                break;
            }
            default: {
                productId = "recharge_3000";
                break;
            }
        }


        //已经充值，直接不显示
        FirstRechargeStateBeanRecord firstRechargeStateBeanRecord = UserSession.getInstance().findFirstRechargeRecord(productId);
        // The button is hidden when there is no record or its state is true; only a record with
        // state false shows it.
        boolean isHide = false;
        if (firstRechargeStateBeanRecord == null) {
            isHide = true;
        } else if (firstRechargeStateBeanRecord.state) {
            isHide = true;
        } else {
            isHide = false;
        }

        if (isHide) {
            binding.ivRechargeGo.setVisibility(View.GONE);
        } else {
            binding.ivRechargeGo.setVisibility(View.VISIBLE);
        }

        //设置显示
        ActivityItemBean.ActivityEnterItem activityEnterItem = activityItemBean.findEnterByTaskId(productId);
        // Without a matching entry the picture is left unloaded, but the dialog stays open.
        if (activityEnterItem == null) {
            return;
        }

        ImageUtils.loadObjectDefault(binding.ivDescPic, ConfigCache.resolveImageUrl(activityEnterItem.pic));
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.iv_recharge_go: {
                showPayChannels();
                break;
            }
            case R.id.iv_close: {
                if (screenshotListener != null) {
                    // The drawing cache is enabled and built so getDrawingCache returns a bitmap
                    // of what the picture currently shows.
                    binding.ivDescPic.setDrawingCacheEnabled(true);
                    binding.ivDescPic.buildDrawingCache();
                    Bitmap bitmap = binding.ivDescPic.getDrawingCache();

                    int[] location = new int[2];
                    // The coordinates passed on belong to the clicked close view, not to the
                    // picture.
                    view.getLocationOnScreen(location);
                    screenshotListener.onShot(location[0], location[1], bitmap);

                }
                // The dialog closes whether or not a listener is set.
                dismiss();
                break;
            }
        }
    }

    /**
     * Read only in onPrepare, so it has to be set before that runs to choose the product.
     */
    public void setRechargeUri(String uri) {
        this.rechargeUri = uri;
    }

    public interface ScreenshotListener {
        // 返回屏幕中坐标，和对应截图
        void onShot(int x, int y, Bitmap bitmap);
    }

    public void setScreenshotListener(ScreenshotListener screenshotListener) {
        this.screenshotListener = screenshotListener;
    }
}
