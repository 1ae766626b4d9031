/*
 * Uploads a file through a typed transfer model and reports the outcome to the attached view.
 * applyTransfer starts the model call with an anonymous ProgressObserver. Each of its three
 * callbacks wraps a view call in a lambda and passes it through a static notify helper to
 * dispatch, which is inherited from PresenterList. The type argument never reaches the model; the
 * callbacks capture it so that every view update is tagged with it.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.io.File;

import app.base.presenter.PresenterList;

import app.callback.ProgressObserver;

import app.callback3.FileTransferContract;

import app.net.api.TypedFileUploadApiImpl;

public class FileUploadPresenter extends PresenterList<FileTransferContract.View2>
        implements FileTransferContract.Presenter {
    /**
     * Each presenter creates its own model instance, and nothing injects a different one.
     */
    private FileTransferContract.Model model = new TypedFileUploadApiImpl();

    public FileUploadPresenter(FileTransferContract.View2 view) {
        super(view);
    }

    /**
     * All three notify helpers do the same thing: each forwards the action to dispatch on the
     * given presenter.
     */
    public static void notifyError(FileUploadPresenter presenter,
            PresenterList.Consumer<FileTransferContract.View2> action) {
        presenter.dispatch(action);
    }

    public static void notifyResult(FileUploadPresenter presenter,
            PresenterList.Consumer<FileTransferContract.View2> action) {
        presenter.dispatch(action);
    }

    public static void notifyCode(FileUploadPresenter presenter,
            PresenterList.Consumer<FileTransferContract.View2> action) {
        presenter.dispatch(action);
    }

    @Override
    public void applyTransfer(int type, int code, File file) {
        model.transferFile(code, file, new ProgressObserver<String>() {
            @Override
            public void onSuccess(String result) {
                notifyResult(FileUploadPresenter.this,
                        view -> view.showTransferName(type, result));
            }

            @Override
            public void onApiError(ApiException error) {
                notifyError(FileUploadPresenter.this,
                        view -> view.showTransferState(type, error.getCode()));
            }

            @Override
            public void onProgress(int progress) {
                // Example: applyTransfer(2, 7, f) sends code 7 and f to the model, and a progress
                // report of 40 then becomes showTransferSize(2, 40).
                notifyCode(FileUploadPresenter.this,
                        view -> view.showTransferSize(type, progress));
            }
        });
    }
}
