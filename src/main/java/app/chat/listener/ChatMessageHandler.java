/*
 * Handles each incoming RongCloud IM message. It parses the message into a CustomChatHistoryBean
 * and drops repeats (by uuid) and messages already marked read. It then awards friend points and
 * dispatches on commandId to post EventBus events, delete or reinsert stored messages, or refresh
 * user, backpack and level data. Branches that end with break go on to alert the user: in the
 * foreground with a sound and a popup banner on the current activity, in the background with a
 * private-chat notification. Branches that return early skip that alert. The only field is the
 * static uuid cache, read and written through the synchronized duplicate check.
 */
package app.chat.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.echat.R;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.activity.SplashActivity;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.telvavan.yindui.push.banner.chatTip.ChatTipManager;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.banner.PopupBannerView;
import callback.ResultCallback;
import app.chat.base.UnilateralMessage;
import app.chat.holder.BeanWrapper;
import app.chat.holder.TextBox;
import app.chat.payload.HandleRecordPayload;
import app.chat.payload.LevelChangePayload;
import app.chat.payload.LinkMessagePayload;
import app.chat.payload.RenveVoPayload;
import app.chat.payload.PackageGoodPayload;
import app.chat.payload.TitlePayload;
import app.chat.rongyun.RongCloudManager;
import org.greenrobot.eventbus.EventBus;
import app.lifecycle.AppActivityTracker;
import app.manager.BackpackManager;
import app.manager.FriendManager3;
import app.manager.GoodsManager;
import app.message.FriendApplyMessage;
import app.message.ModuleTimeMessage;
import app.model2.ConversationsChangedEvent;
import app.notify.NotificationHelper;
import app.session.UserSession;
import app.session2.ChatModuleHolder;
import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.AppUtils;
import app.util3.SoundManager;
import app.voice.room.RoomLogger;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * onMessage is the entry point for every received message; the handler keeps no per-instance
 * state.
 */
public class ChatMessageHandler implements MessageListener {

    /**
     * Holds the 10 most recently used message uuids, each stored as both key and value; being
     * static, it is shared by all handler instances, and a uuid evicted after ten newer ones is no
     * longer detected as a repeat.
     */
    private static LruCache<String, String> uuidCache = new LruCache<>(10);

    /**
     * 撤回消息
     *
     * @param imMessage IM消息
     * @param chatBean  自定义消息
     */
    private void recallMessage(Message imMessage, CustomChatHistoryBean chatBean) {
        // The recall command message itself is removed from local storage first; the null callback
        // means the outcome is not checked.
        RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
        // Loads history of the sender's conversation with arguments 0 and 40; only messages in the
        // returned list can be matched as the recalled one.
        RongCloudManager.getInstance().getHistoryMessages(imMessage.getTargetId(), 0, 40, new ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (Message message : messages) {
                    CustomChatHistoryBean customMessage = CustomChatHistoryBean.parseImMessage(message);
                    // Matching compares server-side ids; an empty id in history is skipped, so
                    // blank ids never match each other.
                    if (customMessage != null && !TextUtils.isEmpty(customMessage.serverMessageId)
                            && customMessage.serverMessageId.equals(chatBean.serverMessageId)) {
                        // The recall tip is posted only after setMessageReceivedFlag with false
                        // succeeds on the matched message; on error nothing is shown.
                        RongCloudManager.getInstance().setMessageReceivedFlag(customMessage.rongCloudMessageId, false, new ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                // The tip copies the recalled message's sender and both ids, so
                                // BeanWrapper subscribers receive the identifiers of the recalled
                                // message.
                                CustomChatHistoryBean tips = CustomChatHistoryBean.createSystemMessage(AppUtils.getStringById(R.string.other_withdraw_message));
                                tips.sendUserId = customMessage.sendUserId;
                                tips.serverMessageId = customMessage.serverMessageId;
                                tips.rongCloudMessageId = customMessage.rongCloudMessageId;
                                EventBus.getDefault().post(new BeanWrapper(tips));
                                EventBus.getDefault().post(new ConversationsChangedEvent());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        // Stops at the first match, so at most one message per recall is
                        // processed.
                        break;
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Synchronized on the instance so the get-then-put below runs as one step for concurrent calls
     * on the same handler.
     */
    private synchronized boolean isDuplicate(BaseChatMessage chatMessage) {
        // Messages without a uuid are never treated as repeats and are not cached.
        if (TextUtils.isEmpty(chatMessage.uuid)) {
            return false;
        }
        // Example: uuid "a" first arrives, get returns null, it is cached and false is returned; a
        // second "a" within the window is found, logged and true is returned.
        String uuid = uuidCache.get(chatMessage.uuid);
        if (TextUtils.isEmpty(uuid)) {
            uuidCache.put(chatMessage.uuid, chatMessage.uuid);
            return false;
        }
        RoomLogger.getInstance().duplicateRoomMessage(chatMessage.uuid, chatMessage.toString());
        return true;
    }

    @Override
    public void onMessage(Message imMessage) {
        CustomChatHistoryBean chatBean = CustomChatHistoryBean.parseImMessage(imMessage);
        // The cast requires the content to be a BaseChatMessage; any other content type throws
        // ClassCastException here.
        BaseChatMessage chatMessage = (BaseChatMessage) imMessage.getContent();
        // The duplicate check runs before the read check, so even a read message's uuid gets
        // cached.
        if (isDuplicate(chatMessage)) {
            return;
        }
        // Already-read messages stop here: no points, no events, no alert.
        if(imMessage.getReceivedStatus().isRead()){
            return;
        }

        /**
         * 如果用户策略里面拒绝接收私信，就直接将未读数量情况
         */
        if (!UserSession.getInstance().getUser().getSetting().pushFriendMessage) {
            // With pushFriendMessage off, only the unread state of the sender's conversation is
            // cleared; the message is still processed below.
            RongCloudManager.getInstance().clearUnreadStatus(String.valueOf(chatMessage.userId), null);
        }

        //处理好友积分
        switch (chatBean.messageType) {
            // Message types 1, 3 and 4 give the conversation partner 1 point, but only if they are
            // in the friend list; a non-numeric targetId throws NumberFormatException.
            case 1:
            case 3:
            case 4:
                if (FriendManager3.getInstance().getFriend(Integer.parseInt(imMessage.getTargetId())) != null) {
                    FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(imMessage.getTargetId()), 1);
                }
                break;
            // Gift points are worth times count, e.g. worth 20 and giftNum 3 give 60, credited to
            // sendUserId without a friend-list check; an unknown giftId gives nothing.
            case 5:
                GoodsItemBean goodsItem = GoodsManager.getInstance().findGoodsById(chatBean.giftId);
                if (goodsItem != null) {
                    FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(chatBean.sendUserId), goodsItem.getGoodsWorth() * chatBean.giftNum);
                }
                break;
        }

        // Cases ending in break fall through to the alert section after the switch; cases that
        // return skip it.
        switch (chatBean.commandId) {
            //接收到文本、图片、语音消息
            case 1:
                // Text, image and voice messages stay in storage and are posted as the parsed
                // bean.
                EventBus.getDefault().post(chatBean);
                //更新会话列表
                EventBus.getDefault().post(new ConversationsChangedEvent());
                break;
            //接收到礼物消息
            case 2:
                //如果是房间礼物,则不插入数据库
                if (chatMessage.goodsType == 13) {
                    // Room gifts (goodsType 13) are deleted and end processing with no event or
                    // alert.
                    RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                    return;
                }
                EventBus.getDefault().post(chatBean);
                //更新会话列表
                EventBus.getDefault().post(new ConversationsChangedEvent());
                break;
            case 1024:
                // The command is deleted and its payload contexts are reinserted at the original
                // sent time, keeping their place in the timeline; payload type 10 also refreshes
                // the user's own info.
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                HandleRecordPayload payload = new HandleRecordPayload(chatMessage.jsonStr);
                if (payload.type == 10) {
                    UserSession.getInstance().refreshSelfUserInfo(false);
                }
                RongCloudManager.getInstance().insertMessageAt(payload.contexts, imMessage.getSentTime(), null);
                break;
            //接收到其他端发送给其他人的礼物消息
            case 7:
                // A gift sent from another client to someone else is removed as incoming and,
                // unless it is a room gift, reinserted as a SENT outgoing message in the
                // conversation with toUserId, reusing the original content.
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                //如果是房间礼物，则不插入数据库
                if (chatMessage.goodsType == 13) {
                    return;
                }
                RongCloudManager.getInstance().insertOutgoingMessageNow("" + chatBean.toUserId, Message.SentStatus.SENT, imMessage.getContent(), null);
                EventBus.getDefault().post(chatBean);
                //更新会话列表
                EventBus.getDefault().post(new ConversationsChangedEvent());
                break;
            // Posted only when the module's notice setting is on; the message stays stored and
            // still reaches the alert either way.
            case 5:
                if (ChatModuleHolder.getInstance().getModule().isNoticeEnabled()) {
                    EventBus.getDefault().post(chatBean);
                }
                break;
            //撤回消息
            case 4:
                // The recall is handled asynchronously, and the return skips the alert.
                recallMessage(imMessage, chatBean);
                return;
            case 100:
                EventBus.getDefault().post(chatBean);
                //更新会话列表
                EventBus.getDefault().post(new ConversationsChangedEvent());
                break;

            //添加好友
            case 10001:
                // Friend requests are removed from storage and posted as a FriendApplyMessage
                // stamped with the sent time; no alert follows.
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                FriendApplyMessage applyMessage = new FriendApplyMessage(chatMessage.jsonStr);
                applyMessage.time = imMessage.getSentTime();
                EventBus.getDefault().post(applyMessage);
                return;

            //获得称號
            case 10002:
                // A title message is kept and posted only when its title is non-empty, otherwise
                // deleted; both paths reach the alert.
                TitlePayload titlePayload = new TitlePayload(chatMessage.jsonStr);
                if (!TextUtils.isEmpty(titlePayload.title)) {
                    EventBus.getDefault().post(chatBean);
                } else {
                    RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                }
                break;
            //好友状态
            case 10003:
                // The friend is refreshed before the events are posted.
                FriendManager3.getInstance().refreshFriend(chatMessage.userId);
                EventBus.getDefault().post(chatBean);
                EventBus.getDefault().post(new ConversationsChangedEvent());
                break;
            //背包
            case 2048:
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                PackageGoodPayload packageGoodPayload = new PackageGoodPayload(chatMessage.jsonStr);
                // Sets the "new_packagegood" preference to true before posting the payload, then
                // reinserts the payload contexts at the sent time.
                PreferenceStore.getInstance().putBoolean("new_packagegood", true);
                EventBus.getDefault().post(packageGoodPayload);
                RongCloudManager.getInstance().insertMessageAt(packageGoodPayload.contexts, imMessage.getSentTime(), null);
                break;
            case 1025:
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                //详情图、详情文字、详情跳转链接
                LinkMessagePayload linkPayload = new LinkMessagePayload(chatMessage.jsonStr);
                // createTime is used both as the message id string and as the message time of the
                // rebuilt system message.
                CustomChatHistoryBean customChatHistoryBean = CustomChatHistoryBean.createSystemMessage(String.valueOf(linkPayload.createTime),
                        linkPayload.messageContents,
                        linkPayload.messageImgUrl,
                        linkPayload.messageLink,
                        linkPayload.createTime);
                // The link message is inserted into the fixed "-8" conversation, and events are
                // posted only when that insert succeeds.
                RongCloudManager.getInstance().insertIncomingMessage("-8", customChatHistoryBean.toSystemMessage(), imMessage.getSentTime(), new ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        EventBus.getDefault().post(new TextBox("-8"));
                        EventBus.getDefault().post(new ConversationsChangedEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            //礼包刷新
            case 70002:
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                RenveVoPayload rewardPayload = new RenveVoPayload(chatMessage.jsonStr);
                // levelType 1 or 2 is applied when the module isLoaded, levelType 3 when it
                // isPremium; e.g. levelType 3 with isLoaded true but isPremium false does nothing.
                // The return skips the alert.
                if (ChatModuleHolder.getInstance().getModule().isLoaded()
                        && (rewardPayload.levelType == 2 || rewardPayload.levelType == 1)) {
                    UserSession.getInstance().loadUserLevels(rewardPayload);
                    BackpackManager.getInstance().fetchPackages(false);
                } else if (ChatModuleHolder.getInstance().getModule().isPremium() && rewardPayload.levelType == 3) {
                    UserSession.getInstance().loadUserLevels(rewardPayload);
                    BackpackManager.getInstance().fetchPackages(false);
                }
                return;
            case 70003:
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                LevelChangePayload levelChangePayload = new LevelChangePayload(chatMessage.jsonStr);
                // Only premium users get level type 3 changes posted; the command is deleted
                // either way and still reaches the alert.
                if (ChatModuleHolder.getInstance().getModule().isPremium() && levelChangePayload.levelType == 3) {
                    EventBus.getDefault().post(levelChangePayload);
                }
                break;
            case 500:
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
                // Timing data is logged and the return skips the alert.
                Logger.logModuleTime(new ModuleTimeMessage(chatMessage.jsonStr));
                return;
            default:
                // Unknown commandIds are deleted from storage but still fall through to the alert
                // section.
                RongCloudManager.getInstance().deleteMessageById(imMessage.getMessageId(), null);
        }

        AppActivityTracker tracker = AppActivityTracker.getInstance();
        if (tracker.isInForeground()) {
            // In the foreground, a missing user or pushSystem turned off suppresses both sound and
            // banner.
            if (UserSession.getInstance().getUser() == null
                    || !UserSession.getInstance().getUser().getSetting().pushSystem) {
                return;
            }
            // The sound plays before the activity checks, so it still sounds when no banner
            // appears on chat, splash or home tab 2.
            SoundManager.getInstance().play(SoundManager.messageSoundId);
            final Activity activity = tracker.getCurrentActivity();
            if (activity == null
                    || activity instanceof ChatActivity
                    || activity instanceof SplashActivity) {
                return;
            }
            if (activity instanceof HomeActivity) {
                HomeActivity home = (HomeActivity) activity;
                if (home.getCurrentTab() == 2) {
                    return;
                }
            }
            // Sender info comes from the message JSON; without userInfo no banner is shown.
            UnilateralMessage message = new UnilateralMessage(chatMessage.jsonStr);
            if (message.userInfo != null) {
                final UnilateralMessage userMessage = message;
                final String contentText = CustomChatHistoryBean.getContentByMessageType(chatMessage);
                // Inside RoomActivity, only messageType 6 gets a banner.
                if (activity instanceof RoomActivity) {
                    if (chatBean.messageType != 6) {
                        return;
                    }
                }
                // The banner view is built on the UI thread; final locals are captured by the
                // Runnable.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // ChatTipManager.show takes an AppCompatActivity, so other activity types
                        // get no banner.
                        if (activity instanceof AppCompatActivity) {
                            PopupBannerView view = new PopupBannerView(activity);
                            view.setTitle(userMessage.userInfo.getNickName());
                            view.setType(chatBean.messageType);
                            view.setContent(contentText);
                            view.setUserId(chatBean.sendUserId);
                            view.setPic(userMessage.userInfo.getHeadPic());
                            ChatTipManager.getInstance().show((AppCompatActivity) activity, view);
                        }
                    }
                });
            }
        } else {
            // In the background, a notification keyed by targetId is sent with the sender's
            // nickname and content text, with no pushSystem check.
            UnilateralMessage message = new UnilateralMessage(chatMessage.jsonStr);
            if (message.userInfo != null) {
                String contentText = CustomChatHistoryBean.getContentByMessageType(chatMessage);
                NotificationHelper.getInstance().sendPrivateChatNotification(imMessage.getTargetId(), message.userInfo.getNickName(), contentText);
            }
        }
    }
}
