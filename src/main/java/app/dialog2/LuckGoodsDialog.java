/*
 * Shows a bottom sheet listing reward goods in a one-row grid, one column per item, with an icon,
 * a count and an expiry label in each cell. The static showLuckGoods entry point builds the dialog
 * on the current activity, fills it through setGoodsList and hands it to DialogQueue instead of
 * showing it directly. When the dialog appears it plays the animBiographyUpgrade animation, and
 * the confirm button is revealed only once that animation ends. Confirm is the only click handled,
 * and it dismisses the dialog. GoodsAdapter and its GoodsViewHolder are inner classes that create
 * and bind each grid cell.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.main.bean.AutoGraphBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.LucyDrawBinding;
import app.ui.binding.SonAutographItemBinding;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.SpanUtil;
import app.util3.ScreenUtils;

import app.recycler.ViewHolders;

import app.lifecycle.AppActivityTracker;

import app.manager.DialogQueue;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class LuckGoodsDialog extends AbstractDialog<LucyDrawBinding> implements Consumer<View> {

    public LuckGoodsDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Sets the grid column count to the list size, so three items give three columns side by side.
     * An empty list leaves the previous count in place and only clears the items. The list must
     * not be null because size() is read first. Returns this so calls can be chained.
     */
    public LuckGoodsDialog setGoodsList(List<AutoGraphBean.Item> list) {
        if (list.size() > 0) {
            binding.recyclerView.setGridLayoutCount(list.size());
        }
        binding.recyclerView.setNewDate(list);
        return this;
    }


    private List<UserLuckGoodsInfoBean.LuckInfoBean> mergeSameGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> list) {
        List<UserLuckGoodsInfoBean.LuckInfoBean> luckInfoBeans = new ArrayList<>();
        Map<Object, UserLuckGoodsInfoBean.LuckInfoBean> map = new HashMap<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : list) {
            UserLuckGoodsInfoBean.LuckInfoBean exsit = map.get(luckInfoBean.getGoodsId());
            if (exsit != null) {
                exsit.setNum(exsit.getNum() + luckInfoBean.getNum());
            } else {
                map.put(luckInfoBean.getGoodsId(), luckInfoBean);
            }
        }
        for (Map.Entry<Object, UserLuckGoodsInfoBean.LuckInfoBean> entry : map.entrySet()) {
            luckInfoBeans.add(entry.getValue());
        }
        return luckInfoBeans;
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void initViews() {
        // Touches outside the dialog do not close it, so the user leaves through the confirm
        // button.
        setCanceledOnTouchOutside(false);
        // The cast assumes the recycler container sits in a LinearLayout, and it adds a 14dp gap
        // above the grid.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dp2px(14);
        binding.recyclerView.setLayoutParams(layoutParams);
        // Every cell, whatever its view type, is built by a new GoodsAdapter that inflates the
        // goods item layout.
        binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int i, ViewGroup viewGroup) {
                return new GoodsAdapter(viewGroup).createHolder();
            }
        });
        ClickUtils.clicks(binding.tvConfirm, this);
        // The confirm button is shown from the animation's end callback, so it cannot be used
        // before the animation finishes playing.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                binding.animBiographyUpgrade.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.tvConfirm.setVisibility(View.VISIBLE);
                    }
                });
                binding.animBiographyUpgrade.playAnimation();
            }
        });

        // Each cell gets 6dp on both sides, so neighbouring items sit 12dp apart and the outer
        // edges keep 6dp.
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = ScreenUtils.dp2px(6);
                outRect.right = ScreenUtils.dp2px(6);
            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    public void onPrepare() {
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        ShapeBuilder stroke = shapeBuilder.setStroke(1, R.color.c_f1f1f1);
        stroke.setRadius(16);
        List<Integer> list = new ArrayList<>();
        list.add(R.color.c_d9e1e1e1);
        list.add(R.color.c_text_main_color);
        shapeBuilder.setColors(GradientDrawable.Orientation.TOP_BOTTOM, list);
        shapeBuilder.buildDrawable(binding.tvConfirm);
    }

    @Override
    public LucyDrawBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return LucyDrawBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Does nothing when no activity is currently tracked. Otherwise the dialog is queued, so it
     * appears when DialogQueue decides, not necessarily right away.
     */
    public static void showLuckGoods(List<AutoGraphBean.Item> list) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            LuckGoodsDialog luckGoodsDialog = new LuckGoodsDialog(activity);
            luckGoodsDialog.setGoodsList(list);
            DialogQueue.getInstance().enqueueDialog(luckGoodsDialog);
        }
    }


    /**
     * An inner class, so the holders it creates can reach the dialog's context and resources. Each
     * cell is inflated against the recycler's parent without being attached, which leaves
     * attachment to the RecyclerView.
     */
    public class GoodsAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public GoodsAdapter(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new GoodsViewHolder(SonAutographItemBinding.inflate(inflater, parent, false));
        }


        public class GoodsViewHolder extends ViewHolders.ViewHolderBase<AutoGraphBean.Item, SonAutographItemBinding> {

            /**
             * Here item is the row's view binding from the base holder. The expiry label gets a
             * selector with one fill for the normal state and another for the selected state, and
             * bindData picks between them through setSelected.
             */
            public GoodsViewHolder(SonAutographItemBinding binding) {
                super(binding);
                ShapeBuilder shape = ShapeBuilder.create();
                shape.setRadius(20f);
                shape.setFillColor(R.color.c_6236ff).normal();
                shape.setFillColor(R.color.c_ffcc45).selected();
                shape.buildSelector(item.goodDayText);

            }

            @Override
            public void bindData(AutoGraphBean.Item item, int position) {
                try {


                    if (item.getGoodsType() == 106 || item.getGoodsType() == 2) {
                        this.item.goodDayText.setVisibility(View.GONE);
                    } else {
                        this.item.goodDayText.setVisibility(View.VISIBLE);
                    }
                    if (item.getGoodsType() == 106) {
                        this.item.headgearIcon.setImageResource(R.mipmap.ic_fragment);
                    } else {
                        ImageUtils.loadUrlWith(this.item.headgearIcon, ConfigCache.resolveImageUrl(item.getGoodsIoc()), R.mipmap.ic_room_send_gift);
                    }

                    if (item.getSpecialEffectStatus() == 1) {
                        this.item.backgroundImage.setVisibility(View.VISIBLE);
                    } else {
                        this.item.backgroundImage.setVisibility(View.INVISIBLE);
                    }


                    this.item.goodCountText.setText(String.format("x%d", item.getGoodsNum()));

                    // An expiry time of 0 is shown as the forever text in the selected style. Any
                    // other value is formatted by TimeUtils and passed to SpanUtil.sizeSpan with a
                    // 0.9 scale and the index of its last non-digit character.
                    if (item.getGoodsExpireTime() == 0) {
                        this.item.goodDayText.setSelected(true);
                        this.item.goodDayText.setText(AppUtils.getStringById(R.string.forever));
                    } else {

                        this.item.goodDayText.setSelected(false);
                        String time = TimeUtils.formatExpireTime(item.getGoodsExpireTime());
                        SpannableString spannableString = SpanUtil.sizeSpan(time, 0.9f, SpanUtil.lastNonDigitIndex(time));
                        this.item.goodDayText.setText(spannableString);
                    }
                } catch (Throwable e) {
                    Log.e("LuckGoodsDialog", "bindData error at position " + position, e);
                    this.item.headgearIcon.setImageResource(R.mipmap.ic_room_send_gift);
                    this.item.goodCountText.setText("");
                    this.item.goodDayText.setText("");
                }
            }
        }
    }
}
