package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.lantaren.slice.RoomSkyRedListSlice;
import com.telvavan.yindui.login.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.api.GiftApi;
import app.chat.rongyun.RongCloudManager;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.manager.RoomRedPacketManager;
import app.presenter2.SignedInUser;
import app.util3.AppUtils;
import backend.BackendStandIn;

/**
 * A red packet in the room: the red goods gift sent in the room puts a packet in the room's list
 * (the room hears of it through IM); once its countdown has run, opening it in its dialog brings a
 * share of the coins, shown as the result, and the luck list shows who got what.
 */
@RunWith(RobolectricTestRunner.class)
public class SkyRedOpenDialogTest {

    private ActivityController<Activity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void openingThePacketBringsAShare() throws Exception {
        RongCloudManager.getInstance().initRongCloud(null); // as the start screen does
        Object entered = OwnRoom.enter("13800000097");
        assertTrue("entered: " + entered, entered instanceof RoomInfo);
        RoomRedPacketManager.getInstance().registerEvents(); // as the login does
        BackendStandIn.store().setRedWaitMs(0);
        UserInfo self = UserInfo.buildSelf();
        BackendStandIn.store().credit(self.getUserId(), 100, 520);
        LantaRenManager room = LantaRenManager.getInstance();
        // Its parameters go out as room id, room type, the receivers, gift id and count.
        GiftSendRespBean sent = SignedInUser.await(o -> GiftApi.sendVoiceGifts(room.getRoomId(), room.getRoomType(), self,
                new UserInfo[]{self}, 1003, 1, 0, 0, 0, 0, o));
        assertEquals(0, BackendStandIn.store().balanceOf(self.getUserId(), 100));
        OwnRoom.runUntil(() -> RoomRedPacketManager.getInstance().getRedList().size() == 1);
        RoomSkyRedListSlice.RedPacketItem packet = RoomRedPacketManager.getInstance().getRedList().get(0);
        OwnRoom.runUntil(() -> packet.state == RoomSkyRedListSlice.STATE_OPEN);

        screen = Robolectric.buildActivity(Activity.class).setup();
        SkyRedOpenDialog dialog = new SkyRedOpenDialog(screen.get(), packet);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.iv_open).performClick();
        OwnRoom.runUntil(() -> packet.state == 4);

        assertEquals(String.format(AppUtils.getStringById(R.string.gold_d), 104),
                ((TextView) dialog.findViewById(R.id.tv_result_tile)).getText().toString());
        assertEquals(104, BackendStandIn.store().balanceOf(self.getUserId(), 100));

        // Who else was lucky: the list of those who opened it, with what each got.
        dialog.findViewById(R.id.tv_see_other_luck).performClick();
        OwnRoom.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RoomLuckListDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_num) != null);
        assertEquals("104", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_num)).getText().toString());
    }
}
