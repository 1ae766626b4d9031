package app.social.contract;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ChannelContract {

    /**
     * Open, close, pin and mute events are each keyed by channelId.
     */
    interface ChannelPresenter extends PresenterView {

        void setChannelType(int type);

        void refreshChannels();

        void onChannelOpened(int channelId);

        void onChannelClosed(int channelId);

        void onChannelPinned(int channelId);

        void onChannelMuted(int channelId);
    }

    interface ChannelView {

        void updateRemark(String id, int channelType, String name);

        void deleteFriend(String id, int channelType);

        void loadRemarkList();
    }

    interface ChannelLoader {

        void clearAllApplies(ApiObserver observer);

        void clearApply(String key, ApiObserver observer);

        /**
         * Agrees to a friend application by a key and value pair; the result type is left open by
         * the raw observer.
         */
        void agreeFriendApply(String key, String value, ApiObserver observer);
    }
}
