/*
 * Uploads a file for a numbered slot and reports the outcome to the attached view. applyFile
 * passes the index and file to the model together with an anonymous ProgressObserver. The
 * observer's success, error and progress callbacks each build a view lambda and route it through a
 * static notify helper into dispatch, which is inherited from PresenterList. Every callback
 * captures the same index, so a view running several uploads can tell which slot each update
 * belongs to.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.io.File;

import app.base.presenter.PresenterList;

import app.callback.ProgressObserver;

import app.callback3.FileContract;

import app.net.api.FileUploadApiImpl;

public class IndexedFileUploadPresenter extends PresenterList<FileContract.View2>
        implements FileContract.Presenter {
    private FileContract.Model model = new FileUploadApiImpl();

    public IndexedFileUploadPresenter(FileContract.View2 view) {
        super(view);
    }

    public static void notifyError(IndexedFileUploadPresenter presenter,
            PresenterList.Consumer<FileContract.View2> action) {
        presenter.dispatch(action);
    }

    public static void notifyResult(IndexedFileUploadPresenter presenter,
            PresenterList.Consumer<FileContract.View2> action) {
        presenter.dispatch(action);
    }

    public static void notifyCode(IndexedFileUploadPresenter presenter,
            PresenterList.Consumer<FileContract.View2> action) {
        presenter.dispatch(action);
    }

    @Override
    public void applyFile(int index, File file) {
        model.uploadFile(index, file, new ProgressObserver<String>() {
            @Override
            public void onSuccess(String result) {
                notifyResult(IndexedFileUploadPresenter.this,
                        view -> view.showFileName(index, result));
            }

            @Override
            public void onApiError(ApiException error) {
                // Only the numeric code of the ApiException reaches the view; its other details
                // are not passed on.
                notifyError(IndexedFileUploadPresenter.this,
                        view -> view.showFileState(index, error.getCode()));
            }

            @Override
            public void onProgress(int progress) {
                notifyCode(IndexedFileUploadPresenter.this,
                        view -> view.showFileSize(index, progress));
            }
        });
    }
}
