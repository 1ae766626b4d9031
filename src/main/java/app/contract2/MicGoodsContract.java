/*
 * Declares goods shown on microphone seats: Request2 fetches goods by type and returns a count per
 * type synchronously, Listener gets seat info as a SparseArray keyed by int, and View2 shows
 * totals, names and single items.
 */
package app.contract2;

import android.util.SparseArray;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface MicGoodsContract {
    interface View2 extends PresenterView {
        void showGoodsTotal(int total);

        void showGoodsName(String name);

        void showGoodsItem(int itemId, GoodsItemBean goodsItemBean, int position);
    }

    interface Listener {
        void onMicsUpdated(int type, SparseArray<MicInfo> micInfoSparseArray);

        void onDestroy();
    }

    interface Request2 {
        void requestGoods(int type, String quantity, ApiObserver<Object> observer);

        int getGoodsCount(int type);
    }
}
