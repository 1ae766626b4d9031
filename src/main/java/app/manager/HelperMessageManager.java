/*
 * Pulls the helper account's station messages from the server and inserts the new ones into the
 * local helper conversation. syncHelperMessages reads the last pulled version, fetches messages
 * since then through an async subscription, and loads up to 40 local helper messages.
 * insertMessages then stores the new version and writes each message that passes its filters. The
 * loading flag allows one sync at a time; it is cleared when the fetch fails or when the
 * local-history callback fires.
 */
package app.manager;

import android.text.TextUtils;

import com.brarito.echat.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.chat.bean.StationMessageData;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import app.api.FriendApi;
import app.callback.ApiObserver;
import app.chat.holder.TextBox;
import app.chat.rongyun.RongCloudManager;
import app.model2.ConversationsChangedEvent;
import app.session.UserSession;
import app.session2.ChatModuleHolder;
import app.util3.AppUtils;
import app.util3.AsyncUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import io.reactivex.ObservableEmitter;
import callback.ResultCallback;
import org.greenrobot.eventbus.EventBus;

public class HelperMessageManager {

    private static final String TAG = "HelperMessageManager_";
    private static HelperMessageManager instance;
    /**
     * Set when a sync starts; while it is true, further sync calls return at once.
     */
    private boolean loading;

    private HelperMessageManager() {

    }

    public static HelperMessageManager getInstance() {
        if (instance == null) {
            instance = new HelperMessageManager();
        }
        return instance;
    }

    /**
     * synchronized, so insertions from overlapping calls run one after another. localMsgs may be
     * null, in which case no duplicate check is done.
     */
    private synchronized void insertMessages(StationMessageData messageData, List<io.rong.imlib.model.Message> localMsgs) {
        // 保存拉取到的最新消息版本号

        PreferenceStore.getInstance().putLong("H5MESSAGE_PULL" + UserSession.getInstance().getUser().userId, messageData.getVersion());

        Logger.log(TAG, "本次新获取的小助手消息长度:" + messageData.getData().size());
        for (StationMessageData.DataInfo messageInfo : messageData.getData()) {
            // A read status of 2 counts as already read, and such messages are skipped.
            if (messageInfo.getIsRead() == 2) {
                Logger.log(TAG, "该条消息已读,messageId:" + messageInfo.getMessageId());
                continue;
            }
            // Duplicates are found by comparing messageId with the serverMessageId parsed from
            // each loaded local message. Only the messages passed in (at most 40) are checked.
            if (isMessageInserted(messageInfo, localMsgs)) {
                Logger.log(TAG, "该条消息已经插入过,messageId:" + messageInfo.getMessageId());
                continue;
            }

            if (TextUtils.isEmpty(messageInfo.getMessageContents())){
                Logger.log(TAG, "messageContents为空,messageType:" + messageInfo.getMessageType());
                continue;
            }

            Logger.log(TAG, "这是一条新消息,messageId:" + messageInfo.getMessageId());
            CustomChatHistoryBean insertData = null;
            // Type 1 without an image and type 6 become plain system text and skip the shared
            // insert below. Type 1 with an image and types 3, 5 and 8 build a custom bean. Any
            // other type inserts a localized unsupported-type text instead.
            switch (messageInfo.getMessageType()) {
                case 1:
                    if (TextUtils.isEmpty(messageInfo.getMessageImgUrl())) {
                        RongCloudManager.getInstance().insertSystemTextMessage(messageInfo.getMessageId(), messageInfo.getMessageContents(), messageInfo.getCreateTime(), null);
                        continue;
                    }
                    insertData = CustomChatHistoryBean.createSystemMessage(messageInfo.getMessageId(), messageInfo.getMessageContents(), messageInfo.getMessageImgUrl(), messageInfo.getMessageLink(), messageInfo.getCreateTime());
                    break;
                case 3:
                    insertData = CustomChatHistoryBean.createSystemLinkMessage(messageInfo.getMessageId(), messageInfo.getMessageContents(), messageInfo.getSecondTitle(), messageInfo.getMessageLink(), messageInfo.getCreateTime());
                    break;
                case 8:
                case 5:
                    insertData = CustomChatHistoryBean.createSystemMailMessage(messageInfo.getMessageId(), messageInfo.getMessageContents(), messageInfo.getMessageImgUrl(), messageInfo.getMessageLink(), messageInfo.getTitle(), messageInfo.getSecondTitle(), messageInfo.getSecondTitleUrl(), messageInfo.getLetterPaperBack(), messageInfo.getCreateTime());
                    break;
                case 6:
                    RongCloudManager.getInstance().insertSystemTextMessage(messageInfo.getMessageId(), messageInfo.getMessageContents(), messageInfo.getCreateTime(), null);
                    continue;
                default:
                    RongCloudManager.getInstance().insertMessageNow(AppUtils.getStringById(R.string.no_support_message_type), null);
                    continue;
            }

            // "-8" is the conversation id of the helper
            RongCloudManager.getInstance().insertIncomingMessage("-8", insertData.toSystemMessage(), messageInfo.getCreateTime(), new ResultCallback<Message>() {
                @Override
                public void onSuccess(Message insertMsg) {
                    EventBus.getDefault().post(new TextBox("-8"));
                    EventBus.getDefault().post(new ConversationsChangedEvent());
                }

                @Override
                public void onError(RongIMClient.ErrorCode code) {

                }
            });

        }
    }

    /**
     * Adapts the callback API to the emitter. Data becomes onNext, while a failure or missing data
     * becomes onError, using code -9 for no data. onComplete is never called here.
     */
    private void fetchMessagesSince(long version, ObservableEmitter emitter) throws Exception {
        FriendApi.getMessages(version, new ApiObserver<StationMessageData>() {
            @Override
            public void onApiError(ApiException e) {
                Logger.log(TAG, "小助手新消息请求失败：" + e.getCode());
                emitter.onError(e);
            }

            @Override
            public void onSuccess(StationMessageData result) {
                if (result == null || result.getData() == null) {
                    emitter.onError(new ApiException(-9, "无数据"));
                    Logger.log(TAG, "小助手新消息请求成功，但是无数据");
                    return;
                }
                emitter.onNext(result);
                Logger.log(TAG, "小助手消息请求成功并且有数据-最新Version:" + result.getVersion());
            }
        });
    }

    private boolean isMessageInserted(StationMessageData.DataInfo currentMsg, List<Message> historyMsgArray) {
        if (historyMsgArray == null || historyMsgArray.size() == 0) return false;
        for (Message oldMsg : historyMsgArray) {
            // Every stored message is parsed again for each incoming message.
            CustomChatHistoryBean infoB = CustomChatHistoryBean.parseImMessage(oldMsg);
            if (currentMsg.getMessageId().equals(infoB.serverMessageId)) {
                return true;
            }
        }
        return false;
    }

    public void syncHelperMessages() {
        // Does nothing while the chat module is disabled.
        if (!ChatModuleHolder.getInstance().getModule().isEnabled()) return;
        if (loading) return;
        loading = true;
        // The version key includes the user id, so each account keeps its own pull progress.
        long lastVersion = PreferenceStore.getInstance().getLong("H5MESSAGE_PULL" + UserSession.getInstance().getUser().userId);
        Logger.log(TAG, "开始请求小助手消息-上次version:" + lastVersion);
        AsyncUtils.subscribeAsync(new ApiObserver<StationMessageData>() {
            @Override
            public void onApiError(ApiException e) {
                loading = false;
            }
            @Override
            public void onSuccess(StationMessageData messageData) {
                // Loads up to 40 local messages from the helper conversation to drive the
                // duplicate check.
                RongCloudManager.getInstance().getHistoryMessages("-8", 0, 40, new ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> localMsgs) {
                        loading = false;
                        Logger.log(TAG, "获取本地聊天记录成功");

                        insertMessages(messageData, localMsgs);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        loading = false;
                        Logger.log(TAG, "获取本地聊天记录失败：" + code);
                        // If local history cannot be read, messages are inserted with no duplicate
                        // check.
                        insertMessages(messageData, null);
                    }
                });
            }
        }, emitter -> fetchMessagesSince(lastVersion, emitter));

    }
}
