/*
 * Declares follow and unfollow actions on a user: Request2 sends each with an ApiObserver for the
 * result, Listener receives followed and unfollowed events with an event id, and View2 shows
 * following, follower and count states.
 */
package app.contract2;

import com.telvavan.yindui.login.bean.UserInfo;

import app.callback.ApiObserver;

import app.base.presenter.PresenterView;

public interface FollowContract {
    interface View2 extends PresenterView {
        void showFollowing();

        void showUnfollowed();

        void showFollowers(int relationType);

        void showFollowCount(int count);
    }

    interface Listener {
        void onFollowed(UserInfo data, String eventId);

        void onUnfollowed(UserInfo data, String eventId);
    }

    interface Request2 {
        void requestFollowUser(UserInfo userInfo, String data, ApiObserver observer);

        void requestUnfollowUser(UserInfo userInfo, String data, ApiObserver observer);
    }
}
