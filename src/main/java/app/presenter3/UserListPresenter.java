/*
 * Loads the user list from the model and passes either the list or the failure to the attached
 * view. refreshUsers starts the request with an anonymous ApiObserver. Each callback wraps its
 * view call in a lambda and routes it through a static notify helper into dispatch, which is
 * inherited from PresenterList.
 */
package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.User;

import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.UserListContract;

import app.net.api.UserListApiImpl;

public class UserListPresenter extends PresenterList<UserListContract.View2>
        implements UserListContract.Presenter {
    private UserListContract.Model model = new UserListApiImpl();

    public UserListPresenter(UserListContract.View2 view) {
        super(view);
    }

    public static void notifyError(UserListPresenter presenter,
            PresenterList.Consumer<UserListContract.View2> action) {
        presenter.dispatch(action);
    }

    public static void notifyResult(UserListPresenter presenter,
            PresenterList.Consumer<UserListContract.View2> action) {
        presenter.dispatch(action);
    }

    @Override
    public void refreshUsers() {
        model.loadUsers(new ApiObserver<List<User>>() {
            @Override
            public void onSuccess(List<User> result) {
                notifyResult(UserListPresenter.this,
                        view -> view.showUsers(result));
            }

            @Override
            public void onApiError(ApiException error) {
                // Failures are reported through showUserAt with the error code and the exception's
                // data info, rather than through a separate error method.
                notifyError(UserListPresenter.this,
                        view -> view.showUserAt(error.getCode(), error.getDataInfo()));
            }
        });
    }
}
