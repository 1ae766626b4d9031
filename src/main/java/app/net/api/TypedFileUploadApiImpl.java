/*
 * Transfers a typed file by delegating to UserApi.uploadPicture, which reports progress and the
 * resulting string through the observer.
 */
package app.net.api;

import java.io.File;

import app.callback.ProgressObserver;

import app.api.UserApi;

import app.callback3.FileTransferContract;

public class TypedFileUploadApiImpl implements FileTransferContract.Model {
    @Override
    public void transferFile(int type, File file, ProgressObserver<String> observer) {
        UserApi.uploadPicture(type, file, observer);
    }
}
