/*
 * Drives a user-info page through a request object and the view. onPageChanged only signals
 * whether a page request worked. onPageSelected converts the response's entries into UserInfo
 * objects for display. onUserPicked sends a request for the picked user and, on success, places
 * that user on the mic the server returned in the shared manager, posts that slot over EventBus
 * and updates the view.
 */
package app.lantaren.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.manager.LantaRenManager;

import app.contract2.UserInfoPageContract;

import app.model3.MicSlot;

import app.room.api.StubApi;

import org.greenrobot.eventbus.EventBus;

public class UserInfoPresenter extends PresenterList<UserInfoPageContract.View2>
        implements UserInfoPageContract.Listener {

    /**
     * Defaults to StubApi; public and non-final, so other code can assign another request object
     * before calls are made.
     */
    public UserInfoPageContract.Request2 userInfoModel = new StubApi();

    public UserInfoPresenter(UserInfoPageContract.View2 view) {
        super(view);
    }

    @Override
    public void onPageChanged(int page) {
        // A raw ApiObserver, so the result arrives as Object and is ignored; only success or
        // failure matters.
        userInfoModel.requestPage(page, new ApiObserver() {
            @Override
            public void onSuccess(Object result) {
                dispatch(v -> v.showPage());
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.showEmptyUsers());
            }
        });
    }

    @Override
    public void onPageSelected(int page, int i1, int pos) {
        userInfoModel.requestPageRecords(page, i1, pos, new ApiObserver<UserInfoPageRespBean>() {
            @Override
            public void onSuccess(UserInfoPageRespBean bean) {
                List<UserInfo> list = new ArrayList<>();
                // A null response yields an empty list instead of skipping the view call, so
                // showUsers runs on every success; only the bean is null-checked, not the list it
                // returns.
                if (bean != null) {
                    Iterator<UserInfoRespBean> iter = bean.getList().iterator();
                    while (iter.hasNext()) {
                        // Entries are converted in response order, so list positions match the
                        // server's.
                        list.add(iter.next().toUserInfo());
                    }
                }
                dispatch(v -> v.showUsers(list));
            }

            @Override
            public void onApiError(ApiException ex) {
                dispatch(v -> v.hideUsers());
            }
        });
    }

    @Override
    public void onUserPicked(int position, int groupId, UserInfo user) {
        userInfoModel.requestFollow(position, groupId, user, new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer resp) {
                // The Integer result is used as a mic id; the user is placed on that mic first, so
                // the findMicById lookup that follows sees the updated slot.
                LantaRenManager.getInstance().takeMic(resp, user);
                // Posting after the manager update means subscribers receive the slot that already
                // holds the picked user.
                EventBus.getDefault().post(new MicSlot(
                        LantaRenManager.getInstance().findMicById(resp), 0));
                dispatch(v -> v.showTotal(user.getUserId()));
            }

            @Override
            public void onApiError(ApiException ex) {
                // On failure only the error code reaches the view; the manager and EventBus are
                // not touched.
                dispatch(v -> v.refreshCount(ex.getCode()));
            }
        });
    }
}
