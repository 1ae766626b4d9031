/*
 * Shows the rewards of a cumulative sign-in on the current activity as a grid of goods cards.
 * showReward passes the bean in with setBean before show. onPrepare then reads its goods list,
 * sets the column count and hands the list to the recycler view. The recycler's holder factory
 * builds one GoodsViewHolder per item through the inner SignGoodsAdapter. The confirm button
 * dismisses the dialog and then calls the listener if one is set.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import java.util.List;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DaySignContinuityBinding;
import app.ui.binding.SignatureRewardItemBinding;

import app.util3.ImageUtils;
import app.util3.TimeUtils;
import app.util3.ClickUtils;
import app.util3.SpanUtil;

import app.http.ConfigCache;

import app.lifecycle.AppActivityTracker;

import app.recycler.ViewHolders;

import io.reactivex.functions.Consumer;

public class SignRewardDialog extends AbstractDialog<DaySignContinuityBinding> implements Consumer<View> {

    private Listener listener;
    private DailySignInfoBean.SignUserCumulativeBean bean;

    public SignRewardDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Does nothing when no activity is tracked. No listener is set on this path, so confirming
     * only dismisses.
     */
    public static void showReward(DailySignInfoBean.SignUserCumulativeBean bean) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            SignRewardDialog rewardDialog = new SignRewardDialog(activity);
            rewardDialog.setBean(bean);
            rewardDialog.show();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
        if (null != listener)
            listener.onConfirm();
    }

    @Override
    public void onPrepare() {
        ClickUtils.clicks(binding.tvConfirm, this);
        binding.easyrecyclerandholderview.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new SignGoodsAdapter(parent).createHolder();
            }
        });

        // Needs setBean to have been called before onPrepare, since it reads the goods list from
        // the stored bean.
        List<RepairSignInfoBean.SignGoodsInfoBean> bean = this.bean.getGoods();
        // The column count is the item count capped at 3: two goods give 2 columns and five give
        // 3.
        binding.easyrecyclerandholderview.setGridLayoutCount(bean.size() <= 3 ? bean.size() : 3);
        binding.easyrecyclerandholderview.setNewDate(bean);
    }

    @Override
    public DaySignContinuityBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DaySignContinuityBinding.inflate(inflater, parent, false);
    }

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setBean(DailySignInfoBean.SignUserCumulativeBean bean) {
        this.bean = bean;
    }

    /**
     * Writes directly into the bound title view rather than storing the text for onPrepare.
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Builds item holders by inflating the reward item layout into the parent passed in by the
     * recycler's factory.
     */
    public class SignGoodsAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public SignGoodsAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new GoodsViewHolder(SignatureRewardItemBinding.inflate(inflater, parent, false));
        }

        public class GoodsViewHolder extends ViewHolders.ViewHolderBase<RepairSignInfoBean.SignGoodsInfoBean, SignatureRewardItemBinding> {

            public GoodsViewHolder(SignatureRewardItemBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(RepairSignInfoBean.SignGoodsInfoBean signGoodsInfoBean, int position) {
                // The picture path is passed through ConfigCache.resolveImageUrl before loading.
                ImageUtils.loadObjectDefault(item.goodsPic, ConfigCache.resolveImageUrl(signGoodsInfoBean.getGoodsPic()));
                item.goodsName.setText(signGoodsInfoBean.getGoodsName());
                // only goods of types 3, 4, 6 and 7 show a validity time
                if (signGoodsInfoBean.getGoodsType() == 3 || signGoodsInfoBean.getGoodsType() ==
                        4 || signGoodsInfoBean.getGoodsType() ==
                        6 || signGoodsInfoBean.getGoodsType() ==
                        7) {
                    // The expiry text is partly scaled to 0.9 size, over a range whose bound comes
                    // from SpanUtil.lastNonDigitIndex.
                    String expirationTime = TimeUtils.formatExpireTime(signGoodsInfoBean.getUserGoodsExpire());
                    SpannableString over = SpanUtil.sizeSpan(expirationTime, 0.9f, SpanUtil.lastNonDigitIndex(expirationTime));
                    item.validityTime.setText(over);
                    item.validityTime.setVisibility(View.VISIBLE);
                } else {
                    // Both branches set visibility, so a reused holder never keeps the validity
                    // text of a previous item; GONE also removes its space.
                    item.validityTime.setVisibility(View.GONE);
                }
                // Prefixes the count with "x", so 3 shows as x3.
                item.goodsCount.setText("x" + signGoodsInfoBean.getUserGoodsNum());
            }
        }
    }
}
