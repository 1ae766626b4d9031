package app.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.chat.rongyun.RongCloudManager;
import app.contract3.RepairSignContract;
import app.dialog2.HealthyReminderDialog;
import app.dialog2.TextDialog;
import app.download2.GoodsDataManager;
import app.manager.DialogQueue;
import app.manager.GoodsPicture;
import app.manager.OwnRoom;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The daily sign-in job (its day tiles, rewards and boxes showing their goods' picture): the
 * presenter shows this week Monday first, today's tile highlighted and unsigned, the week's past
 * days missed, and the boxes not reached; a box not reached is refused in
 * the app's words, signing today shows the reward goods, the next list shows today signed, and
 * signing twice hides the loading and says so. From the Me tab's dialog, signing today's weekday
 * shows the reward and the new total, and claiming box 3 after three signed days says it was
 * claimed and then offers the box no more; the day's reward counts at once towards the coins a
 * missed day's make-up takes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPresenterTest {

    /** What the view was told, in order: method name, then its argument. */
    private final List<Object[]> told = new ArrayList<>();
    private final RepairSignContract.RepairSignView view = (RepairSignContract.RepairSignView) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{RepairSignContract.RepairSignView.class},
            (proxy, m, args) -> {
                if (m.getDeclaringClass() == Object.class) return m.invoke(this, args);
                told.add(new Object[]{m.getName(), args == null ? null : args[0]});
                return null;
            });

    private ActivityController<HomeActivity> home;

    @After
    public void stopBackend() {
        if (home != null) home.pause().stop().destroy();
        // The app's dialog queue outlives a test in this JVM: a dialog left open holds it.
        DialogQueue.getInstance().clearQueue();
        SignedInUser.signOut();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signingTodayInTheMeTabsDialogShowsTheRewardAndTheNewTotal() throws Exception {
        SignedInUser.signIn("13800000083");
        Dialog week = openWeek();
        View days = week.findViewById(R.id.easyrecyclerandholderview);
        // The day tiles show their reward's picture (the coins', goods 100).
        OwnRoom.runUntil(() -> GoodsPicture.shows(days.findViewById(R.id.iv_goods_pic), 100));
        OwnRoom.runUntil(() -> tap(days, LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA)));
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TextDialog && ShadowDialog.getLatestDialog().isShowing());
        TextDialog reward = (TextDialog) ShadowDialog.getLatestDialog();
        assertTrue(reward.getSubtitleView().getText().toString().startsWith("已累计签到1天"));
        OwnRoom.runUntil(() -> GoodsPicture.shows(reward.getIconView(), 100));
        TextView total = week.findViewById(R.id.tv_id_cumulative_sign);
        OwnRoom.runUntil(() -> total.getText().toString().equals("已累计签到1天"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void claimingBoxThreeAfterThreeSignedDaysShowsItsRewardAndThenNoClaim() throws Exception {
        User user = SignedInUser.signIn("13800000384");
        String month = LocalDate.now().toString().substring(0, 8);
        BackendStandIn.store().signed(user.userId, month + "01", month + "02", month + "03");
        Dialog week = openWeek();
        View box = week.findViewById(R.id.treasurebox_three_open);
        OwnRoom.runUntil(() -> box.getTag() != null);
        box.performClick();
        // The box shows its reward's picture.
        OwnRoom.runUntil(() -> GoodsPicture.shows(ShadowDialog.getLatestDialog().findViewById(R.id.iv_goods_pic), 100));
        TextView claim = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        OwnRoom.runUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog, the latest, closes and the box shows as opened.
        OwnRoom.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing() && box.getVisibility() == View.GONE
                && week.findViewById(R.id.treasurebox_three_hide).getVisibility() == View.VISIBLE);
    }

    @Test
    public void signingTodayLetsItsRewardPayForMakingUpAMissedDay() throws Exception {
        RongCloudManager.getInstance().initRongCloud(null); // as the start screen does
        User user = SignedInUser.signIn("13800000085");
        BackendStandIn.store().credit(user.userId, 100, 10);
        UserSession.getInstance().onLoginSuccess(user); // what the login starts: balances, the IM
        // A Tuesday, on any day the test runs: Monday missed, and Tuesday's 10 coins with the 10
        // held make the make-up's 20.
        BackendStandIn.store().today("2025-01-07");
        Dialog week = openWeek();
        View days = week.findViewById(R.id.easyrecyclerandholderview);
        OwnRoom.runUntil(() -> tap(days, "星期二"));
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TextDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_confirm).performClick();
        OwnRoom.runUntil(() -> GoodsDataManager.getInstance().getGoods100Count() == 20);
        tap(days, "星期一");
        TextView coins = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub_title);
        assertEquals("当前20金币", coins.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TextDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextDialog) ShadowDialog.getLatestDialog()).getButtonView().getText().toString().equals("补签成功，恭喜获得"));
    }

    /** Opens home, then the Me tab's daily sign-in dialog, as a person would. */
    private Dialog openWeek() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The youth-mode reminder, a second after home opens, holds the dialog queue the reward
        // waits in: closed first.
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof HealthyReminderDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_know).performClick();
        home.get().findViewById(R.id.rl_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(R.id.ll_daily_signature).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the day tile that shows this text; false while there is none. */
    private static boolean tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.isEmpty() ? null : found.get(0); v != null; v = (View) v.getParent()) {
            if (v.hasOnClickListeners()) return v.performClick();
        }
        return false;
    }

    @Test
    public void signingTodayShowsTheRewardAndMarksTheDay() throws Exception {
        SignedInUser.signIn("13800000081");
        SignInPresenter presenter = new SignInPresenter(view);

        presenter.requestDailySign();
        DailySignInfoBean week = (DailySignInfoBean) next("showDailySign");
        assertEquals(7, week.getSign().size());
        // Tiles are Monday (goodsDays 1) to Sunday: the days before today's were missed.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        for (int i = 0; i < today; i++) assertEquals(2, week.getSign().get(i).getIsSign());
        DailySignInfoBean.DailySignAndUserInfoBean day = week.getSign().get(today);
        assertEquals(0, day.getIsSign());
        assertEquals(1, day.getCheckHighlight());
        DailySignInfoBean.SignUserCumulativeBean box = week.getBox().get(0);
        assertEquals(2, box.getTreasureBoxStatus());
        presenter.requestSignGoods(box.getSignDays());
        next("onRepairFailed");
        assertEquals("累加天数不够", ShadowToast.getTextOfLatestToast());

        presenter.requestRepair(day.getGoodsDays());
        @SuppressWarnings("unchecked")
        List<RepairSignInfoBean.SignGoodsInfoBean> goods = (List<RepairSignInfoBean.SignGoodsInfoBean>) next("showSignGoods");
        assertFalse(goods.isEmpty());

        presenter.requestDailySign();
        assertEquals(1, ((DailySignInfoBean) next("showDailySign")).getSign().get(today).getIsSign());

        presenter.requestRepair(day.getGoodsDays());
        next("hideLoading");
        assertEquals("已经签到", ShadowToast.getTextOfLatestToast());
    }

    /** Lets the main looper run until the view is told something, and checks what. */
    private Object next(String method) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (told.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("the view was told something", !told.isEmpty());
        Object[] call = told.remove(0);
        assertEquals(method, call[0]);
        return call[1];
    }
}
