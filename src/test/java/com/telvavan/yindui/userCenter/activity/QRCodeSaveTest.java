package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.brarito.echat.R;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.presenter2.SignedInUser;

/** Saving the QR card: the rendered card lands in the gallery as a picture, and the user is told. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ClosingIoBridge.class)
public class QRCodeSaveTest {

    private ActivityController<QRCodeSaveActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void theSavedCardIsAPictureInTheGallery() throws Exception {
        SignedInUser.signIn("13800000531");
        screen = Robolectric.buildActivity(QRCodeSaveActivity.class).setup();
        QRCodeSaveActivity page = screen.get();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.viewDelegate.saveText.performClick();
        String saved = page.getString(R.string.text_save_success);
        Waits.until("the save told", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        ContentResolver resolver = page.getContentResolver();
        Uri row;
        try (Cursor found = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?",
                new String[]{"my_qr_code%"}, null)) {
            assertEquals(1, found.getCount());
            found.moveToFirst();
            row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, found.getString(0));
        }
        try (InputStream in = resolver.openInputStream(row)) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, size);
            assertEquals(page.viewDelegate.cropContainer.getWidth(), size.outWidth);
            assertTrue(size.outHeight > 0);
        }
    }
}
