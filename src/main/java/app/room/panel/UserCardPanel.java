/*
 * Shows a room user's profile card as a sliding panel and turns the card's button callbacks into
 * presenter and room-manager requests. onBackClicked must run first: it registers for events,
 * creates or fetches the four presenters and sets this panel as the card's callback. A
 * UserInfoGetter event then fills userInfo, works out isSelf, isRoomOwner, hasMic and isMicOn,
 * binds the card and shows the panel. The action methods read these fields, so they rely on that
 * event having arrived. Presenter results come back through the many view-interface methods; most
 * are empty, and others show toasts.
 */
package app.room.panel;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.resp.AccuProfitRespBean;
import com.telvavan.yindui.lantaren.view.UserCardView;

import app.base.presenter.PresenterList;

import app.session.UserSession;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;
import app.manager.RoomAdminManager;
import app.manager.EventTracker;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.SliceRoomUserCardBinding;

import app.friend.presenter.FriendAddPresenter;

import app.popup2.TextSendPopup;

import app.util3.AppUtils;
import app.util3.CropHelper;

import app.contract2.UserInfoContract;
import app.contract2.UserDetailContract;
import app.contract2.AccuProfitContract;

import app.social.contract.ContentContract;

import app.model3.CloseMaskLayersEvent;
import app.model3.UserInfoGetter;
import app.model3.BoolHolderC;

import app.lantaren.presenter.MicManagePresenter;
import app.lantaren.presenter.MicUserPresenter;
import app.lantaren.presenter.UserBanPresenter;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class UserCardPanel extends BasePageFragment<RoomActivity, SliceRoomUserCardBinding> implements UserDetailContract.View2, AccuProfitContract.AccuProfitView, UserInfoContract.View2, ContentContract.ContentPresenter, UserCardView.RoomCardCallback {


    /**
     * Fetched from the activity in onBackClicked. It receives onDetailChanged from each
     * UserInfoGetter event, onDetailSaved from onPushMicDown and onDetailUpdated from onInvite.
     */
    private UserDetailContract.Listener roomCardPresenter;
    /**
     * Used only by onSeatsHidden, which hands it the shown user's id.
     */
    private UserInfoContract.Listener cpCallback;
    /**
     * Fetched from the App rather than the activity. It sends the friend applications started by
     * onAddFriend and onApplyCp.
     */
    private ContentContract.ContentView giftPresenter;
    /**
     * A new MicManagePresenter built in onBackClicked. Each of its calls passes the room id, the
     * room type and the seat id that findMicIdOnUser returns for the shown user.
     */
    private AccuProfitContract.AccuProfitPresenter friendPresenter;
    /**
     * The user the card shows. Each UserInfoGetter event replaces it, and showDetailUser replaces
     * it only when the ids match.
     */
    private UserInfo userInfo;
    private boolean isSelf;
    private boolean hasMic;
    private boolean isRoomOwner;
    /**
     * Recomputed only when hasMic is true, so for a user without a seat it keeps the value from an
     * earlier card.
     */
    private boolean isMicOn;

    @Override
    public void onMicOn() {
        // onMicLock and onMicOff pass the same three arguments to loadProfitDetail and
        // withdrawProfit.
        friendPresenter.submitProfit(
                LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                LantaRenManager.getInstance().findMicIdOnUser(userInfo.getUserId())
        );
    }

    @Override
    public void onMicLock() {
        friendPresenter.loadProfitDetail(
                LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                LantaRenManager.getInstance().findMicIdOnUser(userInfo.getUserId())
        );
    }

    /**
     * Hands the code to AppUtils.showRequestError for its generic message.
     */
    @Override
    public void showProfitCount(int errorCode) {
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void showProfitError() {

    }

    @Override
    public void showProfitSummary(AccuProfitRespBean accuProfitRespBean) {

    }

    @Override
    public void showDetail() {

    }

    @Override
    public void showDetailEmpty() {

    }

    @Override
    public void showDetailUser(UserInfo userInfo) {
        // Ignores a reply for any other user, so a late response for an earlier card cannot
        // replace the one now shown. On a match it rebinds the card, keeping the visibility flags
        // from the last UserInfoGetter event.
        if (this.userInfo.getUserId() != userInfo.getUserId()) return;
        this.userInfo = userInfo;
        viewHolder.userCardView.setData(userInfo);
        viewHolder.userCardView.updateSectionVisibility(isRoomOwner, hasMic, isMicOn);
    }

    @Override
    public void showDetailOwner(UserInfo info) {

    }

    @Override
    public void hideDetail() {

    }

    @Override
    public void showDetailTag(int i) {

    }

    @Override
    public void showInfo(int userType, int userId) {

    }

    @Override
    public void showRank(int rank) {

    }

    @Override
    public void showPair(int i, int i1) {

    }

    @Override
    public void showRank2(int i) {

    }

    @Override
    public void showCoins(int i) {

    }

    @Override
    public void showProfitLoading() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void hideProfitLoading() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showProfitSuccess() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void setOnlineState(boolean state) {

    }

    @Override
    public void showUserBlank() {

    }

    @Override
    public void showWithdrawAmount(int i) {

    }

    @Override
    public void showTransferAmount(int i) {

    }

    @Override
    public void setBlockState(boolean blocked) {
        // The blocked flag is not read; any call hides the card's optional sections.
        viewHolder.userCardView.hideOptionalSections();
    }

    @Override
    public void showTotalProfit(int i) {

    }

    @Override
    public void showRewardCount(int i) {

    }

    @Override
    public void showDetailLoading() {

    }

    @Override
    public void onAddFriend() {
        // The loading dialog opened here is dismissed in onFriendApplySent on success or in
        // onFriendApplyFailed on error.
        LoadingDialog.getInstance(getActivity()).show();
        // Sends 1 with an empty message, while onApplyCp sends the text typed in its popup. The
        // tracker then records user_card_cp.
        giftPresenter.sendFriendApply(userInfo.getUserId(), 1, "");
        EventTracker.getInstance().trackEvent("user_card_cp");
    }

    @Override
    public void showProfitStatus(int i) {

    }

    @Override
    public void refreshDetail() {

    }

    @Override
    public void showEmptyProfit() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showDetailCount(int i) {

    }

    @Override
    public void setDetailState(int errorCode) {
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void onPushMicUp() {
        // The mic request runs only from the onGranted callback of the RECORD_AUDIO permission
        // flow; onFailure does nothing.
        CropHelper.CropBuilder.forActivity(getActivity())
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .build().startCrop(new CropHelper.CropCallbackAdapter() {
                    @Override
                    public void onGranted() {
                        // requestMic is called with 0. On success, a result of -1 posts
                        // BoolHolderC(true), and any other result does nothing here.
                        LantaRenManager.getInstance().requestMic(0, new LantaRenManager.MicStateCallback() {
                            @Override
                            public void onError(int errorCode) {
                                // Four codes have their own toasts: 40029 the mics-full text,
                                // 40034 the needs-review text, 40017 the occupied text and 40016
                                // the no-usable-mic text. Every other code goes to
                                // showRequestError.
                                if (errorCode == 40029) {
                                    ToastUtils.show(R.string.text_mics_is_full);
                                } else if (errorCode == 40034) {
                                    ToastUtils.show(R.string.text_mics_need_review);
                                } else if (errorCode == 40017) {
                                    ToastUtils.show(R.string.text_mic_been_occupied);
                                } else if (errorCode == 40016) {
                                    ToastUtils.show(R.string.no_mic_can_use_tip);
                                } else {
                                    AppUtils.showRequestError(errorCode);
                                }
                            }

                            @Override
                            public void onSuccess(int integer) {
                                if (integer == -1) EventBus.getDefault().post(new BoolHolderC(true));
                            }
                        });

                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void onPushMicDown() {
        // Users on their own card close their mic directly; for anyone else the request needs
        // isRoomOwner, user type one, or admin permission, and otherwise nothing happens.
        if (isSelf) {
            // Closes through LantaRenManager directly, with no presenter call.
            LantaRenManager.getInstance().closeMic();
        } else if (isRoomOwner || AppUtils.isUserTypeOne()) {
            // Owners and type-one users skip the admin check below. This branch and the
            // canAddMember branch send the same onDetailSaved request.
            roomCardPresenter.onDetailSaved(
                    LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(),
                    userInfo
            );
        } else if (RoomAdminManager.getInstance().canAddMember(userInfo)) {
            roomCardPresenter.onDetailSaved(
                    LantaRenManager.getInstance().getRoomId(),
                    LantaRenManager.getInstance().getRoomType(),
                    userInfo
            );
        }
    }

    @Override
    public void onInvite() {
        // Passes the room id and type, the shown user and 0 to onDetailUpdated.
        roomCardPresenter.onDetailUpdated(
                LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                userInfo, 0
        );
    }

    @Override
    public void onSeatsHidden() {
        cpCallback.onUserError(userInfo.getUserId());
    }

    @Override
    public void onMicOff() {
        friendPresenter.withdrawProfit(
                LantaRenManager.getInstance().getRoomId(),
                LantaRenManager.getInstance().getRoomType(),
                LantaRenManager.getInstance().findMicIdOnUser(userInfo.getUserId())
        );
    }

    @Override
    public void hideDetailLoading() {
        ToastUtils.show(R.string.text_invite_success);
    }

    @Override
    public void onFriendApplySent() {
        // The local copy is marked friendState 1 and deleteUserId 0 before bindFriendButton
        // redraws the button from it, so the card changes without fetching the user again.
        LoadingDialog.getInstance(getActivity()).dismiss();
        userInfo.friendState = 1;
        userInfo.deleteUserId = 0;
        viewHolder.userCardView.bindFriendButton();
    }

    @Override
    public void onFriendApplyFailed(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Code 30012 shows the apply-limit toast; other codes go to showRequestError.
        if (code == 30012) {
            ToastUtils.show(R.string.text_apply_reach_limit);
        } else {
            AppUtils.showRequestError(code);
        }
    }

    @Override
    public void showDetailBadge(int errorCode) {
        // Codes 40041 and 40015 get the already-invited and not-in-room toasts; the rest go to
        // showRequestError.
        if (errorCode == 40041) {
            ToastUtils.show(R.string.text_already_invited);
        } else if (errorCode == 40015) {
            ToastUtils.show(R.string.user_not_in_room);
        } else {
            AppUtils.showRequestError(errorCode);
        }
    }

    @Override
    public void showProfitRefresh() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public Animation getHideAnimation() {
        // Both directions load XML slide animations instead of building fixed-distance ones in
        // code.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        // friendPresenter is built here, while the other three come from getComponent on the
        // activity or the App with this view passed in. That is why unregisterEventBus later
        // removes this view from those three.
        friendPresenter = new MicManagePresenter(this);
        roomCardPresenter = getActivity().getComponent(MicUserPresenter.class, this);
        cpCallback = getActivity().getComponent(UserBanPresenter.class, this);
        giftPresenter = ((App) getActivity().getApplication()).getComponent(FriendAddPresenter.class, this);
        viewHolder.userCardView.setRoomCardCallback(this);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Each presenter is cast to PresenterList. The null checks cover an unregister that
        // happens before onBackClicked has set the presenters.
        if (roomCardPresenter != null) ((PresenterList) roomCardPresenter).removeView(this);
        if (cpCallback != null) ((PresenterList) cpCallback).removeView(this);
        if (giftPresenter != null) ((PresenterList) giftPresenter).removeView(this);
    }

    @Override
    public SliceRoomUserCardBinding createViewHolder(@NonNull LayoutInflater inflater,
                                                     @NonNull ViewGroup parent) {
        return SliceRoomUserCardBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onApplyCp() {
        // The loading dialog opens only when the user sends from the popup, not when the popup
        // appears.
        TextSendPopup popup = new TextSendPopup(getActivity());
        popup.setSendListener(new TextSendPopup.OnSendListener() {
            @Override
            public void onSend(String text) {
                LoadingDialog.getInstance(getActivity()).show();
                giftPresenter.sendFriendApply(userInfo.getUserId(), 1, text);
            }
        });
        popup.showAtBottom(viewHolder.userCardView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoGetter event) {
        // userInfo is set before onDetailChanged runs, so the reply's id check in showDetailUser
        // compares against the new user.
        userInfo = event.user;
        roomCardPresenter.onDetailChanged(userInfo.getUserId());
        isSelf = UserSession.getInstance().getUser().userId == userInfo.getUserId();
        isRoomOwner = LantaRenManager.getInstance().isRoomOwner();
        // A zero from findMicIdByUser means no seat. When a seat exists, its id is looked up again
        // through findMicIdOnUser to fetch the seat with findMicById.
        hasMic = LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()) != 0;
        if (hasMic) {
            int micId = LantaRenManager.getInstance().findMicIdOnUser(userInfo.getUserId());
            // The mic is on unless the seat is muted (state 3); the card offers 开麦 only then.
            isMicOn = LantaRenManager.getInstance().findMicById(micId).getMicState() != 3;
        }
        viewHolder.userCardView.setData(userInfo);
        viewHolder.userCardView.updateSectionVisibility(isRoomOwner, hasMic, isMicOn);
        // showPanel runs after binding, so the card appears already filled.
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMaskLayersEvent event) {
        // Any CloseMaskLayersEvent dismisses the card, whatever it shows.
        onDismiss();
    }
}
