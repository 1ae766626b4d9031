/*
 * Describes file uploads per channel. The presenter takes a channel and a file, the model uploads
 * them, and the view updates name, size and state by int index.
 */
package app.callback3;

import java.io.File;

import app.base.presenter.PresenterView;
import app.callback.ProgressObserver;

public interface FileContract {
    interface View2 extends PresenterView {

        void showFileName(int index, String path);

        void showFileSize(int index, int size);

        void showFileState(int index, int state);

    }

    interface Model {

        /**
         * Progress and the result arrive through a ProgressObserver typed to String, not an
         * ApiObserver.
         */
        void uploadFile(int channel, File file, ProgressObserver<String> observer);

    }

    interface Presenter {

        void applyFile(int channel, File file);

    }
}
