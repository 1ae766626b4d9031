/*
 * Loads a friend's title and remark and keeps them current from event bus events. loadFriendInfo
 * records the id and fetches the info; a non-null result pushes both fields to the view. The
 * constructor registers this presenter on the event bus, so unregister must be called when the
 * view is done, or the handlers keep receiving events. Each handler acts only when the event's
 * userId equals the stored friendId.
 */
package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge.FriendInfoLoader;
import app.callback2.FriendCallbacks;

import app.util3.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;

import app.event.FriendTitleResetEvent;
import app.event.FriendTitleEvent;
import app.event.FriendRemarkEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 好友信息
 */
public class FriendInfoPresenter extends PresenterList<FriendCallbacks.FriendActions> implements FriendCallbacks.FriendInfoRequester {

    /**
     * Id from the latest loadFriendInfo call; all three event handlers compare against it. It stays
     * 0 until the first call.
     */
    public int friendId;

    // 好友信息加载器
    public FriendCallbacks.FriendInfoCallback loader = new FriendInfoLoader();

    // 构造方法：初始化 View 和事件总线
    public FriendInfoPresenter(FriendCallbacks.FriendActions view) {
        super(view);
        // Registering here means every instance is subscribed from construction, before
        // loadFriendInfo sets friendId.
        EventBusUtils.register(this); // 注册事件总线
    }

    @Override
    public void loadFriendInfo(int friendId) {
        // The id is stored before the request starts, so events that arrive while the fetch is
        // pending are already filtered against the new friend.
        this.friendId = friendId;
        loader.fetchFriendInfo(friendId, new ApiObserver<FriendInfoBean>() {

            @Override
            public void onSuccess(FriendInfoBean friendInfoBean) {
                // A null bean leaves the view unchanged; title and remark are dispatched as two
                // separate calls.
                if (friendInfoBean != null) {
                    // 通知 UI 显示好友称号
                    dispatch(view -> view.setFriendNote(friendInfoBean.getFriendTitle()));
                    // 通知 UI 显示好友备注
                    dispatch(view -> view.setFriendRemark(friendInfoBean.getRemarks()));
                }
            }

            // API errors are ignored, so the view keeps whatever values it showed before.
            @Override
            public void onApiError(ApiException e) {
            }
        });
    }

    // 释放资源，反注册事件总线
    public void unregister() {
        EventBusUtils.unregister(this);
    }


    /**
     * 更新好友称号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleEvent event) {
        if (friendId == event.userId) {
            // 通知 UI 显示更新后的好友称号
            dispatch(view -> view.setFriendNote(event.title));
        }
    }

    /**
     * 重置好友称号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendTitleResetEvent event) {
        // A reset sends an empty string to setFriendNote rather than null.
        if (friendId == event.userId) {
            // 通知 UI 清空好友称号
            dispatch(view -> view.setFriendNote(""));
        }
    }

    /**
     * 设置好友备注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarkEvent event) {
        if (friendId == event.userId) {
            // 通知 UI 显示更新后的好友备注
            dispatch(view -> view.setFriendRemark(event.remark));
        }
    }
}
