/*
 * Drives one private conversation around a single list. messageList holds the rows oldest first,
 * MessageAdapter reads it live, and SelfMessageHolder binds each row in one of three layouts
 * chosen by messageItemType. Rows arrive from three places: pages from the message store in
 * loadHistory, own sends through sendMessage, and EventBus events that add, replace, remove, mark
 * or reload rows. Own sends show at once and are later marked SENT or FAILED by the presenter
 * callbacks. Because the adapter reads the list directly, every change is followed by a notify
 * call, and every subscriber runs on the main thread. initPage must set userId, the presenters,
 * the adapter and faceAdapter before the first page arrives, because row binding reads them
 * through the activity.
 */
package com.telvavan.yindui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.TopicItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.view.GiftPanelView;
import com.telvavan.yindui.lantaren.view.GifPanelView;
import com.telvavan.yindui.lantaren.view.TopicPanelView;
import com.telvavan.yindui.main.view.AnimationGifView;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.adapter2.SafeTipAdapter;
import app.adapter2.EmojiPagerAdapter;
import app.adapter2.TextChoiceAdapter;
import app.api.RoomRequests;
import app.audio.AudioPlayManager;
import app.audio.PlayCallback;
import app.callback.ApiObserver;
import app.callback2.ChatHistoryCallbacks;
import app.callback2.GiftCallbacks;
import app.callback2.UserCallbacks;
import app.chat.holder.BeanHolder;
import app.chat.holder.BeanIndexHolder;
import app.chat.holder.BeanPositionHolder;
import app.chat.holder.BeanWrapper;
import app.chat.holder.IntBox;
import app.chat.holder.TextBox;
import app.chat.holder.TextTimeHolder;
import app.chat.menu.MessagePopup;
import app.chat.rongyun.RongCloudManager;
import app.chat.view.ChatMessageList;
import app.chat.view.VoiceRecordButton;
import app.dialog.LinkDialog;
import app.data.ValueHolder;
import app.download2.GoodsDataManager;
import app.contract2.EmojiContract;
import app.event.FriendRemarkEvent;
import app.friend.presenter.LikeReplyPresenter;
import app.http.ConfigCache;
import app.manager.FriendManager3;
import app.manager.BackpackManager;
import app.manager.EmojManager;
import app.manager.FaceManager;
import app.manager.GoodsManager;
import app.model2.ConversationsChangedEvent;
import app.presenter.UserInfoDisplayPresenter;
import app.presenter.ChatMessagePresenter;
import app.presenter.GiftPanelPresenter;
import app.api.RoomApi;
import app.social.contract.PhoneContract;
import app.ui.binding.ActivityPrivateChatBinding;
import app.ui.binding.ItemChatOtherMessageBinding;
import app.ui.binding.SelfMessageBinding;
import app.ui.binding.SystemNotifyBinding;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;
import app.util3.ViewUtils;
import callback.ResultCallback;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Private chat with one user (extra DATA_USER_ID, the user id as text; "-8" is the helper). It
 * shows the stored conversation with the newest message at the bottom, older pages on pull-down
 * and messages as ChatMessageHandler posts them; it sends text, voice, faces, pictures and topics
 * through ChatMessagePresenter and gifts through GiftPanelPresenter, keeps the conversation read, and
 * hosts the message menu, report, the depth-friend answers and the friend's current room. The
 * settings screen is opened for a result: a deleted friend closes the chat, a cleared history
 * empties it.
 */
public class ChatActivity extends BaseActivity<ActivityPrivateChatBinding>
        implements ChatHistoryCallbacks.ChatHistoryActions, PhoneContract.PhonePresenter, UserCallbacks.UserActions, Consumer<View>,
        GiftCallbacks.GiftPanelActions {
    /**
     * The extra that start writes and initPage reads. The value is later passed to
     * Integer.parseInt, so it must be a numeric id such as "-8" or "42".
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";
    /**
     * Request code for the settings screen; onActivityResult ignores every other request code.
     */
    private static final int REQUEST_SETTING = 1001;
    /**
     * Messages fetched per store page, both for the first load and for each pull-down.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Layout types that getItemViewType derives from each row's messageItemType.
     */
    private static final int VIEW_SELF = 1;
    private static final int VIEW_OTHER = 2;
    private static final int VIEW_SYSTEM = 3;

    /**
     * Set once in initPage. It is compared as text with ids carried by events and parsed to int
     * for FriendManager3.
     */
    private String userId;
    /**
     * Null until known: the cached friend, or after showUserDetail a bean built from the user
     * detail. The title, the peer's avatar and the new-user gift title all read it.
     */
    private FriendInfoBean friendInfo;
    /** The new friend's first row, which shows his animation while this chat is open. */
    private CustomChatHistoryBean newFriendRow;
    /**
     * The rows in display order, with index 0 the oldest. loadHistory pages backwards from the
     * store id at index 0.
     */
    private final ChatMessageList messageList = new ChatMessageList();
    /**
     * A ChatMessagePresenter that sends a row; the result comes back through showHistoryItem
     * (taken) or showHistory (refused).
     */
    private ChatHistoryCallbacks.ChatHistoryUpdater sendPresenter;
    /**
     * A LikeReplyPresenter used for the depth-friend answers; its results come back through the
     * onLike callbacks, which dismiss the loading dialog.
     */
    private PhoneContract.PhoneView friendPresenter;
    private MessageAdapter adapter;
    private VoiceRecordButton voiceRecordButton;
    /**
     * False shows the text field and the send button, true shows the voice record text; accept
     * flips it on ivChangeVoiceKeyboard.
     */
    private boolean voiceInput;
    private GiftPanelPresenter giftPresenter;
    /**
     * Built in initMenu. showMenuRow calls its resolveFace for face rows, so it must exist before
     * any row binds.
     */
    private EmojiPagerAdapter faceAdapter;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        // A context that is not an activity, such as an application or service context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * These static accessors hand private state to helpers that are given the activity, such as
     * the click listeners built on rows.
     */
    public static FriendInfoBean getFriendInfo(ChatActivity activity) {
        return activity.friendInfo;
    }

    public static PhoneContract.PhoneView getFriendPresenter(ChatActivity activity) {
        return activity.friendPresenter;
    }

    public static String getUserId(ChatActivity activity) {
        return activity.userId;
    }

    public static ChatMessageList getMessageList(ChatActivity activity) {
        return activity.messageList;
    }

    /**
     * The invite in bean is answered: it is marked used, here and in the store, and the refusal
     * goes to the peer as a text message.
     */
    public static void sendDepthFriendRefuseMessage(ChatActivity activity, CustomChatHistoryBean bean) {
        // Marking the bean used makes bindOther hide the invite's buttons on its next bind.
        bean.receiveState = CustomChatHistoryBean.ITEM_USED;
        // The used state is also written to the store, so the invite is still answered when the
        // page loads again.
        RongCloudManager.getInstance().setMessageReceivedStatus(bean.rongCloudMessageId,
                new Message.ReceivedStatus(CustomChatHistoryBean.ITEM_USED), null);
        // A full redraw, because the caller does not pass the invite row's position.
        activity.adapter.notifyDataSetChanged();
        // The refusal goes through sendMessage, so it carries the own card in message_extern,
        // shows as an own row and is marked SENT or FAILED later.
        activity.sendMessage(CustomChatHistoryBean.createSelfTextMessage(
                AppUtils.getStringById(R.string.depth_friend_refuse_message), Message.SentStatus.SENDING));
    }

    /**
     * Shows text in the row's panel in place of the action that was taken, e.g. after a report.
     */
    public static void showTextInPanel(ChatActivity activity, String text, TextView textView) {
        textView.setText(text);
        // Disabling the view stops a second tap from repeating the action until the row binds
        // again.
        textView.setEnabled(false);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        // Answers false; this screen has its own join bar, flJoinRoom, for the friend's room.
        return false;
    }

    @Override
    public ActivityPrivateChatBinding createViewDelegate() {
        return ActivityPrivateChatBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getStringExtra(USER_ID_KEY);
        // With no id there is nothing to load, and the parseInt calls below would throw, so the
        // screen closes before any setup.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        // The presenters are created before any load or send, since their callbacks land on this
        // activity.
        sendPresenter = new ChatMessagePresenter(this);
        friendPresenter = new LikeReplyPresenter(this);
        adapter = new MessageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Stacking from the end keeps a short conversation against the input bar, so the newest
        // row sits at the bottom.
        layoutManager.setStackFromEnd(true);
        viewDelegate.recyclerView.setLayoutManager(layoutManager);
        viewDelegate.recyclerView.setAdapter(adapter);
        // Only pull-down is used, and it loads older pages; newer rows arrive through sends and
        // events, not load-more.
        viewDelegate.refreshLayout.setEnableLoadMore(false);
        viewDelegate.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadHistory(false);
            }
        });
        viewDelegate.forbiddenWordsView.addLinkedViews(viewDelegate.userBanDesc.getRoot());
        voiceRecordButton = new VoiceRecordButton(this, new VoiceRecordButton.RecordCallback() {
            @Override
            public void onRecordFinished(String filePath, int duration) {
                // An own voice row starts in SENDING state; showHistoryItem or showHistory later
                // turns it to SENT or FAILED.
                CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfVoiceMessage(filePath, duration, Message.SentStatus.SENDING);
                // parseImMessage reads the length back from message_extern.
                JSONObject extern = new JSONObject();
                try {
                    // put with a non-null name and an int value does not throw here, so the empty
                    // catch never hides a lost duration.
                    extern.put("duration", duration);
                } catch (JSONException ignored) {
                }
                // sendMessage later merges this duration with the own card, and the message's own
                // keys win on a clash.
                bean.message_extern = extern.toString();
                sendMessage(bean);
            }
        }, viewDelegate.sendVoiceText);
        // This activity is the click Consumer for every view registered here; accept tells them
        // apart by identity.
        ClickUtils.clicks(viewDelegate.toolBarBack, this);
        ClickUtils.clicks(viewDelegate.toolBarMenuIcon, this);
        ClickUtils.clicks(viewDelegate.sendMessageText, this);
        ClickUtils.clicks(viewDelegate.ivChangeVoiceKeyboard, this);
        // Applies the starting text mode (voiceInput is false) before the first frame.
        showInputMode();
        initMenu();

        // Looks up the cached friend by numeric id. A null result sends the title and avatar to
        // the user-detail path below.
        friendInfo = FriendManager3.getInstance().getFriend(Integer.parseInt(userId));
        if ("-8".equals(userId)) {
            // The helper is no user: its title is its name.
            viewDelegate.toolBarTitle.setText(AppUtils.getStringById(R.string.chili_helper));
        } else if (friendInfo == null) {
            // No cached friend: the title and the peer's avatar wait for showUserDetail, and
            // cpView is not made visible on this path.
            new UserInfoDisplayPresenter(this).loadUserDetail(userId);
        } else {
            // The intimacy stands beside a friend's name only.
            viewDelegate.cpView.setVisibility(View.VISIBLE);
            showFriend();
        }
        // A draft saved in onPause comes back only when it is non-empty, so an empty draft never
        // clears the field.
        RongCloudManager.getInstance().getTextMessageDraft(userId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String draft) {
                if (!TextUtils.isEmpty(draft)) {
                    viewDelegate.etInputContent.setText(draft);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The first page also scrolls to the bottom and marks the conversation read once it
        // arrives.
        loadHistory(true);
        loadCurrentRoom();
    }

    private void showFriend() {
        // The remark wins over the nickname. With no user on the bean, the title keeps what it
        // had.
        if (friendInfo.getUser() != null) {
            viewDelegate.toolBarTitle.setText(TextUtils.isEmpty(friendInfo.getRemarks())
                    ? friendInfo.getUser().getNickName() : friendInfo.getRemarks());
        }
        // The second argument is the play flag; onEvent(ValueHolder) passes true only while a play
        // is pending.
        viewDelegate.cpView.setCpNum(friendInfo.getFriendIntegral(), false);
    }

    /**
     * The friend's current voice room, shown as a bar that joins it.
     */
    private void loadCurrentRoom() {
        RoomRequests.requestVoiceUserInfo(userId, new ApiObserver<CurrentRoomInfo>() {
            @Override
            public void onSuccess(CurrentRoomInfo roomInfo) {
                // isFinishing drops an answer that arrives after close. A null answer or a roomId
                // of 0 or less counts as no room, so the bar hides.
                if (isFinishing() || roomInfo == null || roomInfo.roomId <= 0) {
                    viewDelegate.flJoinRoom.setVisibility(View.GONE);
                    return;
                }
                viewDelegate.flJoinRoom.setVisibility(View.VISIBLE);
                // The bar's click goes to a RoomExitClickListener that is given this activity and
                // the room.
                ClickUtils.clicks(viewDelegate.flJoinRoom, new RoomExitClickListener(ChatActivity.this, roomInfo));
            }

            @Override
            public void onApiError(ApiException e) {
                // An error hides the bar just as an empty answer does.
                viewDelegate.flJoinRoom.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The first page is the newest PAGE_SIZE messages; each pull-down adds the page before the
     * oldest one shown.
     */
    private void loadHistory(final boolean first) {
        List<CustomChatHistoryBean> shown = messageList.getMessages();
        // Example: with rows for store ids 101 to 120 and 101 at index 0, a pull-down asks for 20
        // messages before 101. The first load and an empty list pass 0 instead.
        int oldestId = first || shown.isEmpty() ? 0 : shown.get(0).rongCloudMessageId;
        RongCloudManager.getInstance().getHistoryMessages(userId, oldestId, PAGE_SIZE, new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // The spinner stops on every answer, including a null one, so the pull-down never
                // stays open.
                viewDelegate.refreshLayout.finishRefresh();
                if (messages == null) {
                    return;
                }
                // The store answers newest first, so each older message goes in at the head.
                for (Message message : messages) {
                    CustomChatHistoryBean bean = CustomChatHistoryBean.parseImMessage(message);
                    // Messages for which parseImMessage gives no bean are skipped and take no row.
                    if (bean != null) {
                        // A withdrawn notice comes without the id the next page starts from.
                        bean.rongCloudMessageId = message.getMessageId();
                        messageList.prependMessage(bean);
                    }
                }
                // One full refresh after the loop, because each prepend shifts every existing
                // index.
                adapter.notifyDataSetChanged();
                // Only the first page scrolls and marks read; an older page changes neither.
                if (first) {
                    scrollToBottom();
                    markRead();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                viewDelegate.refreshLayout.finishRefresh();
            }
        });
    }

    private void scrollToBottom() {
        // An empty list is skipped, so scrollToPosition never gets -1.
        if (adapter.getItemCount() > 0) {
            viewDelegate.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Clears the unread marks and tells the peer how far the conversation was read.
     */
    private void markRead() {
        RongCloudManager.getInstance().clearUnreadStatus(userId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Posted only after the store has cleared the marks, so listeners that reload see
                // the cleared state.
                EventBus.getDefault().post(new ConversationsChangedEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        List<CustomChatHistoryBean> shown = messageList.getMessages();
        // Walks from the newest row back to the latest peer row (messageItemType 2) and sends one
        // receipt with its send time. Example: rows own at 10, peer at 20 and own at 30 send a
        // receipt for 20. With no peer row, no receipt goes out.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).messageItemType == 2) {
                RongCloudManager.getInstance().sendReadReceipt(userId, shown.get(i).sendTime);
                break;
            }
        }
    }

    private void sendMessage(CustomChatHistoryBean bean) {
        // The peer reads the sender's card from message_extern (UnilateralMessage); what the
        // message already keeps there (a voice length) stays.
        try {
            // The own card is the base, and the message's own keys are copied over it, so the
            // message wins on a clash. Example: a voice bean with {"duration":5} ends as the card
            // plus duration 5.
            JSONObject extern = new JSONObject(RoomApi.userInfoJson(UserInfo.buildSelf()));
            JSONObject own = new JSONObject(TextUtils.isEmpty(bean.message_extern) ? "{}" : bean.message_extern);
            for (Iterator<String> keys = own.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extern.put(key, own.get(key));
            }
            bean.message_extern = extern.toString();
            // Read from the merged JSON, so it is 0 when the card has no chatBubbleId.
            bean.chatBubbleId = extern.optInt("chatBubbleId");
        } catch (JSONException ignored) {
        }
        // The row shows at once in its SENDING state, before the server answers.
        messageList.addMessage(bean);
        adapter.notifyItemInserted(messageList.getMessages().size() - 1);
        scrollToBottom();
        // The send result comes back through showHistoryItem or showHistory, which set the bean's
        // status and redraw every row.
        sendPresenter.updateHistory(userId, bean, false);
    }

    private void sendText() {
        // trim drops blanks at both ends, so input made only of spaces sends nothing and stays in
        // the field.
        String text = viewDelegate.etInputContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The field is cleared before the send, so the draft saved in onPause no longer holds this
        // text.
        viewDelegate.etInputContent.setText("");
        sendMessage(CustomChatHistoryBean.createSelfTextMessage(text, Message.SentStatus.SENDING));
    }

    private void showInputMode() {
        // Text mode shows the text field and send button; voice mode shows only the record text.
        viewDelegate.flTextInput.setVisibility(voiceInput ? View.GONE : View.VISIBLE);
        viewDelegate.sendMessageText.setVisibility(voiceInput ? View.GONE : View.VISIBLE);
        viewDelegate.sendVoiceText.setVisibility(voiceInput ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds a row by store message id; the first match wins, and -1 means no shown row has that
     * id.
     */
    private int indexOf(int rongCloudMessageId) {
        List<CustomChatHistoryBean> shown = messageList.getMessages();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).rongCloudMessageId == rongCloudMessageId) {
                return i;
            }
        }
        return -1;
    }

    private void updateSentStatus(CustomChatHistoryBean bean, Message.SentStatus status) {
        bean.messageSendStatus = status;
        // Only a row with a store id above 0 is updated in the store; a row without one changes on
        // screen only.
        if (bean.rongCloudMessageId > 0) {
            RongCloudManager.getInstance().setMessageSentStatus(bean.rongCloudMessageId, status);
        }
        // A full redraw, because the caller holds the bean but not its position.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // Views registered through ClickUtils.clicks all land here; a view not listed below does
        // nothing.
        if (view == viewDelegate.toolBarBack) {
            finish();
        } else if (view == viewDelegate.toolBarMenuIcon) {
            Bundle bundle = new Bundle();
            bundle.putString(ChatSettingActivity.USER_ID_KEY, userId);
            // Opened for a result; onActivityResult handles the delete or the clear that the
            // settings report.
            activityHelper.navigateWithDataForResult(ChatSettingActivity.class, bundle, REQUEST_SETTING);
        } else if (view == viewDelegate.sendMessageText) {
            sendText();
        } else if (view == viewDelegate.ivChangeVoiceKeyboard) {
            voiceInput = !voiceInput;
            showInputMode();
        } else if (view == viewDelegate.ivMenuGift) {
            viewDelegate.giftPanel.openPanel();
        } else if (view == viewDelegate.ivMenuTopic) {
            viewDelegate.topicPanel.showPanel();
        } else if (view == viewDelegate.ivMenuAlbum) {
            pickPicture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SETTING || resultCode != RESULT_OK) {
            return;
        }
        // HANDLE_TYPE_KEY 1 closes the chat. Any other value, a missing extra (read as 0) or null
        // data is taken as a cleared history.
        if (data != null && data.getIntExtra(ChatSettingActivity.HANDLE_TYPE_KEY, 0) == 1) {
            // The friend was deleted.
            finish();
        } else {
            // The history was cleared.
            messageList.clear();
            // Only the screen is emptied here; older rows come back only if a later load finds
            // them in the store.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both are null only when initPage returned early. Otherwise the field's text is saved as
        // it is, even when empty.
        if (viewDelegate != null && userId != null) {
            RongCloudManager.getInstance().saveTextMessageDraft(userId,
                    viewDelegate.etInputContent.getText().toString(), null);
        }
    }

    @Override
    public void onDestroy() {
        if (voiceRecordButton != null) {
            // Null only when initPage returned early; otherwise the recorder is released before
            // the base teardown.
            voiceRecordButton.release();
        }
        super.onDestroy();
    }

    // ChatMessagePresenter: the server took the message.
    @Override
    public void showHistoryItem(CustomChatHistoryBean bean, boolean full) {
        // The store and the row both move to SENT when the bean has a store id.
        updateSentStatus(bean, Message.SentStatus.SENT);
    }

    // ChatMessagePresenter: the server refused the message.
    @Override
    public void showHistory(int code, CustomChatHistoryBean bean, boolean isLast, Object extra) {
        updateSentStatus(bean, Message.SentStatus.FAILED);
        // The row stays with its FAILED state icon, and the request error for the code is shown.
        AppUtils.showRequestError(code);
    }

    // LikeReplyPresenter: the depth-friend invite was accepted.
    @Override
    public void onLikeAgreed(String code) {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
        // Reloads the cached friend list after the accept. The invite row was already marked used
        // when the button was tapped.
        FriendManager3.getInstance().loadFriendList();
    }

    // LikeReplyPresenter: accepting failed.
    @Override
    public void onLikeAgreeFailed(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    // LikeReplyPresenter: the depth-friend invite was refused.
    @Override
    public void onLikeRefused(String phone) {
        LoadingDialog.getInstance(this).dismiss();
        // Only this friend's cached entry is refreshed.
        FriendManager3.getInstance().refreshFriend(Integer.parseInt(userId));
    }

    // LikeReplyPresenter: refusing failed.
    @Override
    public void onLikeRefuseFailed(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    // UserInfoDisplayPresenter: the peer is no cached friend, so the card comes from the user detail.
    @Override
    public void showUserDetail(UserDetailBean bean) {
        // The detail becomes a FriendInfoBean, so the title, the peer's avatar and the new-user
        // gift title read one type.
        friendInfo = FriendInfoBean.conversionBean(bean);
        showFriend();
        // The peer's rows take his avatar.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUserDetailError(int errorCode) {
        // The title and the peer's avatar stay unset.
        AppUtils.showRequestError(errorCode);
    }

    // A message of this conversation arrived.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomChatHistoryBean bean) {
        // Only rows whose sendUserId equals this chat's id as text are taken; all others are
        // dropped.
        if (!userId.equals(bean.sendUserId)) {
            return;
        }
        messageList.addMessage(bean);
        // Appended at the end, which is the newest slot, and only that row is inserted.
        adapter.notifyItemInserted(messageList.getMessages().size() - 1);
        scrollToBottom();
        // Each arrival marks the conversation read again, because it is on screen.
        markRead();
    }

    // The peer recalled a message; the notice takes its row.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BeanWrapper wrapper) {
        // The row is found by store id; a recall for a row that is not shown is ignored here.
        int index = indexOf(wrapper.bean.rongCloudMessageId);
        if (index >= 0) {
            messageList.setMessage(index, wrapper.bean);
            adapter.notifyItemChanged(index);
        }
    }

    // A message written for this chat elsewhere, e.g. the depth-friend invite from the settings.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BeanHolder holder) {
        // Unlike an arriving message, this row is not checked against userId and does not mark the
        // conversation read.
        messageList.addMessage(holder.bean);
        adapter.notifyItemInserted(messageList.getMessages().size() - 1);
        scrollToBottom();
    }

    // The peer read up to the given send time.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextTimeHolder holder) {
        if (!userId.equals(holder.text)) {
            return;
        }
        // Own rows (type 1) sent at or before the peer's read time move from SENT to READ; SENDING
        // and FAILED rows stay. Example: read time 50 marks own SENT rows at 40 and 50, but not at
        // 60.
        for (CustomChatHistoryBean bean : messageList.getMessages()) {
            if (bean.messageItemType == 1 && bean.sendTime <= holder.time
                    && bean.messageSendStatus == Message.SentStatus.SENT) {
                bean.messageSendStatus = Message.SentStatus.READ;
            }
        }
        adapter.notifyDataSetChanged();
    }

    // MessagePopup deleted a message.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BeanIndexHolder holder) {
        // removeMessage reports whether the bean was shown, so an unknown bean causes no redraw.
        if (messageList.removeMessage(holder.bean)) {
            adapter.notifyDataSetChanged();
        }
    }

    // MessagePopup withdrew an own message: it stays as a notice, also after a reload.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BeanPositionHolder holder) {
        // indexOf compares with the bean's equals, so a bean that is not in this list ends here.
        int index = messageList.getMessages().indexOf(holder.bean);
        if (index < 0) {
            return;
        }
        RongCloudManager.getInstance().setMessageReceivedFlag(holder.bean.rongCloudMessageId, true, null);
        CustomChatHistoryBean notice = CustomChatHistoryBean.createSystemMessage(AppUtils.getStringById(R.string.self_withdraw_message));
        // The notice keeps the withdrawn row's store id, so lookups by id still find it, and
        // paging still starts from it if it is the oldest row.
        notice.rongCloudMessageId = holder.bean.rongCloudMessageId;
        messageList.setMessage(index, notice);
        adapter.notifyItemChanged(index);
    }

    // A sent picture failed the review.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntBox box) {
        // box.value is the store id of the picture's row. The row is marked ITEM_YELLOW and
        // redrawn alone.
        int index = indexOf(box.value);
        if (index >= 0) {
            messageList.getMessages().get(index).receiveState = CustomChatHistoryBean.ITEM_YELLOW;
            adapter.notifyItemChanged(index);
        }
    }

    // Messages were written into this conversation without an event of their own.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextBox box) {
        // A full reload: the list is emptied and the first page is loaded again, which also
        // scrolls down and marks read. onGiftSent posts this event after storing a gift row.
        if (userId.equals(box.text)) {
            messageList.clear();
            adapter.notifyDataSetChanged();
            loadHistory(true);
        }
    }

    /**
     * The menu under the input bar: faces (the face panel over the keyboard's place), album
     * pictures, gifts (GiftPanelPresenter sends them to the friend) and topics; each sends a row.
     */
    private void initMenu() {
        giftPresenter = new GiftPanelPresenter(this);
        viewDelegate.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
            @Override
            public void onGiftSend(BaseGiftPanelBean gift, int num, boolean isPackage, boolean isCast, int giftId, int showNotice, UserInfo receiver) {
                // The own card goes with the gift, as it does for every row sent through
                // sendMessage.
                String extern = RoomApi.userInfoJson(UserInfo.buildSelf());
                // A backpack gift that is not isCast goes through sendBatchGift and answers in
                // showGiftDetail. Every other gift goes through sendGift with 2 for backpack or 1
                // for paid and answers in showGiftPanel. Example: isPackage true and isCast true
                // take sendGift with 2.
                if (isPackage && !isCast) {
                    giftPresenter.sendBatchGift(userId, gift, num, showNotice, extern);
                } else {
                    giftPresenter.sendGift(userId, gift, num, showNotice, isPackage ? 2 : 1, giftId, extern);
                }
            }
        });
        // These clicks land in accept as well.
        ClickUtils.clicks(viewDelegate.ivMenuGift, this);
        ClickUtils.clicks(viewDelegate.ivMenuTopic, this);
        ClickUtils.clicks(viewDelegate.ivMenuAlbum, this);
        faceAdapter = new EmojiPagerAdapter(FaceManager.getInstance().getAllFaces(), this, new TextChoiceAdapter.OnChoiceListener() {
            @Override
            public void onItemClick(String text) {
                // A face is text appended at the end of the input, not sent at once.
                viewDelegate.etInputContent.append(text);
            }

            @Override
            public void onAddClick() {
                // A single delete key press, which removes the character before the cursor as the
                // keyboard's delete would.
                viewDelegate.etInputContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }, new GifPanelView.GifPanelCallback() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, int positionOffset) {
            }

            @Override
            public void onEmojClick(EmojiContract.EmojiPresenter presenter, EmojInfo emoj) {
                // A gif face is sent as gifType 2, so showMenuRow draws it as a face on both
                // sides.
                CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfGifMessage(String.valueOf(emoj.getEmojId()), 2);
                // sendMessage merges this with the own card, so the gifType reaches the peer
                // inside message_extern.
                bean.message_extern = "{\"gifType\":2}";
                sendMessage(bean);
            }
        });
        viewDelegate.chatFace.facePager.setAdapter(faceAdapter);
        // The gifs load after the panel's own load: the face rows shown before read their pictures again.
        EmojManager.getInstance().loadEmojs(new ApiObserver<Map<String, List<EmojInfo>>>() {
            @Override
            public void onSuccess(Map<String, List<EmojInfo>> emojis) {
                // View.post runs the redraw from the main thread's queue, whatever thread the
                // answer came on.
                viewDelegate.recyclerView.post(() -> adapter.notifyDataSetChanged());
            }

            @Override
            public void onApiError(ApiException e) {
            }
        });
        ViewUtils.bindTogglePairs(viewDelegate.panelContainer, viewDelegate.etInputContent, null,
                new ViewUtils.ViewPair(viewDelegate.chatFace.getRoot(), viewDelegate.ivOpenFace));
        viewDelegate.topicPanel.setViewTypeRoom(TopicPanelView.VIEW_TYPE_DEFAULT);
        viewDelegate.topicPanel.setTopicPanelCallback(new TopicPanelView.TopicPanelCallback() {
            @Override
            public void onTopicSelected(TopicItemBean.TopicBean topicBean, boolean isSelected) {
                viewDelegate.topicPanel.closePanel();
                // A topic is sent as its talk text with gifType 3, which showMenuRow draws as a
                // topic card.
                CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfGifMessage(topicBean.talk, 3);
                bean.message_extern = "{\"gifType\":3}";
                sendMessage(bean);
            }

            @Override
            public void onCloseClicked() {
                viewDelegate.topicPanel.closePanel();
            }

            @Override
            public void onConfirmClicked() {
                viewDelegate.topicPanel.closePanel();
            }

            @Override
            public void onRefreshLoad(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefreshDetached(RefreshLayout refreshLayout) {
            }
        });
    }

    /** A picture from the album goes to the friend as an image message. */
    private void pickPicture() {
        CropHelper.CropBuilder cropBuilder = CropHelper.CropBuilder.forActivity(this);
        cropBuilder.requestCode = CropHelper.REQUEST_CODE_FIRST;
        // The album needs storage read permission before the crop can start.
        cropBuilder.setPermissions("android.permission.READ_EXTERNAL_STORAGE");
        cropBuilder.build().startCrop(new CropHelper.CropCallback() {
            @Override
            public void onSuccess(File file) {
                // The cropped file's absolute path becomes the message of an own image row that
                // starts in SENDING state.
                sendMessage(CustomChatHistoryBean.createSelfImgMessage(file.getAbsolutePath(), Message.SentStatus.SENDING));
            }

            @Override
            public void onError(Throwable e) {
                // A failed or cancelled pick only shows a toast; nothing is sent.
                ToastUtils.show(R.string.text_send_error);
            }
        });
    }

    /**
     * A gift the server took: the panel closes, the balance or the backpack follows the answer,
     * and the chat keeps the gift as a row while the friend's intimacy grows by its worth.
     */
    private void onGiftSent(GoodsItemBean goodsItem, int goodsNum) {
        viewDelegate.giftPanel.closePanel();
        // With no goods the panel still closes, but no row is stored and the intimacy stays as it
        // was.
        if (goodsItem != null) {
            CustomChatHistoryBean historyBean = CustomChatHistoryBean.createSelfGiftMessage(goodsItem.getGoodsId(), goodsNum, Message.SentStatus.SENT);
            // The gift row is written straight into the store as SENT. The TextBox event then
            // reloads this chat, so the row shows from the store.
            RongCloudManager.getInstance().insertOutgoingMessageNow(userId, Message.SentStatus.SENT, historyBean.toGiftMessage(), null);
            EventBus.getDefault().post(new TextBox(userId));
            // Intimacy grows by worth times count: a gift worth 10 sent 3 times adds 30.
            FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(userId), goodsItem.getGoodsWorth() * goodsNum);
        }
    }

    // GiftPanelPresenter.sendGift: type 1 paid in coins, 2 from the backpack.
    @Override
    public void showGiftPanel(BaseGiftPanelBean bean, int num, boolean isMine, GoodsNumInfoBean info, int type) {
        if (type == 1) {
            // Paid: the answer's goods count is stored through setGoods100Count, and the panel's
            // balance is redrawn.
            GoodsDataManager.getInstance().setGoods100Count(info.getGoodsNum());
            viewDelegate.giftPanel.refreshBalance();
        } else if (type == 2) {
            // Backpack: the stock of that goods id becomes the answer's count.
            BackpackManager.getInstance().updatePackage(info.getGoodsId(), info.getGoodsNum());
            viewDelegate.giftPanel.refreshPackageTab();
        }
        // The goods comes from the panel bean here, unlike the batch path, which looks it up.
        onGiftSent(bean.getGoodsInfo(), num);
    }

    // GiftPanelPresenter.sendBatchGift: a backpack gift, whose goods the answer names.
    @Override
    public void showGiftDetail(BaseGiftPanelBean bean, int num, boolean force, GoodsNumInfoBean info) {
        // The batch answer always updates the backpack, whatever tab the gift came from.
        BackpackManager.getInstance().updatePackage(info.getGoodsId(), info.getGoodsNum());
        viewDelegate.giftPanel.refreshPackageTab();
        // The goods is looked up by type and id. A miss gives onGiftSent null, so no row is kept.
        onGiftSent(GoodsManager.getInstance().getGoodsByTypeAndId(info.getGoodsType(), info.getGoodsId()), num);
    }

    // GiftPanelPresenter: a send failed; a gift bought with too few coins (60003, mode 1) offers the
    // recharge, as the room's and the profile's panels do.
    @Override
    public void updateCombo(int code, int mode) {
        // Code 60003 with mode 1 reloads the goods counts before the recharge dialog; every other
        // pair shows the standard request error.
        if (code == 60003 && mode == 1) {
            GoodsDataManager.getInstance().loadGoodsNums();
            AppUtils.showRechargeDialog(this);
            return;
        }
        AppUtils.showRequestError(code);
    }

    @Override
    public void showTips(int code) {
        AppUtils.showRequestError(code);
    }

    /**
     * Panel callbacks that this chat has no use for are left empty.
     */
    @Override
    public void hideGiftPanel() {
    }

    @Override
    public void setGiftCount(int count) {
    }

    @Override
    public void setSelectedTab(int code) {
        // In this screen setSelectedTab, setBalance and setGiftPosition each treat their int as a
        // request error code and show it.
        AppUtils.showRequestError(code);
    }

    @Override
    public void setBalance(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void setGiftPosition(int code) {
        AppUtils.showRequestError(code);
    }

    @Override
    public void clearGiftSelection() {
    }

    @Override
    public void showRoomInfo(CurrentRoomInfo bean) {
    }

    // The friend's intimacy changed (FriendManager3.addFriendIntegral); a crossed level plays once.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueHolder holder) {
        FriendInfoBean friend = FriendManager3.getInstance().getFriend(holder.value);
        // Ignores other chats and friends who are no longer cached.
        if (friend == null || !userId.equals(String.valueOf(holder.value))) {
            return;
        }
        viewDelegate.cpView.setCpNum(friend.getFriendIntegral(), friend.getFriendIntegralPlay() > 0);
        // The pending play is reset on the cached friend after one showing, so the level animation
        // plays once.
        friend.setFriendIntegralPlay(0);
    }

    // The remark was saved, e.g. from the chat's settings.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendRemarkEvent event) {
        // Only a known friend takes the remark; without friendInfo the title waits for
        // showUserDetail.
        if (friendInfo != null && userId.equals(String.valueOf(event.userId))) {
            friendInfo.setRemarks(event.remark);
            showFriend();
        }
    }

    private void playVoice(CustomChatHistoryBean bean, View anchor) {
        // A row held as a local file goes to the record button with its path and the anchor, not
        // to the player.
        if (bean.isFile) {
            voiceRecordButton.sendRecordedFile(new File(bean.message), anchor);
            return;
        }
        // Any playing clip stops first, so only one voice plays. The anchor stays selected from
        // start until stop or completion.
        AudioPlayManager.getInstance().stop();
        AudioPlayManager.getInstance().play(this, Uri.parse(bean.message), new PlayCallback() {
            @Override
            public void onStart(Uri uri) {
                anchor.setSelected(true);
            }

            @Override
            public void onStop(Uri uri) {
                anchor.setSelected(false);
            }

            @Override
            public void onCompletion(Uri uri) {
                anchor.setSelected(false);
            }
        });
    }

    private void showMenu(View anchor, boolean fromSelf, CustomChatHistoryBean bean, int position) {
        // A new popup for each long press. It gets this chat's id, and its delete and withdraw
        // come back as the holder events above.
        MessagePopup popup = new MessagePopup(this, userId);
        popup.bind(fromSelf, bean, position);
        popup.showAbove(anchor);
    }

    private void joinInvitedRoom(CustomChatHistoryBean bean) {
        if (bean.roomInfo == null) {
            return;
        }
        // The friend's nickname is passed when known, otherwise an empty string.
        String nickName = friendInfo != null && friendInfo.getUser() != null ? friendInfo.getUser().getNickName() : "";
        RoomJoinHelper.joinRoomWithJumpInfo(this, bean.roomInfo.getRoomId(), 0, "", 1, nickName);
    }

    /**
     * One message row: own messages, the peer's messages and centred notices each have their own
     * layout.
     */
    public static class SelfMessageHolder extends RecyclerView.ViewHolder {
        public final ChatActivity activity;
        public final ViewBinding binding;

        /**
         * Keeps the activity, because binding reads its friendInfo, userId, newFriendRow,
         * faceAdapter and presenters.
         */
        public SelfMessageHolder(ChatActivity activity, ViewBinding binding) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
        }

        void bind(final CustomChatHistoryBean bean, final int position) {
            // The binding type chosen in onCreateViewHolder picks the bind path; any binding that
            // is neither own nor peer is a notice.
            if (binding instanceof SelfMessageBinding) {
                bindSelf((SelfMessageBinding) binding, bean, position);
            } else if (binding instanceof ItemChatOtherMessageBinding) {
                bindOther((ItemChatOtherMessageBinding) binding, bean, position);
            } else {
                SystemNotifyBinding item = (SystemNotifyBinding) binding;
                showTime(item.tvMessageTime, bean);
                item.tvSystemNotify.setText(bean.message);
                bindSystem(item, bean);
            }
        }

        /**
         * The helper's picture notices and mails show their picture and words (a tap opens the link,
         * or the mail in LinkDialog); a safety tip shows its lines, the last with its report link.
         */
        private void bindSystem(final SystemNotifyBinding item, final CustomChatHistoryBean bean) {
            boolean safeTip = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SAFE_TIP;
            boolean mail = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_MAIL;
            boolean station = mail || bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_IMG;
            // Exactly one of the plain text, the tip list and the station block shows, and the
            // mail picture replaces the station picture for mails.
            item.tvSystemNotify.setVisibility(safeTip || station ? View.GONE : View.VISIBLE);
            item.recyclerViewSafeTip.setVisibility(safeTip ? View.VISIBLE : View.GONE);
            item.llStationMessage.setVisibility(station ? View.VISIBLE : View.GONE);
            item.ivMailImg.setVisibility(mail ? View.VISIBLE : View.GONE);
            item.ivStationMessage.setVisibility(station && !mail ? View.VISIBLE : View.GONE);
            if (safeTip) {
                // A new layout manager and adapter on each bind, so a reused view never shows a
                // previous row's tips.
                item.recyclerViewSafeTip.setLayoutManager(new LinearLayoutManager(activity));
                item.recyclerViewSafeTip.setAdapter(new SafeTipAdapter(bean.safeMessageList, (textView, text) -> {
                    // A tip that was already reported gets the reported suffix and no link;
                    // otherwise the line gets an underlined report suffix.
                    if (bean.receiveState == CustomChatHistoryBean.ITEM_USED) {
                        textView.setText(text + activity.getString(R.string.already_report));
                        return;
                    }
                    SpannableString link = new SpannableString(text + activity.getString(R.string.text_report));
                    // The underline covers only the suffix, from the end of the text to the end of
                    // the whole. Example: a 10-character line plus a 2-character suffix underlines
                    // 10 to 12.
                    link.setSpan(new UnderlineSpan(), text.length(), link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(link);
                    // The listener is given the words to show once the report is done: the line
                    // plus the reported suffix.
                    ClickUtils.clicks(textView, new ReportClickListener(activity, bean,
                            text + activity.getString(R.string.already_report), textView));
                }));
            }
            if (station) {
                // A mail shows its secondTitle, a picture notice its title.
                item.tvStationMessage.setText(mail ? bean.secondTitle : bean.title);
                // For both kinds, bean.message holds the picture's address, resolved through
                // ConfigCache.
                ImageUtils.loadObjectDefault(mail ? item.ivMailImg : item.ivStationMessage, ConfigCache.resolveImageUrl(bean.message));
                item.llStationMessage.setOnClickListener(v -> {
                    if (!mail) {
                        // A picture notice opens its linkUrl through RoomJoinHelper.handleScheme;
                        // a mail opens LinkDialog instead.
                        RoomJoinHelper.handleScheme(activity, bean.linkUrl);
                        return;
                    }
                    LinkDialog dialog = new LinkDialog(activity);
                    dialog.setContent(bean.mailBackground, bean.secondTitle, bean.title, bean.secondDesc, bean.secondUrl);
                    dialog.show();
                });
            }
        }

        private void showTime(TextView timeView, CustomChatHistoryBean bean) {
            // Only rows flagged isShowTime show a time, but the text is set on every bind, so a
            // reused view never keeps an old time.
            timeView.setVisibility(bean.isShowTime ? View.VISIBLE : View.GONE);
            timeView.setText(TimeUtils.formatTime(bean.sendTime));
        }

        /** A room invite names the room and its owner, with the room's picture and its lock. */
        private void showRoom(CustomChatHistoryBean bean, TextView name, TextView owner, ImageView pic, ImageView lock) {
            // A room invite without roomInfo leaves the name, owner, picture and lock as the
            // reused view had them.
            if (bean.roomInfo == null) {
                return;
            }
            name.setText(bean.roomInfo.getRoomName());
            owner.setText(bean.roomInfo.getNickName());
            ImageUtils.loadObjectDefault(pic, ConfigCache.resolveImageUrl(bean.roomInfo.getRoomPic(), 200));
            // The lock shows only for passwordState 1.
            lock.setVisibility(bean.roomInfo.getPasswordState() == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * A gift row shows the goods' picture, its name with the count, and the worth of the whole send;
         * the helper's gift rows carry their goods.
         */
        private void showGift(CustomChatHistoryBean bean, ImageView pic, TextView name, TextView worth) {
            // Goods carried on the row win; otherwise the cache is searched by giftId. A miss
            // leaves the name and worth empty and passes null to the picture loader.
            GoodsItemBean goods = bean.giftInfo != null ? bean.giftInfo : GoodsManager.getInstance().findGoodsById(bean.giftId);
            ImageUtils.loadObjectDefault(pic, goods == null ? null : ConfigCache.resolveImageUrl(goods.getGoodsIoc(), 200));
            name.setText(goods == null ? "" : goods.getGoodsName() + String.format(AppUtils.getStringById(R.string.x_d), bean.giftNum));
            // Per-item worth times giftNum: worth 52 sent 3 times shows 156.
            worth.setText(goods == null ? "" : String.format(AppUtils.getStringById(R.string.worth_gold_d), goods.getGoodsWorth() * bean.giftNum));
        }

        /** A picture, a face or a topic from the chat's menu takes the text's place. */
        private void showMenuRow(CustomChatHistoryBean bean, View text, ImageView img, AnimationGifView gif, View topic, TextView topicText) {
            boolean pic = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_IMG;
            // On a text row, gifType 1, 2 or 4 is a face and 3 is a topic; any other gifType stays
            // plain text.
            boolean face = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_TEXT && (bean.gifType == 1 || bean.gifType == 2 || bean.gifType == 4);
            boolean talk = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_TEXT && bean.gifType == 3;
            img.setVisibility(pic ? View.VISIBLE : View.GONE);
            gif.setVisibility(face ? View.VISIBLE : View.GONE);
            topic.setVisibility(talk ? View.VISIBLE : View.GONE);
            // The text is hidden only for these kinds. Callers set its visibility first, so a
            // plain text row keeps theirs.
            if (pic || face || talk) {
                text.setVisibility(View.GONE);
            }
            if (pic) {
                // A local file is loaded as a File, anything else as the message string.
                ImageUtils.loadObjectDefault(img, bean.isFile ? new File(bean.message) : bean.message);
            } else if (face) {
                // The face is resolved from the message and gifType through the faceAdapter that
                // initMenu built.
                gif.setMovieResource(activity.faceAdapter.resolveFace(bean.message, bean.gifType, null));
            } else if (talk) {
                topicText.setText(bean.message);
            }
        }

        private void bindSelf(final SelfMessageBinding item, final CustomChatHistoryBean bean, final int position) {
            showTime(item.tvMessageTime, bean);
            boolean voice = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_VOICE;
            boolean depth = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
            boolean room = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM;
            boolean gift = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_GIFT;
            // Text shows unless the row is a voice, invite or gift; showMenuRow may then hide it
            // for pictures, faces and topics.
            item.tvMessageText.setVisibility(voice || depth || room || gift ? View.GONE : View.VISIBLE);
            showMenuRow(bean, item.tvMessageText, item.ivMessageImg, item.ivMessageGif, item.llMessageTopic, item.tvMessageTopicContent);
            item.llMessageVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
            item.llInviteDepth.setVisibility(depth ? View.VISIBLE : View.GONE);
            item.rlInviteRoom.setVisibility(room ? View.VISIBLE : View.GONE);
            item.flChatSendGift.setVisibility(gift ? View.VISIBLE : View.GONE);
            if (gift) showGift(bean, item.ivSendGiftPic, item.tvSendGiftName, item.tvSendGiftWorth);
            if (room) showRoom(bean, item.tvInviteRoomName, item.tvInviteRoomOwner, item.ivInviteRoomPic, item.ivInviteRoomLock);
            // The own avatar is built from the own user on each bind, so a changed picture shows
            // at the next redraw.
            UserInfo self = UserInfo.buildSelf();
            item.ivPic.setUserInfo(self.getHeadPic(), self.getUserState(), self.getHeadgearId(), self.getSex(), self.isNewUser());
            item.tvMessageText.setData(bean);
            item.tvInviteDepthDesc.setText(bean.message);
            // The duration is followed by a double quote mark, so 5 shows as 5".
            item.tvMessageVoiceTime.setText(bean.duration + "\"");
            // FAILED shows the state icon and READ the read label; SENDING and SENT show neither.
            item.ivMessageSendState.setVisibility(bean.messageSendStatus == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
            item.tvMessageReadState.setVisibility(bean.messageSendStatus == Message.SentStatus.READ ? View.VISIBLE : View.GONE);
            item.llMessageVoice.setOnClickListener(v -> activity.playVoice(bean, item.ivMessageVoiceState));
            item.rlInviteRoom.setOnClickListener(v -> activity.joinInvitedRoom(bean));
            // A long press opens the message menu as an own row (true).
            item.flAllMessage.setOnLongClickListener(v -> {
                activity.showMenu(v, true, bean, position);
                return true;
            });
        }

        private void bindOther(final ItemChatOtherMessageBinding item, final CustomChatHistoryBean bean, final int position) {
            showTime(item.tvMessageTime, bean);
            boolean voice = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_VOICE;
            boolean depth = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
            boolean room = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM;
            boolean safeTip = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SAFE_TIP;
            boolean gift = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_GIFT;
            boolean helperGift = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SEND_GIFT;
            boolean newUserGift = bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT;
            // Text shows for plain rows only; every special kind listed hides it, and showMenuRow
            // may hide it further.
            item.tvMessageText.setVisibility(voice || depth || room || safeTip || gift || helperGift || newUserGift ? View.GONE : View.VISIBLE);
            showMenuRow(bean, item.tvMessageText, item.ivMessageImg, item.ivMessageGif, item.llMessageTopic, item.tvMessageTopicContent);
            item.llOtherMessageVoice.setVisibility(voice ? View.VISIBLE : View.GONE);
            // The unread dot shows on a peer's voice until a play marks it ITEM_USED.
            item.ivOtherMessageVoiceRead.setVisibility(voice && bean.receiveState != CustomChatHistoryBean.ITEM_USED ? View.VISIBLE : View.GONE);
            item.llInviteDepth.setVisibility(depth ? View.VISIBLE : View.GONE);
            item.rlInviteRoom.setVisibility(room ? View.VISIBLE : View.GONE);
            item.tvSafeTip.setVisibility(safeTip ? View.VISIBLE : View.GONE);
            item.flChatReceiveGift.setVisibility(gift || helperGift ? View.VISIBLE : View.GONE);
            if (gift || helperGift) showGift(bean, item.ivReceiveGiftPic, item.tvReceiveGiftName, item.tvReceiveGiftWorth);
            // The helper's gift row names the friend who gave the goods.
            item.tvReceiveGiftTitle.setText(helperGift ? String.format(AppUtils.getStringById(R.string.helper_send_gift_title), bean.message) : "");
            item.llNewUserGift.setVisibility(newUserGift ? View.VISIBLE : View.GONE);
            if (newUserGift) {
                // The title's words are picked by the friend's sex, with 0 when the friend is not
                // known yet.
                item.tvNewUserGiftTitle.setText(CustomChatHistoryBean.getContentByMessageType(bean.messageType,
                        activity.friendInfo != null && activity.friendInfo.getUser() != null ? activity.friendInfo.getUser().getSex() : 0, bean.message));
                // A new-user gift row is expected to carry its goods in giftInfo; the picture and
                // the name come from there.
                ImageUtils.loadObjectDefault(item.ivNewUserGiftPic, ConfigCache.resolveImageUrl(bean.giftInfo.getGoodsIoc(), 200));
                item.tvNewUserGiftName.setText(bean.giftInfo.getGoodsName() + String.format(AppUtils.getStringById(R.string.x_d), bean.giftNum));
            }
            if (room) showRoom(bean, item.tvInviteRoomName, item.tvInviteRoomOwner, item.ivInviteRoomPic, item.ivInviteRoomLock);
            // The helper always shows the helper picture. Otherwise the friend's avatar shows, and
            // with no friendInfo yet the view keeps what it had.
            if ("-8".equals(activity.userId)) {
                item.ivPic.setPic(R.mipmap.ic_app_helper);
            } else if (activity.friendInfo != null && activity.friendInfo.getUser() != null) {
                UserInfo user = activity.friendInfo.getUser();
                item.ivPic.setUserInfo(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
            }
            // The new friend's first row plays the new friend's animation once.
            boolean newFriend = bean == activity.newFriendRow || !"-8".equals(activity.userId) && bean.messageType == CustomChatHistoryBean.MESSAGE_TYPE_TEXT
                    && AppUtils.getStringById(R.string.become_friend_tip).equals(bean.message)
                    && FriendManager3.getInstance().hasGifShown(Integer.parseInt(activity.userId));
            // The animation shows on the remembered row, or on a peer's become-friend tip (never
            // the helper's) while FriendManager3 still holds a pending show for this user.
            item.ivMessageNewFriendGif.setVisibility(newFriend ? View.VISIBLE : View.GONE);
            // The first match is remembered and the pending show removed, so later binds show it
            // only on this same row, including after scrolling.
            if (newFriend && bean != activity.newFriendRow) {
                activity.newFriendRow = bean;
                FriendManager3.getInstance().removeGifShowId(Integer.parseInt(activity.userId));
            }
            item.tvMessageText.setData(bean);
            item.tvInviteDepthDesc.setText(bean.message);
            item.tvMessageVoiceTime.setText(bean.duration + "\"");
            // An answered invite keeps its text but loses its buttons.
            item.llInviteDepthController.setVisibility(bean.receiveState == CustomChatHistoryBean.ITEM_USED ? View.GONE : View.VISIBLE);
            // Refusing is handled by a RefuseDepthFriendClickListener that is given this holder
            // and the row.
            ClickUtils.clicks(item.tvInviteDepthCancel, new RefuseDepthFriendClickListener(this, bean));
            // Accepting shows the loading dialog, which the onLike callbacks dismiss. It also
            // marks the invite used at once, on screen and in the store, before the server
            // answers.
            item.tvInviteDepthConfirm.setOnClickListener(v -> {
                LoadingDialog.getInstance(activity).show();
                activity.friendPresenter.agreeApply(activity.userId);
                bean.receiveState = CustomChatHistoryBean.ITEM_USED;
                RongCloudManager.getInstance().setMessageReceivedStatus(bean.rongCloudMessageId,
                        new Message.ReceivedStatus(CustomChatHistoryBean.ITEM_USED), null);
                // Only the bound position redraws, which hides the invite's buttons.
                activity.adapter.notifyItemChanged(position);
            });
            if (safeTip) {
                // The text and the enabled state are set in both branches, because a reused view
                // may still hold the other state.
                if (bean.receiveState == CustomChatHistoryBean.ITEM_USED) {
                    item.tvSafeTip.setText(R.string.already_report);
                    item.tvSafeTip.setEnabled(false);
                } else {
                    item.tvSafeTip.setText(R.string.text_report);
                    item.tvSafeTip.setEnabled(true);
                    ClickUtils.clicks(item.tvSafeTip, new ReportClickListener(activity, bean,
                            activity.getString(R.string.already_report), item.tvSafeTip));
                }
            }
            // Tapping a voice always plays it; only the first tap also marks it heard.
            item.llOtherMessageVoice.setOnClickListener(v -> {
                // A voice heard loses its unread dot, here and in the store.
                if (bean.receiveState != CustomChatHistoryBean.ITEM_USED) {
                    bean.receiveState = CustomChatHistoryBean.ITEM_USED;
                    RongCloudManager.getInstance().setMessageReceivedStatus(bean.rongCloudMessageId,
                            new Message.ReceivedStatus(CustomChatHistoryBean.ITEM_USED), null);
                    item.ivOtherMessageVoiceRead.setVisibility(View.GONE);
                }
                activity.playVoice(bean, item.ivMessageVoiceState);
            });
            item.rlInviteRoom.setOnClickListener(v -> activity.joinInvitedRoom(bean));
            item.flAllMessage.setOnLongClickListener(v -> {
                // A long press opens the message menu as a peer row (false).
                activity.showMenu(v, false, bean, position);
                return true;
            });
        }
    }

    public class MessageAdapter extends RecyclerView.Adapter<SelfMessageHolder> {
        @Override
        public int getItemCount() {
            // Reads messageList live, so the activity notifies after every change to it.
            return messageList.getMessages().size();
        }

        @Override
        public int getItemViewType(int position) {
            int side = messageList.getMessages().get(position).messageItemType;
            // messageItemType 1 gives VIEW_SELF and 2 gives VIEW_OTHER; any other value, such as 3
            // or 0, gives VIEW_SYSTEM.
            return side == 1 ? VIEW_SELF : side == 2 ? VIEW_OTHER : VIEW_SYSTEM;
        }

        @NonNull
        @Override
        public SelfMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewBinding binding;
            if (viewType == VIEW_SELF) {
                binding = SelfMessageBinding.inflate(inflater, parent, false);
            } else if (viewType == VIEW_OTHER) {
                binding = ItemChatOtherMessageBinding.inflate(inflater, parent, false);
            } else {
                binding = SystemNotifyBinding.inflate(inflater, parent, false);
            }
            // Every holder gets this activity, whose state the rows read while binding.
            return new SelfMessageHolder(ChatActivity.this, binding);
        }

        @Override
        public void onBindViewHolder(@NonNull SelfMessageHolder holder, int position) {
            // The position is passed on for the long-press menu and for the invite row's single
            // redraw.
            holder.bind(messageList.getMessages().get(position), position);
        }
    }
}
