package com.brarito.echat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.main.view.RoomListView;
import com.telvavan.yindui.lantaren.service.RoomService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.download2.StaticResourceManager;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;

/**
 * How the home screen reads once the app's start has reached it: each view of the voice tab and
 * of the Me tab stands where its role puts it, on a phone-sized screen; a room with a red packet
 * not yet shared out shows its badge, and only-women (只看女) lists the women's rooms alone; the
 * banner row's banners open the lucky draw and the room most people are in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeLayoutTest {

    private final StartDriver driver = new StartDriver();

    @BeforeClass
    public static void onlyWhenBuilt() {
        Assume.assumeTrue("the start path is not in this build yet", StartDriver.appBuilt());
    }

    @After
    public void stopBackend() {
        // The next test starts as a new phone (the preference store outlives a test).
        SignedInUser.signOut();
    }

    @Test
    public void voiceAndMeTabsShowTheirViewsWhereTheirRolesPutThem() throws Exception {
        driver.startBackend();
        String man = driver.openRoomAs(AppStart.ROOMS[0][0], AppStart.ROOMS[0][1]);
        driver.call("user_update_attr", "_token", driver.openRoomAs(AppStart.ROOMS[1][0], AppStart.ROOMS[1][1]),
                "user_attr", "{\"2\":\"2\"}");
        // The man, in his room, sends the red goods gift: a red packet waits there to be shared out.
        String manId = driver.call("user_update_attr", "_token", man, "user_attr", "{\"2\":\"1\"}")
                .getAsJsonObject().get("userId").getAsString();
        BackendStandIn.store().credit(Integer.parseInt(manId), 100, 520);
        String roomId = driver.call("voice_self_room", "_token", man).getAsJsonObject().get("roomId").getAsString();
        driver.call("voice_join", "_token", man, "room_id", roomId);
        driver.call("voice_gift", "_token", man, "room_id", roomId, "gift_id", "1003", "user_id", manId);
        Activity home = AppStart.toHome(driver, AppStart.PHONE);
        List<View> names = driver.waitFor("both room cards", () -> {
            List<View> found = new ArrayList<>();
            collect(home.getWindow().getDecorView(), R.id.tv_room_name, found);
            return found.size() == AppStart.ROOMS.length ? found : null;
        });

        Rect tabs = rect(home.findViewById(R.id.tabLayout));
        Rect pages = rect(home.findViewById(R.id.view_pager));
        assertTrue("tabs " + tabs + " above the pages " + pages, tabs.bottom <= pages.top && tabs.height() > 0);
        for (int icon : new int[]{R.id.rl_search, R.id.iv_my_room, R.id.iv_home_king}) {
            Rect r = rect(home.findViewById(icon));
            assertTrue("icon " + r + " in the header, right of the tabs " + tabs,
                    r.width() > 0 && r.left >= tabs.right && r.bottom <= pages.top);
        }
        Rect previousCard = null;
        for (View name : names) {
            View card = (View) name.getParent();
            Rect n = rect(name);
            Rect pic = rect(card.findViewById(R.id.iv_room_pic));
            Rect c = rect(card);
            assertTrue("name " + n + " right of the picture " + pic + " inside the card " + c,
                    pic.width() > 0 && n.left >= pic.right && c.contains(n) && c.contains(pic) && c.top >= pages.top);
            assertTrue("cards one under another", previousCard == null || c.top >= previousCard.bottom);
            previousCard = c;
            int text = ((TextView) name).getCurrentTextColor();
            assertTrue("dark name on the white card", Color.alpha(text) == 255 && Color.luminance(text) < 0.3f);
            // The red packet's badge on the man's room only.
            while (card.findViewById(R.id.iv_red_tip) == null) card = (View) card.getParent();
            assertEquals(AppStart.ROOMS[0][1].contentEquals(((TextView) name).getText()), card.findViewById(R.id.iv_red_tip).isShown());
        }
        // Only women (只看女): the woman's room alone. The link-mic tab keeps its filter bar hidden
        // (VoiceLinkMicFragment2.initView), so the choice is tapped as the bar would tap it.
        home.findViewById(R.id.ll_filter_sex_woman).performClick();
        driver.waitFor("only the woman's room", () -> {
            List<View> found = new ArrayList<>();
            collect(home.getWindow().getDecorView(), R.id.tv_room_name, found);
            return found.size() == 1 && AppStart.ROOMS[1][1].contentEquals(((TextView) found.get(0)).getText());
        });

        // The Me tab: the user card on top, its picture left of the name, then the entry rows, all
        // above the bottom bar.
        home.findViewById(R.id.rl_me).performClick();
        View setting = driver.waitFor("the Me tab", () -> driver.shownView(R.id.ll_setting));
        Rect pic = rect(home.findViewById(R.id.iv_pic));
        Rect me = rect(home.findViewById(R.id.tv_name));
        Rect bar = rect(home.findViewById(R.id.ll_bottom_bar));
        assertTrue("picture " + pic + " left of the name " + me, pic.width() > 0 && me.left >= pic.right);
        assertTrue("user card above the shop row", pic.bottom <= rect(home.findViewById(R.id.ll_shop)).top);
        assertTrue("settings row " + rect(setting) + " above the bottom bar " + bar,
                rect(setting).height() > 0 && rect(setting).bottom <= bar.top);
    }

    @Test
    public void theBannerRowOpensTheDrawAndTheRoomOnTop() throws Exception {
        driver.startBackend();
        driver.openRoomAs(AppStart.ROOMS[0][0], AppStart.ROOMS[0][1]);
        Activity home = AppStart.toHome(driver, AppStart.PHONE);
        // The banners' pages, in their order: the room on top (room://id), then the draw (luck://3).
        Supplier<ViewGroup> banners = () -> {
            View banner = driver.shownView(R.id.banner_view);
            return banner != null && ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildCount() == 2
                    ? (ViewGroup) ((ViewGroup) banner).getChildAt(0) : null;
        };
        ViewGroup pages = driver.waitFor("the banner row with its two banners", banners);
        driver.waitFor("the banner's wide picture", () -> {
            Drawable picture = ((ImageView) pages.getChildAt(0)).getDrawable();
            return picture != null && picture.getIntrinsicWidth() > 2 * picture.getIntrinsicHeight();
        });
        StartDriver.savePicture(home, new File("target/screens/home-banner.png"));
        // A newer room with as many in it goes on top: pulled down, the list's banner shows it in another colour.
        int colour = middle(pages.getChildAt(0));
        driver.openRoomAs(AppStart.ROOMS[1][0], AppStart.ROOMS[1][1]);
        ((SmartRefreshLayout) driver.shownView(R.id.refreshLayout)).autoRefresh();
        driver.waitFor("the other room's banner in its own colour", () -> {
            ViewGroup shown = banners.get();
            Drawable picture = shown == null ? null : ((ImageView) shown.getChildAt(0)).getDrawable();
            return picture != null && picture.getIntrinsicWidth() > 2 * picture.getIntrinsicHeight()
                    && middle(shown.getChildAt(0)) != colour;
        });
        StartDriver.savePicture(home, new File("target/screens/home-banner-2.png"));

        pages.getChildAt(1).performClick();
        driver.waitForActivity("com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity").onBackPressed();
        driver.waitForActivity(StartDriver.HOME);
        // What the system does when the room binds its keep-alive service (as RoomLayoutTest does).
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = RoomService.newIntent();
        RoomService service = Robolectric.buildService(RoomService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RoomService.class), service.onBind(bind));
        driver.waitFor("the banner row again", banners).getChildAt(0).performClick();
        Activity room = driver.waitForActivity("com.telvavan.yindui.lantaren.activity.RoomActivity");
        driver.waitFor("the room's name", () -> StartDriver.showsText(room.getWindow().getDecorView(), AppStart.ROOMS[1][1]));
    }

    @Test
    public void roomsAnsweredBeforeTheBannersAreReadAreListed() {
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RoomListView rooms = new RoomListView(home);
        RoomListRespBean page = new RoomListRespBean();
        RoomListRespBean.CylaRaInfo room = new RoomListRespBean.CylaRaInfo();
        room.roomId = 7;
        page.list = new ArrayList<>(List.of(room));
        rooms.showRoomList(page);
        RecyclerView list = rooms.findViewById(R.id.recyclerView);
        assertEquals(1, driver.waitFor("the list's adapter", list::getAdapter).getItemCount());
    }

    @Test
    public void homesEntriesShowInPicturesOfTheirOwnAndTheWeekStarOpensItsPage() throws Exception {
        driver.startBackend();
        AppStart.toHome(driver, AppStart.PHONE).onBackPressed();
        driver.waitFor("nothing left after Back", () -> driver.current() == null);
        // Home's activity entries, which the first start fetched, show from the next one on. A first
        // start that asked for them on the bundled nav's placeholder addresses gets them at a retry
        // of its own, whose wait grows by 10 s of the app's time each failed pass
        // (StaticResourceManager.onResourceError): with nothing on screen, the app's clock runs a
        // second a step here, so that a slow machine's 60 s reach that retry too.
        driver.waitFor("the entries kept", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return StaticResourceManager.getInstance().getActivityItem() != null;
        });
        driver.launch();
        Activity home = driver.waitForActivity(StartDriver.HOME);
        int none = home.getDrawable(R.mipmap.ic_default_main).getIntrinsicWidth();
        List<View> pictures = new ArrayList<>();
        driver.waitFor("the two entries, each in its own picture", () -> {
            pictures.clear();
            collectAll(home.findViewById(R.id.id_home_enter), R.id.nice_icon, pictures);
            return pictures.size() == 2 && pictures.stream().allMatch(p -> {
                Drawable d = ((ImageView) ((ViewGroup) p).getChildAt(0)).getDrawable();
                return d != null && d.getIntrinsicWidth() != none;
            }) && middle(pictures.get(0)) != middle(pictures.get(1));
        });
        StartDriver.savePicture(home, new File("target/screens/home-entries.png"));
        // The first (周星榜) opens the week star's page.
        ((View) pictures.get(0).getParent()).performClick();
        Activity page = driver.waitForActivity("com.telvavan.yindui.main.activity.WebViewActivity");
        assertEquals(BackendStandIn.baseUrl() + "api/week_star_full", page.getIntent().getStringExtra("DATA_URL"));
    }

    static void collectAll(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The colour at a view's middle, as drawn. */
    static int middle(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }
}
