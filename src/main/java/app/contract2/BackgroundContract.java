/*
 * Groups three nested interfaces for choosing a background and uploading a file: View2 shows
 * upload state, progress and error codes, Listener receives a selected background or a chosen
 * file, and Request2 issues the background query and the upload, each with its own observer.
 */
package app.contract2;

import com.telvavan.yindui.common.bean.BackgroundItemBean;

import java.io.File;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import app.base.presenter.PresenterView;

public interface BackgroundContract {
    interface View2 extends PresenterView {
        void showUploading();

        void showProgress(int progress);

        void hideProgress();

        void showError(int errorCode);
    }

    interface Listener {
        void onBackgroundSelected(int tag, BackgroundItemBean.BackgroundContentBean content, int bgType);

        void onFileChosen(File file);
    }

    interface Request2 {
        void requestBackground(int status, String tag, int bgType, ApiObserver<Object> observer);

        void uploadFile(File file, ProgressObserver<Object> observer);
    }
}
