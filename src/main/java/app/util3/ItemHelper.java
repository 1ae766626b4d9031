/*
 * Reads the id of an equipped item from the current session, and updates goods counts held by
 * GoodsDataManager. getUserItemId maps a numeric type to a field of the session user, or, for type
 * 4, to the door id of the session room info. useGoods stores the count for goods types 100, 101,
 * 106 and 107 and can post a GoodsCountChangedEvent so listeners refresh. useGoodsList calls it
 * per entry with refresh off, so a batch produces one event.
 */
package app.util3;

import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.List;

import app.session.UserSession;

import app.download2.GoodsDataManager;

import app.event.GoodsCountChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class ItemHelper {

    /**
     * Types other than 3, 4, 6, 7 and 12 give 0, and so does type 4 when the session has no room
     * info.
     */
    public static int getUserItemId(int type) {
        User user = UserSession.getInstance().getUser();
        switch (type) {
            case 3:
                return user.headgearId;
            case 4:
                RoomInfo info = UserSession.getInstance().getRoomInfo();
                if (info == null) {
                    return 0;
                }
                return info.getDoorId();
            case 6:
                return user.chatBubbleId;
            case 7:
                return user.nicknameLabelId;
            case 12:
                return user.carId;
        }
        return 0;
    }

    /**
     * Other goods types change no count, but with needRefresh set the event is still posted.
     */
    public static void useGoods(GoodsNumInfoBean data, boolean needRefresh) {
        if (data == null) {
            return;
        }
        switch (data.getGoodsType()) {
            case 100: {
                GoodsDataManager.getInstance().setGoods100Count(data.getGoodsNum());
            }
            break;
            case 101: {
                GoodsDataManager.getInstance().setGoods101Count(data.getGoodsNum());
            }
            break;
            case 106: {
                GoodsDataManager.getInstance().setGoods106Count(data.getGoodsNum());
            }
            break;
            case 107: {
                GoodsDataManager.getInstance().setGoods107Count(data.getGoodsNum());
            }
            break;
        }
        if (needRefresh) {
            EventBus.getDefault().post(new GoodsCountChangedEvent());
        }
    }

    /**
     * Applies each entry without refreshing, then posts a single GoodsCountChangedEvent for the whole list;
     * a null or empty list posts nothing.
     */
    public static void useGoodsList(List<GoodsNumInfoBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (GoodsNumInfoBean data : list) {
            useGoods(data, false);
        }
        EventBus.getDefault().post(new GoodsCountChangedEvent());
    }
}
