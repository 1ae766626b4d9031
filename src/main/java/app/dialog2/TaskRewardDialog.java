/*
 * Popup that lists task reward items, each with its icon, name, count, validity period and type
 * label. showRewards opens it on the currently tracked activity and passes the list to the
 * recycler view, whose holder factory builds a RewardItemHolder for every row. bindData looks each
 * item up in GoodsManager for its icon and name, and takes the count, expiry and type from the
 * reward entry itself. A static counter, shared by all callers, lets outside code act on every
 * thirtieth check until it is reset. The dialog plays its own bounce-scale animation when it opens
 * and closes from its bottom image.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.main.bean.TaskRewardGoodsBean;

import java.util.ArrayList;
import java.util.List;

import app.manager.GoodsManager;

import app.ui.binding.DialogFirstSilideNumBinding;
import app.ui.binding.ItemSlideFirstBinding;

import app.ui.dialog.AbstractDialog;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.ShapeBuilder;
import app.util3.SpanUtil;
import app.util3.TimeUtils;

import app.lifecycle.AppActivityTracker;
import app.recycler.ViewHolders;
import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

/**
 * describe: 奖励物品列表
 */
public class TaskRewardDialog extends AbstractDialog<DialogFirstSilideNumBinding> {

    public TaskRewardDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Static, so the count is shared by all callers and survives across dialog instances;
     * showRewards itself never reads or changes it.
     */
    private static int showCount;

    /**
     * Returns true on exactly one call: after a reset, calls 1 to 29 return false, call 30 returns
     * true, and calls from 31 on return false until resetShowCount is called again.
     */
    public static boolean checkShowCount() {
        showCount++;
        return showCount == 30;
    }

    public static void resetShowCount() {
        showCount = 0;
    }

    private void setRewards(List<TaskRewardGoodsBean> goodsBeans) {
        binding.easyRecyclerAndHolderView.setNewDate(goodsBeans);
    }

    /**
     * If no activity is currently tracked, the rewards are not shown.
     */
    public static void showRewards(List<TaskRewardGoodsBean> goodsBeans) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            TaskRewardDialog dialog = new TaskRewardDialog(activity);
            dialog.setRewards(goodsBeans);
            dialog.show();
        }
    }


    @Override
    public Animation getEnterAnimation() {
        // Starts the animation itself: both axes scale from 0.5 to 1 over 1000 ms with a bounce
        // interpolator, and the method then returns null instead of an Animation.
        View view = getRootView();
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "scaleY",0.5f, 1f);
        animators.add(sy);
        ObjectAnimator sx = ObjectAnimator.ofFloat(view,  "scaleX", 0.5f, 1f);
        animators.add(sx);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.setDuration(1000);
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animators);
        animatorSet.start();

        return null;
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);


        // viewType is ignored, so every row uses the same reward item layout.
        binding.easyRecyclerAndHolderView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new RewardAdapter(parent).createHolder();
            }
        });
        // The bottom image is the only view wired to close the dialog, since outside taps are
        // disabled above.
        ClickUtils.clicks(binding.ivButtom, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public DialogFirstSilideNumBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogFirstSilideNumBinding.inflate(inflater, parent, false);
    }

    public static class RewardAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public RewardAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RewardItemHolder(ItemSlideFirstBinding.inflate(inflater, parent, false));
        }

        public static class RewardItemHolder extends ViewHolders.ViewHolderBase<TaskRewardGoodsBean, ItemSlideFirstBinding> {

            public RewardItemHolder(ItemSlideFirstBinding binding) {
                super(binding);

                // goodDay gets a yellow fill rounded only at the bottom-right, and the content
                // layout gets a yellow outline; bindData later replaces the goodDay background in
                // both expiry branches.
                ShapeBuilder.create().setBottomRightRadius(4.0F).setFillColor(R.color.c_ffcc45).buildDrawable(this.item.goodDay);
                ShapeBuilder.create().setRadius(4.0F).setStroke(1.0F, R.color.c_ffcc45).buildDrawable(this.item.contentLayout);
            }

            @Override
            public void bindData(TaskRewardGoodsBean goodsBean, int position) {
                // When the id is unknown to GoodsManager, the icon and name are left as they are,
                // while the count, expiry and type are still set.
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(goodsBean.goodsId);
                if (goodsItemBean != null) {
                    ImageUtils.loadObjectDefault(item.headgearIcon, ConfigCache.resolveImageUrl(goodsItemBean.getGoodsIoc(), 200));
                    item.goodsName.setText(goodsItemBean.goodsName);
                }
                // The count is shown with an x prefix, for example a goodsNum of 3 shows as x3.
                item.headgearCount.setText("x"+goodsBean.goodsNum);
                // 物品有效期
                if (goodsBean.goodsExpire == 0) {
                    // An expiry of 0 is shown as the forever label on the yellow background with
                    // black text.
                    item.goodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    item.goodDay.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                    item.goodDay.setText(AppUtils.getStringById(R.string.forever));
                } else {
                    item.goodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    // Any other expiry is formatted by TimeUtils, and the text, a 0.9 size factor
                    // and the index from SpanUtil.lastNonDigitIndex are passed to
                    // SpanUtil.sizeSpan.
                    String goodDayStr = TimeUtils.formatExpireTime(goodsBean.goodsExpire);
                    SpannableString spannableString = SpanUtil.sizeSpan(goodDayStr, 0.9f,
                            SpanUtil.lastNonDigitIndex(goodDayStr));
                    item.goodDay.setTextColor(AppUtils.getColorById(R.color.c_242323));
                    item.goodDay.setText(spannableString);
                }
                // 商品类型
                String goodsType = "";
                // Only codes 2 to 7 have labels; any other value leaves the label as an empty
                // string.
                switch (goodsBean.goodsType) {
                    case 2:
                        goodsType = "礼物";
                        break;
                    case 3:
                        goodsType = "头像挂件";
                        break;
                    case 4:
                        goodsType = "门牌";
                        break;
                    case 5:
                        goodsType = "积分物品";
                        break;
                    case 6:
                        goodsType = "聊天气泡";
                        break;
                    case 7:
                        goodsType = "昵称挂件";
                        break;
                }
                item.goodsType.setText(goodsType);
            }
        }
    }

}
