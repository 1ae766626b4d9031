/*
 * Describes picture uploads in three request shapes: paged by task and upload id, with file
 * metadata, and as a string pair. Each presenter method has the same parameters as its model
 * method, minus the observer. The view shows either an error code or completion.
 */
package app.callback3;

import com.telvavan.yindui.userCenter.bean.PicListBean;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface PicUploadContract {
    interface View2 extends PresenterView {
        void showUploadError(int errorCode);
        void showUploadDone();
    }

    interface Model {
        /**
         * The observer is a raw ApiObserver in all three model methods, so no result type is
         * checked when it compiles.
         */
        void uploadPics(int page, int taskId, String uploadId, List<PicListBean> pictures, ApiObserver observer);
        /**
         * This differs from uploadPics by taking file size, total and path in place of page and
         * upload id.
         */
        void uploadPicsWithMeta(int taskId, int fileSize, int total, String filePath, List<PicListBean> pictures, ApiObserver observer);
        void uploadPair(String first, String second, ApiObserver observer);
    }

    interface Presenter {
        void applyPics(int page, int taskId, String uploadId, List<PicListBean> pictures);
        void applyPicsWithMeta(int taskId, int fileSize, int total, String filePath, List<PicListBean> pictures);
        void applyPair(String first, String second);
    }
}
