/*
 * Each of the four listener callbacks starts one asynchronous request and routes the reply or
 * error code to a matching view method through dispatch. Goods counts go through ShopApiImpl,
 * while pack, roll and treasure queries go through GoodsPackService. No callback depends on
 * another having run first.
 */
package app.shop.gift;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.gift.bean.TreasureBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.gift.GoodsPackService;
import app.gift.contract.TreasureContract;
import app.api.impl2.ShopApiImpl;
import app.helper.PanelHelper;

/**
 * Forwards each treasure and shop event to a loader and hands the reply to dispatch. The
 * listener and from ids are captured so the view can match a reply to the request that started it.
 */
public class ShopPresenter extends PresenterList<TreasureContract.TreasureView>
        implements TreasureContract.TreasureListener {

    /**
     * Serves the pack, roll and treasure requests; goods counts use the separate loader below.
     */
    private TreasureContract.TreasureLoader shopApi = new GoodsPackService();

    private PanelHelper panelHelper;

    private final ShopApiImpl goodsNumLoader = new ShopApiImpl();


    public ShopPresenter(TreasureContract.TreasureView targetView) {
        super(targetView);
    }

    @Override
    public void onNumberChanged(final int listener, int from, final int target) {

        // listener, from and target are echoed back to showNumbers with the counts, but a failure
        // reaches showBuyError with only the code.
        goodsNumLoader.loadShopGoodsNum(from, target, new ApiObserver<List<GoodsNumInfoBean>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(v -> v.showBuyError(e.getCode()));
            }

            @Override
            public void onSuccess(List<GoodsNumInfoBean> numInfoBeans) {
                dispatch(v -> v.showNumbers(listener, from, numInfoBeans, target));
            }
        });
    }

    @Override
    public void onTreasureOpened(final int listener, final int from) {
        // listener and from go both to the loader and back to showGoodsPack on success.
        shopApi.queryGoodsPack(listener, from, new ApiObserver<GoodsPack>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(v -> v.showGoodsPackError(e.getCode()));
            }

            @Override
            public void onSuccess(GoodsPack goodsPack) {
                dispatch(v -> v.showGoodsPack(listener, from, goodsPack));
            }
        });
    }

    @Override
    public void onRollFinished(final int listener, int from, int target, int giftGoodsId, int mPanelType) {
        // Only listener is echoed back with the roll result; from, target, the goods id and the
        // panel type are not returned to the view.
        shopApi.roll(listener, from, target, giftGoodsId, mPanelType, new ApiObserver<RollResultBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(v -> v.showError(e.getCode()));
            }

            @Override
            public void onSuccess(RollResultBean resultBean) {
                dispatch(v -> v.showRollResult(listener, resultBean));
            }
        });
    }

    @Override
    public void onRewardsReceived(int listener, List<Integer> goodsIdLists) {
        // The treasure reply carries no listener, so the view receives only the bean and cannot
        // tell requests apart by listener.
        shopApi.queryTreasure(listener, goodsIdLists, new ApiObserver<TreasureBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(v -> v.showTreasureError(e.getCode()));
            }

            @Override
            public void onSuccess(TreasureBean treasureBean) {
                dispatch(v -> v.showTreasure(treasureBean));
            }
        });
    }


}
