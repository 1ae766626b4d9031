/*
 * Shows a shop screen of goods that are bought with a counted item held by the user, plus a
 * promotional image banner. On start it creates a ShopPresenter, asks it for goods with the
 * argument 5, and fills the recycler view through the ShopContract.View2 callbacks it implements.
 * Each row offers an exchange button and, for some goods, a present button. Chest goods first
 * fetch their contents over HTTP and show a choice dialog; other goods use a shared exchange
 * dialog. Every purchase ends in the presenter's buy request and, on success, onBuyShop. onBuyShop
 * closes the dialogs, refreshes the count and backpack, and posts an event.
 */
package com.telvavan.yindui.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.IntegralBannerItemBean;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

import app.rx.IoMainTransformers;

import app.manager.BackpackManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.ui.binding.LuckRoomBinding;
import app.ui.binding.LuckRoomItemBinding;

import app.contract.ShopContract;

import app.decompose.LuckyChestDialog;
import app.decompose.ShopExchangeDialog;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;
import app.util3.ItemHelper;

import app.model3.GifPackageReadNotifier;

import app.shop.presenter.ShopPresenter;

import app.constants.GoodsIconLoader;

import app.callback.ApiObserver;

import app.http.HttpManager;
import app.http.ConfigCache;

import app.recycler.ViewHolders;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Also serves as the click consumer for the toolbar back button, which ClickUtils calls through
 * accept.
 */
public class LuckRoomActivity extends BaseActivity<LuckRoomBinding> implements Consumer<View>, ShopContract.View2 {

    /**
     * Created once in initPage; later list and purchase requests go through it, and its results
     * come back into the View2 callbacks below.
     */
    private ShopPresenter loadingHelper;
    /**
     * Created on the first non-chest exchange click and reused for every later one, so its
     * listener is registered only once.
     */
    private ShopExchangeDialog goodsPanel;
    /**
     * Holds the chest choice dialog that is open now, so that a new one or a finished purchase can
     * dismiss it.
     */
    private LuckyChestDialog pendingDialog;

    @Override
    public LuckRoomBinding createViewDelegate() {
        return LuckRoomBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // The presenter must exist before any row can be clicked, because both purchase paths call
        // loadingHelper.requestBuyShop.
        loadingHelper = new ShopPresenter(this);

        loadingHelper.requestShopGoods(5);

        // Sets up the toolbar and the count text; it runs again after each purchase to show the
        // new count.
        refreshHeader();

        // Every view type maps to the same row holder, so the list holds a single row layout.
        viewDelegate.easyrecyclerandholderview.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new GoodsHolderFactory(parent).createHolder();
            }
        });
        viewDelegate.easyrecyclerandholderview.setFailedView(findViewById(R.id.failed_view));
        //顶部banner
        viewDelegate.banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                // Each banner page is a rounded image view with corner radius 16.
                NiceImageView imageView = new NiceImageView(context);
                imageView.setCornerRadius(16);
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                ImageView bannerIv = (ImageView) imageView;
                // The banner is given IntegralBannerItemBean objects through setImages, so each
                // path here is cast back to that type.
                IntegralBannerItemBean item = (IntegralBannerItemBean) path;
                ImageUtils.loadObjectDefault(bannerIv, ConfigCache.resolveImageUrl(item.pic));
                // Tapping a page passes its targetUrl to RoomJoinHelper.handleScheme with this
                // activity.
                ClickUtils.clicks(imageView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.handleScheme(LuckRoomActivity.this, item.targetUrl);
                    }
                });
            }
        });
        viewDelegate.banner.setIndicatorGravity(6);

        // When the static resource list is null or empty, the banner stays hidden and is never
        // started.
        List<IntegralBannerItemBean> bannerItems = StaticResourceManager.getInstance().getIntegralBanners();
        if (bannerItems != null && bannerItems.size() > 0) {
            viewDelegate.banner.setVisibility(View.VISIBLE);
            viewDelegate.banner.setImages(bannerItems);
            viewDelegate.banner.start();
        } else {
            viewDelegate.banner.setVisibility(View.GONE);
        }
    }

    public void refreshHeader() {
        // Routes the back button to this activity's accept method.
        ClickUtils.clicks(viewDelegate.toolBarBack, this);

        // Gives the count area a 12-radius background filled with a semi-transparent white.
        ShapeBuilder.create()
                .setRadius(12.0F)
                .setFillColor(R.color.c_33ffffff).buildDrawable(viewDelegate.llMyIntegral);

        viewDelegate.toolBarTitle.setText(AppUtils.getStringById(R.string.luck_room));
        viewDelegate.toolBarBg.setBackgroundColor(AppUtils.getColorById(R.color.c_transparent));
        viewDelegate.toolBarBack.setImageResource(R.mipmap.ic_back_white);
        viewDelegate.toolBarTitle.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
        viewDelegate.toolBarLine.setVisibility(View.GONE);
        // Reads the current count from GoodsDataManager, so the text matches whatever that manager
        // holds at the moment of the call.
        viewDelegate.idTvIntegral.setText(GoodsDataManager.getInstance().getGoods107CountText());
    }

    /**
     * Inner class of the activity, so its handlers can reach the dialogs, the presenter and
     * activityHelper directly.
     */
    public class GoodsHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public GoodsHolderFactory(ViewGroup root) {
            super(root);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new GoodsItemHolder(LuckRoomItemBinding.inflate(inflater, parent, false));
        }

        /**
         * Binds one ShopInfoBean to a row; click handlers are registered again on each bind, so
         * they act on the item bound most recently.
         */
        public class GoodsItemHolder extends ViewHolders.ViewHolderBase<ShopInfoBean, LuckRoomItemBinding> {

            public GoodsItemHolder(LuckRoomItemBinding itemBinding) {
                super(itemBinding);
            }

            @Override
            public void bindData(ShopInfoBean shopInfo, int position) {
                // The tag icon shows only when the up state is exactly 1.
                if (shopInfo.getGoodsUpState() == 1) {
                    item.ivTag.setVisibility(View.VISIBLE);
                } else {
                    item.ivTag.setVisibility(View.GONE);
                }

                //商品过期时间
                long duration = shopInfo.getGoodsEndTime() - System.currentTimeMillis();
                // Shows the countdown only for goods with a positive end time that is less than 30
                // days away. 30*24*60*60 is 2,592,000 in int, and the 1000L factor makes the
                // product the long 2,592,000,000 ms. An end time 10 days ahead shows the label,
                // one 40 days ahead hides it, and an end time of 0 hides it.
                if (shopInfo.getGoodsEndTime() > 0 && shopInfo.getGoodsEndTime() - System.currentTimeMillis() < 30 * 24 * 60 * 60 * 1000L) {
                    item.tvExpireTime.setVisibility(View.VISIBLE);
                    // The formatted remaining time is followed by a fixed text suffix.
                    String time = TimeUtils.formatDuration(duration, 2);
                    item.tvExpireTime.setText(time + "后下架");
                } else {
                    item.tvExpireTime.setVisibility(View.GONE);
                }

                ImageUtils.loadObjectDefault(item.ivGiftIcon, ConfigCache.resolveImageUrl(shopInfo.getGoodsPic()));
                item.tvGiftName.setText(shopInfo.getGoodsName());

                item.tvGoodsPrice.setText(shopInfo.getPrice());

                // Type 2 always shows the worth text, even when the worth is 0; other types show
                // it only when it is above zero and clear it otherwise.
                if (shopInfo.getGoodsType() == 2) {
                    item.tvGoodWorth.setText(String.format(AppUtils.getStringById(R.string.worth_gold_d), shopInfo.getGoodsWorth()));
                } else {
                    if (shopInfo.getGoodsWorth() > 0) {
                        item.tvGoodWorth.setText(String.format(AppUtils.getStringById(R.string.worth_gold_d), shopInfo.getGoodsWorth()));
                    } else {
                        item.tvGoodWorth.setText("");
                    }
                }

                // The exchange button goes to onItemClick, which picks the chest path or the
                // exchange dialog.
                ClickUtils.clicks(item.tvExchange, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        onItemClick(shopInfo, position);
                    }
                });

                if (shopInfo.canPresent()) {
                    item.tvPresent.setVisibility(View.VISIBLE);
                    ClickUtils.clicks(item.tvPresent, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            onPresent(view, shopInfo);
                        }
                    });
                } else {
                    item.tvPresent.setVisibility(View.GONE);
                }

                // The type label is shown only when GoodsIconLoader returns non-empty text for the
                // goods type.
                String tag = GoodsIconLoader.instance.getTypeLabel(shopInfo.getGoodsType());
                if (!TextUtils.isEmpty(tag)) {
                    item.tvGoodsTypeName.setText(tag);
                    item.tvGoodsTypeName.setVisibility(View.VISIBLE);
                } else {
                    item.tvGoodsTypeName.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Gates presenting on the held count. If the count is 3 and getConsumeGoodsNum is 5, a
         * failure dialog opens, and its confirm button starts RoomLuckDrawPannelActivity;
         * otherwise RelationWallActivity starts with the goods.
         */
        private void onPresent(View view, ShopInfoBean shopInfo) {
            int luckCount = shopInfo.getConsumeGoodsNum();
            if (GoodsDataManager.getInstance().getGoods107Count() < luckCount) {
                MessageDialog dialog = MessageDialog.createFailureDialog(LuckRoomActivity.this);
                dialog.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        AppUtils.startTopActivity(RoomLuckDrawPannelActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }

            RelationWallActivity.start(activityHelper, shopInfo);
        }

        /**
         * Chest goods go through requestGoodsPack. All other goods open the shared exchange dialog
         * preloaded with this item.
         */
        public void onItemClick(ShopInfoBean shopInfo, int position) {
            if (shopInfo.isChest()) {
                LuckRoomActivity.this.requestGoodsPack(shopInfo);
            } else {
                if (goodsPanel == null) {
                    goodsPanel = new ShopExchangeDialog(LuckRoomActivity.this);
                    goodsPanel.setListener(new ShopExchangeDialog.ExchangeListener() {
                        @Override
                        public void onExchange(ShopInfoBean shopInfo, int count) {
                            LoadingDialog.showDialog(LuckRoomActivity.this);
                            loadingHelper.requestBuyShop(shopInfo, count);
                        }
                    });
                }

                // showGoods is called before show, so the reused dialog always shows the item just
                // clicked.
                goodsPanel.showGoods(shopInfo);
                goodsPanel.show();
            }
        }
    }

    /**
     * Fetches a chest's contents. The request URL comes from the ConfigCache key get_goods_pack,
     * or get_box_gift when the goods type is 14.
     */
    private void requestGoodsPack(ShopInfoBean shopInfo) {
        LoadingDialog.showDialog(LuckRoomActivity.this);
        String url = ConfigCache.getParam("get_goods_pack");
        if (14 == shopInfo.getGoodsType()) {
            url = ConfigCache.getParam("get_box_gift");
        }
        HttpManager.getInstance()
                .getApiService()
                .getGoodsPack(url, shopInfo.getGoodsId(), shopInfo.getGoodsType())
                .map(new HttpManager.DataExtractor<GoodsPack>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<GoodsPack>() {
                    @Override
                    public void onApiError(ApiException ex) {
                        LoadingDialog.hideDialog(LuckRoomActivity.this);
                        AppUtils.showRequestError(ex.getCode());
                    }

                    @Override
                    public void onSuccess(GoodsPack data) {
                        LoadingDialog.hideDialog(LuckRoomActivity.this);
                        // A null pack or a null content list only hides the loading dialog and
                        // opens no chooser.
                        if (data != null && data.goodsPackContentList != null) {
                            List<GoodsPack.GoodsPackContent> goodsPackContentList = data.goodsPackContentList;
                            LuckRoomActivity.this.showChooseDialog(shopInfo, goodsPackContentList, data.chooseNum);
                        }
                    }
                });
    }

    /**
     * Replaces any open chooser with a new one for this chest. chooseNum comes from the server
     * pack and is returned, possibly changed, by the dialog's confirm.
     */
    private void showChooseDialog(ShopInfoBean shopInfo, List<GoodsPack.GoodsPackContent> goodsPackContentList, int chooseNum) {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        pendingDialog = new LuckyChestDialog(LuckRoomActivity.this, shopInfo, goodsPackContentList, chooseNum, new LuckyChestDialog.OnChestConfirmListener() {
            @Override
            public void onConfirm(ShopInfoBean shopInfo, int chooseNum) {
                LoadingDialog.showDialog(LuckRoomActivity.this);
                // Confirming a chest choice buys it with the chosen number as the count, through
                // the same presenter path as ordinary goods.
                loadingHelper.requestBuyShop(shopInfo, chooseNum);
            }
        });
        pendingDialog.show();
    }

    /**
     * Failure callback for both purchase paths: it shows the error for the code and hides the
     * loading dialog from the click.
     */
    @Override
    public void onBuyError(int code) {
        AppUtils.showRequestError(code);
        LoadingDialog.hideDialog(LuckRoomActivity.this);
    }

    @Override
    public void showShopList(List<ShopInfoBean> goodsList) {
        // A null or empty list shows the empty view rather than an empty recycler.
        if (goodsList == null || goodsList.size() == 0) {
            viewDelegate.easyrecyclerandholderview.showEmptyView();
            return;
        }
        viewDelegate.easyrecyclerandholderview.setNewDate(goodsList);
    }

    @Override
    public void onShopGoodsError(int code) {

    }

    @Override
    public void showShopGoods(List<GoodsNumInfoBean> goodsNumList) {
        // Hides a loading dialog that may still be open when goods counts arrive.
        LoadingDialog.hideDialog(LuckRoomActivity.this);
    }

    @Override
    public void showShopGoodsNum(List<GoodsNumInfoBean> numList) {

    }

    /**
     * Success callback shared by the exchange dialog and the chest chooser. It hides the loading
     * dialog and applies the returned goods counts with ItemHelper. It then shows the success
     * dialog, dismisses whichever purchase dialog exists, and refreshes the header.
     */
    @Override
    public void onBuyShop(ShopInfoBean shopInfo, int num, List<GoodsNumInfoBean> goodsNum) {
        LoadingDialog.hideDialog(LuckRoomActivity.this);
        ItemHelper.useGoodsList(goodsNum);
        showBuySuccess(shopInfo, num);
        if (goodsPanel != null) {
            goodsPanel.dismiss();
        }
        if (pendingDialog != null) {
            pendingDialog.dismiss();
        }
        refreshHeader();

        // Refreshes the backpack with the argument false and posts a GifPackageReadNotifier built
        // with true.
        BackpackManager.getInstance().fetchPackages(false);
        EventBus.getDefault().post(new GifPackageReadNotifier(true));
    }

    @Override
    public void onShopListError(int code) {
        // A failed list request shows the error view set in initPage.
        viewDelegate.easyrecyclerandholderview.showErrorView();
    }

    private void showBuySuccess(ShopInfoBean shopInfo, int num) {
        // The message is the goods name, an x, and the bought number, for example "Name" followed
        // by x2 for two items.
        MessageDialog dialog = MessageDialog.createSuccessDialog(this, shopInfo.getGoodsName() + "x" + num);
        dialog.show();
        refreshHeader();
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void accept(View view) throws Exception {
        // Back is the only view registered with this consumer; other views are ignored.
        if (view.getId() == R.id.toolBarBack) {
            finish();
        }
    }

    /**
     * Auto-play is stopped in onPause and restarted in onResume, so the banner does not cycle
     * while the screen is not in front.
     */
    public void stopBanner() {
        Logger.d("停止首页Banner");
        viewDelegate.banner.stopAutoPlay();
    }

    public void startBanner() {
        Logger.d("启动首页Banner");
        viewDelegate.banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        startBanner();
        // Rereads the count on each return to the screen, so a change made in another activity,
        // such as the luck draw panel opened above, shows up here.
        viewDelegate.idTvIntegral.setText(GoodsDataManager.getInstance().getGoods107CountText());

    }
}
