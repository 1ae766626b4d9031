/*
 * Shows the goods a user has won in a dialog. setGoods merges repeated entries, fills each one
 * with a notice type and worth from GoodsManager, sends the amounts to BackpackManager and hands
 * the list to the grid. show() refuses to open while that list is empty. Once shown, an intro
 * animation plays, and when it ends scheduleItemAnimations starts the flip-shake animator that
 * each bound item holder put into goodsItems. Flip ends fire revealListener, which bounces the
 * confirm button in, and tapping that button dismisses the dialog.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.LucyDrawResultGiftBinding;
import app.ui.binding.LucyDrawBinding;

import app.task.StaticResourcePresenter;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.ScreenUtils;

import app.ui.anim.FlipShakeAnimator;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import app.manager.BackpackManager;
import app.manager.GoodsManager;

import app.recycler.ViewHolders;

/**
 * Implements Consumer<View> so the dialog itself can be passed to ClickUtils.clicks as the confirm
 * button's click handler.
 */
public class LuckGoodsDialog extends AbstractDialog<LucyDrawBinding> implements Consumer<View> {

    /**
     * Filled by GoodsItemHolder.bindData, one entry per bind call, and read by
     * scheduleItemAnimations; items must be bound before the intro animation ends for their
     * animators to be started.
     */
    public List<GoodsAnimItem> goodsItems = new ArrayList<>();

    /**
     * Set as the flip listener on every item except the one scheduleItemAnimations picks; each
     * call replays the bounce on the confirm button.
     */
    private FlipShakeAnimator.FlipEndListener revealListener = new FlipShakeAnimator.FlipEndListener() {
        @Override
        public void stop() {
            // Posting runs the animation in a later pass on the button's UI thread rather than
            // inside the flip callback.
            binding.tvConfirm.post(new Runnable() {
                @Override
                public void run() {
                    final List<Animator> animatorList = new ArrayList<>();
                    // Both axes grow from 0 to 1 together under a bounce interpolator, so the
                    // button pops in from its centre.
                    animatorList.add(ObjectAnimator.ofFloat(binding.tvConfirm, "scaleY", 0, 1));
                    animatorList.add(ObjectAnimator.ofFloat(binding.tvConfirm, "scaleX", 0, 1));
                    final AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(new BounceInterpolator());
                    animatorSet.playTogether(animatorList);
                    animatorSet.start();
                    binding.tvConfirm.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    public LuckGoodsDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    public static LuckGoodsDialog create(Activity context) {
        return new LuckGoodsDialog(context);
    }

    @Override
    public void onPrepare() {
        // Gives the confirm button a stroked, rounded background with a top-to-bottom gradient of
        // two colours.
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setStroke(1, R.color.c_f1f1f1).setRadius(16);
        List<Integer> colors = new ArrayList<>();
        colors.add(R.color.c_d9e1e1e1);
        colors.add(R.color.c_text_main_color);
        shapeBuilder.setColors(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        shapeBuilder.buildDrawable(binding.tvConfirm);
    }

    @Override
    public LucyDrawBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LucyDrawBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initViews() {
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
        // Every view type gets the same holder, built through GoodsGroupHolder.
        binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new GoodsGroupHolder(parent).createHolder();
            }
        });
        ClickUtils.clicks(binding.tvConfirm, this);

        // The item animations wait for the intro: it plays when the dialog shows, and its end
        // listener calls startAnimations.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                binding.animBiographyUpgrade.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        startAnimations(LuckGoodsDialog.this);
                    }
                });
                binding.animBiographyUpgrade.playAnimation();
            }
        });

        // Negative offsets let the items of a row of four overlap
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // A single item gets no negative offsets.
                if (binding.recyclerView.getList().size() == 1) {
                    return;
                }
                // Offsets depend on the column within a row of four; e.g. adapter position 6 gives
                // 6 % 4 = 2, so −10 dp on both sides.
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.right = ScreenUtils.dp2px(-5f);
                } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                    outRect.left = ScreenUtils.dp2px(-5f);
                    outRect.right = ScreenUtils.dp2px(-10f);
                } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
                    outRect.left = ScreenUtils.dp2px(-10f);
                    outRect.right = ScreenUtils.dp2px(-10f);
                } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
                    outRect.left = ScreenUtils.dp2px(-15f);
                }
            }
        });
    }

    /**
     * Returns this so it can be chained before show(). Merging runs first, so the lookups,
     * backpack amounts and grid size all use merged amounts.
     */
    public LuckGoodsDialog setGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> goods) {
        goods = mergeDuplicateGoods(goods);
        // Checks the first merged item against GoodsManager before the loop below reads from it.
        reportMissingGoods(goods);
        for (UserLuckGoodsInfoBean.LuckInfoBean info : goods) {
            GoodsItemBean item = GoodsManager.getInstance().getGoodsByTypeAndId(
                    info.getGoodsType(),
                    info.getGoodsId()
            );
            // Goods that are not found keep whatever goodsNoticeType and goodsWorth the bean
            // already had.
            if (item != null) {
                int noticeType = item.getGoodsNoticeType();
                int worth = item.getGoodsWorth();
                info.goodsNoticeType = noticeType;
                info.goodsWorth = worth;
            }
        }

        List<GoodsNumInfoBean> goodsNumInfoBeanList = new ArrayList<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean goods1 : goods) {
            GoodsNumInfoBean numInfoBean = new GoodsNumInfoBean();
            numInfoBean.setGoodsId(goods1.getGoodsId());
            numInfoBean.setGoodsNum(goods1.getNum());
            numInfoBean.setGoodsType(goods1.getGoodsType());
            goodsNumInfoBeanList.add(numInfoBean);
        }
        // Passes the merged amount of each goods type and id to the backpack.
        BackpackManager.getInstance().syncGoodsNums(goodsNumInfoBeanList);

        // Columns equal the item count up to four; e.g. 3 items give 3 columns, while 9 items give
        // 4 columns over three rows plus a 10 dp left padding.
        if (goods.size() < 4) {
            binding.recyclerView.setGridLayoutCount(goods.size());
        } else {
            binding.recyclerView.setGridLayoutCount(4);
            binding.recyclerView.getRecyclerView().setPadding(ScreenUtils.dp2px(10), 0 ,0 ,0);
        }

        // This list is the one that show() and the item decoration check for its size.
        binding.recyclerView.setNewDate(goods);
        return this;
    }

    @Override
    public void show() {
        // With nothing to display the dialog stays closed, so callers can call show() right after
        // setGoods without checking.
        if (binding.recyclerView.getList().size() == 0) {
            return;
        }
        super.show();
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks on any other view are ignored.
        if (view.getId() == R.id.tv_confirm) dismiss();
    }

    /**
     * Creates one GoodsItemHolder per call, each from a freshly inflated item binding.
     */
    public class GoodsGroupHolder extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public GoodsGroupHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new GoodsItemHolder(LucyDrawResultGiftBinding.inflate(inflater, parent, false));
        }

        public class GoodsItemHolder extends ViewHolders.ViewHolderBase<UserLuckGoodsInfoBean.LuckInfoBean, LucyDrawResultGiftBinding> {

            /**
             * One animator per holder, flipping between the two tag views; it is paired with the
             * bound data in goodsItems on each bind.
             */
            private final FlipShakeAnimator shakeAnimator;

            public GoodsItemHolder(LucyDrawResultGiftBinding item) {
                super(item);
                // Name and count stay hidden until the shake ends, when the listener below shows
                // them.
                item.tvGiftName.setVisibility(View.INVISIBLE);
                item.tvGiftNum.setVisibility(View.INVISIBLE);
                shakeAnimator = new FlipShakeAnimator(item.tagOtherside, item.tagPositive);
                shakeAnimator.setShakeListener(new FlipShakeAnimator.ShakeEndListener() {
                    @Override
                    public void stop() {
                        GoodsItemHolder.this.item.tvGiftName.setVisibility(View.VISIBLE);
                        GoodsItemHolder.this.item.tvGiftNum.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean data, int position) {
                ImageUtils.loadObjectDefault(item.ivGiftPic, ConfigCache.resolveImageUrl(data.getPic()));
                item.tvGiftName.setText(data.getName());
                item.tvGiftNum.setText("x" + data.getNum());

                ShapeBuilder shapeBuilder = ShapeBuilder.create().setBottomRightRadius(6).setBottomLeftRadius(6);
                // The notice type selects the tier styling: 0, 1 and 2 each set a count background
                // colour, a frame and a placeholder icon. Any other value sets none of these, so
                // the views keep what they had.
                switch (data.goodsNoticeType) {
                    case 0:
                        shapeBuilder.setFillColor(R.color.c_660070dd).buildDrawable(item.tvGiftNum);
                        item.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                        item.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_default_icon);
                        break;
                    case 1:
                        shapeBuilder.setFillColor(R.color.c_66a335ef).buildDrawable(item.tvGiftNum);
                        item.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                        item.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_icon);
                        break;
                    case 2:
                        shapeBuilder.setFillColor(R.color.c_80ffcc45).buildDrawable(item.tvGiftNum);
                        item.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                        item.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_high_icon);
                        break;
                }
                // Each bind appends a new entry, pairing this holder's animator with the data just
                // bound.
                GoodsAnimItem goodsAnimItem = GoodsAnimItem.of(shakeAnimator, data);
                goodsItems.add(goodsAnimItem);
            }
        }
    }

    /**
     * Called from the intro animation's end listener once the dialog is showing.
     */
    public static void startAnimations(LuckGoodsDialog dialog) {
        dialog.scheduleItemAnimations();
    }

    // The most valuable item starts at once; every other item reveals the confirm button when its flip ends
    private void scheduleItemAnimations() {
        final Handler handler = new Handler();
        GoodsAnimItem animItem = null;
        // With more than one item, the first item with the highest positive worth is chosen,
        // because ties do not replace it; e.g. worths 50, 80, 80 choose the second item. If every
        // worth is 0 or less, none is chosen and all items keep their 200 ms delay.
        if (goodsItems.size() > 1) {
            int maxWorth = 0;
            for (GoodsAnimItem goodsItem : goodsItems) {
                int goodsWorth = goodsItem.luckInfo.goodsWorth;
                if (goodsWorth > maxWorth) {
                    maxWorth = goodsWorth;
                    animItem = goodsItem;
                }
            }
        } else {
            // A single item starts at once, but since it is not chosen it still gets
            // revealListener.
            for (GoodsAnimItem item : goodsItems) {
                item.delayMillis = 0;
            }
        }
        if (animItem != null) {
            animItem.delayMillis = 0;
        }
        for (final GoodsAnimItem goodsAnimItem : goodsItems) {
            // The chosen item gets no flip listener; with one item, or with none chosen, every
            // flip bounces the button.
            if (goodsAnimItem != animItem) {
                goodsAnimItem.animator.setFlipListener(revealListener);
            }
            // Each start is posted with its own delay: 0 ms for the chosen or only item, and 200
            // ms for the rest.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goodsAnimItem.animator.startAnimations();
                }
            }, goodsAnimItem.delayMillis);
        }
    }

    public static class GoodsAnimItem {
        public FlipShakeAnimator animator;
        public UserLuckGoodsInfoBean.LuckInfoBean luckInfo;
        /**
         * Default delay in milliseconds before an item's animation starts; scheduleItemAnimations
         * sets it to 0 for the item that starts first.
         */
        public long delayMillis = 200;

        private GoodsAnimItem(FlipShakeAnimator animator, UserLuckGoodsInfoBean.LuckInfoBean luckInfo) {
            this.animator = animator;
            this.luckInfo = luckInfo;
        }

        public static GoodsAnimItem of(FlipShakeAnimator animator, UserLuckGoodsInfoBean.LuckInfoBean luckInfo) {
            return new GoodsAnimItem(animator, luckInfo);
        }
    }

    /**
     * Merges by goods type and id and adds later amounts into the first bean seen, changing that bean
     * in place. The result is in ascending id order. For example, ids 7 (x2), 3 (x1), 7 (x5) give
     * [3 x1, 7 x7].
     */
    private List<UserLuckGoodsInfoBean.LuckInfoBean> mergeDuplicateGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> goods) {
        List<UserLuckGoodsInfoBean.LuckInfoBean> mergedGoods = new ArrayList<>();
        // Keyed by goods id; each list holds at most one bean per goods type, so each type and id
        // pair collapses into one bean.
        SparseArray<List<UserLuckGoodsInfoBean.LuckInfoBean>> sparseArray = new SparseArray<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean good : goods) {
            int goodsId = good.getGoodsId();
            List<UserLuckGoodsInfoBean.LuckInfoBean> sameId = sparseArray.get(goodsId);
            if (sameId == null) {
                sameId = new ArrayList<>();
                sparseArray.put(goodsId, sameId);
            }
            UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean = findSameType(sameId, good);
            if (luckInfoBean != null) {
                // The first bean absorbs the amount, and the later duplicate is left out of the
                // result.
                luckInfoBean.setNum(luckInfoBean.getNum() + good.getNum());
            } else {
                sameId.add(good);
            }
        }
        // SparseArray iterates its keys in ascending order, which sorts the result by id; within
        // one id, beans keep the order they were first seen in.
        for (int i = 0; i < sparseArray.size(); i++) {
            mergedGoods.addAll(sparseArray.valueAt(i));
        }
        return mergedGoods;
    }

    /**
     * Returns the first bean whose goods type has the same string form as the given one's, or null
     * when none matches.
     */
    private UserLuckGoodsInfoBean.LuckInfoBean findSameType(List<UserLuckGoodsInfoBean.LuckInfoBean> beans, UserLuckGoodsInfoBean.LuckInfoBean good) {
        for (UserLuckGoodsInfoBean.LuckInfoBean bean : beans) {
            if (String.valueOf(bean.getGoodsType()).equals(String.valueOf(good.getGoodsType()))) {
                return bean;
            }
        }
        return null;
    }

    private void reportMissingGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> grantedItems) {
        // Only the first item is checked, and an empty list triggers nothing. When that item is
        // missing, StaticResourcePresenter is asked to load the goods resource.
        if (grantedItems.size() > 0 && GoodsManager.getInstance().getGoodsByTypeAndId(grantedItems.get(0).getGoodsType(), grantedItems.get(0).getGoodsId()) == null){
            //内存对应的装扮没了,重新拉一下
            new StaticResourcePresenter(null).loadResource("goods");
        }
    }
}
