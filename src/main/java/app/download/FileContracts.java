/*
 * Declares file contracts: a presenter view that saves a file or shares one by URL, and an
 * activity-result contract that opens choosers and routes results.
 */
package app.download;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.base.presenter.PresenterView;

public interface FileContracts {

    interface FileContract extends PresenterView {

        void saveFile(File file);

        void shareFile(String url);
    }

    interface ActivityResultContract {

        /**
         * These four codes are distinct so that onActivityResult can tell which launched request a
         * result belongs to; a new code must not reuse any of them.
         */
        int REQUEST_FILE_PICK = 19011;
        int REQUEST_FILE_OPEN = 19034;
        int REQUEST_FILE_SHARE = 19033;
        int REQUEST_FILE_SAVE = 19022;

        void openFileChooser(Fragment fragment);

        void openFilePicker(Fragment fragment);

        void onRequestResult(int requestCode, int resultCode);

        void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);
    }
}
