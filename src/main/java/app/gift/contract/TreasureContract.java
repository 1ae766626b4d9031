/*
 * Declares the treasure feature in three roles. A loader queries treasures, rolls and fetches
 * goods packs, each through an ApiObserver. A view shows those results, with a separate callback
 * for each kind of error. A listener reports opening, rewards, number changes and finished rolls.
 */
package app.gift.contract;

import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.gift.bean.TreasureBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface TreasureContract {

    /**
     * Every success callback except showTreasure takes treasureId, so each result can be matched
     * to one treasure.
     */
    interface TreasureView extends PresenterView {

        void showTreasure(TreasureBean treasureInfo);

        void showNumbers(int treasureId, int goodsId, List<GoodsNumInfoBean> listNum, int mySelectingFlag);

        void showRollResult(int treasureId, RollResultBean result);

        void showError(int errorCode);

        void showGoodsPack(int treasureId, int goodsId, GoodsPack pack);

        void showGoodsPackError(int errorCode);

        void showBuyError(int errorCode);

        void showTreasureError(int errorCode);
    }

    interface TreasureListener {

        void onTreasureOpened(int treasureId, int goodsFrom);

        void onRewardsReceived(int treasureId, List<Integer> goodsFroms);

        void onNumberChanged(int seletNum, int treasureId, int goodsFrom);

        /**
         * Carries both the chosen number and the resulting one, plus the pack id that
         * queryGoodsPack takes.
         */
        void onRollFinished(int seletNum, int treasureId, int goodsFrom,
                int resultSeletNum, int packId);
    }

    interface TreasureLoader {

        void queryTreasure(int goodsType, List<Integer> goodsIdList, ApiObserver<TreasureBean> observer);

        /**
         * A roll names the goods, the treasure and its type, and the room where it happens.
         */
        void roll(int goodsType, int goodsId, int treasureId, int treasureType, int roomId,
                ApiObserver<RollResultBean> observer);

        void queryGoodsPack(int packId, int treasureId, ApiObserver<GoodsPack> observer);

    }

}
