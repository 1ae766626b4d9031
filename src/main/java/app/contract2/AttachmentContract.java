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
         * The file to upload is the fourth argument. uploadAttachment also takes its file
         * in the fourth position.
         */
        void saveAttachment(int roomId, String roomType, int micPosition, File file, int requestCode);
        void updateAttachmentInfo(int roomId, int roomType, int micPosition, String name, int requestCode);
    }

    /**
     * 附件 View 接口
     */
    public interface AttachmentView extends PresenterView {
        void showAttachmentSize(int requestCode);
        void showAttachmentProgress(int requestCode);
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
        void uploadAttachment(int roomId, String roomType, int micPosition, File file, ProgressObserver observer);
        void requestAttachmentInfo(int roomId, int roomType, int micPosition, String name, ApiObserver observer);
    }
}
