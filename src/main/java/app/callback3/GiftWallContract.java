/*
 * Describes the gift wall in two steps. The model loads a list of GiftWallBean, then turns such a
 * list into GiftWallInfo lists in a SparseArray keyed by int. The view shows that array and a
 * category and index. The presenter applies or clears a list.
 */
package app.callback3;

import android.util.SparseArray;

import com.telvavan.yindui.userCenter.bean.GiftWallBean;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface GiftWallContract {
    interface View2 extends PresenterView {
        void showGiftWallInfo(SparseArray<List<GiftWallInfo>> info);
        void showGiftCategory(int index);
        void showGiftIndex(int index);
    }

    interface Model {
        void loadGiftWall(ApiObserver<List<GiftWallBean>> callback);
        /**
         * Takes the same List<GiftWallBean> type that loadGiftWall delivers, so one result can be
         * passed straight into this call.
         */
        void loadGiftWallInfo(List<GiftWallBean> giftWallList, ApiObserver<SparseArray<List<GiftWallInfo>>> callback);
    }

    interface Presenter {
        void applyGiftWall(List<GiftWallBean> giftWallList);
        void clearGiftWall();
    }
}
