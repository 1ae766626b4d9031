package app.friend.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.bridge2.StringPairBridge;
import app.callback.ApiObserver;
import app.social.contract.ChannelContract;

/**
 * Each outcome has its own static helper that only calls dispatch. Errors carry just the numeric
 * code from ApiException.
 */
public class FriendRemarkPresenter extends PresenterList<ChannelContract.ChannelPresenter>
        implements ChannelContract.ChannelView {
    private ChannelContract.ChannelLoader model = new StringPairBridge();

    public FriendRemarkPresenter(ChannelContract.ChannelPresenter p) {
        super(p);
    }

    @Override
    public void updateRemark(final String id, final int channelType, String name) {
        // The request carries only id and name.
        model.agreeFriendApply(id, name, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchChannelMuted(FriendRemarkPresenter.this, u -> u.onChannelMuted(channelType));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchChannelClosed(FriendRemarkPresenter.this, u -> u.onChannelClosed(e.getCode()));
            }
        });
    }

    @Override
    public void deleteFriend(final String id, final int channelType) {
        // Only id is sent. channelType comes back in the success callback exactly as it was passed
        // in.
        model.clearApply(id, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchChannelPinned(FriendRemarkPresenter.this, u -> u.onChannelPinned(channelType));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchSetChannelType(FriendRemarkPresenter.this, u -> u.setChannelType(e.getCode()));
            }
        });
    }

    @Override
    public void loadRemarkList() {
        // No arguments are sent, and success passes no data on; it only triggers refreshChannels.
        model.clearAllApplies(new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchRefreshChannels(FriendRemarkPresenter.this, u -> u.refreshChannels());
            }

            @Override
            public void onApiError(ApiException e) {
                dispatchChannelOpened(FriendRemarkPresenter.this, u -> u.onChannelOpened(e.getCode()));
            }
        });
    }

    public static void dispatchChannelMuted(FriendRemarkPresenter t, Consumer<ChannelContract.ChannelPresenter> u) {
        t.dispatch(u);
    }

    public static void dispatchChannelClosed(FriendRemarkPresenter t, Consumer<ChannelContract.ChannelPresenter> u) {
        t.dispatch(u);
    }

    public static void dispatchChannelPinned(FriendRemarkPresenter t, Consumer<ChannelContract.ChannelPresenter> u) {
        t.dispatch(u);
    }

    public static void dispatchSetChannelType(FriendRemarkPresenter t, Consumer<ChannelContract.ChannelPresenter> u) {
        t.dispatch(u);
    }

    public static void dispatchRefreshChannels(FriendRemarkPresenter t, Consumer<ChannelContract.ChannelPresenter> u) {
        t.dispatch(u);
    }

    public static void dispatchChannelOpened(FriendRemarkPresenter t, Consumer<ChannelContract.ChannelPresenter> u) {
        t.dispatch(u);
    }
}
