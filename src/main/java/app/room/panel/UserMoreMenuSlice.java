/*
 * Runs a bottom-sliding panel of moderation actions for one room member. A ShowUserMenuEvent
 * stores the target user and sets which action rows are visible. That depends on the caller's room
 * role, the data service flags and the target's cached messageBanTime; then the panel is shown,
 * and a CloseUserMenuEvent just dismisses it. Every row tap goes to accept, which toggles the
 * target's voice stream, opens a ban, kick or report flow, or sends a mute or unmute request
 * through one of three presenters. Those presenters answer through the view callbacks below, most
 * of which dismiss the shared loading dialog and show a toast or request error.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.activity.ReportActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;
import app.manager.RoomAdminManager;
import app.manager.RoomUserCache;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ListDialog;

import app.ui.binding.SliceRoomUserMoreMenuBinding;

import app.service.ServiceManager;

import app.callback3.AdminContract;

import app.presenter3.AdminPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;

import app.contract2.UserDetailContract;
import app.contract2.PagedUserContract;

import app.model3.CloseUserMenuEvent;
import app.model3.RoomPanelClosedEvent;
import app.model3.ShowUserMenuEvent;

import app.lantaren.presenter.RoomMemberPresenter;
import app.lantaren.presenter.MicUserPresenter;

import io.reactivex.functions.Consumer;

import app.api.RoomApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间用户更多操作菜单
 */

public class UserMoreMenuSlice extends BasePageFragment<RoomActivity, SliceRoomUserMoreMenuBinding>
        implements Consumer<View>, AdminContract.View2,
        PagedUserContract.PagedUserView, UserDetailContract.View2 {
    /**
     * Set only by onEvent(ShowUserMenuEvent), so it is null until the first show event; the row
     * visibility logic and the action cases read it.
     */
    private UserInfo                      targetUser;
    /**
     * Used only by showSelectDialogs, to send the ban duration picked in the selection dialog.
     */
    private AdminContract.Presenter       kickController;
    /**
     * Sends the message mute and unmute requests from the two taboo rows.
     */
    private PagedUserContract.PagedUserPresenter   banController;

    /**
     * Used only by the kick menu, through onDetailTimed.
     */
    private UserDetailContract.Listener  muteController;

    @Override
    public SliceRoomUserMoreMenuBinding createViewHolder(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup container) {
        return SliceRoomUserMoreMenuBinding.inflate(inflater, container, false);
    }

    @Override
    public void onBackClicked() {
        // Setup runs here: until registerEventBus is called, no show or close event reaches this
        // fragment. Each presenter gets this fragment as its view, so results land in the
        // callbacks below.
        registerEventBus();
        kickController = new AdminPresenter(this);
        banController = new RoomMemberPresenter(this);

        muteController = new MicUserPresenter(this);
        // All eight rows share accept as their click consumer, which tells them apart by view id.
        ClickUtils.clicks(viewHolder.reportUserLayout, this);
        ClickUtils.clicks(viewHolder.userMenuBanLayout, this);
        ClickUtils.clicks(viewHolder.kickRoomLayout, this);
        ClickUtils.clicks(viewHolder.cancelLayout, this);
        ClickUtils.clicks(viewHolder.banUserVoiceLayout, this);
        ClickUtils.clicks(viewHolder.openUserVoiceLayout, this);
        ClickUtils.clicks(viewHolder.publicTabooLayout, this);
        ClickUtils.clicks(viewHolder.publicClearTabooLayout, this);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * 操作更新
     */
    private void updateMuteState() {
        // The kick row shows for the room owner, for a manager that canAddMember allows for this
        // target, or whenever allowAdminSet is on, whatever the caller's role.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomAdminManager.getInstance().isSelfManager() && RoomAdminManager.getInstance().canAddMember(targetUser)) || ServiceManager.getInstance().getDataService().allowAdminSet()) {
            viewHolder.kickRoomLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.kickRoomLayout.setVisibility(View.GONE);
        }

        //封麦操作
        if (ServiceManager.getInstance().getDataService().allowPatrol()) {
            viewHolder.banUserVoiceLayout.setVisibility(View.VISIBLE);
            viewHolder.openUserVoiceLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.banUserVoiceLayout.setVisibility(View.GONE);
            viewHolder.openUserVoiceLayout.setVisibility(View.GONE);
        }

        //封禁玩家按钮
        if (ServiceManager.getInstance().getDataService().allowHostNotify()) {
            viewHolder.userMenuBanLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.userMenuBanLayout.setVisibility(View.GONE);
        }

        // Mute and unmute rows are limited to the owner or a permitted manager, without the
        // allowAdminSet shortcut used for the kick row.
        if (LantaRenManager.getInstance().isRoomOwner() || (RoomAdminManager.getInstance().isSelfManager() && RoomAdminManager.getInstance().canAddMember(targetUser))) {
            List<UserInfo> userListAll = RoomUserCache.getInstance().getUserList();
            // If the target is not in the cached list, neither branch runs and both taboo rows
            // keep whatever visibility the previous show left them with.
            for (UserInfo info : userListAll) {
                //在用户列表中找到了该用户
                if (info.getUserId() == targetUser.getUserId()) {
                    //已被禁言 展示解除禁言按钮
                    if (info.messageBanTime > 0) {
                        viewHolder.publicTabooLayout.setVisibility(View.GONE);
                        viewHolder.publicClearTabooLayout.setVisibility(View.VISIBLE);
                    }
                    //未被禁言 展示禁言按钮
                    else {
                        viewHolder.publicTabooLayout.setVisibility(View.VISIBLE);
                        viewHolder.publicClearTabooLayout.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            viewHolder.publicTabooLayout.setVisibility(View.GONE);
            viewHolder.publicClearTabooLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 踢出房间选择菜单
     */
    private void showKickMenu() {
        // The first option is always offered; the second only when the net service reports
        // isAdminSetEnabled.
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.text_kick_menu_item_1), 111L));
        if (ServiceManager.getInstance().getNetService().isAdminSetEnabled()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.text_kick_menu_item_2), 222L));
        }
        ListDialog listDialog = new ListDialog(getActivity(), AppUtils.getStringById(R.string.cancel), items,
                new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // The choice is matched by comparing the item text with the string
                        // resources, not by the 111L and 222L ids. So the first option passes
                        // 600000L and the second passes 0L as the last argument of onDetailTimed.
                        if (AppUtils.getStringById(R.string.text_kick_menu_item_1).equals(item.text)) {
                            muteController.onDetailTimed(
                                    LantaRenManager.getInstance().getRoomId(),
                                    LantaRenManager.getInstance().getRoomType(),
                                    targetUser, 600000L);
                        } else if (AppUtils.getStringById(R.string.text_kick_menu_item_2).equals(item.text)) {
                            muteController.onDetailTimed(
                                    LantaRenManager.getInstance().getRoomId(),
                                    LantaRenManager.getInstance().getRoomType(),
                                    targetUser, 0L);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        listDialog.show();
    }

    /**
     * 选择后封禁玩家
     */
    private void showSelectDialogs() {
        AppUtils.showSelectionDialog(getActivity(), new AppUtils.SelectCallback() {
            @Override
            public void onIdSelected(long result) {
                // The loading dialog shown here is dismissed by whichever result callback the
                // presenter calls.
                LoadingDialog.getInstance(getActivity()).show();
                kickController.revokeUserProhibit(targetUser.getUserId(), result);
            }
        });
    }

    @Override
    public void hidePageLoading() {
        // Success path: closes the loading dialog and confirms the operation with a toast.
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void showStatus(int code) {
        // Failure path: closes the loading dialog and lets AppUtils turn the code into an error
        // message.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void showPageNumber(int code) {
        // Same handling as showStatus: dismiss loading, then report the code as a request error.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * 禁言成功
     */
    @Override
    public void showNextPage() {
        // Confirms a successful message mute after clearing the loading dialog opened in the taboo
        // case.
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(R.string.ban_message_success);
    }

    @Override
    public void showEmpty() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void showTotalCount(int count) {
        // The count is passed on unchanged as a request error code.
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(count);
    }

    @Override
    public void showUserPage(PageBean<UserInfoRespBean> list) {

    }

    @Override
    public void showDetailLoading() {

    }

    @Override
    public void hideDetailLoading() {

    }

    @Override
    public void showDetailEmpty() {

    }

    @Override
    public void refreshDetail() {

    }

    @Override
    public void hideDetail() {

    }

    @Override
    public void showDetail() {
        // Unlike the callbacks above, these two never touch the loading dialog, just as the kick
        // menu never shows one.
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void setDetailState(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void showDetailUser(UserInfo user) {

    }

    @Override
    public void showDetailTag(int msg) {

    }

    @Override
    public void showDetailBadge(int count) {

    }

    @Override
    public void showDetailCount(int userId) {

    }

    @Override
    public void showDetailOwner(UserInfo groupUserList) {

    }

    @Override
    public void showUserDetailInfo(UserInfoRespBean memberRecordRespBean) {

    }

    @Override
    public void showPageCount(int count) {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void accept(View view) throws Exception {
        // Each case acts on targetUser; the cancel row has no case and only reaches the shared
        // close at the end.
        switch (view.getId()) {
            case R.id.rl_open_user_voice:
                //恢复某玩家某麦位语音
                LantaRenManager.getInstance().getVoiceEngine().unmuteUserStream(targetUser.getUserId());
                break;
            case R.id.rl_ban_user_voice:
                //禁封某玩家某麦位语音
                LantaRenManager.getInstance().getVoiceEngine().muteUserStream(targetUser.getUserId());
                break;
            case R.id.rl_user_menu_ban:
                //封禁玩家
                showSelectDialogs();
                break;
            case R.id.rl_kick_room:
                // The panel closes and RoomPanelClosedEvent is posted before the kick menu opens.
                // The return skips the shared close at the end so neither runs twice.
                onDismiss();
                EventBus.getDefault().post(new RoomPanelClosedEvent());
                //踢出房间/封禁房间
                showKickMenu();
                return;
            case R.id.rl_public_taboo: {
                //获取到这个人否被封禁
                boolean can = false;
                // Rechecks the cached list at tap time instead of trusting the row visibility. If
                // the target is missing or already muted, no request is sent and the panel simply
                // closes.
                List<UserInfo> userInfos = RoomUserCache.getInstance().getUserList();
                for (UserInfo info : userInfos) {
                    // Mute goes ahead only when the target is in the cached list and the cached
                    // entry has messageBanTime 0; otherwise the panel just closes.
                    if (info.getUserId() == targetUser.getUserId() && info.messageBanTime == 0) {
                        can = true;
                        break;
                    }
                }
                if (can) {
                    LoadingDialog.showDialog(getActivity());
                    // Sends 0L and a JSON form of the target alongside the room and user ids.
                    banController.banUserMessages(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(),
                            targetUser.getUserId(), 0L, RoomApi.userInfoJson(targetUser));
                }
            }

            break;

            case R.id.rl_public_clear_taboo: {
                //获取到这个人是否被封禁
                boolean can = false;
                // Mirror of the mute check: the request goes out only if the cached entry still
                // has a positive messageBanTime.
                List<UserInfo> userInfos = RoomUserCache.getInstance().getUserList();
               for (UserInfo info : userInfos) {
                   // As for mute, this checks the cached entry's messageBanTime rather than the
                   // event's copy.
                   if (info.getUserId() == targetUser.getUserId() && info.messageBanTime > 0) {
                       can = true;
                       break;
                   }
               }
               if (can) {
                   LoadingDialog.showDialog(getActivity());
                   // The user id is sent as a comma-terminated string, for example user 42 becomes
                   // "42,".
                   banController.unbanUserMessages(LantaRenManager.getInstance().getRoomId(),
                           LantaRenManager.getInstance().getRoomType(), targetUser.getUserId() + ",");
               }

            }
            break;

            case R.id.rl_report_user: {
                Bundle bundle = new Bundle();
                // The report screen gets the target id as a string together with DATA_TYPE 1.
                bundle.putString("DATA_ID", String.valueOf(targetUser.getUserId()));
                bundle.putInt("DATA_TYPE", 1);
                getActivityHelper().navigateWithData(ReportActivity.class, bundle);
            }
            break;

        }
        // Every case except kick ends here, so any row tap, even one whose request was skipped,
        // closes the panel and announces it.
        EventBus.getDefault().post(new RoomPanelClosedEvent());
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowUserMenuEvent userInfoHolder) {
        // targetUser must be stored before updateMuteState, which reads it. Visibility is set
        // before showPanel so the panel opens with the right rows.
        targetUser = userInfoHolder.user;
        updateMuteState();
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseUserMenuEvent closeUserMenu) {
        // Lets other code close the panel from outside, without posting RoomPanelClosedEvent as a
        // tap does.
        onDismiss();
    }

}
