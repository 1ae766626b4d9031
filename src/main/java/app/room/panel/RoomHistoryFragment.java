/*
 * Displays a room's message history in a RecyclerView and reacts to room events that need the user
 * to answer. onBackClicked sets everything up: it loads the message list, builds the adapter and
 * decorations, gets the presenters and registers for EventBus. Refresh, append and update events
 * then drive the adapter, and updateScrollButton either keeps the list at its end or shows a
 * new-message tip. MessageAdapter turns each message's type into one of the nested holders;
 * text-only holders build a SpannableStringBuilder once and cache it on the message. The fragment
 * is also a view for several presenters: it shows contract, room-type and mic-invite dialogs and
 * passes the user's answers back to those presenters.
 */
package app.room.panel;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.RoomRollUpdateItem;
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.BigImageActivity;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.userCenter.view.chatbubble.ChatBubbleView;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.RoomMessage;
import com.telvavan.yindui.lantaren.view.MicAnimPlayView;

import java.io.File;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.base.presenter.PresenterList;
import app.contract2.FollowContract;
import app.contract2.MemberContract;
import app.contract2.RoomStateContract;
import app.contract2.UserDetailContract;
import app.dialog4.ConfirmCountdownDialog;
import app.event.ContractApplyEvent;
import app.event.MessageAppendEvent;
import app.event.MessageRefreshEvent;
import app.event.MessageUpdateEvent;
import app.event.RoomLogEvent;
import app.http.ConfigCache;
import app.im.message.LuckDrawMessage;
import app.level.LevelManager;
import app.level2.LevelResourceInfo;
import app.lifecycle.AppActivityTracker;
import app.manager.EmojManager;
import app.manager.EventTracker;
import app.manager.FaceManager;
import app.manager.GoodsManager;
import app.manager.RoomAdminManager;
import app.manager.RoomMessageManager;
import app.manager.UserContractManager;
import app.manager.LantaRenManager;
import app.model3.MessageCopiedEvent;
import app.model3.UserInfoGetter;
import app.model3.UserInfoHolder;
import app.room.ui.ContractDialog;
import app.room2.RoomHistory;
import app.service.ServiceManager;
import app.session.UserSession;
import android.text.style.ImageSpan;
import app.span.ViewSpan;
import app.ui.base.BasePageFragment;
import app.ui.binding.RollUpdateGiftItemBinding;
import app.ui.binding.RoomMessageListBinding;
import app.ui.dialog.ConfirmDialog2;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.PagPlayer;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import app.util3.StoragePaths;
import app.lantaren.presenter.FollowPresenter;
import app.lantaren.presenter.MicUserPresenter;
import app.lantaren.presenter.RoomAdminPresenter;
import app.lantaren.presenter.RoomMessagePresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGView;

/**
 * Shows the room's message list and acts as a view for the room-state, mic-invite, member and
 * follow contracts. As a Consumer of View, accept handles taps on the new-message tip and the
 * previous-room tip, which onBackClicked registers through ClickUtils. It holds the message list,
 * the adapter, presenter references and one lazily created ContractDialog that all message holders
 * share. Nested holder classes are inner classes, so they can use resources(), getActivity() and
 * the presenter fields directly.
 */
public class RoomHistoryFragment extends BasePageFragment<RoomActivity, RoomMessageListBinding>
        implements RoomStateContract.View2, UserDetailContract.View2, MemberContract.MemberView, FollowContract.View2, Consumer<View> {

    /**
     * How long the previous-room tip stays open before playPreviousAnim(true) posts
     * playPreviousAnim(false) to slide it away.
     */
    private static final long FIVE_SECONDS_MS = 5000L; // 5秒 = 5000毫秒

    /**
     * Puts a fixed gap above every list item except the one at adapter position 0, so the first
     * message sits flush with the top. onBackClicked installs it with 4dp converted to pixels.
     * getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for views that are being
     * removed, so those also get no gap.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        private int topSpacing;

        public ItemSpacingDecoration(int topSpacing) {
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 只为第二个及后面的item添加顶部间距
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.top = topSpacing;
            }
        }
    }
    /**
     * Read directly by MessageAdapter for the item count, the view types and binding. It is null
     * until onBackClicked assigns it from RoomMessageManager, so the adapter can only be used
     * after that point.
     */
    private List<RoomMessage> messages;
    private MessageAdapter adapter;

    /**
     * Obtained from the activity for RoomMessagePresenter with this fragment as its view. The
     * shown code keeps it only so unregisterEventBus can detach this view again.
     */
    private RoomStateContract.Listener roomStateListener;
    /**
     * MicUserPresenter as the mic-invite listener. InviteHolder calls onDetailUpdated when the
     * user taps invite, and the showDetailCount dialog calls onDetailReset on cancel or when the
     * permission request fails.
     */
    private UserDetailContract.Listener inviteListener;
    /**
     * FollowPresenter as the member presenter. FollowHolder and FollowNoticeHolder call
     * changeUserState with the room id and type when the user follows the room.
     */
    private MemberContract.MemberPresenter memberPresenter;
    /**
     * RoomAdminPresenter created in onBackClicked. The contract dialogs call onFollowed when the
     * user accepts and onUnfollowed when the user refuses twice, each time passing the first user
     * and the draw key.
     */
    private FollowContract.Listener luckListener;
    /**
     * Created the first time any contract icon is tapped, then rebound and reused for every later
     * tap in every holder. unregisterEventBus sets it back to null.
     */
    private ContractDialog contractDialogHelper;
    private Html.ImageGetter imageGetter;

    /**
     * Opens one ConfirmCountdownDialog for each pending contract message that RoomMessageManager
     * returns, so an empty list opens nothing. Each dialog shows the first user's avatar and a
     * title built from string resources. Confirming reports acceptance through
     * luckListener.onFollowed. Cancelling does not refuse at once: it opens a second dialog, and
     * only its confirm button calls onUnfollowed and closes both dialogs. Because luckListener is
     * used inside these callbacks, it must be set before this method runs.
     */
    private void showContractDialogs() {
        List<LuckDrawMessage> pendingContracts = RoomMessageManager.getInstance().getContractList();
        for (LuckDrawMessage contract : pendingContracts) {
            // The goods bean is looked up by type 112 and the message's goodsId. Its name goes
            // into both title variants, so a lookup that returns null fails when the title is
            // formatted.
            GoodsItemBean goodsBean = GoodsManager.getInstance().getGoodsByTypeAndId(112, contract.goodsId);
            ConfirmCountdownDialog dialog = new ConfirmCountdownDialog(getActivity());
            // The countdown is started before show(), so it is already running when the dialog
            // appears.
            dialog.startCountdown();
            UserPicView picView = dialog.getAvatarView();
            UserInfo user = contract.getFirstUser();
            picView.setUserPicWithHeadgear(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
            String establishContract = AppUtils.getStringById(R.string.establish_contract);
            // If this user already has a contract, the replace string is filled with three values:
            // the user's nickname, the goods name of the existing contract, and the new goods
            // name. Otherwise the plain string is filled with two values: the nickname and the new
            // goods name.
            if (UserContractManager.getInstance().getContractByUserId(user.getUserId()) != null) {
                establishContract = AppUtils.getStringById(R.string.establish_contractr_replace);
                UserContractInfoBean contractByUserId = UserContractManager.getInstance().getContractByUserId(user.getUserId());
                establishContract = String.format(establishContract, contract.getFirstUser().getNickName(), contractByUserId.getContractInfo().getGoodsName(), goodsBean.getGoodsName());
                dialog.getTitleView().setText(establishContract);
            } else {
                dialog.getTitleView().setText(String.format(establishContract, contract.getFirstUser().getNickName(), goodsBean.getGoodsName()));
            }
            dialog.setConfirmListener(() -> {
                luckListener.onFollowed(contract.getFirstUser(), contract.drawKey);
                dialog.dismiss();
            }).setCancelListener(() -> {
                // The refusal confirmation is a second dialog. It hides the avatar and sets the
                // title margins in place: 53dp above, and 45 raw pixels below with no dp
                // conversion.
                ConfirmCountdownDialog confirmCountdownDialog = new ConfirmCountdownDialog(getActivity());
                confirmCountdownDialog.getAvatarView().setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) confirmCountdownDialog.getTitleView().getLayoutParams();
                layoutParams.setMargins(0, ScreenUtils.dp2px(53), 0, 45);
                confirmCountdownDialog.setTitle(AppUtils.getStringById(R.string.refuse_contract_content));
                confirmCountdownDialog.setCancelText(AppUtils.getStringById(R.string.think_again));
                confirmCountdownDialog.setConfirmText(AppUtils.getStringById(R.string.refuse_again));
                // The cancel button ("think again") closes only this second dialog and leaves the
                // first contract dialog open. The confirm button refuses, then closes both
                // dialogs.
                confirmCountdownDialog.setCancelListener(confirmCountdownDialog::dismiss).setConfirmListener(() -> {
                    luckListener.onUnfollowed(contract.getFirstUser(), contract.drawKey);
                    dialog.dismiss();
                    confirmCountdownDialog.dismiss();
                }).show();
            });
            dialog.show();
        }
    }

    /**
     * Resources come from the host activity. Holders call this while they build text and
     * backgrounds, so it works only while the fragment is attached; getActivity() returns null
     * once it is detached.
     */
    private Resources resources() {
        return getActivity().getResources();
    }

    /**
     * Confirming finishes this activity, leaves the room and rejoins it with the new type.
     * Cancelling leaves the room, which closes this screen. A touch outside cannot close the dialog.
     */
    @Override
    public void showRoomState(int roomId, int roomType) {
        ConfirmDialog2 dialog = new ConfirmDialog2(getActivity());
        dialog.setHintRes(R.string.text_room_type_changed);
        dialog.setConfirmCallback(confirmDialog -> {
            getActivity().finish();
            LantaRenManager.getInstance().leaveRoom();
            // The join uses the activity that AppActivityTracker reports as current, because this
            // fragment's own activity was finished two steps earlier. leaveRoom runs before the
            // join, so the old room is left before the new type is entered.
            RoomJoinHelper.joinRoomWithOptions(AppActivityTracker.getInstance().getCurrentActivity(), roomId, roomType, "", "", false, true);
        });
        dialog.setCancelCallback(confirmDialog -> LantaRenManager.getInstance().leaveRoom());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The int parameter is handled as a result code rather than as a count. Codes 130003 and
     * 130004 each show their own toast resource, and every other value goes to
     * AppUtils.showRequestError.
     */
    @Override
    public void showFollowers(int count) {
        switch (count) {
            case 130003:
                ToastUtils.show(R.string.text_contract_limit);
                break;
            case 130004:
                ToastUtils.show(R.string.text_contract_limit_opposite);
                break;
            default:
                AppUtils.showRequestError(count);
                break;
        }
    }

    /**
     * Every value is passed straight to AppUtils.showRequestError.
     */
    @Override
    public void showFollowCount(int count) {
        AppUtils.showRequestError(count);
    }

    /**
     * This and the empty callbacks that follow are required by the implemented contracts, but this
     * view does nothing for them.
     */
    @Override
    public void showFollowing() {
    }

    @Override
    public void showUnfollowed() {
    }

    @Override
    public void showDetailUser(UserInfo user) {
    }

    @Override
    public void showDetailOwner(UserInfo owner) {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void showDetailEmpty() {
    }

    @Override
    public void showDetail() {
    }

    @Override
    public void refreshDetail() {
    }

    @Override
    public void hideDetail() {
    }

    @Override
    public void showDetailLoading() {
    }

    @Override
    public void showDetailTag(int tag) {
    }

    @Override
    public void showDetailBadge(int badge) {
    }

    /**
     * Opens a confirm dialog built from three string resources. Confirming requests RECORD_AUDIO
     * through CropHelper's builder. If the permission is granted, the mic is requested with the
     * given countdown value. If the request fails, or the dialog is cancelled,
     * inviteListener.onDetailReset is called, so both paths leave the invite in the same reset
     * state.
     */
    @Override
    public void showDetailCount(int countdown) {
        new ConfirmDialog2(getActivity())
                .setHintRes(R.string.text_confirm_invite)
                .setMessageRes(R.string.text_accept)
                .setTitleRes(R.string.text_cancel)
                .setConfirmCallback(confirmDialog -> CropHelper.CropBuilder.forActivity(getActivity()).setPermissions("android.permission.RECORD_AUDIO").build().startCrop(new CropHelper.CropCallbackAdapter() {
                    // This runs when the RECORD_AUDIO request fails; it resets the invite in the
                    // same way as the dialog's cancel button.
                    @Override
                    public void onFailure(Throwable throwable) {
                        inviteListener.onDetailReset();
                    }

                    @Override
                    public void onGranted() {
                        // requestMic runs from the onGranted callback and receives the countdown
                        // argument unchanged. Success needs no UI here.
                        LantaRenManager.getInstance().requestMic(countdown, new LantaRenManager.MicStateCallback() {
                            @Override
                            public void onSuccess(int count) {
                            }

                            @Override
                            public void onError(int count) {
                                // Four error codes each map to their own toast resource: 40029,
                                // 40034, 40017 and 40016. Any other code falls through to the
                                // generic request-error display.
                                if (count == 40029) {
                                    ToastUtils.show(R.string.text_mics_is_full);
                                } else if (count == 40034) {
                                    ToastUtils.show(R.string.text_mics_need_review);
                                } else if (count == 40017) {
                                    ToastUtils.show(R.string.text_mic_been_occupied);
                                } else if (count == 40016) {
                                    ToastUtils.show(R.string.no_mic_can_use_tip);
                                } else {
                                    AppUtils.showRequestError(count);
                                }
                            }
                        });
                    }
                })).setCancelCallback(confirmDialog -> inviteListener.onDetailReset()).show();
    }

    @Override
    public void hideDetailLoading() {
    }

    @Override
    public void setDetailState(int state) {
    }

    @Override
    public void showRoomUser(UserInfo user, boolean isFull) {
    }

    @Override
    public void showRoomEmpty() {
    }

    @Override
    public void refreshRoom() {
    }

    @Override
    public void hideRoom() {
    }

    @Override
    public void showRoomOpen() {
    }

    @Override
    public void showUserCount(int count) {
    }

    @Override
    public void showPageIndex(int index) {
    }

    @Override
    public void showUserList() {
    }

    @Override
    public void showUserDetail(UserInfo info) {
    }

    /**
     * Counts the list as at the bottom only when scrolling has stopped and the last visible
     * position is at least totalItems - 2, which allows one item of slack. Example: with 20 items,
     * a last visible position of 18 or 19 counts as the bottom, and 17 does not. With no layout
     * manager the list counts as at the bottom. A last visible position of 0 or less returns
     * false; this covers an empty list (NO_POSITION is -1) and a list where only the first row is
     * visible.
     */
    private boolean isListAtBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return true;
        
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItems = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        
        // 必须有可见的行
        if (lastVisibleItem <= 0)  
            return false;
        
        // 判断是否是最后一行(留1个item的容差)
        boolean isLastRowVisible = lastVisibleItem >= totalItems - 2;

        // 已经停止滑动
        boolean isStoppedScrolling = scrollState == RecyclerView.SCROLL_STATE_IDLE;

        return isLastRowVisible && isStoppedScrolling;
    }

    /**
     * Runs after each refresh or append. If the list cannot scroll further down, or isListAtBottom
     * says it is at the end, it jumps to the last item so new messages stay in view. Otherwise it
     * leaves the scroll position alone and shows the new-message tip, which the scroll listener or
     * a tap hides again.
     */
    private void updateScrollButton() {
        // 如果不能向下滚动 , 或者在底部 , 则滚到最后一行 , 否则展示新消息提示
        if (!viewHolder.recyclerViewMessage.canScrollVertically(1) || isListAtBottom(viewHolder.recyclerViewMessage)) {
            viewHolder.recyclerViewMessage.scrollToPosition(adapter.getItemCount() - 1);
        } else {
            viewHolder.llNewMessageTip.setVisibility(View.VISIBLE);
        }
    }
    /**
     * true slides the previous-room tip in from the left and schedules its own slide-out
     * FIVE_SECONDS_MS later; false slides it out. The tip is made visible but not clickable when
     * the slide-in starts, and clickable only when it ends, so a tap during the animation does
     * nothing. During the slide-out it stops being clickable at the start and becomes GONE at the
     * end. Each call with true posts its own delayed hide, and nothing here removes earlier posts.
     */
    private void playPreviousAnim(boolean show) {
        Logger.debug("RoomHistory", "playPreviousAnim show anim " + show);
        if (show) {

            Animation animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.anim_slide_open_from_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    viewHolder.tvRoomPreviousTip.setClickable(true);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    viewHolder.tvRoomPreviousTip.setVisibility(View.VISIBLE);
                    viewHolder.tvRoomPreviousTip.setClickable(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            //播放动画
            viewHolder.tvRoomPreviousTip.startAnimation(animation);
            viewHolder.tvRoomPreviousTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playPreviousAnim(false);
                }

            }, FIVE_SECONDS_MS);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.anim_slide_close_to_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    viewHolder.tvRoomPreviousTip.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    viewHolder.tvRoomPreviousTip.setClickable(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            //播放动画
            viewHolder.tvRoomPreviousTip.startAnimation(animation);
        }
    }
    @Override
    public void onBackClicked() {
        // The adapter reads this field for every count, type and bind, so it must be assigned
        // before the adapter is attached two steps later.
        this.messages = RoomMessageManager.getInstance().getMessages();
        TryLinearLayoutManager tryLinearLayoutManager = new TryLinearLayoutManager(this.getActivity());
        this.viewHolder.recyclerViewMessage.setLayoutManager(tryLinearLayoutManager);
        //类型 3 的 ViewHolder 不进入复用池
        this.viewHolder.recyclerViewMessage.getRecycledViewPool().setMaxRecycledViews(3, 0);

        // With no item animator, notifyItemChanged rebinds a row in place with no cross-fade, and
        // inserted rows appear without an animation.
        this.viewHolder.recyclerViewMessage.setItemAnimator(null);
        this.adapter = new MessageAdapter();
        this.viewHolder.recyclerViewMessage.setAdapter(adapter);
        this.viewHolder.recyclerViewMessage.addItemDecoration(new ItemSpacingDecoration(ScreenUtils.dp2px(4)));

        // Each presenter is fetched with this as its view. unregisterEventBus later casts them to
        // PresenterList to remove this view, so they must be PresenterList instances.
        this.roomStateListener = (RoomStateContract.Listener) getActivity().getComponent(RoomMessagePresenter.class, this);
        this.inviteListener = (UserDetailContract.Listener) getActivity().getComponent(MicUserPresenter.class, this);
        this.memberPresenter = (MemberContract.MemberPresenter) getActivity().getComponent(FollowPresenter.class, this);

        //初始显示最后 , 下滑时 , 显示一个新消息按钮
        this.viewHolder.recyclerViewMessage.scrollToPosition(adapter.getItemCount() - 1);
        // Used only to hide the new-message tip. Upward scrolls (dy < 0) and scrolls while the tip
        // is not VISIBLE return at once. Once the list can no longer scroll down, the tip is set
        // to INVISIBLE, which also makes later calls return early.
        this.viewHolder.recyclerViewMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0) {
                    return;
                }
                if (viewHolder.llNewMessageTip.getVisibility() != View.VISIBLE) {
                    return;
                }
                //检测是否滚动到底部
                if (!viewHolder.recyclerViewMessage.canScrollVertically(1)) {
                    viewHolder.llNewMessageTip.setVisibility(View.INVISIBLE);
                }
            }
        });
        //更多消息 视图点击时 , 直接切换到底部
        ClickUtils.clicks(this.viewHolder.llNewMessageTip, this);
        //上一个房间 视图点击时 , 返回上一个房间
        ClickUtils.clicks(this.viewHolder.tvRoomPreviousTip, this);
        // luckListener must be set before showContractDialogs runs, because the contract dialogs it
        // opens call luckListener when confirmed or refused.
        luckListener = new RoomAdminPresenter(this);

        // Pending contract dialogs are shown once during setup. Later ContractApplyEvent events
        // call this method again.
        showContractDialogs();
        // Registration happens after the adapter and the messages field are set, so the EventBus
        // handlers, which use both, never see them null.
        registerEventBus();
        //是否显示房间回跳按钮
        if (RoomHistory.instance.showGoBack()) {
            // playPreviousAnim(true) is posted to the tip view instead of being called directly,
            // so the animation starts only after this setup method has returned.
            viewHolder.tvRoomPreviousTip.post(new Runnable() {
                @Override
                public void run() {
                    playPreviousAnim(true);
                }
            });
        }
    }

    /**
     * Besides the base unregistration, this drops the cached contract dialog and image getter and
     * removes this view from the three presenters fetched in onBackClicked. luckListener is left
     * untouched.
     */
    @Override
    public void unregisterEventBus() {
        // The base unregistration runs first, so no EventBus handler can run after the fields
        // below are cleared.
        super.unregisterEventBus();
        if (contractDialogHelper != null) {
            this.contractDialogHelper = null;
        }
        this.imageGetter = null;
        if (this.roomStateListener != null) {
            ((PresenterList) this.roomStateListener).removeView(this);
        }
        UserDetailContract.Listener listener = this.inviteListener;
        if (listener != null) {
            ((PresenterList) listener).removeView(this);
        }
        MemberContract.MemberPresenter memberPresenter = this.memberPresenter;
        if (memberPresenter != null) {
            ((PresenterList) memberPresenter).removeView(this);
        }
    }

    /**
     * Click target for the two tips registered in onBackClicked. The new-message tip jumps to the
     * last item and is set to GONE. The previous-room tip hands off to RoomHistory.goBack. Any
     * other view id is ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        switch (id) {
            case R.id.ll_new_message_tip:
                //更多消息 点击时 , 移动到底部 , 且隐藏本身
                viewHolder.recyclerViewMessage.scrollToPosition(adapter.getItemCount() - 1);
                this.viewHolder.llNewMessageTip.setVisibility(View.GONE);

                break;
            case R.id.tv_room_previous_tip:
                RoomHistory.instance.goBack();
                break;
        }
    }

    @Override
    public RoomMessageListBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        // The binding is inflated with attachToParent false, so the group is used only for layout
        // parameters.
        return RoomMessageListBinding.inflate(inflater, group, false);
    }

    /**
     * Rebinds every row, then decides between jumping to the end and showing the new-message tip.
     * An IndexOutOfBoundsException thrown inside the try is caught and ignored, so the event is
     * then dropped without a rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        try {
            adapter.notifyDataSetChanged();
            updateScrollButton();
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Reports an insertion at position messages.size(), then runs the same bottom-or-tip decision
     * as a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageAppendEvent event) {
        try {
            adapter.notifyItemInserted(messages.size());
            updateScrollButton();
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Rebinds only the row at event.position and leaves the scroll position and the tip as they
     * are. SpannableMessageHolder rows reuse the builder cached on the message when they are
     * rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageUpdateEvent event) {
        try {
            adapter.notifyItemChanged(event.position);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractApplyEvent event) {
        // Runs showContractDialogs again, which opens a dialog for every entry that
        // getContractList returns at this moment.
        showContractDialogs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomLogEvent event) {
        // Each log line is appended with a trailing newline, so successive events stack as
        // separate lines in tvRongState.
        viewHolder.tvRongState.append(event.text + "\n");
    }

    /**
     * A ClickableSpan that forwards taps to the given listener. updateDrawState only turns the
     * underline off and does not call super, so ClickableSpan's link color is not applied either.
     * The text color comes from the ForegroundColorSpan that appendClickableText sets over the
     * same range.
     */
    public class NoUnderlineClickSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public NoUnderlineClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    /**
     * Common base for all message rows. The adapter calls bind on every onBindViewHolder, and
     * holders are recycled across messages, so a bind must set every view state that an earlier
     * message might have changed.
     */
    public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind(RoomMessage message);
    }

    /**
     * Base for rows made of one styled TextView. Subclasses add text through the append helpers in
     * buildSpannable. The finished builder is stored on the RoomMessage, so buildSpannable runs
     * only the first time a given message is bound; later binds, including those caused by
     * MessageUpdateEvent, reuse the stored text.
     */
    public abstract class SpannableMessageHolder extends MessageViewHolder {

        /**
         * Returns ic_owner when the id is the current user, and 0 otherwise; appendIcon treats 0
         * as "no icon" and appends nothing.
         */
        private int getOwnerIcon(int userId) {
            if (LantaRenManager.getInstance().isCurrentUser(userId)) {
                return R.mipmap.ic_owner;
            }
            return 0;
        }

        @Override
        public void bind(RoomMessage message) {
            SpannableStringBuilder builder = message.getSpannableStringBuilder();
            // Example: the first bind of a message finds no stored builder, builds one and stores
            // it. A later bind of the same message, in this holder or a recycled one, skips
            // straight to setText.
            if (builder == null) {
                builder = new SpannableStringBuilder();
                buildSpannable(builder, message);
                message.setSpannableStringBuilder(builder);
            }

            //动态改变颜色
            if (this instanceof ReverbHolder) {
                LevelResourceInfo levelResourceInfo = LevelManager.getInstance().getNobleLevel(Integer.parseInt(message.getContent()));
                ((ReverbHolder) this).applyRoomColor(levelResourceInfo);
            }
            this.messageView.setText(builder);
            // LinkMovementMethod is what makes NoUnderlineClickSpan regions respond to taps.
            // Without it the spans are drawn but ignore touches.
            this.messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public TextView messageView;

        public abstract void buildSpannable(SpannableStringBuilder builder, RoomMessage message);

        /**
         * Adds the six-character placeholder "[icon]" and covers it with an ImageSpan sized to the
         * drawable's intrinsic size. Example: on a builder of length 10 the span covers 10 to 16.
         * A resource of 0 appends nothing.
         */
        public void appendIcon(SpannableStringBuilder builder, int res) {
            if (res == 0) {
                return;
            }
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();
            Drawable drawable = resources().getDrawable(res);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * The drawable is used as given, and ImageSpan draws it with its current bounds, so the
         * caller must set bounds first or the image has no size.
         */
        public void appendDrawable(SpannableStringBuilder builder, Drawable drawable) {
            int start = builder.length();
            builder.append("[icon]");
            int end = builder.length();
            builder.setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * Despite the parameter name, every caller passes a resolved ARGB color from getColor or
         * AppUtils.getColorById, not a resource id.
         */
        public void appendText(SpannableStringBuilder builder, String text, int colorId) {
            appendClickableText(builder, text, colorId, null);
        }

        /**
         * Covers the newly appended range with the color and, if a listener is given, with a
         * NoUnderlineClickSpan. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside both
         * spans. Example: appending "Tom" to a builder of length 5 styles only positions 5 to 8.
         */
        public void appendClickableText(SpannableStringBuilder builder, String text, int colorId, View.OnClickListener clickListener) {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(colorId), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (clickListener != null) {
                builder.setSpan(new NoUnderlineClickSpan(clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Adds "[view]" as a placeholder and covers it with a ViewSpan built from the view and the
         * two maximum sizes.
         */
        public void appendView(SpannableStringBuilder builder, View view, int maxWidth, int maxHeight) {
            int start = builder.length();
            builder.append("[view]");
            int end = builder.length();
            builder.setSpan(new ViewSpan(view, maxWidth, maxHeight), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**
         * For holders that inflate their own layout; that layout must contain R.id.tv_message, or
         * messageView stays null.
         */
        public SpannableMessageHolder(@NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.tv_message);
            // A transparent highlight keeps a tapped clickable span from flashing a colored
            // background.
            messageView.setHighlightColor(resources().getColor(android.R.color.transparent));
        }

        public SpannableMessageHolder(@NonNull ViewGroup parent) {
            // Inflates the shared item_room_message layout with attachToParent false, as
            // RecyclerView requires for holder views.
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message, parent, false));
            messageView = itemView.findViewById(R.id.tv_message);
            messageView.setHighlightColor(resources().getColor(android.R.color.transparent));
        }
    }

    public class PlainTextHolder extends SpannableMessageHolder {

        /**
         * View type 20: the content in white on a red-tinted background.
         */
        public PlainTextHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_33ff3b3b_r4);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, message.getContent(), resources().getColor(R.color.c_ffffff));
        }
    }

    public class RoomDescHolder extends SpannableMessageHolder {

        /**
         * View type 0: the room-description prefix string followed by the message content, both in
         * white.
         */
        public RoomDescHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, resources().getString(R.string.text_room_desc), resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getContent(), resources().getColor(R.color.c_ffffff));
        }
    }

    public class AnnouncementHolder extends SpannableMessageHolder {

        /**
         * View type 8 and any unmapped type. It shows a fixed announcement string and never reads
         * the message content.
         */
        public AnnouncementHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_1affffff_r4);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, AppUtils.getStringById(R.string.text_room_annoucement), resources().getColor(R.color.c_ffffff));
        }
    }

    public class LockedRoomHolder extends SpannableMessageHolder {

        /**
         * View type 17: a fixed "room is locked" string; the message content is not used.
         */
        public LockedRoomHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackground(resources().getDrawable(R.drawable.bg_33ff3b3b_r4));
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, resources().getString(R.string.text_room_is_locked), resources().getColor(R.color.c_ffffff));
        }
    }

    public class AnnouncementSpanHolder extends SpannableMessageHolder {

        /**
         * View types 21, 22 and 23 share this holder, and buildSpannable chooses the wording by
         * message type. For 21, num 4 or 5 inserts a shop-level string, and any other num inserts
         * nothing there. Type 23 shows num as the value followed by the coin string and the gift
         * name from content. Any other type leaves the builder empty.
         */
        public AnnouncementSpanHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_30f7b500_r4);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            switch (message.getMessageType()) {
                case 21:
                    appendText(builder, resources().getString(R.string.text_annoucement), resources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                    appendText(builder, " 鸿运当头，在扭蛋时获得了 ", resources().getColor(R.color.c_ffffff));
                    if (message.getNum() == 4) {
                        appendText(builder, AppUtils.getStringById(R.string.shop_level_4), resources().getColor(R.color.c_room_text));
                    } else if (message.getNum() == 5) {
                        appendText(builder, AppUtils.getStringById(R.string.shop_level_5), resources().getColor(R.color.c_room_text));
                    }
                    appendText(builder, " 装扮 ", resources().getColor(R.color.c_ffffff));

                    appendText(builder, message.getContent(), resources().getColor(R.color.c_room_text));
                    break;

                case 22:
                    appendText(builder, resources().getString(R.string.notify_mao), resources().getColor(R.color.c_ffffff));
                    appendText(builder, "6666，", resources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                    appendText(builder, " 抽中了 ", resources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getContent(), resources().getColor(R.color.c_room_text));
                    appendText(builder, " 礼物，真是羡煞旁人。", resources().getColor(R.color.c_ffffff));
                    break;

                case 23:
                    appendText(builder, resources().getString(R.string.text_annoucement), resources().getColor(R.color.c_ffffff));
                    appendText(builder, "6666，", resources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                    appendText(builder, " 抽中了价值 ", resources().getColor(R.color.c_ffffff));
                    appendText(builder, String.valueOf(message.getNum()), resources().getColor(R.color.c_room_text));
                    appendText(builder, AppUtils.getStringById(R.string.coin_de), resources().getColor(R.color.c_ffffff));
                    appendText(builder, message.getContent(), resources().getColor(R.color.c_room_text));
                    appendText(builder, " 礼物，真是羡煞旁人。", resources().getColor(R.color.c_ffffff));
                    break;
                default:
                    break;
            }
        }
    }

    public class AnnouncementSendHolder extends SpannableMessageHolder {

        /**
         * Chooses the connector between sender and receiver. MessageAdapter passes TYPE_NORMAL for
         * view type 9, TYPE_TO for 18, TYPE_AND for 19 and TYPE_SEND for 39.
         */
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_TO = 1;
        public static final int TYPE_AND = 2;
        public static final int TYPE_SEND = 3;

        private int type;

        public AnnouncementSendHolder(@NonNull ViewGroup parent) {
            this(parent, TYPE_NORMAL);
        }

        public AnnouncementSendHolder(@NonNull ViewGroup parent, int type) {
            super(parent);
            this.type = type;
            itemView.setBackgroundResource(R.drawable.bg_30f7b500_r4);
            this.messageView.setTextSize(12);
        }

        /**
         * Builds prefix + sender + connector + receiver + optional tail + content. Example for
         * TYPE_NORMAL: "[announcement]Ann send Bob gift", where " send " stands for the padded
         * text_annoucement_send string and one space is added before the content. TYPE_SEND adds
         * the " 手绘礼物" tail instead. TYPE_TO and TYPE_AND add no tail, so the content follows the
         * receiver's name directly.
         */
        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, resources().getString(R.string.text_annoucement), resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));

            switch (type) {
                case TYPE_TO:
                    appendText(builder, resources().getString(R.string.text_to), AppUtils.getColorById(R.color.c_ffffff));
                    break;

                case TYPE_AND:
                    appendText(builder, resources().getString(R.string.text_and), AppUtils.getColorById(R.color.c_ffffff));
                    break;

                case TYPE_NORMAL:
                case TYPE_SEND:
                    appendText(builder, " " + AppUtils.getStringById(R.string.text_annoucement_send) + " ", resources().getColor(R.color.c_ffffff));
                    break;

                default:
                    break;
            }
            appendText(builder, message.getReceiver().getNickName(), resources().getColor(R.color.c_room_text));

            if (type == TYPE_NORMAL) {
                appendText(builder, " ", resources().getColor(R.color.c_ffffff));
            } else if (type == TYPE_SEND) {
                appendText(builder, " 手绘礼物", resources().getColor(R.color.c_ffffff));
            }
            appendText(builder, message.getContent(), resources().getColor(R.color.c_ffffff));
        }
    }

    public class RefuseHolder extends OpHolder {

        /**
         * View type 13: the op layout with the role badge hidden. OpHolder.bind still sets the
         * badge text, but the GONE visibility set here is never reset.
         */
        public RefuseHolder(@NonNull ViewGroup parent) {
            super(parent);
            userTypeView.setVisibility(View.GONE);
            opView.setText(R.string.text_refuse_text);
        }
    }

    /**
     * View type 14: reuses the gift layout, hides the gift image and the count, and shows a fixed
     * "all mics" receiver text.
     */
    public class GiftAllMicsHolder extends UserNameHolder {
        public ImageView giftView;
        public TextView receiverView;
        public TextView numView;

        public GiftAllMicsHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift, parent, false));
            giftView = itemView.findViewById(R.id.id_iv_gift);
            receiverView = itemView.findViewById(R.id.id_tv_receiver);
            numView = itemView.findViewById(R.id.id_tv_num);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            receiverView.setText(R.string.text_gift_all_mics);
            numView.setVisibility(View.GONE);
            giftView.setVisibility(View.GONE);
        }
    }

    /**
     * View type 6: the message content is a gift image path, resolved at size 200. The count is
     * shown as "X" plus num, so num 3 shows "X3".
     */
    public class GiftHolder extends UserNameHolder {

        public ImageView giftView;
        public TextView receiverView;
        public TextView numView;

        public GiftHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_gift, parent, false));
            giftView = itemView.findViewById(R.id.id_iv_gift);
            receiverView = itemView.findViewById(R.id.id_tv_receiver);
            numView = itemView.findViewById(R.id.id_tv_num);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            ImageUtils.loadUrlWith(giftView, ConfigCache.resolveImageUrl(message.getContent(), 200), 0);
            receiverView.setText(message.getReceiver().getNickName());
            numView.setText("X" + message.getNum());
        }
    }

    public class GraffitiGiftHolder extends UserNameHolder {

        public TextView receiverView;
        public TextView totalWorthView;
        public LinearLayout totalWorthLayout;

        public GraffitiGiftHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_graffiti_gift, parent, false));
            receiverView = itemView.findViewById(R.id.tv_receiver_name);
            totalWorthView = itemView.findViewById(R.id.tv_total_worth);
            totalWorthLayout = itemView.findViewById(R.id.ll_total_worth);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            receiverView.setText(message.getReceiver().getNickName());
            // A num of 0 hides the whole worth row; any other value fills the gold_d format with
            // num.
            if (message.getNum() == 0) {
                totalWorthLayout.setVisibility(View.GONE);
            } else {
                totalWorthLayout.setVisibility(View.VISIBLE);
                totalWorthView.setText(String.format(AppUtils.getStringById(R.string.gold_d), message.getNum()));
            }

        }
    }

    /**
     * View type 31: the content is resolved as the image path, and the luck bag's name comes from
     * getLuckBagName.
     */
    public class LuckBagHolder extends UserNameHolder {

        public ImageView giftView;
        public TextView receiverView;
        public TextView luckBagNameView;

        public LuckBagHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_luck_bag, parent, false));
            giftView = itemView.findViewById(R.id.id_iv_gift);
            receiverView = itemView.findViewById(R.id.id_tv_receiver);
            luckBagNameView = itemView.findViewById(R.id.tv_luck_bag_name);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            ImageUtils.loadUrlWith(giftView, ConfigCache.resolveImageUrl(message.getContent(), 200), 0);
            receiverView.setText(message.getReceiver().getNickName());
            luckBagNameView.setText(message.getLuckBagName());
        }
    }

    /**
     * View type 7: a first-join row with an invite button. The message content stores the invite
     * state as text, so it survives rebinds and recycling.
     */
    public class InviteHolder extends UserPicHolder {

        public TextView senderView;
        public TextView contentView;
        public TextView followView;

        public InviteHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_button, parent, false));
            senderView = itemView.findViewById(R.id.id_tv_sender);
            contentView = itemView.findViewById(R.id.id_tv_content);
            followView = itemView.findViewById(R.id.tv_follow_state);

            contentView.setText(R.string.text_message_first_join);
        }

        @Override
        public void bind(final RoomMessage message) {
            super.bind(message);
            senderView.setText(message.getSender().getNickName());

            // Boolean.parseBoolean returns true only for "true" in any letter case; null or any
            // other text counts as not yet invited.
            boolean inviteState = Boolean.parseBoolean(message.getContent());
            followView.setEnabled(!inviteState);
            followView.setText(inviteState ? R.string.text_invited : R.string.text_bao_mic);
            ClickUtils.clicks(followView, view -> {
                // The room id and type are read from LantaRenManager at tap time, not at bind
                // time. The fourth argument is always 0.
                inviteListener.onDetailUpdated(
                        LantaRenManager.getInstance().getRoomId(),
                        LantaRenManager.getInstance().getRoomType(),
                        message.getSender(),
                        0
                );
                // Writing "true" back into the message makes a later bind of this row show the
                // invited state even after it has been recycled.
                message.setContent(String.valueOf(true));
                followView.setEnabled(false);
                followView.setText(R.string.text_invited);
            });
        }
    }

    /**
     * View type 24. The follow state comes from the live RoomInfo rather than from the message. If
     * there is no room info or it has no owner, bind returns early and the row keeps whatever text
     * and state it had before.
     */
    public class FollowHolder extends MessageViewHolder {
        public TextView contentView;
        public TextView followView;

        public FollowHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_follow, parent, false));
            contentView = itemView.findViewById(R.id.tv_content);
            followView = itemView.findViewById(R.id.tv_follow_state);
        }

        @Override
        public void bind(final RoomMessage message) {
            final RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
            if (info == null || info.getOwner() == null) {
                return;
            }

            contentView.setText(message.getContent());
            followView.setEnabled(!info.isFollow());
            followView.setText(info.isFollow() ? R.string.text_followed_room : R.string.follow);
            ClickUtils.clicks(followView, view -> {
                // Without permission, the tap only shows a toast. If the room is already followed,
                // it does nothing. Otherwise it asks memberPresenter to change the follow state
                // and switches the button to followed immediately, without waiting for the
                // presenter's result.
                if (!ServiceManager.getInstance().getDataService().hasPermission()) {
                    ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                    return;
                }

                if (LantaRenManager.getInstance().getRoomInfo().isFollow()) {
                    return;
                }

                memberPresenter.changeUserState(info.getRoomId(), info.getRoomType());
                followView.setEnabled(false);
                followView.setText(R.string.text_followed_room);
            });
        }
    }

    /**
     * View type 5. It does not call FollowHolder.bind. Like InviteHolder, it keeps its state in
     * the message content ("true" means followed) and uses the live RoomInfo only when the button
     * is tapped.
     */
    public class FollowNoticeHolder extends FollowHolder {
        public FollowNoticeHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(final RoomMessage message) {
            this.contentView.setText(String.format(AppUtils.getStringById(R.string.text_message_follow), message.getSender().getNickName()));

            boolean followStatus = Boolean.parseBoolean(message.getContent());
            followView.setEnabled(!followStatus);
            followView.setText(followStatus ? R.string.text_followed_room : R.string.follow);
            ClickUtils.clicks(followView, view -> {
                if (!ServiceManager.getInstance().getDataService().hasPermission()) {
                    ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                    return;
                }
                // The room info is checked again at tap time, so a tap when there is no room, or
                // the room is already followed, changes nothing, including the stored content.
                final RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
                if (info == null || info.isFollow()) {
                    return;
                }
                memberPresenter.changeUserState(info.getRoomId(), info.getRoomType());
                message.setContent(String.valueOf(true));
                followView.setEnabled(false);
                followView.setText(R.string.text_followed_room);
            });
        }
    }

    /**
     * Base for admin-action rows: the avatar, a role badge, the sender's name and an action text.
     * Subclasses that show a fixed action set opView once in their constructor, because bind never
     * changes it.
     */
    public class OpHolder extends UserPicHolder {

        public TextView userTypeView;
        public TextView nameView;
        public TextView opView;

        public OpHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_op, parent, false));
            userTypeView = itemView.findViewById(R.id.tv_user_type);
            nameView = itemView.findViewById(R.id.id_tv_name);
            opView = itemView.findViewById(R.id.id_tv_op);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            // The badge says owner only when the sender id equals the room's owner id; when room
            // info is missing, or the ids differ, it says manager.
            if (roomInfo != null && message.getSender().getUserId() == roomInfo.getUserId()) {
                userTypeView.setText(AppUtils.getStringById(R.string.text_room_owner));
                userTypeView.setBackgroundResource(R.drawable.bg_f04e62_r2);
            } else {
                userTypeView.setText(AppUtils.getStringById(R.string.manager));
                userTypeView.setBackgroundResource(R.drawable.bg_5d9cec_r2);
            }
            nameView.setText(message.getSender().getNickName());
        }
    }

    /**
     * View type 4. The current user sees a different row depending on their role: managers and the
     * room owner get the name, badge and avatar with text_lock_room, and everyone else gets only
     * text_lock_room_1. Each branch sets visibility explicitly, because a recycled holder may have
     * been hidden by the other branch.
     */
    public class LockRoomHolder extends OpHolder {

        public LockRoomHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            if (RoomAdminManager.getInstance().isSelfManager() || LantaRenManager.getInstance().isRoomOwner()) {
                nameView.setVisibility(View.VISIBLE);
                userTypeView.setVisibility(View.VISIBLE);
                userPicView.setVisibility(View.VISIBLE);
                nameView.setText(message.getSender().getNickName());
                opView.setText(R.string.text_lock_room);
                // Here the owner badge is chosen by whether the sender is the current user, not by
                // the room's owner id as in OpHolder.bind.
                if (LantaRenManager.getInstance().isCurrentUser(message.getSender().getUserId())) {
                    userTypeView.setText(AppUtils.getStringById(R.string.text_room_owner));
                    userTypeView.setBackgroundResource(R.drawable.bg_f04e62_r2);
                } else {
                    userTypeView.setText(AppUtils.getStringById(R.string.manager));
                    userTypeView.setBackgroundResource(R.drawable.bg_5d9cec_r2);
                }
            } else {
                nameView.setVisibility(View.GONE);
                userTypeView.setVisibility(View.GONE);
                userPicView.setVisibility(View.GONE);
                opView.setText(R.string.text_lock_room_1);
            }
        }
    }

    /**
     * View type 16. It follows the same visibility rules as LockRoomHolder, using the unlock
     * strings.
     */
    public class RoomStateHolder extends OpHolder {

        public RoomStateHolder(@NonNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            if (RoomAdminManager.getInstance().isSelfManager() || LantaRenManager.getInstance().isRoomOwner()) {
                nameView.setVisibility(View.VISIBLE);
                userTypeView.setVisibility(View.VISIBLE);
                userPicView.setVisibility(View.VISIBLE);
                nameView.setText(message.getSender().getNickName());
                opView.setText(R.string.text_unlock_room);
                if (LantaRenManager.getInstance().isCurrentUser(message.getSender().getUserId())) {
                    userTypeView.setText(AppUtils.getStringById(R.string.text_room_owner));
                    userTypeView.setBackgroundResource(R.drawable.bg_f04e62_r2);
                } else {
                    userTypeView.setText(AppUtils.getStringById(R.string.manager));
                    userTypeView.setBackgroundResource(R.drawable.bg_5d9cec_r2);
                }
            } else {
                nameView.setVisibility(View.GONE);
                userTypeView.setVisibility(View.GONE);
                userPicView.setVisibility(View.GONE);
                opView.setText(R.string.text_unlock_room_1);
            }
        }
    }

    public class ChatCloseHolder extends OpHolder {

        /**
         * View type 10. This and the fixed-text holders after it (types 11, 12 and 26 to 29) set
         * opView once here and rely on OpHolder.bind for everything else.
         */
        public ChatCloseHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText(R.string.text_close_chat);
        }
    }

    public class ChatOpenHolder extends OpHolder {

        public ChatOpenHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText(R.string.text_open_chat);
        }
    }

    public class TopicCardOpenHolder extends OpHolder {

        public TopicCardOpenHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText(R.string.text_open_topic_card);
        }
    }

    public class VoiceChangeOnHolder extends OpHolder {
        public VoiceChangeOnHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText("开启了变声");
        }
    }

    public class VoiceChangeOffHolder extends OpHolder {
        public VoiceChangeOffHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText("禁用了变声");
        }
    }

    public class UnmuteHolder extends OpHolder {
        public UnmuteHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText("开启了混响");
        }
    }

    public class MuteHolder extends OpHolder {
        public MuteHolder(@NonNull ViewGroup parent) {
            super(parent);
            opView.setText("禁用了混响");
        }
    }

    /**
     * View type 1: a chat bubble filled from the message.
     */
    public class ChatHolder extends UserNameHolder {

        public ChatBubbleView bubbleView;

        public ChatHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_chat, parent, false));
            bubbleView = itemView.findViewById(R.id.tv_message);
        }

        @Override
        public void bind(RoomMessage message) {
            super.bind(message);
            bubbleView.setData(message);
            TextView textView = (TextView) this.bubbleView.findViewById(R.id.tv_content);
            // A long press on the bubble's tv_content copies its text, shows a toast and posts
            // MessageCopiedEvent. It returns false, so the long press is not marked as handled and
            // other long-click handling can still run.
            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AppUtils.copyToClipboard(textView.getText().toString());
                    ToastUtils.show("复制成功!");
                    EventBus.getDefault().post(new MessageCopiedEvent());
                    return false;
                }
            });
        }
    }

    /**
     * View type 2: an emoji row. The content is split on '|'. Two parts mean an animation followed
     * by a result image; any other count means a single static image in the first part.
     */
    public class EmojiHolder extends UserNameHolder {

        public ImageView gifView;
        public ImageView resultView;
        public MicAnimPlayView animView;

        public EmojiHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_emoj, parent, false));
            gifView = itemView.findViewById(R.id.id_anim_view_gif);
            resultView = itemView.findViewById(R.id.id_iv_result);
            animView = itemView.findViewById(R.id.id_anim_view);
        }

        @Override
        public void bind(final RoomMessage message) {
            super.bind(message);
            final String[] content = message.getContent().split("\\|");

            // The emoji is looked up in EmojManager first and then, if not found, in FaceManager.
            // If neither has it, a placeholder image is shown and nothing else is bound.
            EmojInfo emojInfo = EmojManager.getInstance().findEmoj(message.getEmojId());
            if (emojInfo == null && (FaceManager.getInstance().getFaceResource(message.getEmojId())) != null) {
                emojInfo = FaceManager.getInstance().getFaceResource(message.getEmojId()).toEmojInfo();
            }

            if (emojInfo == null) {
                animView.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                ImageUtils.loadObjectDefault(gifView, R.mipmap.icon_occupation_map);
                return;
            }

            if (content.length == 2) {
                resultView.setVisibility(View.INVISIBLE);
                // Only animation paths ending in "svga" or "pag" are played. A two-part content
                // with any other ending shows the first part as a gif, and the result view stays
                // INVISIBLE.
                if (content[0].endsWith("svga") || content[0].endsWith("pag")) {
                    animView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    final EmojInfo finalEmojInfo = emojInfo;
                    animView.setCallback(new MicAnimPlayView.PlayCallback() {
                        @Override
                        public void onDelayedStart() {
                            if (finalEmojInfo.isOnline()) {
                                // Online emojis resolve the result path to a URL, and offline ones
                                // load it from the app's assets.
                                ImageUtils.loadObjectDefault(resultView, ConfigCache.resolveImageUrl(content[1]));
                            } else {
                                ImageUtils.loadObjectDefault(resultView, "file:///android_asset/" + content[1]);
                            }
                            resultView.setVisibility(View.VISIBLE);
                            // After the result has been revealed once, the content is replaced by
                            // the result path alone. Example: "roll.pag|six.png" becomes
                            // "six.png"; on the next bind the split gives one part, so the result
                            // is shown directly and the animation does not play again.
                            message.setContent(content[1]);
                        }

                        @Override
                        public void onPlayEnd(int exitReason) {
                            animView.stopAnim();
                            animView.setVisibility(View.GONE);
                            // A positive exitReason ends the animation without showing the result.
                            // Any other value shows the result through onDelayedStart.
                            if (exitReason > 0) {
                                return;
                            }
                            onDelayedStart();
                        }
                    });
                    // Offline "pag" animations pass 3000 as the third argument to play; all others
                    // pass 0.
                    if (!emojInfo.isOnline() && emojInfo.getAnim().endsWith("pag")) {
                        animView.play(emojInfo.getAnim(), false, 3000, 0.f);
                    } else {
                        animView.play(emojInfo.getAnim(), false, 0, 0.f);
                    }
                } else {
                    animView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);
                    if (emojInfo.isOnline()) {
                        ImageUtils.loadUrlWith(gifView, ConfigCache.resolveImageUrl(content[0]), R.mipmap.ic_default_main);
                    } else {
                        ImageUtils.loadUrlWith(gifView, "file:///android_asset/" + content[0], R.mipmap.ic_default_main);
                    }
                }
            } else {
                gifView.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);
                if (emojInfo.isOnline()) {
                    ImageUtils.loadObjectDefault(resultView, ConfigCache.resolveImageUrl(content[0]));
                } else {
                    ImageUtils.loadAsset(resultView, content[0]);
                }
            }
        }
    }

    /**
     * View types 3 and 15 share this holder. Type 3 content is an image path loaded as a URL, and
     * tapping it opens BigImageActivity with the raw content. Type 15 content is a drawable
     * resource id written as a number, and its click listener is cleared.
     */
    public class PicHolder extends UserNameHolder {

        public ImageView picView;

        public PicHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_pic, parent, false));
            picView = itemView.findViewById(R.id.id_iv_pic);
        }

        @Override
        public void bind(final RoomMessage message) {
            super.bind(message);
            if (message.getMessageType() == 3) {
                ImageUtils.loadUrlInContext(getActivity(), picView, ConfigCache.resolveImageUrl(message.getContent()), R.mipmap.ic_default_send_pic);
                ClickUtils.clicks(picView, view -> BigImageActivity.startWithUrl(getActivity(), PicHolder.this.picView, message.getContent()));
            } else if (message.getMessageType() == 15) {
                // Integer.valueOf throws NumberFormatException if type 15 content is not a number.
                picView.setImageResource(Integer.valueOf(message.getContent()));
                picView.setOnClickListener(null);
            }
        }
    }

    public class UserNameHolder extends UserPicHolder {

        public TextView newUserView;
        public UserNameView nickNameView;
        public AppAnimView nameGarnish;
        public ImageView contractView;

        /**
         * Used by every holder that shows a nickname line. Its layout must provide the name
         * garnish, nickname, new-user tag and contract icon ids, as well as the avatar that
         * UserPicHolder looks up.
         */
        public UserNameHolder(@NonNull View itemView) {
            super(itemView);
            nameGarnish = itemView.findViewById(R.id.iv_name_garnish);
            nickNameView = itemView.findViewById(R.id.tv_nick_name);
            newUserView = itemView.findViewById(R.id.tv_new_user);
            contractView = itemView.findViewById(R.id.id_iv_contract);
        }

        @Override
        public void bind(final RoomMessage message) {
            super.bind(message);
            // A message without a sender keeps the name line exactly as the previous bind left it,
            // because every later step needs the sender.
            if (message.getSender() == null) {
                return;
            }
            nickNameView.setStyledText(message.getSender().getNickName(), message.getSender().getNobleLevel());
            nickNameView.loadBadges(message.getSender().getWealthLevel(), message.getSender().getCharmLevel());
            if (message.getSender().isNewUser()) {
                newUserView.setVisibility(View.VISIBLE);
            } else {
                newUserView.setVisibility(View.GONE);
            }

            int nickPendantId = message.getSender().getNickPendantId();
            // The nickname pendant is shown through showGoodsById, with the pendant id, 7 and 0 as
            // arguments.
            nameGarnish.showGoodsById(nickPendantId, 7, 0);
            // The contract icon is shown only when the message has contract data with an inner
            // contract info. The icon file is looked up by name in the local goods directory; in
            // every other case the icon is GONE.
            if (message.getSender() != null && message.getContractInfo() != null) {
                if (message.getContractInfo().getContractInfo() != null) {
                    ImageUtils.loadFileDefault(contractView, new File(StoragePaths.getGoodsDir(), message.getContractInfo().getContractInfo().getMicIcon()));
                    contractView.setVisibility(View.VISIBLE);
                } else {
                    contractView.setVisibility(View.GONE);
                }
            } else {
                contractView.setVisibility(View.GONE);
            }
            // Every holder shares one ContractDialog. It is created on the first tap, bound to
            // this message's contract data and shown anchored to the tapped icon.
            ClickUtils.clicks(contractView, view -> {
                if (contractDialogHelper == null) {
                    contractDialogHelper = new ContractDialog(getActivity());
                }
                contractDialogHelper.bind(message.getContractInfo());
                contractDialogHelper.showAt(view);
            });

        }
    }

    /**
     * Binds the avatar of a message's sender; if the message has no sender, the avatar and its
     * handlers are left as they were. A tap posts UserInfoGetter for the sender and records a
     * tracking event. A long press posts UserInfoHolder only when the sender is not the logged-in
     * user.
     */
    public class UserPicHolder extends MessageViewHolder {

        public UserPicView userPicView;

        public UserPicHolder(@NonNull View itemView) {
            super(itemView);
            userPicView = itemView.findViewById(R.id.id_iv_head);
        }

        @Override
        public void bind(final RoomMessage message) {
            if (message.getSender() != null) {
                userPicView.setUserInfoSimple(message.getSender().getHeadPic(), message.getSender().getUserState(), message.getSender().getHeadgearId(), message.getSender().isNewUser());
                ClickUtils.clicks(userPicView, view -> {
                    EventBus.getDefault().post(new UserInfoGetter(message.getSender()));
                    EventTracker.getInstance().trackEvent("room_message_user");
                });
                userPicView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Both branches return true, so the long press is marked as handled even
                        // for the user's own avatar, where nothing is posted.
                        if (message.getSender().getUserId() != UserSession.getInstance().getUser().userId) {
                            EventBus.getDefault().post(new UserInfoHolder(message.getSender()));
                            return true;
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * View type 34: a noble-level announcement. The message content is the noble level as a
     * number, and the row's background is tinted with that level's room color.
     */
    public class ReverbHolder extends SpannableMessageHolder {

        /**
         * This value is overwritten only when a level has a room color. Otherwise it keeps the
         * color from an earlier message bound to this holder, or white the first time.
         */
        private int textColor = AppUtils.getColorById(R.color.c_ffffff);
        public ReverbHolder(@NonNull ViewGroup parent) {
            super(parent);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            LevelResourceInfo nobleLevelVO = LevelManager.getInstance().
                    getNobleLevel(Integer.parseInt(message.getContent()));
            // An empty level name, or a missing sender, leaves the builder empty, and that empty
            // builder is cached on the message.
            if (TextUtils.isEmpty(nobleLevelVO.getLevelName()) || message.getSender() == null) {
                return;
            }
            applyRoomColor(nobleLevelVO);

            // Types 2 and 3 get the server-wide prefix, and every other type gets the room prefix.
            // After the prefix, num 0 adds the "kept level" sentence, num 1 adds the "became
            // noble" sentence, and any other num adds nothing.
            if (message.getType() == 2 || message.getType() == 3) {
                appendText(builder, "全服公告：", textColor);
            } else {
                appendText(builder, "房间公告：", textColor);
            }

            if (message.getNum() == 0) {
                appendText(builder, "恭喜" + message.getSender().getNickName() +
                        "保级贵族" + nobleLevelVO.getLevelName() + "成功", textColor);
            } else if (message.getNum() == 1) {
                appendText(builder, "恭喜" + message.getSender().getNickName() +
                        "成为贵族" + nobleLevelVO.getLevelName(), textColor);
            }
        }

        /**
         * When the level has a color string, that color becomes both the text color and the fill
         * of a rectangle with 4dp corners, drawn at alpha 33 of 255. Color.parseColor runs before
         * the try, so only failures while building or setting the drawable fall back to the
         * default background.
         */
        public void applyRoomColor(LevelResourceInfo nobleLevelVO) {
            if (!TextUtils.isEmpty(nobleLevelVO.getRoomNotifyColor())) {
                textColor = Color.parseColor(nobleLevelVO.getRoomNotifyColor());
                try {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(ScreenUtils.dp2px(4));
                    shape.setColor(textColor);
                    itemView.setBackground(shape);
                    itemView.getBackground().setAlpha(33);
                } catch (Exception e) {
                    itemView.setBackground(resources().getDrawable(R.drawable.bg_room_chat_default));
                }
            } else {
                itemView.setBackground(resources().getDrawable(R.drawable.bg_room_chat_default));
            }
        }
    }



    /**
     * View type 35. It appends "你还差", then num, then a sentence chosen by type: 0 for keeping the
     * level and 1 for becoming noble, with content as the level name. Any other type stops after
     * the number.
     */
    public class ReplyHintHolder extends SpannableMessageHolder {

        public ReplyHintHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_room_chat_default);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, "你还差", AppUtils.getColorById(R.color.c_cccccc));
            appendText(builder, String.valueOf(message.getNum()), AppUtils.getColorById(R.color.c_room_text));

            if (message.getType() == 0) {
                appendText(builder, "贵族值即可保级贵族" + message.getContent() + ",要努力哦。",
                        AppUtils.getColorById(R.color.c_cccccc));
            } else if (message.getType() == 1) {
                appendText(builder, "贵族值即可成为贵族" + message.getContent() + ",要加油哦。",
                        AppUtils.getColorById(R.color.c_cccccc));
            }
        }
    }

    /**
     * View type 36. It inflates its own layout, which must contain tv_message for the base class,
     * then sets the wealth icon and background. The text reads: congrats, the sender's name, then
     * the content followed by "级".
     */
    public class WealthLevelHolder extends SpannableMessageHolder {

        public WealthLevelHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(
                    R.layout.item_room_wealth_charm_message, parent, false));
            ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
            LinearLayout llContent = itemView.findViewById(R.id.ll_content);

            ivIcon.setImageResource(R.mipmap.ic_room_message_wealth);
            llContent.setBackgroundResource(R.drawable.bg_room_message_wealth);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, "恭喜 ", AppUtils.getColorById(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), AppUtils.getColorById(R.color.c_room_text));
            appendText(builder, " 财富等级提升到 ", AppUtils.getColorById(R.color.c_ffffff));
            appendText(builder, message.getContent() + "级", AppUtils.getColorById(R.color.c_room_text));
        }
    }

    /**
     * View type 37: the same layout and text pattern as WealthLevelHolder, with the charm icon,
     * background and wording.
     */
    public class CharmLevelHolder extends SpannableMessageHolder {

        public CharmLevelHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(
                    R.layout.item_room_wealth_charm_message, parent, false));
            ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
            LinearLayout llContent = itemView.findViewById(R.id.ll_content);

            ivIcon.setImageResource(R.mipmap.ic_room_message_charm);
            llContent.setBackgroundResource(R.drawable.bg_room_message_charm);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, "恭喜 ", AppUtils.getColorById(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), AppUtils.getColorById(R.color.c_room_text));
            appendText(builder, " 魅力等级提升到 ", AppUtils.getColorById(R.color.c_ffffff));
            appendText(builder, message.getContent() + "级", AppUtils.getColorById(R.color.c_room_text));
        }
    }

    /**
     * View type 32: sender, receiver, luck-bag name and the content it opened, joined in that
     * order with fixed connector text.
     */
    public class LuckBagOpenHolder extends SpannableMessageHolder {

        public LuckBagOpenHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_30f7b500_r4);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, resources().getString(R.string.text_annoucement), resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
            appendText(builder, " 送给 ", resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getReceiver().getNickName(), resources().getColor(R.color.c_room_text));
            appendText(builder, " 的 ", resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getLuckBagName(), resources().getColor(R.color.c_room_text));
            appendText(builder, " 开出了 ", resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getContent(), resources().getColor(R.color.c_room_text));
        }
    }

    /**
     * View type 30: the receiver's name in its own highlight color, then the content placed into
     * the luck_max_get_gold format.
     */
    public class LuckMaxGoldHolder extends SpannableMessageHolder {

        public LuckMaxGoldHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_30f7b500_r4);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            appendText(builder, resources().getString(R.string.text_annoucement), resources().getColor(R.color.c_ffffff));
            appendText(builder, message.getReceiver().getNickName(), resources().getColor(R.color.c_ffcc45));
            appendText(builder, String.format(AppUtils.getStringById(R.string.luck_max_get_gold), message.getContent()), resources().getColor(R.color.c_ffffff));
        }
    }

    public class BaseMessageHolder extends SpannableMessageHolder {

        /**
         * View type 42. buildSpannable appends nothing, so the row shows only its red-tinted
         * background with an empty cached text.
         */
        public BaseMessageHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_33ff3b3b_r4);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
        }
    }

    /**
     * 扭蛋奖池更新消息, 以列表展示奖品
     */
    public class RollUpdateHolder extends MessageViewHolder {

        /**
         * Field initializers run after the super constructor has set itemView, so these lookups
         * search the inflated roll-update layout.
         */
        private PAGView btPag = itemView.findViewById(R.id.pag_bt);
        private PAGView rollIconPag = itemView.findViewById(R.id.pag_roll_icon);
        private View containerView = itemView.findViewById(R.id.fl_container);
        private RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);

        /**
         * Added the first time a horizontal list is bound, and then kept for the life of this
         * holder.
         */
        private RollUpdateSpacingDecoration spacingDecoration;

        /**
         * Gives every item the same left and right padding, chosen by the count passed in: 2 gives
         * 9dp per side, 3 gives 4dp, and any other count gives 0.
         */
        public class RollUpdateSpacingDecoration extends RecyclerView.ItemDecoration {
            private int spanCount;

            public RollUpdateSpacingDecoration(int spanCount) {
                this.spanCount = spanCount;
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (this.spanCount == 2) {
                    outRect.left = ScreenUtils.dp2px(9);
                    outRect.right = ScreenUtils.dp2px(9);
                } else if (this.spanCount == 3) {
                    outRect.left = ScreenUtils.dp2px(4);
                    outRect.right = ScreenUtils.dp2px(4);
                } else {
                    outRect.left = ScreenUtils.dp2px(0);
                    outRect.right = ScreenUtils.dp2px(0);
                }
            }
        }

        public RollUpdateHolder(@NonNull ViewGroup parent) {
            super(RoomHistoryFragment.this.getActivity().getLayoutInflater().inflate(R.layout.item_room_message_roll_update, parent, false));

            //播放pag
            PagPlayer.playRepeat(btPag, 0);
            PagPlayer.playRepeat(rollIconPag, 0);
            PagPlayer.loadAsset(btPag, "room_roll_update_bt.pag");
            PagPlayer.loadAsset(rollIconPag, "room_roll_update_icon.pag");

            // Tapping anywhere in the container opens the luck-draw panel activity.
            ClickUtils.clicks(containerView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomLuckDrawPannelActivity.launch(getActivity());
                }
            });
        }

        @Override
        public void bind(RoomMessage message) {
            // Four or more items use a four-column grid. Fewer items, or none, use a horizontal
            // row. The spacing decoration is created only on the first horizontal bind and uses
            // that message's item count. Example: if the first bind has 2 items, it fixes 9dp per
            // side for every later bind of this holder, even one with 3 items.
            if (message.getRoomRollUpdateItems()!= null&&message.getRoomRollUpdateItems().size()>=4) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                if (spacingDecoration== null) {
                    List<RoomRollUpdateItem> items = message.getRoomRollUpdateItems();
                    spacingDecoration= new RollUpdateSpacingDecoration(items == null ? 0 : items.size());
                    recyclerView.addItemDecoration(spacingDecoration);
                }
            }
            // A new adapter is created on every bind, so the inner list always shows exactly this
            // message's items.
            recyclerView.setAdapter(new RollUpdateAdapter(message.getRoomRollUpdateItems()));
        }

        public class RollUpdateAdapter extends RecyclerView.Adapter<ItemViewHolder> {

            private final List<RoomRollUpdateItem> items;
            public RollUpdateAdapter(List<RoomRollUpdateItem> items) {
                this.items = items;
            }

            @Override
            public int getItemCount() {
                // A null item list is shown as empty rather than failing.
                return items == null ? 0 : items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                holder.bindItem(items.get(position), position);
            }

            @Override
            public @NonNull
            ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RollUpdateItemHolder(RollUpdateGiftItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            public class RollUpdateItemHolder extends ItemViewHolder<RoomRollUpdateItem, RollUpdateGiftItemBinding> {

                public RollUpdateItemHolder(RollUpdateGiftItemBinding item) {
                    super(item);
                }

                @Override
                public void bindItem(RoomRollUpdateItem data, int position) {
                    ImageUtils.loadObjectDefault(item.giftIconView, ConfigCache.resolveImageUrl(data.getGoodsIco()));
                    item.giftNameView.setText(data.getGoodsName());
                }
            }
        }
    }


    /**
     * View type 33. buildSpannable appends nothing, so the row shows only its default chat
     * background with an empty cached text.
     */
    public class DarkChatHolder extends SpannableMessageHolder {

        public DarkChatHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_room_chat_default);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
        }
    }

    /**
     * View types 43 and 44. The box name comes from the goods lookup and is empty if no goods is
     * found. Type 43 uses the room-description prefix, and 44 uses the announcement prefix.
     * whereabouts 2 gives the "opened" wording and 3 gives the "lit" wording. Any other value
     * leaves the builder empty.
     */
    public class GoodsLightHolder extends SpannableMessageHolder {

        public GoodsLightHolder(@NonNull ViewGroup parent) {
            super(parent);
            itemView.setBackgroundResource(R.drawable.bg_30f7b500_r4);
            this.messageView.setTextSize(12);
        }

        @Override
        public void buildSpannable(SpannableStringBuilder builder, RoomMessage message) {
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().findGoodsById(message.getBoxGoodsId());
            String boxName = "";
            if (goodsItemBean != null) {
                boxName = goodsItemBean.getGoodsName();
            }

            String prefix = resources().getString(R.string.text_annoucement);
            if (message.getMessageType() == 43) {
                prefix = resources().getString(R.string.text_room_desc);
            }

            switch (message.whereabouts) {
                case 2:
                    if (message.getMessageType() == 43) {
                        appendText(builder, prefix, resources().getColor(R.color.c_ffffff));
                        appendText(builder, " 恭喜 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 开出了 ", resources().getColor(R.color.c_ffffff));
                        // The item is shown as content + "x" + num; for example, content "Ring"
                        // and num 2 show "Ringx2".
                        appendText(builder, message.getContent() + "x" + message.getNum(), resources().getColor(R.color.c_room_text));
                    } else {
                        appendText(builder, prefix, resources().getColor(R.color.c_ffffff));
                        appendText(builder, "666， 恭喜 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 开出价值连城的 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), resources().getColor(R.color.c_room_text));
                    }

                    break;
                case 3:
                    if (message.getMessageType() == 43) {
                        appendText(builder, prefix, resources().getColor(R.color.c_ffffff));
                        appendText(builder, "恭喜 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 点亮了 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), resources().getColor(R.color.c_room_text));
                    } else {
                        appendText(builder, prefix, resources().getColor(R.color.c_ffffff));
                        appendText(builder, "666， 恭喜 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getSender().getNickName(), resources().getColor(R.color.c_room_text));
                        appendText(builder, " 从 " + boxName + " 点亮了 ", resources().getColor(R.color.c_ffffff));
                        appendText(builder, message.getContent() + "x" + message.getNum(), resources().getColor(R.color.c_room_text));
                    }

                    break;
            }
        }
    }

    /**
     * Adapter over the fragment's messages field: the view type is the message type itself, and
     * binding simply hands each message to its holder.
     */
    public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        @Override
        public @NonNull
        MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 3 and 15 share PicHolder. 21 to 23 share AnnouncementSpanHolder, and 43 and 44
            // share GoodsLightHolder. 9, 18, 19 and 39 create AnnouncementSendHolder with
            // different connectors. Any type not listed, such as 25, 40 or 41, falls back to
            // AnnouncementHolder.
            switch (viewType) {
                case 0:
                    return new RoomDescHolder(parent);
                case 1:
                    return new ChatHolder(parent);
                case 2:
                    return new EmojiHolder(parent);
                case 3:
                case 15:
                    return new PicHolder(parent);
                case 4:
                    return new LockRoomHolder(parent);
                case 5:
                    return new FollowNoticeHolder(parent);
                case 6:
                    return new GiftHolder(parent);
                case 7:
                    return new InviteHolder(parent);
                case 8:
                    return new AnnouncementHolder(parent);
                case 9:
                    return new AnnouncementSendHolder(parent);
                case 10:
                    return new ChatCloseHolder(parent);
                case 11:
                    return new ChatOpenHolder(parent);
                case 12:
                    return new TopicCardOpenHolder(parent);
                case 13:
                    return new RefuseHolder(parent);
                case 14:
                    return new GiftAllMicsHolder(parent);
                case 16:
                    return new RoomStateHolder(parent);
                case 17:
                    return new LockedRoomHolder(parent);
                case 18:
                    return new AnnouncementSendHolder(parent, AnnouncementSendHolder.TYPE_TO);
                case 19:
                    return new AnnouncementSendHolder(parent, AnnouncementSendHolder.TYPE_AND);
                case 20:
                    return new PlainTextHolder(parent);
                case 21:
                case 22:
                case 23:
                    return new AnnouncementSpanHolder(parent);
                case 24:
                    return new FollowHolder(parent);
                case 26:
                    return new VoiceChangeOnHolder(parent);
                case 27:
                    return new VoiceChangeOffHolder(parent);
                case 28:
                    return new UnmuteHolder(parent);
                case 29:
                    return new MuteHolder(parent);
                case 30:
                    return new LuckMaxGoldHolder(parent);
                case 31:
                    return new LuckBagHolder(parent);
                case 32:
                    return new LuckBagOpenHolder(parent);
                case 33:
                    return new DarkChatHolder(parent);
                case 34:
                    return new ReverbHolder(parent);
                case 35:
                    return new ReplyHintHolder(parent);
                case 36:
                    return new WealthLevelHolder(parent);
                case 37:
                    return new CharmLevelHolder(parent);
                case 38:
                    return new GraffitiGiftHolder(parent);
                //手绘礼物
                case 39:
                    return new AnnouncementSendHolder(parent, AnnouncementSendHolder.TYPE_SEND);
                case 42:
                    return new BaseMessageHolder(parent);
                case 43:
                case 44:
                    return new GoodsLightHolder(parent);
                case 45:
                    return new RollUpdateHolder(parent);
                default:
                    return new AnnouncementHolder(parent);
            }
        }

        @Override
        public int getItemCount() {
            // Reads the list size on each call. messages is null until onBackClicked assigns it,
            // and that method attaches this adapter only afterwards.
            return messages.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemViewType(int position) {
            return messages.get(position).getMessageType();
        }
    }
}
