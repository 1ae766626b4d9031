/*
 * Shows a daily sign-in dialog with a grid of day rewards, a four-step progress bar and three
 * cumulative treasure boxes, all filled from data that SignInPresenter delivers through the
 * RepairSignView callbacks. onPrepare wires the views and asks for the first load. Clicks on
 * header views pass through accept, and clicks on grid items pass through a consumer created per
 * bind; both send sign, repair or box-claim requests to the presenter, usually with a loading
 * dialog. Result callbacks hide that loading dialog, may queue a reward dialog or toast, and most
 * call reloadDailySign so the view is drawn again from fresh data. signInfo is set only in
 * showDailySign and is read by later callbacks, so those depend on a load having succeeded first.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;
import com.telvavan.yindui.lantaren.view.DailySignatureReadView;

import java.util.ArrayList;
import java.util.List;

import app.manager.BackpackManager;
import app.manager.DialogQueue;

import app.ui.dialog.AbstractDialog;
import app.ui.dialog.LoadingDialog;

import app.download2.GoodsDataManager;

import app.ui.binding.DaySignDialogBinding;
import app.ui.binding.DailySignatureItemBinding;

import app.presenter2.SignInPresenter;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ItemHelper;
import app.util3.SpanUtil;

import app.contract3.RepairSignContract;

import app.lifecycle.AppActivityTracker;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import app.recycler.ViewHolders;

/**
 * The dialog is its own click Consumer for the close button and box views, and also the view side
 * of RepairSignContract, so presenter results land directly in the methods below.
 */
public class DailySignDialog
        extends AbstractDialog<DaySignDialogBinding>
        implements Consumer<View>, RepairSignContract.RepairSignView {
    /**
     * Holds the latest data passed to showDailySign and is null until then; the box click handler
     * and both reward callbacks read its sign total.
     */
    private DailySignInfoBean  signInfo;
    /**
     * Sign-day thresholds of the boxes, in the order the server lists them, appended in
     * showDailySign; updateStepProgress walks this list by position, so its step count lines up
     * with box position when thresholds arrive ascending, such as 3, 5, 7.
     */
    public  List<Integer>      boxSignDays = new ArrayList<>();
    /**
     * Built with this dialog as its view, so every request sent to it answers through the callback
     * methods of this class.
     */
    private final SignInPresenter presenter   = new SignInPresenter(this);

    public DailySignDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 根据签到天数更新步骤指示器
     */
    private void updateStepProgress(int i) {
        // A total of zero skips the loop and leaves every step dot dim.
        if (i == 0) {
            setStepProgress(0);
            return;
        }
        // Counts boxes up to and including the first threshold above the total; if none is above,
        // idx ends at the list size and one more is added. With thresholds 3, 5, 7: total 2 gives
        // step 1, total 3 or 4 gives step 2 (3 is not below 3, so 5 stops the loop), and total 8
        // gives 3 + 1 = 4, which lights every dot.
        boolean lessThan = false;
        int idx = 0;
        for (Integer box : boxSignDays) {
            idx++;
            if (i < box) { lessThan = true; break; }
        }
        setStepProgress(lessThan ? idx : idx + 1);
    }

    /**
     * 静态方法：显示每日签到 Dialog
     */
    public static void showOnCurrentActivity() {
        // A dialog needs an Activity context for its window, so the tracked foreground activity is
        // used; when none is tracked nothing is shown.
        Activity current = AppActivityTracker.getInstance().getCurrentActivity();
        if (current == null) return;

        new DailySignDialog(current).show();
    }

    /**
     * 设置步骤指示器的进度和图片
     */
    private void setStepProgress(int idx) {
        // One drawable id per step dot, four in all, with lit dots first and dim ones after.
        List<Integer> containers = new ArrayList<>();

        // Steps 0 and 1 both set progress 1 because onPrepare sets the bar's range to 1 through 4;
        // they differ only in whether the first dot is lit. Any index of 4 or more lights all four
        // dots.
        switch (idx){
            case 0:
                containers.add(R.drawable.oval_46286a);
                containers.add(R.drawable.oval_46286a);
                containers.add(R.drawable.oval_46286a);
                containers.add(R.drawable.oval_46286a);
                binding.seekBar.setProgress(1);
                break;
            case 1:
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_46286a);
                containers.add(R.drawable.oval_46286a);
                containers.add(R.drawable.oval_46286a);
                binding.seekBar.setProgress(1);
                break;
            case 2:
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_46286a);
                containers.add(R.drawable.oval_46286a);
                binding.seekBar.setProgress(2);
                break;
            case 3:
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_46286a);
                binding.seekBar.setProgress(3);
                break;
            default:
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_fffff);
                containers.add(R.drawable.oval_fffff);
                binding.seekBar.setProgress(4);
                break ;
        }

        // The dot drawables are applied after the progress has been set, once per call.
        binding.seekBar.setStepsDrawable(containers);
    }

    /**
     * 点击宝箱时的处理
     */
    private void onTreasureBoxClick(Object o) {
        // A box view has a null tag until showTreasureBoxes stores a bean on it, for example
        // before the first load or when no box arrives for that day count.
        if (o == null) {
            return;
        }
        // showTreasureBoxes only ever stores SignUserCumulativeBean tags; anything else is
        // ignored.
        if (o instanceof DailySignInfoBean.SignUserCumulativeBean) {
            DailySignInfoBean.SignUserCumulativeBean bean = (DailySignInfoBean.SignUserCumulativeBean) o;

            SignRewardDialog daySignContinuityDialog = new SignRewardDialog(getContext());
            daySignContinuityDialog.setBean(bean);
            int boxStatus = bean.getTreasureBoxStatus();
            // Status 0 shows the claim button, and confirming asks for the box reward by its
            // sign-day count. Status 2 hides the button and shows the days still needed: a 7-day
            // box with a sign total of 4 shows 7 - 4 = 3. Any other status shows the dialog with
            // its default layout.
            if (boxStatus != 0) {
                if (boxStatus == 2) {
                    daySignContinuityDialog.binding.tvConfirm.setVisibility(View.GONE);
                    daySignContinuityDialog.binding.tvPreviewDesc.setVisibility(View.VISIBLE);

                    // Reads signInfo, so this path expects a completed load.
                    int signTotal = signInfo.getSignTotal();
                    daySignContinuityDialog.binding.tvPreviewDesc.setText(String.format("再签到%d天可以领取奖励", bean.getSignDays() - signTotal));
                }
            } else {
                daySignContinuityDialog.binding.tvConfirm.setVisibility(View.VISIBLE);
                daySignContinuityDialog.binding.tvPreviewDesc.setVisibility(View.GONE);
                daySignContinuityDialog.setListener(new SignRewardDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        presenter.requestSignGoods(bean.getSignDays());
                        // The loading dialog is closed by whichever result callback the presenter
                        // calls for this request.
                        LoadingDialog.showDialog(DailySignDialog.this.getContext());
                    }
                });
            }

            daySignContinuityDialog.show();
        }
    }

    @Override
    public void onRepairSuccess(int code) {
        // Reloads first so the grid and boxes show server state even when the code reports an
        // error.
        reloadDailySign();
        LoadingDialog.hideDialog(getContext());
        // 余额不足时提示
        if (code == 60003) {
            ToastUtils.show(AppUtils.getStringById(R.string.text_balance_insufficient));
        }
    }

    @Override
    public void onRepairFailed() {
        // A failed repair still reloads, so item states match the server again.
        reloadDailySign();
        LoadingDialog.hideDialog(getContext());
    }

    /**
     * 签到信息获取失败
     */
    @Override
    public void getDailySignListFailed() {
        // Hides the content and shows the empty state; tapping that state retries through onRetry
        // and then accept.
        LoadingDialog.hideDialog(getContext());
        binding.failedView.showEmpty();
        binding.tagContainer.setVisibility(View.GONE);
    }

    /**
     * 显示补签信息成功
     */
    @Override
    public void showRepairSignInfo(RepairSignInfoBean bean) {
        DailySignatureReadView.postRefreshEvent();
        // Passes the balance from the repair response to ItemHelper.useGoodsList before the reward
        // dialog is built.
        ItemHelper.useGoodsList(bean.getBalance());

        // The reward dialog describes only the first goods entry; get(0) throws when the list is
        // empty.
        RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean = bean.getSignGoods().get(0);
        reloadDailySign();

        TextDialog dialog = new TextDialog(getContext());
        dialog.getTitleView().setText(signGoodsInfoBean.getGoodsName());
        ImageUtils.loadObjectDefault(dialog.getIconView(), ConfigCache.resolveImageUrl(signGoodsInfoBean.getGoodsPic()));
        dialog.setContent("补签成功，恭喜获得");

        // Adds one to the stored total to include the day just repaired, then measures the
        // distance to the next milestone of 3, 5 or 7. A total of 4 gives 5 - 4 = 1 more day; a
        // total of 7 or more leaves nextTarget at 0, so the subtitle shows only the total.
        int totalSigned = signInfo.getSignTotal() + 1;
        int nextTarget = 0;
        if (totalSigned < 3) {
            nextTarget = 3 - totalSigned;
        } else if (totalSigned < 5) {
            nextTarget = 5 - totalSigned;
        } else if (totalSigned < 7) {
            nextTarget = 7 - totalSigned;
        }

        if (nextTarget == 0) {
            dialog.getSubtitleView().setText("已累计签到" + totalSigned +"天");
        } else {
            dialog.getSubtitleView().setText("已累计签到" + totalSigned +"天，再签到" + nextTarget + "天有惊喜哦");
        }

        TextView countText   = dialog.getHintView();
        TextView expireText  = dialog.getContentView();

        // For goods types 3, 4, 6 and 7 the content view shows the formatted expiry time, with
        // part of the text, split at the last non-digit character, scaled to 0.9. For other types
        // that line is hidden.
        if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() == 4 || signGoodsInfoBean.getGoodsType() == 6 || signGoodsInfoBean.getGoodsType() == 7 ) {
            String s = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
            SpannableString ss = SpanUtil.sizeSpan(s, 0.9f, SpanUtil.lastNonDigitIndex(s));
            expireText.setText(ss);
        } else {
            expireText.setVisibility(View.GONE);
        }
        countText.setText("x" + signGoodsInfoBean.getUserGoodsNum());

        // The reward dialog goes through DialogQueue instead of being shown directly, and the
        // loading dialog is hidden only after it has been queued.
        DialogQueue.getInstance().enqueueDialog(dialog);

        LoadingDialog.hideDialog(getContext());
        // The backpack is fetched again so held goods include the new reward.
        BackpackManager.getInstance().fetchPackages(false);
    }

    /**
     * 显示每日签到
     */
    @Override
    public void showDailySign(DailySignInfoBean bean) {
        LoadingDialog.hideDialog(getContext());
        // Shows the content again and clears any empty or failed state left by an earlier
        // getDailySignListFailed.
        binding.tagContainer.setVisibility(View.VISIBLE);
        binding.failedView.hideStatusViews();
        binding.recyclerView.setNewDate(bean.getSign());
        // signInfo and the thresholds must be set before showTreasureBoxes runs, because
        // updateStepProgress inside it reads both.
        signInfo = bean;
        for (DailySignInfoBean.SignUserCumulativeBean box : bean.getBox()) {
            boxSignDays.add(box.getSignDays());
        }
        showTreasureBoxes(bean.getBox());
    }

    /**
     * 显示签到礼物弹窗
     */
    @Override
    public void showSignGoods(List<RepairSignInfoBean.SignGoodsInfoBean> signGoods) {
        // Follows the same steps as showRepairSignInfo with the sign-success text, but makes no
        // balance update; get(0) likewise throws on an empty list.
        RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean = signGoods.get(0);
        DailySignatureReadView.postRefreshEvent();
        reloadDailySign();
        TextDialog dialog = new TextDialog(getContext());
        dialog.getTitleView().setText(signGoodsInfoBean.getGoodsName());
        ImageUtils.loadObjectDefault(dialog.getIconView(), ConfigCache.resolveImageUrl(signGoodsInfoBean.getGoodsPic()));
        dialog.setContent(AppUtils.getStringById(R.string.day_sign_success));

        // The same +1 total and 3, 5, 7 milestone count as the repair dialog; a total of 2 gives 3
        // - 2 = 1 more day.
        int totalSigned = signInfo.getSignTotal()+ 1;

        int nextTarget = 0;
        if (totalSigned < 3) {
            nextTarget = 3 - totalSigned;
        } else if (totalSigned < 5) {
            nextTarget = 5 - totalSigned;
        } else if (totalSigned < 7) {
            nextTarget = 7 - totalSigned;
        }

        if (nextTarget == 0) {
            dialog.getSubtitleView().setText("已累计签到" + totalSigned +"天");
        } else {
            dialog.getSubtitleView().setText("已累计签到" + totalSigned +"天，再签到" + nextTarget + "天有惊喜哦");
        }

        TextView countText   = dialog.getHintView();
        TextView expireText  = dialog.getContentView();

        if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() == 4 || signGoodsInfoBean.getGoodsType() == 6 || signGoodsInfoBean.getGoodsType() == 7 ) {
            String s = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
            SpannableString ss = SpanUtil.sizeSpan(s, 0.9f, SpanUtil.lastNonDigitIndex(s));
            expireText.setText(ss);
        } else {
            expireText.setVisibility(View.GONE);
        }
        countText.setText("x" + signGoodsInfoBean.getUserGoodsNum());

        DialogQueue.getInstance().enqueueDialog(dialog);

        LoadingDialog.hideDialog(getContext());
        BackpackManager.getInstance().fetchPackages(false);
    }

    @Override
    public void showRepairGoods(List<RepairSignInfoBean.SignGoodsInfoBean> signGoods) {
        // This result shows only a toast, with no reward dialog, and then reloads and refreshes
        // the backpack.
        DailySignatureReadView.postRefreshEvent();
        ToastUtils.show("领取成功");
        reloadDailySign();
        LoadingDialog.hideDialog(getContext());
        BackpackManager.getInstance().fetchPackages(false);
    }

    /**
     * 隐藏加载弹窗
    */
    @Override
    public void hideLoading() {
        // Ending the loading state here also reloads the sign data.
        reloadDailySign();
        LoadingDialog.hideDialog(getContext());
    }

    @Override
    public void accept(View view) throws Exception {
        // Routes clicks by view id. The failed view has no ClickUtils registration in onPrepare;
        // it arrives here only when onRetry forwards it.
        switch (view.getId()) {
            case R.id.id_iv_close:
                dismiss();
                break;
            // 数据加载失败点击重新加载
            case R.id.failed_view:
                // The reload starts before the loading dialog is shown; the dialog is closed by
                // showDailySign or getDailySignListFailed.
                reloadDailySign();
                LoadingDialog.showDialog(getContext());
                break;
            // All three open-box views go to the same handler, and each passes the bean that
            // showTreasureBoxes stored as its tag.
            case R.id.treasurebox_five_open:
                onTreasureBoxClick(view.getTag());
                break;
            case R.id.treasurebox_three_open:
                onTreasureBoxClick(view.getTag());
                break;
            case R.id.treasurebox_seven_open:
                onTreasureBoxClick(view.getTag());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepare() {
        // The bar only displays progress: it is disabled for touch, and its range of 1 to 4
        // matches the values setStepProgress writes.
        binding.seekBar.setEnabled(false);
        binding.seekBar.setRange(1.0F, 4.0F);
        // Every dot starts dim until the first load answers.
        setStepProgress(0);
        reloadDailySign();
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.closeButton, this);
        ClickUtils.clicks(binding.treasureBoxThreeOpen, this);
        ClickUtils.clicks(binding.treasureBoxFiveOpen, this);
        ClickUtils.clicks(binding.treasureBoxSevenOpen, this);
        binding.failedView.setEmptyText("点击重新加载数据~");
        // A retry hides any loading dialog that is still open, then reuses the failed_view case in
        // accept, which reloads and shows a fresh loading dialog. An exception from accept is
        // printed and dropped.
        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                try {
                    LoadingDialog.hideDialog(DailySignDialog.this.getContext());
                    accept(binding.failedView);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
        // Every view type gets the same holder, because the type argument is ignored.
        binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int i, ViewGroup viewGroup) {
                return new SignGoodsGroupHolder(viewGroup)
                        .createHolder();
            }
        });
        binding.recyclerView.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // The last item takes two spans and every other item takes one; with 7 items, only
                // index 6 spans two.
                return (i != binding.recyclerView.getDateSize() - 1) ? 1 : 2;
            }
        });
    }

    @Override
    public DaySignDialogBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return DaySignDialogBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * An inner class, so its holders can reach the presenter and the dialog's context; each
     * createHolder call inflates a new item binding.
     */
    public class SignGoodsGroupHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public SignGoodsGroupHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new SignGoodsItemHolder(
                    DailySignatureItemBinding.inflate(inflater, parent, false)
            );
        }

        public class SignGoodsItemHolder extends ViewHolders.ViewHolderBase<DailySignInfoBean.DailySignAndUserInfoBean, DailySignatureItemBinding> {
            public SignGoodsItemHolder(DailySignatureItemBinding dailySignatureItemBinding) {
                super(dailySignatureItemBinding);

                // The selected state of signBg draws the c_a229c7 fill and the normal state draws
                // c_1affffff, both with a radius of 4, so setSelected in bindData switches between
                // them.
                ShapeBuilder builder = ShapeBuilder.create().setRadius(4);
                builder.setFillColor(R.color.c_a229c7).selected();
                builder.setFillColor(R.color.c_1affffff).normal();
                builder.buildSelector(item.signBg);
            }

            /**
             * 绑定数据
             */
            @Override
            public void bindData(DailySignInfoBean.DailySignAndUserInfoBean bean, int i) {
                // 礼物图片
                ImageUtils.loadObjectDefault(item.goodsPic, ConfigCache.resolveImageUrl(bean.getGoodsIoc(), 200));
                // 签到状态
                switch (bean.getIsSign()) {
                    // isSign 1 dims the card and shows alreadyGet, and 2 shows signCompletion.
                    // Every other value resets both views and the alpha, which matters because
                    // holders are reused for other rows.
                    case 1:
                        item.container.setAlpha(0.3f);
                        item.alreadyGet.setVisibility(View.VISIBLE);
                        item.signCompletion.setVisibility(View.GONE);
                        break;
                    case 2:
                        item.container.setAlpha(1f);
                        item.alreadyGet.setVisibility(View.GONE);
                        item.signCompletion.setVisibility(View.VISIBLE);
                        break;
                    default:
                        item.container.setAlpha(1f);
                        item.alreadyGet.setVisibility(View.GONE);
                        item.signCompletion.setVisibility(View.GONE);
                        break;
                }

                item.goodsName.setText(bean.getGoodsName());
                // A highlighted item is selected and plays its animation only while it is still
                // unsigned (isSign 0); a non-highlighted item always has both turned off.
                if (bean.getCheckHighlight() == 1) {
                    item.signBg.setSelected(true);

                    if(bean.getIsSign() == 0){
                        item.animation.setVisibility(View.VISIBLE);
                    }else {
                        item.animation.setVisibility(View.GONE);
                    }

                    // On the day-7 card a highlighted item loses the selected background again
                    // once its isSign is 1 or 2.
                    if (bean.getGoodsDays() == 7) {
                        if (bean.getIsSign() == 1 ||bean.getIsSign() == 2) {
                            item.signBg.setSelected(false);
                        }else {
                            item.signBg.setSelected(true);
                        }
                    }

                } else {
                    item.signBg.setSelected(false);
                    item.animation.setVisibility(View.GONE);
                }

                // Only values 1 to 7 set a label; any other value leaves dayNum unchanged.
                switch(bean.getGoodsDays()){
                    case 1:
                        item.dayNum.setText("星期一");
                       break;
                    case 2:
                        item.dayNum.setText("星期二");
                        break;
                    case 3:
                        item.dayNum.setText("星期三");
                        break;
                    case 4:
                        item.dayNum.setText("星期四");
                        break;
                    case 5:
                        item.dayNum.setText("星期五");
                        break;
                    case 6:
                        item.dayNum.setText("星期六");
                        break;
                    case 7:
                        item.dayNum.setText("星期日");
                    break;
                }

                // A new consumer is registered on every bind and captures that bind's bean, so a
                // click acts on whatever item the holder shows at the time.
                ClickUtils.clicks(getItemView(), new Consumer<View>() {
                    private void signWithCoins(DailySignInfoBean.DailySignAndUserInfoBean bean, ConfirmDialog dialog) {
                        // Compares the goods100Count balance with the item's coin price; a balance
                        // that is too low opens the recharge dialog, and otherwise repair info is
                        // requested for that day.
                        int goldCoins = GoodsDataManager.getInstance().getGoods100Count();
                        if (goldCoins < bean.getGoldCoin()) {
                            AppUtils.showRechargeDialog(DailySignDialog.this.getContext());
                            return;
                        }

                        presenter.requestRepairInfo(bean.getGoodsDays());
                        LoadingDialog.hideDialog(DailySignDialog.this.getContext());
                    }

                    @Override
                    public void accept(View view) throws Exception {
                        // isSign 0 sends requestRepair for the day and shows loading; 2 asks for
                        // confirmation with the price and the current balance before signWithCoins
                        // runs; 1 does nothing.
                        int isSign = bean.getIsSign();
                        if (isSign != 0) {
                            if (isSign == 2) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getHolderActivity());
                                confirmDialog.setTitle(String.format("确定消耗%s金币进行补签吗？", bean.getGoldCoin()));
                                confirmDialog.setMessage(String.format("当前%s金币", GoodsDataManager.getInstance().getGoods100Count()));
                                confirmDialog.setListener(dialog -> {
                                    signWithCoins(bean, dialog);
                                });
                                confirmDialog.show();
                                return;
                            }
                            return;
                        }
                        presenter.requestRepair(bean.getGoodsDays());
                        LoadingDialog.showDialog(DailySignDialog.this.getContext());
                    }
                });

                // Uses the same goods types and expiry formatting as the reward dialogs, but this
                // line is shown again on each bind that matches, since the view may have been
                // hidden by an earlier row.
                if (bean.getGoodsType() == 3 || bean.getGoodsType() == 4 || bean.getGoodsType() == 6 || bean.getGoodsType() == 7) {
                    String s = TimeUtils.formatExpireTime(bean.getGoodsExpirationTime());
                    SpannableString ss = SpanUtil.sizeSpan(s, 0.9f, SpanUtil.lastNonDigitIndex(s));
                    item.validityTime.setText(ss);
                    item.validityTime.setVisibility(View.VISIBLE);
                } else {
                    item.validityTime.setVisibility(View.GONE);
                }

                item.goodsCount.setText("x" + bean.getGoodsCount());
            }
        }
    }

    /**
     * 加载完成后，显示宝箱、签到信息
     */
    public void showTreasureBoxes(List<DailySignInfoBean.SignUserCumulativeBean> boxes) {
        // Needs signInfo, which showDailySign sets just before it calls this method; with a total
        // of 5 and boxes 3, 5, 7, the bar moves to step 3.
        updateStepProgress(signInfo.getSignTotal());

        binding.cumulativeSignText.setText("已累计签到" + signInfo.getSignTotal() + "天");

        // Boxes are matched by sign-day count, and only 3, 5 and 7 have views, so other counts are
        // skipped. Status 1 swaps the open view for the hidden one, and only status 0 plays the
        // box animation. The bean stored as the tag is what onTreasureBoxClick later reads.
        for (DailySignInfoBean.SignUserCumulativeBean box : boxes) {
            switch (box.getSignDays()) {
                case 5:
                    binding.treasureBoxFiveOpen.setTag(box);
                    if (box.getTreasureBoxStatus() == 1) {
                        binding.treasureBoxFiveHide.setVisibility(View.VISIBLE);
                        binding.treasureBoxFiveOpen.setVisibility(View.GONE);
                        binding.animationFive.setVisibility(View.INVISIBLE);
                    } else {
                        binding.treasureBoxFiveHide.setVisibility(View.GONE);
                        binding.treasureBoxFiveOpen.setVisibility(View.VISIBLE);
                    }

                    if (box.getTreasureBoxStatus() == 0) {
                        binding.animationFive.setVisibility(View.VISIBLE);
                    } else {
                        binding.animationFive.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7:
                    binding.treasureBoxSevenOpen.setTag(box);
                    if (box.getTreasureBoxStatus() == 1) {
                        binding.treasureBoxSevenHide.setVisibility(View.VISIBLE);
                        binding.treasureBoxSevenOpen.setVisibility(View.GONE);
                    } else {
                        binding.treasureBoxSevenHide.setVisibility(View.GONE);
                        binding.treasureBoxSevenOpen.setVisibility(View.VISIBLE);
                    }

                    if (box.getTreasureBoxStatus() == 0) {
                        binding.animationSeven.setVisibility(View.VISIBLE);
                    } else {
                        binding.animationSeven.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    binding.treasureBoxThreeOpen.setTag(box);
                    if (box.getTreasureBoxStatus() == 1) {
                        binding.treasureBoxThreeHide.setVisibility(View.VISIBLE);
                        binding.treasureBoxThreeOpen.setVisibility(View.GONE);
                    } else {
                        binding.treasureBoxThreeHide.setVisibility(View.GONE);
                        binding.treasureBoxThreeOpen.setVisibility(View.VISIBLE);
                    }

                    if (box.getTreasureBoxStatus() == 0) {
                        binding.animationThree.setVisibility(View.VISIBLE);
                    } else {
                        binding.animationThree.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks the presenter for the daily sign data again. Every path that ends a loading state
     * calls it, so each one also refreshes the list, the boxes and the totals.
     */
    public void reloadDailySign(){
        presenter.requestDailySign();
    }
}
