/*
 * Confirmation dialog that sends one shop item to a friend. The caller must call bindData before
 * the send button is pressed, since it stores the friend and item and fills in the item title,
 * item picture, receiver avatar and nickname. initViews routes cancel and send clicks into accept
 * and creates the ShopPresenter with this dialog as its view. A send shows the shared
 * LoadingDialog and asks the presenter for the item; the presenter's error or success callback
 * hides the loading dialog again. On success the registered GiftCallback receives the friend, and
 * the returned goods list goes to ItemHelper.
 */
package app.decompose;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.shop.bean.SendGoodInfo;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.LoadingDialog;

import app.ui.binding.SendGoodBinding;

import app.contract.ShopContract;

import app.shop.presenter.ShopPresenter;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ItemHelper;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class FriendGiftDialog extends BaseDialog<SendGoodBinding> implements Consumer<View>, ShopContract.View2 {

    /**
     * Assigned only in initViews; accept dereferences it when send is pressed.
     */
    private ShopPresenter sendApi;
    private SendGoodInfo sendGoodInfo;
    /**
     * Optional; when null, a successful send only hides the loading dialog and updates ItemHelper.
     */
    private GiftCallback callback;

    private FriendInfoBean friend;

    public FriendGiftDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // This loading dialog is closed only by onShopGoodsError or showShopGoodsNum.
                // bindData must have run first, because sendGoodInfo and friend are dereferenced.
                // The quantity is always 1.
                LoadingDialog.getInstance(getContext()).show();
                // The send goods id, the friend's user id and the empty last argument go to the
                // presenter unchanged; the answer arrives through onShopGoodsError or
                // showShopGoodsNum.
                sendApi.requestShopGoodsByName(sendGoodInfo.getSendGoodsId(), 1, friend.getUserId(), "");
                break;
        }
    }

    public void setCallback(GiftCallback callback) {
        this.callback = callback;
    }

    public void bindData(FriendInfoBean friendInfoBean, SendGoodInfo sendGoodInfo) {
        this.sendGoodInfo = sendGoodInfo;
        this.friend = friendInfoBean;
        binding.goodTitle.setText(sendGoodInfo.getSendGoodsName());
        // Both images are resolved with the same size argument of 200; friendInfoBean.getUser()
        // must be non-null for the avatar and nickname lines.
        ImageUtils.loadObjectDefault(binding.goodPic, ConfigCache.resolveImageUrl(sendGoodInfo.getSendGoodsPic(), 200));
        ImageUtils.loadObjectDefault(binding.receiverPic, ConfigCache.resolveImageUrl(friendInfoBean.getUser().getHeadPic(), 200));
        binding.receiverName.setText(friendInfoBean.getUser().getNickName());
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.cancelText, this);
        ClickUtils.clicks(binding.sendText, this);
        // The presenter reports back through the ShopContract.View2 methods below.
        sendApi = new ShopPresenter(this);
    }

    @Override
    public SendGoodBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SendGoodBinding.inflate(inflater, parent, false);
    }


    /**
     * Only onShopGoodsError and showShopGoodsNum act on presenter results; the other View2
     * callbacks are left empty.
     */
    @Override
    public void onBuyError(int errorCode) {

    }

    @Override
    public void showShopList(List<ShopInfoBean> shopInfoBean) {

    }

    @Override
    public void showShopGoods(List<GoodsNumInfoBean> goodsNumInfoBeans) {

    }

    @Override
    public void onShopGoodsError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The gift dialog itself is not dismissed, so the send button stays usable after an error.
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void showShopGoodsNum(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (callback != null) {
            // The callback runs before ItemHelper.useGoodsList receives the returned goods list.
            callback.onGiftSelected(friend);
        }
        ItemHelper.useGoodsList(goodsNumInfoBeans);
    }

    @Override
    public void onBuyShop(ShopInfoBean shopBean, int number, List<GoodsNumInfoBean> userGoodsList) {
    }

    @Override
    public void onShopListError(int errorCode) {
    }

    public interface GiftCallback {
        void onGiftSelected(FriendInfoBean friend);
    }

}
