/*
 * Sends user-list and user-state requests through a FollowApi-backed model and passes each result
 * to the attached views through dispatch, using static helpers that only forward to dispatch. The
 * no-argument constructor registers the presenter on the event bus, so its two main-thread
 * handlers receive ExtraPlainMessage and BanTipMessage. Those handlers share the followGuideShown
 * flag. A qualifying message shows a user detail once and clears the flag, and a ban tip for the
 * current user sets it again. A successful state change also posts a FollowGuideTipEvent, but only
 * while a stored preference is still unset.
 */
package app.lantaren.presenter;

import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.contract2.MemberContract;
import app.im.message.BanTipMessage;
import app.im.message.ExtraPlainMessage;
import app.manager.LantaRenManager;
import app.model2.FollowGuideTipEvent;
import app.room.api.FollowApi;
import app.session.UserSession;
import app.util3.EventBusUtils;
import app.util3.PreferenceStore;

import com.telvavan.yindui.base.request.exception.ApiException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class FollowPresenter extends PresenterList<MemberContract.MemberView> implements MemberContract.MemberPresenter {

    private MemberContract.MemberModel followService;
    /**
     * Starts true, is cleared after the first user detail is shown, and is set to true again only
     * by a BanTipMessage for the current user.
     */
    private boolean followGuideShown;

    public FollowPresenter() {
        this.followService = new FollowApi();
        this.followGuideShown = true;
        // Registering here, in the no-argument constructor, covers both constructors, because the
        // other one calls this().
        EventBusUtils.register(this);
    }

    public FollowPresenter(MemberContract.MemberView view) {
        // Runs the no-argument constructor first, so the service and event registration exist
        // before addView receives the view.
        this();
        addView(view);
    }

    @Override
    public void onUserAction(int offset, int count) {
        // The success callback ignores the returned data and only calls showUserList. On error,
        // the API error code goes to showPageIndex.
        followService.requestUserList(offset, count, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                notifyUnfollowed(FollowPresenter.this, view -> view.showUserList());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyUnfollowFailed(FollowPresenter.this, view -> {
                    view.showPageIndex(e.getCode());
                });
            }
        });
    }

    @Override
    public void changeUserState(int targetUserId, int status) {
        followService.requestUserAction(targetUserId, status, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // The follow guide tip is only posted the first time
                if (PreferenceStore.getInstance().getIntOrDefault("FOLLOW_ROOM_GUIDE_TIP", 0) == 0) {
                    PreferenceStore.getInstance().putInt("FOLLOW_ROOM_GUIDE_TIP", 1);
                    EventBus.getDefault().post(new FollowGuideTipEvent());
                }
                notifyFollowed(FollowPresenter.this, view -> view.onRefreshComplete());
            }

            @Override
            public void onApiError(ApiException e) {
                notifyFollowFailed(FollowPresenter.this, view -> {
                    view.showUserCount(e.getCode());
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExtraPlainMessage message) {
        // All four checks must pass: the user is not the room owner, the room is not followed, the
        // sender is not the current user, and the flag is still true. The flag is tested last, so
        // it is cleared only when the first three checks already hold.
        if (!LantaRenManager.getInstance().isRoomOwner()) {
            if (!LantaRenManager.getInstance().getRoomInfo().isFollow()) {
                if (message.userInfo.getUserId() != UserSession.getInstance().getUser().userId) {
                    if (!followGuideShown) return;
                    followGuideShown = false;
                    dispatch(view -> view.showUserDetail(message.userInfo));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanTipMessage message) {
        // Users are compared by id against the session user, so ban tips about anyone else leave
        // the flag unchanged.
        if (message.userId == UserSession.getInstance().getUser().userId) {
            followGuideShown = true;
        }
    }

    /**
     * Each of the four static helpers just calls dispatch on the given presenter, so they differ
     * only in name.
     */
    public static void notifyFollowFailed(FollowPresenter presenter, app.base.presenter.PresenterList.Consumer<MemberContract.MemberView> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyFollowed(FollowPresenter presenter, app.base.presenter.PresenterList.Consumer<MemberContract.MemberView> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyUnfollowFailed(FollowPresenter presenter, app.base.presenter.PresenterList.Consumer<MemberContract.MemberView> consumer) {
        presenter.dispatch(consumer);
    }

    public static void notifyUnfollowed(FollowPresenter presenter, app.base.presenter.PresenterList.Consumer<MemberContract.MemberView> consumer) {
        presenter.dispatch(consumer);
    }
}
