/*
 * Shows a dialog that offers to turn a quantity of one gift into another gift described by a cast
 * item. bindCastItem looks up the target goods through GoodsManager and builds a GiftInfo through
 * GiftPanelManager. It then computes how many of the new gift the old count buys and fills in the
 * texts and icons. If either lookup yields null, it reports onNotCast and returns false. Button
 * clicks later report onGiftCast or onNotCast and close the dialog, so bindCastItem must succeed
 * before a confirm click.
 */
package app.gift.cast;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GiftCastItemBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.GiftInfo;

import app.manager.GiftCastManager;
import app.manager.GoodsManager;
import app.manager.GiftPanelManager;

import app.ui.dialog.BaseDialog;

import app.ui.binding.GiftCastDialogBinding;

import app.util3.ImageUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class GiftCastDialog extends BaseDialog<GiftCastDialogBinding> implements Consumer<View> {

    private GiftCastManager.GiftCastCallback callback;

    private GiftCastItemBean.GiftCastItemData castItem;

    private GiftInfo giftInfo;

    private int castCount;

    public GiftCastDialog(@NonNull Context context, GiftCastManager.GiftCastCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void initViews() {
        // ClickUtils sends clicks on these views to accept; a view with no matching case in the
        // switch is ignored.
        ClickUtils.clicks(binding.castText, this);
        ClickUtils.clicks(binding.noCastText, this);
        ClickUtils.clicks(binding.rootLayout, this);
    }

    @Override
    public GiftCastDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return GiftCastDialogBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_cast: {
                if (callback != null) {
                    // Reads castItem and giftInfo set by bindCastItem; without a prior successful
                    // bind these are null.
                    callback.onGiftCast(giftInfo, castItem.getGoodsSendId(), castCount);
                }
                dismiss();
            }
            break;
            case R.id.tv_no_cast: {
                if (callback != null) {
                    callback.onNotCast();
                }
                dismiss();
            }
            break;
        }
    }

    public boolean bindCastItem(String oldGoodsName, String oldGoodsIcon, int oldGoodsNum, GiftCastItemBean.GiftCastItemData castItem) {
        this.castItem = castItem;
        GoodsItemBean goods = GoodsManager.getInstance().getGoodsByTypeAndId(castItem.getGoodsType(), castItem.getGoodsId());
        if (goods == null) {
            callback.onNotCast();
            return false;
        }
        // The goods worth is passed through as the gift value.
        giftInfo = GiftPanelManager.getInstance().createGiftInfo(goods, castItem.getGoodsSendId(), goods.goodsWorth, "");
        if (giftInfo == null) {
            callback.onNotCast();
            return false;
        }
        // Integer division drops the remainder: 10 old goods with a send num of 3 give castCount
        // 3.
        castCount = oldGoodsNum / castItem.getSendNum();
        String desc = "你可把 " + oldGoodsName + "x" + oldGoodsNum + " 转换成 " + giftInfo.getGoodsName() + "x" + castCount + " 礼物价值不变";
        binding.descText.setText(desc);
        binding.oldGiftNameText.setText(oldGoodsName + "x" + oldGoodsNum);
        binding.newGiftNameText.setText(giftInfo.getGoodsName() + "x" + castCount);
        ImageUtils.loadObjectDefault(binding.oldGiftIcon, ConfigCache.resolveImageUrl(oldGoodsIcon));
        ImageUtils.loadObjectDefault(this.binding.newGiftIcon, ConfigCache.resolveImageUrl(giftInfo.getGoodsIcon()));
        return true;
    }
}
