package app.dialog4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.GiftApi;
import app.chat.rongyun.RongCloudManager;
import app.manager.GoodsManager;
import app.manager.LantaRenManager;
import app.manager.OwnRoom;
import app.room.api.RankingApi;
import app.presenter2.SignedInUser;
import backend.BackendStandIn;
import gift.history.GiftHistory;

/**
 * The room's gift history: a gift sent in the room reaches the room as an IM message, is kept in
 * the history, and the history dialog lists it with its total worth for the room owner; the room's
 * contribution ranks count the sends of the day, the week, the month or all time.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftHistoryDialogTest {

    private ActivityController<Activity> screen;

    @After
    public void signOut() {
        if (screen != null) screen.pause().stop().destroy();
        OwnRoom.signOut();
    }

    @Test
    public void aGiftSentInTheRoomIsListed() throws Exception {
        RongCloudManager.getInstance().initRongCloud(null); // as the start screen does
        Object entered = OwnRoom.enter("13800000100");
        assertTrue("entered: " + entered, entered instanceof RoomInfo);
        UserInfo self = UserInfo.buildSelf();
        BackendStandIn.store().credit(self.getUserId(), 100, 100);
        // The goods catalogue, which the app holds from its start, before a gift reaches the room.
        OwnRoom.runUntil(() -> GoodsManager.getInstance().findGoodsById(1002) != null);
        LantaRenManager room = LantaRenManager.getInstance();
        // Its parameters go out as room id, room type, the receivers, gift id and count.
        GiftSendRespBean sent = SignedInUser.await(o -> GiftApi.sendVoiceGifts(room.getRoomId(), room.getRoomType(), self,
                new UserInfo[]{self}, 1002, 2, 0, 0, 0, 0, o));
        OwnRoom.runUntil(() -> !GiftHistory.getInstance().getHistory().isEmpty());

        screen = Robolectric.buildActivity(Activity.class).setup();
        GiftHistoryDialog dialog = new GiftHistoryDialog(screen.get());
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        TextView worth = dialog.findViewById(R.id.tv_live_text);
        assertEquals("总价值20金币", worth.getText().toString());
    }

    @Test
    public void theRoomsContributionRanksCountTheSendsOfTheirDayWeekMonthOrAll() throws Exception {
        RongCloudManager.getInstance().initRongCloud(null);
        OwnRoom.enter("13800000101");
        UserInfo self = UserInfo.buildSelf();
        BackendStandIn.store().credit(self.getUserId(), 100, 100);
        LantaRenManager room = LantaRenManager.getInstance();
        // Roses (1 coin) sent on a day of last month, of last week, of this week, and today (a Wednesday).
        String[] days = {"2025-02-20", "2025-03-03", "2025-03-11", "2025-03-12"};
        for (int i = 0; i < days.length; i++) {
            BackendStandIn.store().today(days[i]);
            int roses = 1 << i;
            SignedInUser.<GiftSendRespBean>await(o -> GiftApi.sendVoiceGifts(room.getRoomId(), room.getRoomType(), self,
                    new UserInfo[]{self}, 1001, roses, 0, 0, 0, 0, o));
        }
        // The rank panel's day, week, month and total tabs (rank_type 1-4), as its presenter asks.
        long[] expected = {8, 12, 14, 15};
        for (int type = 1; type <= 4; type++) {
            int rankType = type;
            List<RankingListRespBean> rank = SignedInUser.await(o -> new RankingApi().requestRanking(room.getRoomId(),
                    String.valueOf(room.getRoomType()), rankType, o));
            assertEquals("rank type " + type, expected[type - 1], rank.get(0).getRankVal());
        }
    }
}
