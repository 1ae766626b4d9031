/*
 * Uploads one file after checking that it is a regular file, then reports either the result string
 * or a numeric error index to the attached view. applyFile runs the local check first. It then
 * calls the model with a raw ProgressObserver whose success and error callbacks pass through
 * static notify helpers into dispatch, which is inherited from PresenterList.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import java.io.File;

import app.base.presenter.PresenterList;

import app.callback.ProgressObserver;

import app.callback3.FileUploadContract;

import app.net.api.FileUploadOnlyApiImpl;

public class SingleFilePresenter extends PresenterList<FileUploadContract.View2>
        implements FileUploadContract.Presenter {
    private final FileUploadOnlyApiImpl model = new FileUploadOnlyApiImpl();

    public SingleFilePresenter(FileUploadContract.View2 view) {
        super(view);
    }

    public static void notifyError(SingleFilePresenter presenter,
            PresenterList.Consumer<FileUploadContract.View2> action) {
        presenter.dispatch(action);
    }

    public static void notifyResult(SingleFilePresenter presenter,
            PresenterList.Consumer<FileUploadContract.View2> action) {
        presenter.dispatch(action);
    }

    @Override
    public void applyFile(File file) {
        // Not a regular file: report error code -9 without uploading
        if (!file.isFile()) {
            // This local failure uses the same view method as server errors, so the view receives
            // it exactly as it would a server error code.
            dispatch(view -> view.showUploadIndex(-9));
            return;
        }
        // The observer is raw, so the result arrives as Object and is turned into text with
        // toString.
        model.uploadFile(file, new ProgressObserver() {
            @Override
            public void onSuccess(Object result) {
                notifyResult(SingleFilePresenter.this,
                        view -> view.showUploadName(result.toString()));
            }

            @Override
            public void onApiError(ApiException error) {
                notifyError(SingleFilePresenter.this,
                        view -> view.showUploadIndex(error.getCode()));
            }
        });
    }
}
