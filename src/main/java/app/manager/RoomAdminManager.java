/*
 * Keeps the in-memory admin list for the current room. fetchMembers registers on the event bus,
 * clears the list and fills it from RoomApi. After that, RoomMemberEvent and AdminLoginMessage
 * edit the list on the main thread, each ending with switchNetService. clear empties the list and
 * unregisters, so fetchMembers and clear bracket one room's use.
 */
package app.manager;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.event.RoomMemberEvent;
import app.event.RoomRefreshEvent2;
import app.im.message.AdminLoginMessage;
import app.service.ServiceManager;
import app.session.UserSession;
import app.util3.EventBusUtils;

public class RoomAdminManager {
    private static RoomAdminManager instance;
    /**
     * getMemberList returns this same list, so callers see later edits and can change it.
     */
    private List<UserInfo> members = new ArrayList<>();

    private RoomAdminManager() {
    }

    /**
     * Creates the instance lazily, inside a lock on the class.
     */
    public static RoomAdminManager getInstance() {
        if (instance == null) {
            synchronized (RoomAdminManager.class) {
                if (instance == null) {
                    instance = new RoomAdminManager();
                }
            }
        }
        return instance;
    }

    public boolean isSelfManager() {
        return containsUser(UserSession.getInstance().getUser().userId);
    }

    public int getMemberCount() {
        return members.size();
    }

    public List<UserInfo> getMemberList() {
        return members;
    }

    public boolean containsUser(int userId) {
        for (UserInfo info : members) {
            if (info.getUserId() == userId) {

                return true;
            }
        }

        return false;
    }

    /**
     * False for the current user and for anyone already listed.
     */
    public boolean canAddMember(UserInfo info) {
        if (UserSession.getInstance().getUser().getUserId() == info.getUserId()) {
            return false;
        }
        return !containsUser(info.getUserId());
    }

    public void clear() {
        members.clear();

        EventBusUtils.unregister(this);
    }

    /**
     * The list is cleared before the request, so the previous room's admins vanish at once. An API
     * error leaves it empty.
     */
    public void fetchMembers(int roomId, int roomType) {
        EventBusUtils.register(this);
        members.clear();
        RoomApi.getUserAdminList(roomId, roomType, new ApiObserver<List<UserInfoRespBean>>() {
            @Override
            public void onSuccess(List<UserInfoRespBean> data) {
                members.clear();
                for (UserInfoRespBean bean : data) {
                    members.add(bean.toUserInfo());
                }
            }

            @Override
            public void onApiError(ApiException error) {
            }
        });
    }

    /**
     * Every entry with the event's user id is removed first, so an add never duplicates. The user
     * is added back only when the event is the ADD constant, compared by reference. Any other
     * event leaves the user removed.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(RoomMemberEvent event) {
        Iterator<UserInfo> iterator = members.iterator();

        while (iterator.hasNext()) {
            if (iterator.next().getUserId() == event.getUserInfo().getUserId()) {
                iterator.remove();
            }
        }

        if (event == RoomMemberEvent.ADD) {
            members.add(event.getUserInfo());
        }

        ServiceManager.getInstance().switchNetService();
    }

    /**
     * When admin is true, userInfo is added if absent; if that user is the current user, a toast
     * shows and RoomRefreshEvent2(1) is posted. Otherwise every entry matching toUserId is
     * removed. If that id is the current user's, the toast and RoomRefreshEvent2(2) follow each
     * removed entry.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(AdminLoginMessage message) {
        Iterator<UserInfo> iter;

        if (message.admin) {
            if (!containsUser(message.userInfo.getUserId())) {
                members.add(message.userInfo);
            }
            if (message.userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
                ToastUtils.show("你被设置为房间管理员了");
                EventBus.getDefault().post(new RoomRefreshEvent2(1));
            }
        } else {

            iter = members.iterator();
            while (iter.hasNext()) {
                if (iter.next().getUserId() == message.toUserId) {
                    iter.remove();
                    if (message.toUserId == UserSession.getInstance().getUser().userId) {
                        ToastUtils.show("你的房间管理员权限被移除了");
                        EventBus.getDefault().post(new RoomRefreshEvent2(2));
                    }
                }
            }
        }

        ServiceManager.getInstance().switchNetService();
    }

}
