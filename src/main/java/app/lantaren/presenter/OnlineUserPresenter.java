/*
 * Feeds the seat user list and related room events to the attached views. Users are read from the
 * OnlineUserApi model, and three main-thread EventBus events trigger the updates.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

import app.base.presenter.PresenterList;
import app.contract2.SeatUserContract;
import app.util3.EventBusUtils;
import app.room.api.OnlineUserApi;

import org.greenrobot.eventbus.Subscribe;

import app.room.event.ContractRemovedEvent;
import app.room.event.RoomAdminEvent;
import app.room.event.RoomRefreshEvent;

import org.greenrobot.eventbus.ThreadMode;

public class OnlineUserPresenter extends PresenterList<SeatUserContract.View2>
        implements SeatUserContract.Listener {

    public SeatUserContract.Request2 model;

    public OnlineUserPresenter() {
        model = new OnlineUserApi();
        EventBusUtils.register(this);
    }

    private void pushUserList(SeatUserContract.View2 view) {
        // The list is read when the lambda runs, so each call fetches the model's current seat
        // users.
        view.showUsers(getOnlineUsers());
    }

    @Override
    public List<UserInfo> getOnlineUsers() {
        return model.getSeatUsers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        dispatch((view) -> pushUserList(view));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractRemovedEvent event) {
        // Removal and admin events pass their user or count straight to the view without touching
        // the model.
        dispatch((view) -> view.showUser(event.user));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomAdminEvent event) {
        dispatch((view) -> view.showUserCount(event.count));
    }
}
