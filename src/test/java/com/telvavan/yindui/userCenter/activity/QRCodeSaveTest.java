/*
 * Follows a QR card save from the share page into the device gallery. The share page must show its
 * share button, with the draw button hidden, before the click opens the share dialog. The dialog's
 * QR entry starts the save page, and the test takes that intent and launches the page itself.
 * After storage permission is granted and save is tapped, the test awaits the success toast. It
 * then queries MediaStore for the single image whose display name starts with my_qr_code and
 * compares the decoded width with the card container's width.
 */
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
import android.view.View;

import com.brarito.echat.R;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog3.ShareDialog;
import app.presenter2.SignedInUser;

/**
 * Saving the QR card, from the share page's share dialog: the rendered card lands in the gallery
 * as a picture, and the user is told.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeSaveTest {

    /**
     * Both controllers are kept so the teardown can destroy the save page first and then the share
     * page that launched it.
     */
    private ActivityController<SpreadApplicationActivity> spread;
    private ActivityController<QRCodeSaveActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        if (spread != null) spread.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void theSavedCardIsAPictureInTheGallery() throws Exception {
        SignedInUser.signIn("13800000531");
        spread = Robolectric.buildActivity(SpreadApplicationActivity.class).setup();
        View share = spread.get().findViewById(R.id.iv_share_money);
        // The share button shows only once no draw is left, so the draw button being hidden is
        // part of the wait.
        Waits.until("the share button", () -> share.isShown() && !spread.get().findViewById(R.id.iv_button_checkone).isShown());
        share.performClick();
        // A height above zero means the dialog has been laid out, so the click below lands on a
        // measured view.
        Waits.until("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr_code).getHeight() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qr_code).performClick();
        // Peeking leaves the intent in place; the getNextStartedActivity call on the next line
        // then takes it to build the save page.
        Waits.until("the QR page", () -> shadowOf(spread.get()).peekNextStartedActivity() != null);
        screen = Robolectric.buildActivity(QRCodeSaveActivity.class, shadowOf(spread.get()).getNextStartedActivity()).setup();
        QRCodeSaveActivity page = screen.get();
        // Permission is granted before the tap, so the save runs with write access already held.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.viewDelegate.saveText.performClick();
        String saved = page.getString(R.string.text_save_success);
        Waits.until("the save told", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        ContentResolver resolver = page.getContentResolver();
        Uri row;
        // The LIKE pattern my_qr_code% matches any name with that prefix, so a suffix or extension
        // still matches, and the count of exactly one rules out a second copy.
        try (Cursor found = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?",
                new String[]{"my_qr_code%"}, null)) {
            assertEquals(1, found.getCount());
            found.moveToFirst();
            // The row's content Uri is the images collection Uri with the _ID from column 0
            // appended.
            row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, found.getString(0));
        }
        try (InputStream in = resolver.openInputStream(row)) {
            BitmapFactory.Options size = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // builds no bitmap.
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, size);
            // A width equal to the crop container's width shows that the saved picture matches the
            // card as it was laid out on screen.
            assertEquals(page.viewDelegate.cropContainer.getWidth(), size.outWidth);
            assertTrue(size.outHeight > 0);
        }
    }
}
