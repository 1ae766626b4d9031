/*
 * Shows a chooser for the contents of a goods pack, and a separate result grid for what a
 * treasure, roll or pack yielded. onGiftSelected checks the goods type and either spends stock
 * through sendGift or buys with gold through buyWithGold. Each path calls ShopPresenter, which
 * answers through the show* callbacks. The selection list, chooseNum and goodsPackId are set by
 * showGoodsPack and then read by the item click handler, refreshConfirmButton and accept. EventBus
 * links both ways: the constructor registers for IntHolder events, and the callbacks post
 * GoodsHolder and GiftPanelDismissEvent.
 */
package app.gift.cast;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.bean.GoldShopItem;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.gift.bean.TreasureBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.constants.GoodsIconLoader;

import app.manager.BackpackManager;
import app.manager.GoodsManager;
import app.manager.LantaRenManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.AbstractDialog;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.ui.binding.TreasureChestResultDialogBinding;
import app.ui.binding.TreasureChestDialogBinding;
import app.ui.binding.ItemTreasureResultGiftBinding;

import app.gift.contract.TreasureContract;

import app.shop.gift.ShopPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.EventBusUtils;
import app.util3.ImageUtils;
import app.util3.ItemHelper;
import app.util3.ScreenUtils;
import app.util3.ShapeBuilder;
import app.util3.SpanUtil;
import app.util3.TimeUtils;

import app.model3.GoodsHolder;
import app.model3.GiftPanelDismissEvent;

import app.recycler.ViewHolders;
import app.lifecycle.AppActivityTracker;
import app.http.ConfigCache;

import app.model.IntHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the TreasureView for ShopPresenter and as the click Consumer for its own bottom and
 * close views. Its state is the pack being chosen from and any roll results still waiting to be
 * shown.
 */
public class GiftPackDialog extends AbstractDialog<TreasureChestDialogBinding> implements TreasureContract.TreasureView, Consumer<View> {


    /**
     * Holds the RewardItem objects the user has picked from the current list. RewardItem does not
     * override equals, so contains and remove match by identity, and items from an older list
     * never match. showGoodsPack clears it for each new pack.
     */
    private List<RewardItem> selectedItems = new ArrayList<>();


    /**
     * Fits the pack list to at most three and a third rows, so a fourth row shows a third and the
     * rest scroll. The outer content height is the list height plus 120dp for the header and 80dp
     * for the footer.
     */
    private void updateListHeight(int itemCount) {
        // Rounds up to whole rows of four: 10 items give 10/4 = 2 plus 1 for the remainder, so 3
        // rows; 0 items give 0 rows and a zero-height list.
        int rowCount = itemCount / 4 + (itemCount % 4 > 0 ? 1 : 0);
        int headerHeight = ScreenUtils.dp2px(120);
        int footerHeight = ScreenUtils.dp2px(80);
        // Up to 3 rows the height is rows × 95dp. From 4 rows it is fixed at 3 × 95dp plus 95dp/3
        // (integer division in pixels), so 13 items (4 rows) and 40 items (10 rows) get the same
        // height.
        int itemHeight = rowCount > 3 ? ScreenUtils.dp2px(95) * 3 + ScreenUtils.dp2px(95) / 3 : rowCount * ScreenUtils.dp2px(95);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight + headerHeight + itemHeight);
        binding.llTreasureContent.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.easyRecyclerAndHolderView.getLayoutParams();
        layoutParams1.height = itemHeight;
        binding.easyRecyclerAndHolderView.setLayoutParams(layoutParams1);
    }

    /**
     * Merged roll results waiting for onEvent with value 14. showRollResult sets it, and both
     * display paths reset it to null once the results are shown.
     */
    private ArrayList<RewardItem> rollResults;


    /**
     * The registration made here is what lets onEvent receive IntHolder events even before the
     * dialog is shown.
     */
    public GiftPackDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
        EventBusUtils.register(this);
    }


    private static Animation getEnterAnimationDefault() {
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_dialog_enter_default);
        setAnimationDuration(animation);
        return animation;
    }
    private static Animation getExitAnimationDefault() {
        Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.anim_dialog_exit_default);
        setAnimationDuration(animation);
        return animation;
    }
    /**
     * Casts to AnimationSet, so both anim resources must have a set as their root. Every child
     * animation is forced to 500 ms, whatever duration the XML gives.
     */
    private static void setAnimationDuration(Animation animation) {
        for (Animation anim : ((AnimationSet) animation).getAnimations()) {
            anim.setDuration(500);
        }
    }
    /**
     * Static wrappers let RewardListDialog reuse the same 500 ms enter and exit animations.
     */
    public static Animation getEnterAnimationStatic() {
        return getEnterAnimationDefault();
    }
    public static Animation getExitAnimationStatic() {
        return getExitAnimationDefault();
    }



    /**
     * Read-only grid of received rewards. It uses the same RewardViewHolder and recycler
     * decoration as the chooser, but has no selection.
     */
    public static class RewardListDialog extends AbstractDialog<TreasureChestResultDialogBinding> {
        private List<RewardItem> items;


        /**
         * Attaches to whatever activity AppActivityTracker reports as current. If there is none,
         * nothing is shown and the items are dropped. updateLayout runs before show(), so items is
         * already set when onPrepare reads it.
         */
        public static void showRewards(List<RewardItem> items) {
            Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
            if (activity != null) {
                RewardListDialog dialog = new RewardListDialog(activity);
                dialog.updateLayout(items);
                dialog.show();
            }
        }


        public RewardListDialog(@NonNull Context context) {
            super(context);
        }


        /**
         * Copies the list so later changes by the caller do not reach the dialog. Uses the same
         * 3⅓-row cap as updateListHeight, but with a 70dp header instead of 120dp.
         */
        private void updateLayout(List<RewardItem> list) {
            this.items = new ArrayList<>(list);
            int rowCount = list.size() / 4 + (list.size() % 4 > 0 ? 1 : 0);
            int headerHeight = ScreenUtils.dp2px(70);
            int footerHeight = ScreenUtils.dp2px(80);
            int itemHeight = rowCount > 3 ? ScreenUtils.dp2px(95) * 3 + ScreenUtils.dp2px(95) / 3 : rowCount * ScreenUtils.dp2px(95);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight + headerHeight + itemHeight);
            binding.contentContainer.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
            layoutParams1.height = itemHeight;
            binding.recyclerView.setLayoutParams(layoutParams1);
        }


        @Override
        public Animation getExitAnimation() {
            return GiftPackDialog.getExitAnimationStatic();
        }

        @Override
        public Animation getEnterAnimation() {
            return GiftPackDialog.getEnterAnimationStatic();
        }

        /**
         * Gradient runs top to bottom over one text-size height. CLAMP repeats the edge colours
         * past it, so lines below the first take the end colour.
         */
        public void applyGradientText(TextView textView) {
            Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                    AppUtils.getColorById(R.color.c_ccd9fc),
                    AppUtils.getColorById(R.color.c_39a2ff),
                    Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
            textView.invalidate();
        }

        @Override
        public TreasureChestResultDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            return TreasureChestResultDialogBinding.inflate(inflater, container, false);
        }

        @Override
        public void onPrepare() {
            applyGradientText(binding.titleText);
            binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
                @Override
                public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                    return new RewardViewHolder(parent).getItemHolder();
                }
            });
            // The decoration is added here each time onPrepare runs, so running it twice would
            // stack offsets.
            initRecycler(binding.recyclerView);
            if (this.items != null) {
                binding.recyclerView.setNewDate(this.items);
                // Fewer than four items use that many columns, so 2 items give a 2-column grid
                // that fills the width. Four or more use 4 columns with an extra 10dp left
                // padding.
                if (this.items.size() < 4) {
                    binding.recyclerView.setGridLayoutCount(this.items.size());
                } else {
                    binding.recyclerView.setGridLayoutCount(4);
                    binding.recyclerView.getRecyclerView().setPadding(ScreenUtils.dp2px(10), 0, 0, 0);
                }
            }
        }
    }


    /**
     * Re-fetches packages, luck counts and goods counts before building results, since opening a
     * treasure changes them. The pack contents become RewardItems with goodsPackContentId left at
     * 0. They go to a new RewardListDialog, and this chooser closes.
     */
    @Override
    public void showTreasure(TreasureBean treasureBean) {
        LoadingDialog.hideDialog(getContext());
        BackpackManager.getInstance().fetchPackages(false);
        BackpackManager.getInstance().fetchSpecialLuckTimes();
        BackpackManager.getInstance().fetchNormalLuckTimes();
        GoodsDataManager.getInstance().loadGoodsNums();
        List<GoodsPack.GoodsPackContent> goodsList = treasureBean.goodsPackInfo.goodsPackContentList;
        ArrayList<RewardItem> items = new ArrayList<>();
        Iterator<GoodsPack.GoodsPackContent> iterator = goodsList.iterator();
        while (iterator.hasNext()) {
            GoodsPack.GoodsPackContent content = iterator.next();
            RewardItem item = new RewardItem();
            item.goodsId = content.goodsId;
            item.num = content.num;
            item.goodsExpireTime = content.goodsExpireTime;
            item.whereabouts = content.whereabouts;
            item.pic = content.pic;
            item.goodsName = content.goodsName;
            item.goodsType = content.goodsType;
            items.add(item);
        }

        RewardListDialog.showRewards(items);
        dismiss();
    }

    @Override
    public void showRollResult(int goodId, RollResultBean resultBean) {
        LoadingDialog.hideDialog(getContext());
        BackpackManager.getInstance().fetchPackages(false);
        BackpackManager.getInstance().fetchSpecialLuckTimes();
        BackpackManager.getInstance().fetchNormalLuckTimes();
        GoodsDataManager.getInstance().loadGoodsNums();

        List<RollResultBean.LuckListBean> prizeList = resultBean.getLuckList();
        ArrayList<RewardItem> items = new ArrayList<>();
        Iterator<RollResultBean.LuckListBean> iterator = prizeList.iterator();
        while (iterator.hasNext()) {
            RollResultBean.LuckListBean luckBean = iterator.next();
            RewardItem item = new RewardItem();
            item.goodsId = luckBean.getGoodsId();
            item.num = luckBean.getNum();
            item.goodsExpireTime = luckBean.getGoodsExpireTime();
            item.whereabouts = luckBean.getWhereabouts();
            item.pic = luckBean.getPic();
            item.goodsName = luckBean.getName();
            item.goodsType = luckBean.getGoodsType();
            items.add(item);
        }

        GoodsItemBean goodInfo = GoodsManager.getInstance().findGoodsById(goodId);
        // Merge rewards that share goods id, goods type and whereabouts
        HashMap<String, RewardItem> rewardMap = new HashMap<>();
        Iterator<RewardItem> rewardIterator = items.iterator();
        while (rewardIterator.hasNext()) {
            RewardItem item = rewardIterator.next();
            // The key joins id, type and whereabouts, for example 5, 2 and 1 become
            // "5------2-whereabouts-1". Two lucks with that key and num 3 and 4 leave one item
            // with num 7. The first item is changed in place.
            String whereabouts = String.format("%1$d------%2$d-whereabouts-%3$d", item.goodsId, item.goodsType, item.whereabouts);
            RewardItem itemFromMap = rewardMap.get(whereabouts);
            if (itemFromMap != null) {
                if (itemFromMap.goodsId == item.goodsId) {
                    itemFromMap.num += item.num;
                }
            } else {
                rewardMap.put(whereabouts, item);
            }
        }

        // HashMap.values() has no set order, so the merged results do not keep the order the
        // server sent.
        rollResults = new ArrayList<>(rewardMap.values());

        // With no resource animation the results show at once. Otherwise a GoodsHolder is posted
        // and rollResults is kept until onEvent gets value 14.
        if (TextUtils.isEmpty(goodInfo.goodsResourceAnimation)) {
            RewardListDialog.showRewards(rollResults);
            rollResults = null;
        } else {
            EventBus.getDefault().post(new GoodsHolder(goodInfo));
        }

        // GiftPanelDismissEvent is posted on both paths, after the results are either shown or
        // stored.
        EventBus.getDefault().post(new GiftPanelDismissEvent());
        dismiss();
    }

    /**
     * Removes the registration made in the constructor.
     */
    public void onDestroyPanel() {
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread, so show() and the result dialog touch views safely from posted
     * events. Value 15 shows this chooser, which showGoodsPack leaves hidden on its animation
     * path. Value 14 shows stored roll results and clears them. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolder holder) {
        if (holder.value == 15) {
            show();
        } else if (holder.value == 14) {
            RewardListDialog.showRewards(rollResults);
            rollResults = null;
        }
    }


    private void applyGradientText(TextView textView) {
        Shader shader = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                AppUtils.getColorById(R.color.c_ccd9fc),
                AppUtils.getColorById(R.color.c_39a2ff),
                Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }
    @Override
    public Animation getExitAnimation() {
        return getExitAnimationDefault();
    }

    @Override
    public Animation getEnterAnimation() {
        return getEnterAnimationDefault();
    }

    /**
     * Result code 60003 gets the package-limit toast. Every other code goes to the generic
     * request-error handler. The loading dialog is hidden first on both paths.
     */
    @Override
    public void showError(int result) {
        LoadingDialog.hideDialog(getContext());
        if (result == 60003) {
            ToastUtils.show(R.string.text_package_limit);
        } else {
            AppUtils.showRequestError(result);
        }
    }

    /**
     * Does nothing if the goods id has no gold-shop entry, and then no loading dialog appears. On
     * success, presenter.onNumberChanged receives both the goods id and the shop id.
     */
    private void buyWithGold(BaseGiftPanelBean giftPanelBean, int num) {
        GoldShopItem goodsItem = findShopItem(giftPanelBean.getGoodsId());
        if (null != goodsItem) {
            presenter.onNumberChanged(giftPanelBean.getGoodsId(), goodsItem.getGoodsShopId(), num);
            LoadingDialog.showDialog(getContext());
        }
    }
    /**
     * These three error callbacks differ only in the order of the toast and the hiding of the
     * loading dialog. None of them closes this dialog.
     */
    @Override
    public void showTreasureError(int result) {
        AppUtils.showRequestError(result);
        LoadingDialog.hideDialog(getContext());
    }


    @Override
    public void showGoodsPackError(int result) {
        AppUtils.showRequestError(result);
        LoadingDialog.hideDialog(getContext());
    }
    @Override
    public void showBuyError(int result) {
        LoadingDialog.hideDialog(getContext());
        AppUtils.showRequestError(result);
    }
    @Override
    public void initViews() {
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.vBottom, this);
        ClickUtils.clicks(binding.vClose, this);
        applyGradientText(binding.ftvTitle);
        applyGradientText(binding.tvSelectNum);

        binding.easyRecyclerAndHolderView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                // Extends the shared holder with selection: a mask shows on picked items, and a
                // click toggles the pick under the chooseNum limit.
                return new RewardViewHolder(parent) {
                    @Override
                    public void bindItem(ItemTreasureResultGiftBinding binding, GiftPackDialog.RewardItem item, int position) {
                        super.bindItem(binding, item, position);
                        if (getSelectedItems(GiftPackDialog.this).contains(item)) {
                            binding.ivMask.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivMask.setVisibility(View.GONE);
                        }

                        ClickUtils.clicks(this.itemHolder.itemView, new Consumer<View>() {
                            @Override
                            public void accept(View v) throws Exception {
                                // Tapping a picked item removes it. With chooseNum 1, a new pick
                                // replaces the old one like a radio button. With a larger limit,
                                // picks past it are ignored, so with chooseNum 3 and 3 picked a
                                // fourth tap does nothing.
                                if (getSelectedItems(GiftPackDialog.this).contains(item)) {
                                    getSelectedItems(GiftPackDialog.this).remove(item);
                                } else {
                                    if (getChooseNum(GiftPackDialog.this) == 1) {
                                        getSelectedItems(GiftPackDialog.this).clear();
                                    } else if (getSelectedItems(GiftPackDialog.this).size() >= getChooseNum(GiftPackDialog.this)) {
                                        return;
                                    }
                                    getSelectedItems(GiftPackDialog.this).add(item);
                                }
                                refreshButtons(GiftPackDialog.this);
                                // A full refresh redraws every mask. Only the tapped row's data
                                // changed, but another row's mask may have been cleared.
                                GiftPackDialog.this.binding.easyRecyclerAndHolderView.notifyDataChanged();
                            }
                        });
                    }
                }.getItemHolder();
            }
        });
    }



    /**
     * Binds one reward tile. The name, picture and colours come from the goods catalog entry, then
     * the goods type and whereabouts override them. The two ShapeBuilders collect fills and are
     * applied to the tag and count views at the end.
     */
    public static class RewardViewHolder extends ViewHolders.ViewHolderBase.HolderCreator<GiftPackDialog.RewardItem, ItemTreasureResultGiftBinding> {
        public RewardViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bindItem(ItemTreasureResultGiftBinding binding, GiftPackDialog.RewardItem item, int position) {
            binding.tvGoodTag.setVisibility(View.VISIBLE);
            ShapeBuilder tvGoodTagBuilder = ShapeBuilder.create().setTopLeftRadius(7).setBottomRightRadius(8);
            ShapeBuilder tvGiftNumBuilder = ShapeBuilder.create().setBottomRightRadius(6).setBottomLeftRadius(6);

            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(item.goodsId);

            binding.tvGiftNum.setText("x" + item.num);

            binding.tvGoodTag.setText(GoodsIconLoader.instance.getTypeLabel(item.goodsType));
            binding.tvGoodTag.setVisibility(View.VISIBLE);

            // These goods types show no duration label. All others show "forever" when
            // goodsExpireTime is 0, or else the formatted time.
            if (Arrays.asList(100, 10, 2, 101, 111, 107, 106, 15, 14).contains(item.goodsType)) {
                binding.tvGoodDay.setVisibility(View.GONE);
            } else {
                binding.tvGoodDay.setVisibility(View.VISIBLE);
                if (item.goodsExpireTime == 0) {
                    binding.tvGoodDay.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                    binding.tvGoodDay.setText(AppUtils.getStringById(R.string.forever));
                } else {
                    String goodsDayText = TimeUtils.formatTime(item.goodsExpireTime);
                    // The size span starts at the index SpanUtil.lastNonDigitIndex returns for the
                    // formatted text, with a 0.9 scale.
                    SpannableString ss = SpanUtil.sizeSpan(goodsDayText, 0.9F, SpanUtil.lastNonDigitIndex(goodsDayText));
                    binding.tvGoodDay.setText(ss);
                }
            }

            // Without a catalog entry the picture and name stay unset here. Only types 111, 106
            // and 107 below fill them from the item or from fixed values.
            if (goodsItemBean != null) {
                ImageUtils.loadObjectDefault(binding.ivGiftPic, ConfigCache.resolveImageUrl(goodsItemBean.getGoodsIoc(), 200));
                binding.tvGiftName.setText(goodsItemBean.getGoodsName());
                // goodsNoticeType 1 and 2 get their own colours and stroke. Any other value,
                // including 0, falls to the default colours.
                switch (goodsItemBean.goodsNoticeType) {
                    case 1:
                        tvGoodTagBuilder.setFillColor(R.color.c_8307c2);
                        tvGiftNumBuilder.setFillColor(R.color.c_66a335ef).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_a3353f);
                        break;
                    case 2:
                        tvGoodTagBuilder.setFillColor(R.color.c_ffcc45);
                        tvGiftNumBuilder.setFillColor(R.color.c_80ffcc45).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ffcc45);
                        break;
                    default:
                        tvGoodTagBuilder.setFillColor(R.color.c_0070dd);
                        tvGiftNumBuilder.setFillColor(R.color.c_660070dd).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_0070dd);
                        break;
                }

            }

            Integer[] pinkTypes = new Integer[]{3, 4, 6, 7};

            // Types 3, 4, 6 and 7 take the pink colours and replace whatever the notice type set.
            // The switch below handles only the listed types, and any other type keeps the
            // notice-type colours.
            if (Arrays.asList(pinkTypes).contains(item.goodsType)) {
                tvGoodTagBuilder.setFillColor(R.color.c_ff6fa6);
                tvGiftNumBuilder.setFillColor(R.color.c_66ff6fa6).buildDrawable(binding.tvGiftNum);
                binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ff64c3);
            } else {
                switch (item.goodsType) {
                    case 10:
                        tvGiftNumBuilder.setFillColor(R.color.c_6632c3ff);
                        tvGoodTagBuilder.setFillColor(R.color.c_32c3ff);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                        break;
                    case 12:
                        tvGoodTagBuilder.setFillColor(R.color.c_ff6fa6);
                        tvGiftNumBuilder.setFillColor(R.color.c_66ff6fa6).buildDrawable(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_ff64c3);
                        break;
                    case 14:
                    case 15:
                        binding.tvGoodTag.setVisibility(View.GONE);
                        tvGoodTagBuilder.setFillColor(R.color.c_32c3ff);
                        tvGiftNumBuilder.setFillColor(R.color.c_6632c3ff);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                        break;
                    case 111:
                        // Type 111 loads its picture and name from the reward item itself, not
                        // from the catalog.
                        ImageUtils.loadObjectDefault(binding.ivGiftPic, ConfigCache.resolveImageUrl(item.pic));
                        tvGiftNumBuilder.setFillColor(R.color.c_6632c3ff);
                        tvGoodTagBuilder.setFillColor(R.color.c_32c3ff);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                        binding.tvGiftName.setText(item.goodsName);
                        break;
                    case 106:
                        binding.ivGiftPic.setImageResource(R.mipmap.ic_fragment);
                        tvGoodTagBuilder.setFillColor(R.color.c_32c3ff);
                        tvGiftNumBuilder.setFillColor(R.color.c_6632c3ff);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_32c3ff);
                        binding.tvGiftName.setText("碎片");
                        break;
                    case 107:
                        tvGiftNumBuilder.setFillColor(R.color.c_6600b313).buildDrawable(binding.tvGiftNum);
                        tvGoodTagBuilder.setFillColor(R.color.c_00b313);
                        binding.ivGiftPic.setImageResource(R.mipmap.icon_integral);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_00b313);
                        binding.tvGiftName.setText("幸运草");
                        break;
                }
            }

            // Whereabouts 3 replaces the tag text set above with a fixed label, whatever the type
            // was.
            if (item.whereabouts == 3) {
                binding.tvGoodTag.setText("点亮礼物");
                tvGoodTagBuilder.buildDrawable(binding.tvGoodTag);
            }


            // Applies the last fill set on each builder. Cases that only set a colour, such as 10,
            // get it drawn here.
            tvGoodTagBuilder.buildDrawable(binding.tvGoodTag);
            tvGiftNumBuilder.buildDrawable(binding.tvGiftNum);

            // Tag text of four or more characters gets 4dp side padding, and shorter text gets
            // 8dp, so a long label still fits the badge.
            boolean isTextSizeGreaterThanThree = binding.tvGoodTag.getText().toString().length() >= 4;
            if (isTextSizeGreaterThanThree) {
                binding.tvGoodTag.setPadding(ScreenUtils.dp2px(4), 0, ScreenUtils.dp2px(4), 0);
            } else {
                binding.tvGoodTag.setPadding(ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(8), 0);
            }
        }
    }

    /**
     * chooseNum is how many items the current pack lets the user claim, and showGoodsPack sets it.
     * roomMode set to 2 sends the roll with the current room's id and type.
     */
    private int roomMode, chooseNum;
    private int goodsPackId;

    public void setRoomMode(int roomMode){
        this.roomMode = roomMode;
    }

    /**
     * Flattened reward shared by all three result sources. The constructor is private, so only
     * this class builds them. goodsPackContentId is filled only for pack contents, where accept
     * sends it back to the server.
     */
    public static class RewardItem {
        public int goodsId;
        public int num;
        public int goodsPackContentId;
        public String pic;
        public int whereabouts;
        public long goodsExpireTime;
        public String goodsName;
        public int goodsType;

        private RewardItem() {
        }
    }
    public static void initRecycler(EasyRecyclerAndHolderView recyclerAndHolderView) {
        setupRecyclerDecoration(recyclerAndHolderView);
    }

    /**
     * These static accessors let the anonymous holder reach the private selection state. The list
     * returned is the live one, so adding or removing items changes the dialog's selection
     * directly.
     */
    public static List getSelectedItems(GiftPackDialog GiftPackDialog) {
        return GiftPackDialog.selectedItems;
    }
    public static int getChooseNum(GiftPackDialog GiftPackDialog) {
        return GiftPackDialog.chooseNum;
    }
    public static void refreshButtons(GiftPackDialog GiftPackDialog) {
        GiftPackDialog.refreshConfirmButton();
    }
    /**
     * Negative offsets pull the four columns toward each other. Position 5 is 5 % 4 = 1, so it
     * gets -5dp on the left and -10dp on the right. A list of exactly one item gets no offsets.
     */
    private static void setupRecyclerDecoration(EasyRecyclerAndHolderView recyclerAndHolderView) {
        recyclerAndHolderView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (recyclerAndHolderView.getList().size() == 1) {
                    return;
                }
                if (parent.getChildAdapterPosition(view) % 4 == 0) {
                    outRect.right = ScreenUtils.dp2px(-5);
                } else if (parent.getChildAdapterPosition(view) % 4 == 1) {
                    outRect.left = ScreenUtils.dp2px(-5);
                    outRect.right = ScreenUtils.dp2px(-10);
                } else if (parent.getChildAdapterPosition(view) % 4 == 2) {
                    outRect.left = ScreenUtils.dp2px(-10);
                    outRect.right = ScreenUtils.dp2px(-10);
                } else if (parent.getChildAdapterPosition(view) % 4 == 3) {
                    outRect.left = ScreenUtils.dp2px(-15);
                }
            }
        });
    }


    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.v_buttom:
                if (!(selectedItems.size() == chooseNum)) {
                    ToastUtils.show("请选择你要领取的物品");
                    return;
                }
                ArrayList<Integer> contentIds = new ArrayList<>();
                Iterator<RewardItem> iterator = selectedItems.iterator();
                while (iterator.hasNext()) {
                    RewardItem item = iterator.next();
                    contentIds.add(item.goodsPackContentId);
                }

                LoadingDialog.showDialog(getContext());
                presenter.onRewardsReceived(goodsPackId, contentIds);
                return;
            case R.id.v_close:
                dismiss();
                return;
            default:
                return;
        }
    }
    @Override
    public void onPrepare() {
        refreshConfirmButton();
    }


    @Override
    public void showNumbers(int any, int goodsId, List<GoodsNumInfoBean> goodsNumInfoBeans, int goodsType) {
        LoadingDialog.hideDialog(getContext());
        ItemHelper.useGoodsList(goodsNumInfoBeans);
        BackpackManager.getInstance().fetchPackages(false);
        GoldShopItem shopItem = findShopItem(any);
        if (shopItem != null) {
            ToastUtils.show(String.format(AppUtils.getStringById(R.string.shop_treasure_sucess_notify), shopItem.getGoodsName(), Integer.valueOf(goodsType)));
        }
    }

    @Override
    public void showGoodsPack(int any, int goodsType, GoodsPack goodsPack) {
        LoadingDialog.hideDialog(getContext());
        selectedItems.clear();
        chooseNum = goodsPack.chooseNum;
        binding.tvMaxNum.setText("" + chooseNum);
        this.goodsPackId = goodsPack.goodsPackId;
        List<GoodsPack.GoodsPackContent> goodsPackContentList = goodsPack.goodsPackContentList;
        ArrayList<RewardItem> rewardItems = new ArrayList<>();
        Iterator<GoodsPack.GoodsPackContent> iterator = goodsPackContentList.iterator();

        while (iterator.hasNext()) {
            GoodsPack.GoodsPackContent content = iterator.next();
            RewardItem rewardItem = new RewardItem();
            rewardItem.goodsId = content.goodsId;
            rewardItem.num = content.num;
            rewardItem.goodsPackContentId = content.goodsPackContentId;
            rewardItem.pic = content.pic;
            rewardItem.whereabouts = content.whereabouts;
            rewardItem.goodsExpireTime = content.goodsExpireTime;
            rewardItem.goodsName = content.goodsName;
            rewardItem.goodsType = content.goodsType;
            rewardItems.add(rewardItem);
        }


        // Same column rule as RewardListDialog: fewer than four items use that many columns,
        // otherwise 4 columns with 10dp left padding.
        if (rewardItems.size() < 4) {
            binding.easyRecyclerAndHolderView.setGridLayoutCount(rewardItems.size());
        } else {
            binding.easyRecyclerAndHolderView.setGridLayoutCount(4);
            binding.easyRecyclerAndHolderView.getRecyclerView().setPadding(ScreenUtils.dp2px(10), 0, 0, 0);
        }

        binding.easyRecyclerAndHolderView.setNewDate(rewardItems);
        updateListHeight(rewardItems.size());
        GoodsItemBean goodsItem = GoodsManager.getInstance().getGoodsByTypeAndId(goodsType, any);
        if (TextUtils.isEmpty(goodsItem.goodsResourceAnimation)) {
            show();
        } else {
            EventBus.getDefault().post(new GoodsHolder(goodsItem));
        }

        // Posted on both display paths, right after the dialog is either shown or handed off to
        // the animation.
        EventBus.getDefault().post(new GiftPanelDismissEvent());
    }

    private GoldShopItem findShopItem(int goodsId) {
        return StaticResourceManager.getInstance().getGoldShopItem(goodsId);
    }




    /**
     * Built with this dialog as its view, so every request made through it answers through the
     * show* callbacks above.
     */
    private final ShopPresenter presenter = new ShopPresenter(this);


    /**
     * The active confirm image appears only when the count equals chooseNum exactly. The counter
     * text always shows how many items are currently picked.
     */
    private void refreshConfirmButton() {
        if (selectedItems.size() == chooseNum) {
            binding.vBottom.setBackgroundResource(R.mipmap.icon_confirm_treasure);
        } else {
            binding.vBottom.setBackgroundResource(R.mipmap.icon_confirm_treasure_default);
        }
        binding.tvSelectNum.setText("" + selectedItems.size());
    }

    @Override
    public TreasureChestDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return TreasureChestDialogBinding.inflate(inflater,container,false);

    }


    /**
     * Checks stock first: a backpack entry holding fewer than num gets the package-limit toast,
     * and nothing is sent. Type 14 rolls and type 15 opens a treasure. Other types do nothing.
     */
    private void sendGift(BaseGiftPanelBean giftPanelBean, int num) {
        if (giftPanelBean instanceof PackageInfoBean &&
                ((PackageInfoBean) giftPanelBean).getGoodsNum() < num) {
            ToastUtils.show(R.string.text_package_limit);
            return;
        }
        switch (giftPanelBean.getGoodsType()) {
            case 14:
                // In room mode 2 with no current room info, no request is made and no loading
                // dialog appears.
                if (roomMode == 2) {
                    RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        presenter.onRollFinished(giftPanelBean.getGoodsId(), num, giftPanelBean.getGoodsType(),
                                roomInfo.getRoomId(),
                                roomInfo.getRoomType());
                        LoadingDialog.showDialog(getContext());
                    }
                } else {
                    presenter.onRollFinished(giftPanelBean.getGoodsId(), num, giftPanelBean.getGoodsType(), 0, 0);
                    LoadingDialog.showDialog(getContext());
                }
                break;
            case 15:
                presenter.onTreasureOpened(giftPanelBean.getGoodsId(), giftPanelBean.getGoodsType());
                LoadingDialog.showDialog(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Returns false for any type except 14 and 15, so the caller can handle those itself. Tab
     * 10021 spends stock. Other tabs pay in gold, where price × num is checked against
     * getGoods100Count: price 100 and num 3 give 300, and a count of 250 opens the recharge dialog
     * instead.
     */
    public boolean onGiftSelected(BaseGiftPanelBean giftPanelBean, int num) {
        if (!Arrays.asList(14,15).contains(giftPanelBean.getGoodsType())){
            return false;
        }
        if (giftPanelBean.getTabType() == 10021) {
            sendGift(giftPanelBean, num);
        } else {
            if ((giftPanelBean.getGoodsPrice() * num) > GoodsDataManager.getInstance().getGoods100Count()) {
                AppUtils.showRechargeDialog(getContext());
            } else {
                buyWithGold(giftPanelBean, num);
            }
        }

        return true;
    }
}
