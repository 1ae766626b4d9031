/*
 * Describes a user list. The model loads a List of User, the view shows the whole list or one user
 * by index, and the presenter refreshes without arguments.
 */
package app.callback3;

import com.telvavan.yindui.login.bean.User;

import java.util.List;

import app.base.presenter.PresenterView;
import app.callback.ApiObserver;

public interface UserListContract {
    interface View2 extends PresenterView {

        void showUsers(List<User> users);

        /**
         * The user is typed as Object, not User, so callers can pass any type and the view must
         * cast it.
         */
        void showUserAt(int index, Object user);

    }

    interface Model {

        void loadUsers(ApiObserver<List<User>> observer);

    }

    interface Presenter {

        void refreshUsers();

    }
}
