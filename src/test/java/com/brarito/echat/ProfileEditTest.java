package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSystem;

import app.api.UserRequests;
import app.dialog3.ConfirmDialog;
import app.download2.GoodsDataManager;
import app.session.UserSession;
import app.ui.dialog.ConfirmDialog2;
import app.util3.TimeUtils;
import app.http.HttpManagerTest;
import backend.BackendStandIn;

/**
 * The edit-profile job as a user reaches it: Me tab, the own profile page, its edit icon and
 * "edit profile"; the editor shows its rows and the photo wall's add tile, a city picked through
 * the city page (province, then city) is saved to the server, and so is a birthday picked on the
 * date wheels, as the editor shows it. Room entry words (个性进房提示) are saved free, then for
 * coins as the page asks (the recharge dialog without them), and wait for review until they pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        driver.stopBackend();
    }

    @Test
    public void aCityAndABirthdayPickedInTheEditorReachTheServer() throws Exception {
        Activity editor = PhotoWallTest.openEditor(driver, "13800000036");

        View addTile = driver.waitFor("the photo wall's add tile",
                () -> ((RecyclerView) editor.findViewById(R.id.recycler_view)).getChildAt(0));
        assertTrue("the add tile has no size", addTile.getWidth() > 0 && addTile.getHeight() > 0);
        View city = driver.shownView(R.id.rl_city);
        assertTrue("the city row has no size", city.getWidth() > 0 && city.getHeight() > 0);
        // The city page's request code is taken from the clock: the clock is put where its low 16
        // bits, read as a short, are negative.
        long now = ShadowSystem.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((0xC000 - (now & 0xFFFF)) & 0xFFFF));
        city.performClick();
        driver.waitForActivity("com.telvavan.yindui.userCenter.activity.CitySelectActivity");
        driver.waitFor("the province", () -> row("安徽")).performClick();
        driver.waitFor("the city", () -> row("合肥")).performClick();

        driver.waitFor("the editor again", () -> driver.current() == editor);
        Map<?, ?> self = (Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o));
        assertEquals("合肥", self.get("city"));

        // The birthday row opens the date wheels; another year, saved, is what the server keeps.
        driver.shownView(R.id.rl_birthday).performClick();
        Dialog picker = driver.waitFor("the date wheels", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && wheel(d.getWindow().getDecorView()) != null ? d : null;
        });
        NumberPicker year = wheel(picker.getWindow().getDecorView());
        int picked = year.getValue() == year.getMinValue() ? year.getMinValue() + 1 : year.getMinValue();
        year.setValue(picked);
        ArrayList<View> save = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(save, editor.getString(R.string.save), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();

        TextView shown = editor.findViewById(R.id.tv_birthday);
        driver.waitFor("the birthday saved", () -> shown.getText().toString().startsWith(picked + "-"));
        self = (Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o));
        assertEquals(shown.getText().toString(), TimeUtils.formatTime(((Number) self.get("birthday")).longValue(), "yyyy-MM-dd"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void entryWordsAreSavedFreeThenForCoinsAndAreHisOnceReviewed() throws Exception {
        Activity editor = PhotoWallTest.openEditor(driver, "13800000039");
        int me = UserSession.getInstance().getUser().userId;
        // The first change is free; blank words are refused.
        Activity page = entryWords(editor);
        assertTrue(page.findViewById(R.id.tv_free).isShown());
        StartDriver.savePicture(page, new File("target/screens/entry-words-free.png"));
        save(page, "  ");
        driver.waitFor("the blank words refused", () -> "请输入进房提示".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(1100); // the save takes one tap a second
        save(page, "闪亮登场");
        driver.waitFor("the editor again", () -> driver.current() == editor);

        // At the app's next fetch of the user, the page shows them under review.
        fetchUser();
        page = entryWords(editor);
        TextView status = page.findViewById(R.id.tv_audit_status);
        assertTrue(status.isShown() && "审核中".contentEquals(status.getText()));
        assertEquals("闪亮登场", ((TextView) page.findViewById(R.id.et_desc)).getText().toString());
        StartDriver.savePicture(page, new File("target/screens/entry-words-review.png"));
        page.finish();
        driver.waitFor("the editor again", () -> driver.current() == editor);
        BackendStandIn.store().passPictures(me);
        fetchUser();
        driver.waitFor("the passed words on the editor", () -> "闪亮登场".contentEquals(((TextView) editor.findViewById(R.id.tv_personality_notify)).getText()));

        // The next change costs 10 coins: without them the recharge dialog opens, with them the
        // page asks and they are taken.
        page = entryWords(editor);
        assertTrue(page.findViewById(R.id.ll_coin_notify).isShown());
        StartDriver.savePicture(page, new File("target/screens/entry-words-coins-page.png"));
        save(page, "欢迎光临");
        driver.waitFor("the recharge dialog", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2 && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        BackendStandIn.store().credit(me, 100, 10);
        GoodsDataManager.getInstance().refresh();
        driver.waitFor("the coins", () -> GoodsDataManager.getInstance().getGoods100Count() == 10);
        Thread.sleep(1100); // the save takes one tap a second
        save(page, "欢迎光临");
        Dialog ask = driver.waitFor("the coins asked", () -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && StartDriver.showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改进房提示需要花费10金币") ? ShadowDialog.getLatestDialog() : null);
        ask.findViewById(R.id.tv_confirm).performClick();
        driver.waitFor("the editor again", () -> driver.current() == editor);
        Map<?, ?> self = (Map<?, ?>) HttpManagerTest.<Object>call(o -> UserRequests.fetchSelfUser(o));
        assertEquals("欢迎光临", self.get("examineIntoVoiceTips"));
        assertEquals(0, BackendStandIn.store().balanceOf(me, 100));
    }

    /** Opens the editor's 个性进房提示 row. */
    private Activity entryWords(Activity editor) throws InterruptedException {
        Thread.sleep(1100); // the row takes one tap a second
        editor.findViewById(R.id.rl_personality_notify).performClick();
        return driver.waitForActivity("com.telvavan.yindui.userCenter.activity.PersonalityJoinRoomNotifyActivity");
    }

    /** Types the words on the page and taps 保存. */
    private static void save(Activity page, String words) {
        ((TextView) page.findViewById(R.id.et_desc)).setText(words);
        page.findViewById(R.id.toolBarMenu).performClick();
    }

    /** Fetches the signed-in user again, as the app does (its own profile page, a review's notice). */
    private void fetchUser() {
        Object before = UserSession.getInstance().getUser();
        UserSession.getInstance().refreshSelfUserInfo(false);
        driver.waitFor("the user fetched again", () -> UserSession.getInstance().getUser() != before);
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of the city page's lists that holds this name. */
    private View row(String name) {
        return find(driver.current().getWindow().getDecorView(), name);
    }

    private static View find(View v, String name) {
        if (v instanceof TextView && v.getId() == R.id.tv_city_name && v.isShown()
                && name.contentEquals(((TextView) v).getText())) {
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
