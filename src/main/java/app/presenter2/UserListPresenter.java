/*
 * Presenter that keeps a list of users filtered by a sex value and a tab index, reloads it through
 * a model with a one-minute throttle, and forwards several other requests. Changing either filter
 * through acceptApply or kickUser clears the cached list. setAutoRefresh then loads a fresh batch,
 * post-processes it in a second chained model call and merges it into users. The loading flag and
 * lastLoadTime keep at most one load in flight and space non-forced loads apart.
 */
package app.presenter2;

import app.api.impl.UserApiImpl;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract3.UserListContract;
import app.service.ServiceManager;
import app.session.UserSession;
import app.util3.AppUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.UserApplyNumBean;

import java.util.ArrayList;
import java.util.List;

public class UserListPresenter extends PresenterList<UserListContract.UserListView> implements UserListContract.UserListPresenter {
    private UserListContract.UserListModel userModel;
    private List<UserInfo> users;
    private int tabIndex;
    private int sex;

    private long lastLoadTime;
    /**
     * True from the start of a load until either callback of the chain finishes; while set,
     * setAutoRefresh returns at once.
     */
    private boolean loading;

    public UserListPresenter(UserListContract.UserListView view) {
        super(view);
        users = new ArrayList<>();
        lastLoadTime = 0;
        userModel = new UserApiImpl();
        // The filter starts opposite to the session user's sex: 1 if that user's sex is 2,
        // otherwise 2, and 2 when no user is signed in.
        if (UserSession.getInstance().getUser() == null) {
            sex = 2;
        } else {
            if (UserSession.getInstance().getUser().getSex() == 2) {
                sex = 1;
            } else {
                sex = 2;
            }
        }
    }

    /**
     * Looks up the entry in usersNew with the same id, copies its data into the cached user
     * through update, and stops at the first match.
     */
    private void mergeUser(List<UserInfo> usersNew, UserInfo user) {
        for (UserInfo info : usersNew) {
            if (info.getUserId() == user.getUserId()) {
                user.update(info);
                usersNew.remove(user);
                break;
            }
        }
    }

    /**
     * Each cached user is checked against the new batch before the batch is appended to users.
     */
    private void mergeUsers(List<UserInfo> list) {
        for (UserInfo user : users) {
            mergeUser(list, user);
        }
        users.addAll(list);
    }

    @Override
    public void acceptApply(int status) {
        // Only a changed tab clears the cache; passing the current index keeps it.
        if (tabIndex != status) {
            tabIndex = status;
            users.clear();
        }
    }

    @Override
    public void rejectApply(int userId) {
        // Without permission a toast is shown and no request is made.
        if (!ServiceManager.getInstance().getDataService().hasPermission()) {
            ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
            return;
        }
        userModel.loadUserInfo(userId, new ApiObserver() {

            @Override
            public void onApiError(ApiException exception) {
                // The error code goes to showApplyCount; a successful load shows the empty state
                // instead.
                dispatch(view -> view.showApplyCount(exception.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(UserListContract.UserListView::showEmpty);
            }
        });
    }

    @Override
    public boolean canSendApply(int userId) {
        // Answers directly from the model; no callback is involved.
        return userModel.isFriend(userId);
    }

    @Override
    public void setAutoRefresh(boolean ifRefresh) {
        if (loading) {
            return;
        }

        // Within 60,000 ms of the last successful load only ifRefresh true goes through; 30 s
        // after a load, false is skipped and true reloads.
        if (System.currentTimeMillis() - lastLoadTime < 1000 * 60 && !ifRefresh) {
            return;
        }

        // Set before the call, so a second setAutoRefresh during loading returns early.
        loading = true;
        userModel.loadUserList(sex, tabIndex, new ApiObserver<List<UserInfo>>() {
            @Override
            public void onSuccess(List<UserInfo> data) {
                // The raw list passes through updateUserList before merging; a failure there ends
                // the load the same way a failure of the first call does.
                userModel.updateUserList(data, new ApiObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> data) {
                        // lastLoadTime moves only on full success, so after an error the throttle
                        // still counts from the last good load.
                        lastLoadTime = System.currentTimeMillis();
                        mergeUsers(data);
                        // The view receives this batch, not the whole cached users list.
                        dispatch(view -> view.showUserList(data));
                        loading = false;
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                        dispatch(UserListContract.UserListView::onLoadComplete);
                        loading = false;
                    }
                });

            }

            @Override
            public void onApiError(ApiException exception) {
                dispatch(UserListContract.UserListView::onLoadComplete);
                loading = false;
            }
        });
    }

    @Override
    public void setMuted(boolean isMuted) {
        userModel.loadApplyNumber(new ApiObserver<UserApplyNumBean>() {
            @Override
            public void onSuccess(UserApplyNumBean data) {
                // The view gets totalNum minus applyNum, for example 10 and 3 give 7, together
                // with isMuted.
                dispatch(view -> view.updateUserState(data.totalNum - data.applyNum, isMuted));
            }

            @Override
            public void onApiError(ApiException exception) {
                dispatch(view -> view.setRefreshing(isMuted));
            }
        });
    }

    @Override
    public void kickUser(int userId) {
        // Same pattern as acceptApply: a new value replaces sex and clears the cache.
        if (sex != userId) {
            sex = userId;
            users.clear();
        }
    }

    @Override
    public int getCurrentPage() {
        return tabIndex;
    }


    @Override
    public int getPageSize() {
        // Returns the current sex filter value.
        return sex;
    }
}
