/*
 * Declares the backpack model, presenter and view for noble packages, goods counts, goods use and
 * gift sending. Each model call reports through an ApiObserver, and each presenter request mirrors
 * a model call, sometimes with extra arguments. The view gets lists on success or an integer error
 * code on failure.
 */
package app.contract;

import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.HashMap;
import java.util.List;

import app.base.presenter.BaseModel;
import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

/**
 * 背包
 */

public interface PackageContract {
    interface Model extends BaseModel {
        void loadNoblePackages(ApiObserver<List<NoblePackageBean>> apiObserver);
        /**
         * requestNobleBuy takes one argument more than this call, noblesLevel, beside the same
         * level and isLoss.
         */
        void buyNoblePackage(int level,int isLoss,ApiObserver<Object> observer);
        void loadGoodsNum( int goodsType,int liveId,ApiObserver<List<GoodsNumInfoBean>> apiObserver);
        void useGoods(int goodsId,int goodIsUsed,ApiObserver<Object> observer);
        /**
         * Looks up goods counts by name instead of by type and live id.
         */
        void loadGoodsNumByName( String name,ApiObserver<List<GoodsNumInfoBean>> apiObserver);

        /**
         * Receiver ids are passed as a single String, and the result arrives as a HashMap.
         */
        void sendGift(String receiveIds,int goodsId,boolean isFree,ApiObserver<HashMap> observer);
    }

    interface Presenter {
        void requestNoblePackages();
        void requestNobleBuy(int level,int isLoss ,int noblesLevel);
        void requestGoodsNum( int goodsType,int liveId);
        void requestUseGoods(int goodsId,int goodIsUsed,int goodsType);
        void requestGoodsByName( String name );

        void requestSendGift(String receiveIds,int goodsId,boolean isFree);

    }

    interface View2 extends PresenterView {
        void showNoblePackages(List<NoblePackageBean> nobleInfoList);

        void onNoblePackagesError(int code);
        void onNobleBuyError(int code);

        void showPackageInfos(List<PackageInfoBean> list);
        /**
         * Gets the list together with the goodsType and liveId that requestGoodsNum and
         * loadGoodsNum also take.
         */
        void showGoodsNum(List<GoodsNumInfoBean> list,int goodsType,int liveId);
        void onGoodsNumError(int code);
        void onUseGoodsError(int code);

        /**
         * Reports the sent gift id, count, free gift id and an isAllAtt flag.
         */
        void onGiftSent(int giftId,int giftNum,int freeGiftId,boolean isAllAtt);
    }
}
