package app.callback3;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

import java.util.List;

/**
 * Contract for removing users from the black list. The model sends the ids, and the view receives
 * either the ids or an error code.
 */
public interface UnblockUserCallbacks {

    interface UnblockView extends PresenterView {

        void onUsersRemoved(List<String> tags);


        void onRemoveFailed(int code);
    }

    interface UnblockPresenter {

        /**
         * 保存到服务端
         *
         * @param userIds
         */
        void unblockUsers(List<String> userIds);

    }

    interface UnblockModel {

        void removeFromBlackList(List<String> userIds, ApiObserver callback);
    }
}
