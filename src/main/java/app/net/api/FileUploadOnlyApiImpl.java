/*
 * Uploads one image file through UserApi.updateBackground, reporting progress and outcome to the
 * raw, untyped progress observer.
 */
package app.net.api;

import java.io.File;

import app.callback.ProgressObserver;

import app.api.UserApi;

import app.callback3.FileUploadContract;

public class FileUploadOnlyApiImpl implements FileUploadContract.Model {
    @Override
    public void uploadFile(File image, ProgressObserver observer) {
        UserApi.updateBackground(image, observer);
    }
}
