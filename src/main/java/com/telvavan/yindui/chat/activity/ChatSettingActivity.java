/*
 * Shows the settings page for a one-to-one chat with another user and runs the relationship
 * actions offered there. The page starts from a user id in the route data. It takes the friend
 * record from FriendManager3, or on a miss loads the user's details and converts them, then builds
 * the views once friendInfo is set. Each clickable row goes through accept, which either opens
 * another page or confirms and hands the request to one of the presenters. Those presenters report
 * back through the callback methods below, which dismiss the shared loading dialog and then update
 * the views or finish the page.
 */
package com.telvavan.yindui.chat.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.friend.activity.GrantTitleActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.userCenter.activity.ReportActivity;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import app.manager.FriendManager3;

import app.callback2.FriendCallbacks;
import app.callback2.UserCallbacks;

import callback.ResultCallback;

import app.chat.rongyun.RongCloudManager;

import app.chat.holder.BeanHolder;

import app.presenter.UserInfoDisplayPresenter;
import app.presenter.FriendInfoPresenter;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ListDialog;
import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.ActivityChatSettingBinding;

import app.friend.presenter.DeleteFriendPresenter;
import app.friend.presenter.FollowPresenter;

import app.social.contract.ReportContract;
import app.social.contract.SearchContract;

import app.callback3.BlockUserCallbacks;

import app.presenter3.BlockUserPresenter;

import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.session2.ChatModuleHolder;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for every presenter it creates, passing itself to each constructor, and as the
 * click consumer for each row wired in initViews.
 */
public class ChatSettingActivity extends BaseActivity<ActivityChatSettingBinding>
        implements BlockUserCallbacks.BlockView, ReportContract.ReportPresenter, SearchContract.SearchPresenter, FriendCallbacks.FriendActions, UserCallbacks.UserActions, Consumer<View> {
    /**
     * Route key for the user id, read here as a string. RemarkActivity reads a key with the same
     * text as an int.
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";
    /**
     * Result extra set to 1 only in onFriendDeleted, so the caller can tell a deleted friend apart
     * from the plain RESULT_OK that clearing the history returns.
     */
    public static final String HANDLE_TYPE_KEY = "DATA_HANDLE_TYPE";

    /**
     * Created as a DeleteFriendPresenter in initViews and used here only for deleting the friend.
     */
    private ReportContract.ReportView friendPresenter;
    /**
     * FollowPresenter that handles both adding and removing the depth-friend relation.
     */
    private SearchContract.SearchView2 depthFriendPresenter;
    private FriendInfoBean friendInfo;
    /**
     * Created in initViews and used only by the add-to-blacklist action; replies arrive in
     * showUserBlocked or showBlockError.
     */
    private BlockUserCallbacks.BlockPresenter relationPresenter;
    /**
     * Created only when the friend is not cached, to fetch user details; the reply comes back in
     * showUserDetail or showUserDetailError.
     */
    private UserCallbacks.UserDetailRequester userLoader;
    /**
     * Assigned only in initViews, so it stays null if the page finishes before the views are
     * built; onDestroy checks for that.
     */
    private FriendCallbacks.FriendInfoRequester detailPresenter;
    /**
     * True when the friend's id equals -8. Most actions are then hidden and a fixed picture and
     * text replace the profile data.
     */
    private boolean isAssistant;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public ActivityChatSettingBinding createViewDelegate() {
        return ActivityChatSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        Bundle bundle = activityHelper.getRouteData();
        if (bundle == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        // The id arrives as a string, but the friend cache is looked up by int, so it is parsed
        // before the lookup.
        String userId = bundle.getString(USER_ID_KEY);
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        friendInfo = FriendManager3.getInstance().getFriend(Integer.parseInt(userId));
        // On a cache miss the loading dialog stays up until showUserDetail or showUserDetailError
        // dismisses it, and building the views waits for showUserDetail.
        if (friendInfo == null) {
            userLoader = new UserInfoDisplayPresenter(this);
            LoadingDialog.getInstance(this).show();
            userLoader.loadUserDetail(userId);
        } else {
            initViews();
        }
    }

    /**
     * Builds the page once friendInfo exists: creates the action presenters, hides rows for the
     * assistant, fills the views, wires each clickable row to accept and then requests fresh
     * friend info. It is entered either directly from initPage or from showUserDetail.
     */
    private void initViews() {
        relationPresenter = new BlockUserPresenter(this);
        friendPresenter = new DeleteFriendPresenter(this);
        depthFriendPresenter = new FollowPresenter(this);
        // Compares the id as text, so userId -8 gives true and 8 gives false.
        isAssistant = "-8".equals(String.valueOf(friendInfo.getUserId()));
        if (isAssistant) {
            viewDelegate.tvAddBlack.setVisibility(View.GONE);
            viewDelegate.llReport.setVisibility(View.GONE);
            viewDelegate.llRemark.setVisibility(View.GONE);
            viewDelegate.llUserTitle.setVisibility(View.GONE);
            viewDelegate.tvAddDepthFriend.setVisibility(View.GONE);
            viewDelegate.viewAddDepthFriendLine.setVisibility(View.GONE);
            viewDelegate.tvDeleteFriend.setVisibility(View.GONE);
            viewDelegate.viewRelieveDepthFriendLine.setVisibility(View.GONE);
            viewDelegate.tvRelieveDepthFriend.setVisibility(View.GONE);
            // Disabling the row stops the profile dialog opened from accept for the assistant.
            viewDelegate.rlUserInfo.setEnabled(false);
        }
        refreshViews();
        ClickUtils.clicks(viewDelegate.tvAddDepthFriend, this);
        ClickUtils.clicks(viewDelegate.tvRelieveDepthFriend, this);
        ClickUtils.clicks(viewDelegate.rlUserInfo, this);
        ClickUtils.clicks(viewDelegate.tvDeleteHistory, this);
        ClickUtils.clicks(viewDelegate.tvAddBlack, this);
        ClickUtils.clicks(viewDelegate.llReport, this);
        ClickUtils.clicks(viewDelegate.llRemark, this);
        ClickUtils.clicks(viewDelegate.llUserTitle, this);
        ClickUtils.clicks(viewDelegate.tvDeleteFriend, this);

        detailPresenter = new FriendInfoPresenter(this);
        detailPresenter.loadFriendInfo(friendInfo.getUserId());
    }

    /**
     * Redraws the name, avatar, id and depth-friend rows from friendInfo. onDepthFriendRemoved
     * calls it again after it changes the state to 2.
     */
    private void refreshViews() {
        if (isAssistant) {
            viewDelegate.tvName.setText(friendInfo.getUser().getNickName());
            viewDelegate.tvUserInfoExtra.setText(AppUtils.getStringById(R.string.closet));
            // The assistant shows its raw user id, while other users show the value from
            // getSurfing in the same format.
            viewDelegate.tvId.setText(String.format(AppUtils.getStringById(R.string.id_d), friendInfo.getUserId()));
            viewDelegate.ivPic.setPic(R.mipmap.ic_app_helper);
            viewDelegate.ivSex.setVisibility(View.GONE);
        } else {
            viewDelegate.tvName.setStyledText(friendInfo.getUser().getNickName(), friendInfo.getUser().getNobleLevel());
            viewDelegate.tvName.loadBadges(friendInfo.getUser().getWealthLevel(), friendInfo.getUser().getCharmLevel());
            viewDelegate.ivSex.setSex(friendInfo.getUser().getSex());
            viewDelegate.ivPic.setUserInfo(friendInfo.getUser().getHeadPic(), friendInfo.getUser().getUserState(),
                    friendInfo.getUser().getHeadgearId(), friendInfo.getUser().getSex(), friendInfo.getUser().isNewUser());

            viewDelegate.tvUserInfoExtra.setUserInfoExtra(friendInfo.getUser());
            viewDelegate.tvId.setText(String.format(AppUtils.getStringById(R.string.id_d), friendInfo.getUser().getSurfing()));
        }

        // States 2 and 3 offer adding a depth friend, but only for a non-assistant when the chat
        // module enables it, and they hide the title and relieve rows. State 4 shows the title and
        // relieve rows instead. Any other state leaves the visibilities as they were.
        switch (friendInfo.getFriendState()) {
            case 2:
            case 3:

                if (!isAssistant && ChatModuleHolder.getInstance().getModule().isDepthFriendEnabled()) {
                    viewDelegate.tvAddDepthFriend.setVisibility(View.VISIBLE);
                    viewDelegate.viewAddDepthFriendLine.setVisibility(View.VISIBLE);
                    ClickUtils.clicks(viewDelegate.tvAddDepthFriend, this);
                } else {
                    viewDelegate.tvAddDepthFriend.setVisibility(View.GONE);
                    viewDelegate.viewAddDepthFriendLine.setVisibility(View.GONE);
                }
                viewDelegate.llUserTitle.setVisibility(View.GONE);
                viewDelegate.viewDepthFriendLine.setVisibility(View.GONE);
                viewDelegate.tvRelieveDepthFriend.setVisibility(View.GONE);
                viewDelegate.viewRelieveDepthFriendLine.setVisibility(View.GONE);
                break;

            case 4:
                viewDelegate.tvAddDepthFriend.setVisibility(View.GONE);
                viewDelegate.viewAddDepthFriendLine.setVisibility(View.GONE);
                viewDelegate.llUserTitle.setVisibility(View.VISIBLE);
                viewDelegate.viewDepthFriendLine.setVisibility(View.VISIBLE);
                viewDelegate.tvRelieveDepthFriend.setVisibility(View.VISIBLE);
                viewDelegate.viewRelieveDepthFriendLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Dispatches by view id. The navigation cases open another page with the friend's id. The
     * relationship and history actions first ask for confirmation, except adding a depth friend,
     * which starts at once.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.ll_user_title:
                Bundle userTitleBundle = new Bundle();
                // GrantTitleActivity gets the id as an int under this key, while the report page
                // below gets it as a string under DATA_ID together with DATA_TYPE 1.
                userTitleBundle.putInt("DATA_USER_ID", friendInfo.getUserId());
                activityHelper.navigateWithData(GrantTitleActivity.class, userTitleBundle);
                break;
            case R.id.ll_remark: {
                Bundle bundle = new Bundle();
                bundle.putInt(RemarkActivity.USER_ID_KEY, friendInfo.getUserId());
                activityHelper.navigateWithData(RemarkActivity.class, bundle);
            }
            break;

            case R.id.ll_report: {
                Bundle reportBundle = new Bundle();
                reportBundle.putString("DATA_ID", String.valueOf(friendInfo.getUserId()));
                reportBundle.putInt("DATA_TYPE", 1);
                activityHelper.navigateWithData(ReportActivity.class, reportBundle);
            }
            break;

            case R.id.rl_user_info:
                RoomJoinHelper.openDialogById(this, friendInfo.getUserId(), 0);
                break;
            case R.id.tv_add_depth_friend:
                // The dialog is dismissed by onDepthFriendApplied or onApplyDepthFriendFailed.
                LoadingDialog.getInstance(this).show();
                depthFriendPresenter.addDepthFriend(String.valueOf(friendInfo.getUserId()));
                break;
            case R.id.tv_delete_friend:
                AppUtils.showActionSheet(this, getString(R.string.delete_friend_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        // The empty string is passed as the second argument unchanged; the outcome
                        // arrives in onFriendDeleted or onDeleteFriendFailed.
                        friendPresenter.deleteFriend(friendInfo.getUserId(), "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_relieve_depth_friend:
                //解除后宫关系
                ConfirmDialog2 dialog = new ConfirmDialog2(this);
                dialog.setTitleText("再想想");
                // The presenter call is issued before the loading dialog shows. Either
                // onDepthFriendRemoved or onRemoveDepthFriendFailed is expected to dismiss it.
                dialog.setHint(String.format("确定要和%s解除后宫关系吗？", friendInfo.getUser().getNickName()));
                dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        depthFriendPresenter.removeDepthFriend(String.valueOf(friendInfo.getUserId()));
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                    }
                }).show();
                break;

            case R.id.tv_add_black://  加入黑名单
                // Confirming shows the loading dialog; showUserBlocked or showBlockError dismisses
                // it.
                AppUtils.showActionSheet(this, getString(R.string.add_black_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        relationPresenter.blockUser(String.valueOf(friendInfo.getUserId()));
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;

            case R.id.tv_delete_history:
                // 删除聊天记录
                AppUtils.showActionSheet(this, getString(R.string.clear_message_history_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(ChatSettingActivity.this).show();
                        // Deletes the stored messages of this user's conversation. The reply is
                        // handled inline here rather than through a presenter.
                        RongCloudManager.getInstance().deleteTargetMessages(String.valueOf(friendInfo.getUserId()),
                                new ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean deleteResult) {
                                        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                        // RESULT_OK here carries no HANDLE_TYPE_KEY extra, unlike
                                        // friend deletion.
                                        setResult(RESULT_OK);
                                        ToastUtils.show(R.string.text_room_op_success);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode code) {
                                        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
                                        ToastUtils.show(R.string.text_room_op_error);
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        }
    }

    @Override
    public void showUserBlocked(String result) {
        LoadingDialog.getInstance(ChatSettingActivity.this).dismiss();
        ToastUtils.show(R.string.add_black_success_tip);
    }

    @Override
    public void showBlockError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    /**
     * After the depth-friend request succeeds, inserts a self-sent invite message into the
     * conversation and posts the bean wrapped in BeanHolder on EventBus. The page finishes whether
     * the insert succeeds or fails.
     */
    @Override
    public void onDepthFriendApplied() {
        LoadingDialog.getInstance(this).dismiss();
        CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfInviteDepthFriend();
        BaseChatMessage customMessage = bean.toChatMessage();
        //定制显示消息
        RongCloudManager.getInstance().insertOutgoingMessageNow(String.valueOf(friendInfo.getUserId()),
                Message.SentStatus.SENT, customMessage, new ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // Only the success path records the inserted message id on the bean; on
                        // error the bean is posted without it.
                        bean.rongCloudMessageId = message.getMessageId();
                        EventBus.getDefault().post(new BeanHolder(bean));
                        ChatSettingActivity.this.finish();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        EventBus.getDefault().post(new BeanHolder(bean));
                        ChatSettingActivity.this.finish();
                    }
                });
    }

    /**
     * Reached only on the cache-miss path, where no views have been built, so the page finishes
     * after showing the error.
     */
    @Override
    public void showUserDetailError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
        finish();
    }

    /**
     * Keeps the friend record and the label in step. The record is updated only when friendInfo is
     * set.
     */
    @Override
    public void setFriendRemark(String result) {
        if (friendInfo != null) {
            friendInfo.setRemarks(result);
        }
        viewDelegate.tvRemark.setText(result);
    }

    /**
     * Stores the value as the friend title on the record and shows it in the title row.
     */
    @Override
    public void setFriendNote(String result) {
        if (friendInfo != null) {
            friendInfo.setFriendTitle(result);
        }
        viewDelegate.tvUserTitle.setText(result);
    }

    /**
     * Sets state 2 locally so refreshViews brings back the add row, then asks FriendManager3 to
     * reload the friend list so the cache follows.
     */
    @Override
    public void onDepthFriendRemoved() {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo.setFriendState(2);
        refreshViews();
        FriendManager3.getInstance().loadFriendList();
    }

    @Override
    public void onDeleteFriendFailed(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errCode);
    }

    /**
     * Returns RESULT_OK with HANDLE_TYPE_KEY 1 and leaves through onBackPressed, so the caller
     * receives that result.
     */
    @Override
    public void onFriendDeleted(int resultCode) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        Intent data = new Intent();
        data.putExtra(HANDLE_TYPE_KEY, 1);
        setResult(RESULT_OK, data);
        onBackPressed();

    }

    /**
     * Error code 30019 shows a fixed message; any other code goes to the generic request-error
     * handler. The loading dialog is dismissed in both cases.
     */
    @Override
    public void onApplyDepthFriendFailed(int errorCode) {
        if (errorCode == 30019) {
            ToastUtils.show("不是后宫关系");
        } else {
            AppUtils.showRequestError(errorCode);
        }
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void onRemoveDepthFriendFailed(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    /**
     * Converts the loaded details into a FriendInfoBean, so the rest of the page works on the same
     * record type as the cached path, then builds the views.
     */
    @Override
    public void showUserDetail(UserDetailBean result) {
        LoadingDialog.getInstance(this).dismiss();
        friendInfo = FriendInfoBean.conversionBean(result);
        initViews();
    }

    /**
     * The cast relies on initViews having created a FriendInfoPresenter; the null check covers
     * pages that finished earlier, for example on bad route data.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailPresenter != null) {
            ((FriendInfoPresenter) detailPresenter).unregister();
        }
    }
}
