/*
 * Sends a friend application for a user id through ApplyRequestBridge after a permission check,
 * and reports either sent or failed to the attached presenter. The check reads the data service
 * from the ServiceManager singleton on every call, so a change to that flag takes effect on the
 * next send.
 */
package app.friend.presenter;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;
import app.bridge2.ApplyRequestBridge;
import app.callback.ApiObserver;
import app.service.ServiceManager;
import app.social.contract.ContentContract;
import app.util3.AppUtils;

public class FriendAddPresenter extends PresenterList<ContentContract.ContentPresenter>
        implements ContentContract.ContentView {
    private ContentContract.ContentLoader model;

    /**
     * This constructor uses PresenterList's no-argument constructor, so no presenter is passed to
     * the base class, but the model is still set.
     */
    public FriendAddPresenter() {
        model = new ApplyRequestBridge();
    }

    public FriendAddPresenter(ContentContract.ContentPresenter p) {
        super(p);
        model = new ApplyRequestBridge();
    }

    @Override
    public void sendFriendApply(final int userId, int type, String applyMessage) {
        // When allowEmojiSend() is false, the user sees the permission_less toast and the method
        // returns before any request is made, so neither onFriendApplySent nor onFriendApplyFailed
        // is called.
        if (!ServiceManager.getInstance().getDataService().allowEmojiSend()) {
            ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
            return;
        }

        // The raw ApiObserver means the success payload arrives as a plain Object, and it is never
        // read.
        model.sendApplyRequest(userId, type, applyMessage, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                dispatchFriendApplySent(FriendAddPresenter.this, u -> u.onFriendApplySent());
            }

            @Override
            public void onApiError(ApiException e) {
                // A failure passes only the numeric error code to onFriendApplyFailed.
                dispatchFriendApplyFailed(FriendAddPresenter.this, u -> u.onFriendApplyFailed(e.getCode()));
            }
        });
    }

    public static void dispatchFriendApplyFailed(FriendAddPresenter t, Consumer<ContentContract.ContentPresenter> u) {
        t.dispatch(u);
    }

    public static void dispatchFriendApplySent(FriendAddPresenter t, Consumer<ContentContract.ContentPresenter> u) {
        t.dispatch(u);
    }
}
