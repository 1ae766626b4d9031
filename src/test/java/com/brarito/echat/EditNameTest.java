package com.brarito.echat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavan.yindui.userCenter.activity.EditNameActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.UserRequests;
import app.http.HttpManagerTest;
import router.RouteNavigator;

/**
 * The edit-profile job for the nickname: the name page (opened as the profile editor opens it,
 * with the current name) saves the typed name to the server and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNameTest {

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        // A failed assumption marks the tests skipped rather than failed.
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        driver.stopBackend();
    }

    @Test
    public void aSavedNicknameReachesTheServerAndClosesThePage() throws Exception {
        driver.startBackend();
        Activity home = AppStart.toHome(driver, "13800000033");
        Bundle data = new Bundle();
        data.putString(EditNameActivity.EXTRA_USER_NAME, "old name");
        new RouteNavigator((AppCompatActivity) home).navigateWithData(EditNameActivity.class, data);
        Activity page = driver.waitForActivity(EditNameActivity.class.getName());

        EditText name = (EditText) driver.waitFor("the name field", () -> driver.shownView(R.id.et_name));
        assertEquals("old name", name.getText().toString());
        name.setText("新名字");
        // The wait yields null until the save button is shown and enabled, so the click never
        // lands on a disabled button.
        driver.waitFor("the save button", () -> {
            android.view.View v = driver.shownView(R.id.toolBarMenu);
            return v != null && v.isEnabled() ? v : null;
        }).performClick();

        // Compares by identity with the captured page, so any other current activity, or none,
        // counts as closed.
        driver.waitFor("the page to close", () -> driver.current() != page);
        // Reads the user back from the server, not the local session, so the check covers what was
        // actually saved.
        Map<?, ?> self = (Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o));
        assertEquals("新名字", self.get("nickName"));
    }
}
