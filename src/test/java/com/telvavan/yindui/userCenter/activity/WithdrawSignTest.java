/*
 * Drives the withdrawal sign-up from start to finish under Robolectric with native graphics, so
 * the photo bitmaps are really encoded, cropped and decoded. WithdrawActivity is built first, and
 * the intent it starts for result is handed to a new WithdrawSignActivity, whose fields are filled
 * through its viewDelegate. Photos go through Waits.pickPicture, which answers the permissions,
 * the source dialog, the gallery and the crop. After the submit, the saved sign is read back
 * through UserApi, its photos are downloaded to check their size, and BackendStandIn's store is
 * asked to approve it.
 */
package com.telvavan.yindui.userCenter.activity;

import static app.presenter2.SignedInUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.api.UserApi;
import app.http.ConfigCache;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * The withdrawal sign-up job: without a signed account the withdraw page opens the sign page;
 * there both ID photos are picked and cropped to the card's 160:100, uploaded, and with the
 * personal data, the validity dates and the agreement ticked the sign-up reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawSignTest {

    /**
     * The same number signs the user in and is typed as the phone on the form.
     */
    private static final String PHONE = "13800000513";

    private ActivityController<WithdrawActivity> withdraw;
    private ActivityController<WithdrawSignActivity> screen;

    @After
    public void stop() {
        // The sign page is torn down before the withdraw page that started it.
        if (screen != null) screen.pause().stop().destroy();
        if (withdraw != null) withdraw.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aSignUpWithCroppedIdPhotosReachesTheServer() throws Exception {
        User user = SignedInUser.signIn(PHONE);
        withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup();
        // Peeking leaves the started intent in place, so the following get can take it and pass
        // its extras on to the sign page.
        Waits.until("the sign page", () -> shadowOf(withdraw.get()).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(withdraw.get()).getNextStartedActivityForResult().intent;
        assertEquals(WithdrawSignActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(WithdrawSignActivity.class, next).setup();
        WithdrawSignActivity page = screen.get();

        // The front and back photo views each start their own photo flow, and pickPicture answers
        // it with a 400 by 400 PNG.
        for (View side : new View[]{page.viewDelegate.identityPositiveImage, page.viewDelegate.identityNationalImage}) {
            side.performClick();
            Waits.pickPicture(page, 400, 400);
            // The upload counts as finished once the latest dialog is no longer showing.
            Waits.until("the photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        page.viewDelegate.nameEdit.setText("张三");
        page.viewDelegate.idCardEdit.setText("110101200001011234");
        page.viewDelegate.phoneEdit.setText(PHONE);
        page.viewDelegate.accountEdit.setText("zhang@pay");
        // The start date dialog is saved with the date it already shows.
        page.viewDelegate.cardStartTimeText.performClick();
        click(ShadowDialog.getLatestDialog(), page.getString(R.string.save));
        page.viewDelegate.cardEndTimeText.performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog)).performItemClick(null, 0, 1);
        page.viewDelegate.agreeLayout.performClick();
        // The submit text becomes enabled only once every field, both photos and the agreement are
        // set.
        Waits.until("submit enabled", () -> page.viewDelegate.bindInfoText.isEnabled());
        Waits.tap(page.getWindow().getDecorView(), page.getString(R.string.submit));
        Waits.until("the sign page closed", page::isFinishing);
        // The sign page must report success back to the withdraw page that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        List<WithdrawSignBean> signs = await(UserApi::getUserSignList);
        WithdrawSignBean sign = signs.get(0);
        assertEquals("zhang@pay", sign.account);
        assertEquals("2099-12-31", sign.expiryEnd);
        for (String photo : new String[]{sign.infoPageUrl, sign.emblemPageUrl}) {
            try (InputStream in = new URL(ConfigCache.resolveImageUrl(photo)).openStream()) {
                Bitmap card = BitmapFactory.decodeStream(in);
                // A 400 by 400 picture cropped to 160:100 keeps its width of 400 and gets a height
                // of 400 × 100 / 160 = 250.
                assertEquals(400, card.getWidth());
                assertEquals(250, card.getHeight());
            }
        }
        // Approval succeeds only if the store holds a sign-up for this user, which confirms that
        // the submit reached it.
        assertTrue(BackendStandIn.store().approveSign(user.userId));
    }

    /**
     * Clicks the first view in the dialog that carries the text; if none is found, get(0) throws
     * and the test fails.
     */
    private static void click(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
