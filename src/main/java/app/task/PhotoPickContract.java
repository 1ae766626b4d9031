package app.task;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

import app.base.presenter.PresenterView;

/**
 * Picking one image from the camera or the gallery. The picker starts the pages from a fragment
 * and gets their results back through onActivityResult; the view hears the final file or why the
 * pick failed.
 */
public interface PhotoPickContract {

    interface View extends PresenterView {

        void onPickSuccess(File file);

        void onPickFailed(String errorMsg);
    }

    interface Picker {

        void openCamera(Fragment fragment);

        void openGallery(Fragment fragment);

        void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data);

        void setAspectRatio(int aspectX, int aspectY);
    }
}
