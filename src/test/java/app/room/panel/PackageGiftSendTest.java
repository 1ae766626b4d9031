package app.room.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvavan.yindui.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.manager.BackpackManager;
import app.manager.OwnRoom;
import app.model3.UserInfoWrapper;
import app.presenter2.SignedInUser;
import app.session.UserSession;
import backend.BackendStandIn;

/**
 * The room gift panel's package tab: a gift held in the package is sent to the user the panel was
 * opened for (as a user card opens it); it is taken from the package, not paid in coins, and the
 * receiver gets its worth in diamonds.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageGiftSendTest {

    private ActivityController<RoomActivity> controller;

    @After
    public void leave() {
        if (controller != null) controller.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void aPackageGiftIsTakenFromThePackage() throws Exception {
        User receiver = SignedInUser.signIn("13800000173");
        assertTrue(OwnRoom.enter("13800000174") instanceof RoomInfo);
        int me = UserSession.getInstance().getUser().userId;
        BackendStandIn.store().grant(me, 1001, 3);
        BackpackManager.getInstance().fetchPackages(false);
        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001) != null);

        controller = Robolectric.buildActivity(RoomActivity.class).setup();
        RoomActivity room = controller.get();
        EventBus.getDefault().post(new UserInfoWrapper(new UserInfo().setUserId(receiver.userId)));
        idle();
        room.findViewById(R.id.rl_my_package).performClick();
        idle();
        room.findViewById(R.id.tv_send).performClick();

        OwnRoom.runUntil(() -> BackpackManager.getInstance().findPackage(1001).getGoodsNum() == 2);
        assertEquals(1, BackendStandIn.store().balanceOf(receiver.userId, 101));
        assertEquals(0, BackendStandIn.store().balanceOf(me, 100));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
