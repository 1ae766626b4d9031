/*
 * Uploads a typed file by passing the type, file and progress observer unchanged to
 * UserApi.uploadUserPic.
 */
package app.net.api;

import java.io.File;

import app.callback.ProgressObserver;

import app.api.UserApi;

import app.callback3.FileContract;

public class FileUploadApiImpl implements FileContract.Model {

    @Override
    public void uploadFile(int type, File file, ProgressObserver<String> observer) {
        UserApi.uploadUserPic(type, file, observer);
    }
}
