package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import java.io.File;

/**
 * 附件上传模块接口抽象
 */
public class AttachmentContract {

    /**
     * 附件 Presenter 接口
     */
    public interface AttachmentPresenter {
        /**
         * The argument named longitude is the File to upload. uploadAttachment also takes its file
         * in the fourth position.
         */
        void saveAttachment(int status, String gift, int lat, File longitude, int userId);
        void updateAttachmentInfo(int status, int bigUserId, int giftWallId, String giftWallUrl, int userId2);
    }

    /**
     * 附件 View 接口
     */
    public interface AttachmentView extends PresenterView {
        void showAttachmentSize(int size);
        void showAttachmentProgress(int percent);
        void showUploadDone();
        void showUploadError();
    }

    /**
     * 附件 Model 接口
     */
    public interface AttachmentModel {
        /**
         * This ProgressObserver is untyped, unlike the String-typed one used by ChatInputContract.
         */
        void uploadAttachment(int status, String status2, int userId, File file, ProgressObserver observer);
        void requestAttachmentInfo(int status, int userId, int saveType, String status2, ApiObserver observer);
    }
}
