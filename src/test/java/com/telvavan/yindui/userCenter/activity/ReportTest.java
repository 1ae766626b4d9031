/*
 * Drives the report page through the reason list, the photo picker and the upload, then reads what
 * the backend store received. The first test reports one user as another and picks the reason at
 * adapter position 2. It picks a 400 by 300 picture, waits for the upload, types a text and sends,
 * then checks the report's params and that the stored image bytes equal the picked file. The
 * second test points the upload config at another path so the first upload fails, and holds the
 * second upload on an RxJava TestScheduler. It deletes the failed photo, releases the upload, and
 * checks that the survivor moves to slot 0 and completes.
 */
package com.telvavan.yindui.userCenter.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.ItemViewHolder;
import app.http.ConfigCache;
import app.presenter2.SignedInUser;
import app.ui.binding.ReportHeaderBinding;
import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import router.RouteNavigator;

/**
 * The report job: a photo picked from the gallery is uploaded at once; with a reason and a text
 * the report goes to the server naming the reported user and the uploaded photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {

    private ActivityController<ReportActivity> screen;

    @After
    public void stop() {
        if (screen != null) screen.pause().stop().destroy();
        SignedInUser.signOut();
    }

    @Test
    public void aReportWithAPickedPhotoReachesTheServer() throws Exception {
        // The target signs in first only so its userId is known; the second sign-in makes the
        // reporter the current user.
        User target = SignedInUser.signIn("13800000511");
        SignedInUser.signIn("13800000512");
        Bundle data = new Bundle();
        data.putString(ReportActivity.EXTRA_DATA_ID, String.valueOf(target.userId));
        screen = Robolectric.buildActivity(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReportActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
        ReportActivity page = screen.get();
        RecyclerView rows = page.viewDelegate.recyclerView;
        // The test expects this tap on adapter position 2 to send the report_type of "2" checked
        // below.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Waits.until("the reason chosen", () -> {
            RecyclerView.ViewHolder reason = rows.findViewHolderForAdapterPosition(2);
            return reason != null && reason.itemView.findViewById(R.id.iv_select_state).isSelected();
        });
        // The row at position 0 holds the header binding in its item. Its recyclerViewItem is the
        // photo grid, which has one child, the add slot, before any photo is picked.
        ReportHeaderBinding header = (ReportHeaderBinding) ((ItemViewHolder<?, ?>) rows.findViewHolderForAdapterPosition(0)).item;
        Waits.until("the add-photo slot, on screen", () -> header.recyclerViewItem.getChildCount() == 1
                && header.recyclerViewItem.getChildAt(0).getHeight() > 0);
        header.recyclerViewItem.getChildAt(0).performClick();
        File picked = Waits.pickPicture(page, 400, 300);
        // The progress text on the first photo going GONE is taken as the upload having finished.
        Waits.until("the photo uploaded", () -> {
            RecyclerView.ViewHolder photo = header.recyclerViewItem.findViewHolderForAdapterPosition(0);
            return photo != null && photo.itemView.findViewById(R.id.tv_progress).getVisibility() == View.GONE;
        });
        header.etContent.setText("spam in the room");
        page.findViewById(R.id.toolBarMenu).performClick();
        Waits.until("the report sent", () -> !sent().isEmpty());
        // Each stored record is a map, and its params entry holds the form fields the report sent.
        Map<?, ?> report = (Map<?, ?>) sent().get(0).get("params");
        assertEquals(String.valueOf(target.userId), report.get("user_id"));
        assertEquals("2", report.get("report_type"));
        assertEquals("spam in the room", report.get("content"));
        // With a single photo, stripping commas from pic_list leaves one path, which
        // resolveImageUrl turns into a URL that can be fetched.
        String pic = ((String) report.get("pic_list")).replace(",", "");
        try (InputStream in = new URL(ConfigCache.resolveImageUrl(pic)).openStream()) {
            // Byte-for-byte equality shows the stored image is exactly the picked file.
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deletingAFailedPhotoLetsTheNextOneFinishUploading() throws Exception {
        SignedInUser.signIn("13800000513");
        Bundle data = new Bundle();
        data.putString(ReportActivity.EXTRA_DATA_ID, "1");
        screen = Robolectric.buildActivity(ReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ReportActivity.class).putExtra(RouteNavigator.EXTRA_ROUTE_DATA, data)).setup();
        ReportActivity page = screen.get();
        RecyclerView photos = ((ReportHeaderBinding) ((ItemViewHolder<?, ?>) page.viewDelegate.recyclerView
                .findViewHolderForAdapterPosition(0)).item).recyclerViewItem;
        Waits.until("the add-photo slot, on screen", () -> photos.getChildCount() == 1
                && photos.getChildAt(0).getHeight() > 0);
        // The server refuses the first photo's upload.
        String upload = ConfigCache.params.put("picture_fileUpload", BackendStandIn.baseUrl() + "api/none");
        photos.getChildAt(0).performClick();
        Waits.pickPicture(page, 400, 300);
        // Two children means the failed photo sits at 0 with the add slot after it; fl_error
        // showing marks that photo's failed upload.
        Waits.until("the first photo failed", () -> photos.getChildCount() == 2
                && photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_error).isShown());
        ConfigCache.params.put("picture_fileUpload", upload);
        Thread.sleep(1000); // the add slot takes one tap a second
        TestScheduler io = new TestScheduler(); // holds the second photo's upload till the delete
        // Every io() scheduler lookup now gets the TestScheduler, so the second upload is queued
        // and runs only at triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Waits.pickPicture(page, 400, 300);
        // Reset comes after the pick, so the upload already handed to the TestScheduler stays
        // held, while later work uses the normal schedulers.
        RxJavaPlugins.reset();
        // Tapping the error overlay opens a list dialog, and the test takes item 1 in it as the
        // delete choice.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_error).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_content_dialog)).performItemClick(null, 1, 1);
        // The held upload runs only now, after its photo has moved from position 1 to 0, so it
        // must update the right slot.
        io.triggerActions();
        // Two children again means the second photo plus the add slot, with no error shown and no
        // progress left.
        Waits.until("the second photo uploaded, in the first place", () -> {
            RecyclerView.ViewHolder photo = photos.findViewHolderForAdapterPosition(0);
            return photos.getChildCount() == 2 && photo != null
                    && photo.itemView.findViewById(R.id.tv_progress).getVisibility() == View.GONE
                    && !photo.itemView.findViewById(R.id.fl_error).isShown();
        });
    }

    /**
     * Keeps, in store order, only the sent records whose key is report, skipping any other
     * requests the store recorded.
     */
    private static List<Map<?, ?>> sent() {
        List<Map<?, ?>> out = new ArrayList<>();
        for (Object r : BackendStandIn.store().reportsSent()) {
            if ("report".equals(((Map<?, ?>) r).get("key"))) out.add((Map<?, ?>) r);
        }
        return out;
    }
}
