package app.social.contract;

import com.telvavan.yindui.bussinessModel.bean.ExBean;

import java.util.List;

import app.callback.ApiObserver;
import app.base.presenter.PresenterView;

public interface ExContract {

    interface ExPresenter extends PresenterView {

        void onExFriendRemoved(ExBean ex);

        void onExFriendsCleared();

        void onSendApplyFailed(int errorCode);

        void onExFriendsLoaded(List<ExBean> items);

        void onLoadExFriendsFailed(int errorCode);

        void onApplySent(ExBean ex);

        void onClearExFriendsFailed(int errorCode);

        void onRemoveExFriendFailed(int errorCode);
    }

    interface ExView {

        void removeExFriend(ExBean ex);

        /**
         * Sends a friend application with the given message to the item's user.
         */
        void sendApply(ExBean ex, String applyMessage);

        void clearExFriends();

        void loadExFriends();
    }

    /**
     * Only refreshExFriends is typed, delivering List<ExBean>; the other loaders take a raw
     * ApiObserver.
     */
    interface ExLoader {

        void clearExFriends(ApiObserver observer);

        void sendApply(int userId, String info, ApiObserver observer);

        void removeExFriend(int userId, ApiObserver observer);

        void refreshExFriends(ApiObserver<List<ExBean>> observer);
    }

}
