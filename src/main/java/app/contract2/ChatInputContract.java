/*
 * Declares the chat-input contract: a presenter that accepts text with mentioned users and picked
 * files, a view extending PresenterView for send and upload feedback, and a model whose sends and
 * uploads report through observers. Uploads use a ProgressObserver typed to String, the same type
 * showUploadResult takes as its url.
 */
package app.contract2;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;
import app.callback.ProgressObserver;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.AtUser;

import java.io.File;
import java.util.List;

/**
 * 聊天输入模块接口抽象
 */
public interface ChatInputContract {

    // ==================== Presenter ====================

    interface ChatInputPresenter {
        void sendAtMessage(String message, List<AtUser> atUserList);
        /**
         * Only the file arrives here, but uploadFile also needs two ints and a UserInfo, which the
         * presenter must supply.
         */
        void onFileSelected(File file);
    }

    // ==================== View ====================

    interface ChatInputView extends PresenterView {
        void showMessageSent(String message, String id);
        void showSendFailed();
        void showFileProgress(File file, int percent);
        void showUploadProgress(int i);
        void showUploadResult(String url);
    }

    // ==================== Model ====================

    interface ChatInputModel {
        void sendTextMessage(int type, int id, String sequenceId, String message, ApiObserver observer);
        void uploadFile(int a, int b, UserInfo userInfo, File file, ProgressObserver<String> observer);
    }
}
