package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import com.telvavan.yindui.lantaren.bean.resp.GiftRecordRespBean;

import java.util.List;

/**
 * 礼物记录模块接口抽象
 */
public interface GiftRecordContract {

    // ==================== Presenter ====================

    interface GiftRecordPresenter {
        void clearGiftRecords(int roomId, int type);
        void loadGiftRecordPage(int roomId, int page);
    }

    // ==================== View ====================

    interface GiftRecordView extends PresenterView {
        void showGiftRecordLoading();
        void hideGiftRecordLoading();
        void showGiftRecords(List<GiftRecordRespBean> recordList);
        void showGiftRecordEmpty();
    }

    // ==================== Model ====================

    interface GiftRecordModel {
        /**
         * Both requests take the room id first. Only this one delivers a typed list of
         * GiftRecordRespBean, the type showGiftRecords accepts.
         */
        void requestGiftRecordPage(int roomId, int page, ApiObserver<List<GiftRecordRespBean>> observer);
        void requestClearGiftRecords(int roomId, int type, ApiObserver observer);
    }
}
