package app.chat.rongyun;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.bussinessModel.api.message.room.BaseRoomMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.activity.LoginActivity;
import com.telvavan.yindui.login.activity.SplashActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.message.ReadReceiptMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.constants.RongConfig;
import app.event.RoomCloseEvent2;
import app.lifecycle.AppActivityTracker;
import app.manager.DialogQueue;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.manager.HelperMessageManager;
import app.manager.LantaRenManager;
import app.session.UserSession;
import app.session2.ChatModuleHolder;
import app.stats.report.RongYun;
import app.chat.holder.TextBox;
import app.chat.holder.TextTimeHolder;
import app.chat.listener.ChatMessageHandler;
import app.chat.listener.RoomMessageDispatcher;
import app.chat.listener.SystemMessageReceiver;
import app.data.CountFlag;
import app.model2.FirstConnectAfterRegisterEvent;
import app.model2.ConversationsChangedEvent;
import app.ui.dialog.ConfirmDialog;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import callback.ResultCallback;
import token.TokenContract;
import solbedor.TokenPresenterImpl;

/**
 * Singleton that owns the RongIMClient connection, the token lookup and the private-chat helpers,
 * and also acts as the SDK's message receiver. initRongCloud registers it as that receiver.
 */
public class RongCloudManager extends OnReceiveMessageWrapperListener implements TokenContract.TokenListener {

    public static final String TAG = "PaoJiaoRongYun";

    /**
     * 首次连接融云成功的时间，0表示尚未连接过
     */
    public static long firstConnectTime;
    private static RongCloudManager instance;
    private static final short MSG_RECONNECT = 101;
    private static final short MSG_KEEP_ALIVE = 102;
    private static final short MSG_WELCOME = 103;
    private static final int RETRY_DELAY_MS = 5 * 1000;

    private String token;
    private long connectStartTime;

    /**
     * The no-argument Handler binds to the looper of the thread that first builds the singleton.
     * All reconnect, keep-alive and welcome messages run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECONNECT: {
                    // Both token failure paths can queue a retry. Dropping any pending copy first
                    // means only one connect attempt runs per wake-up.
                    removeMessages(MSG_RECONNECT);
                    connectRongCloud();
                    break;
                }
                case MSG_KEEP_ALIVE:
                    // Keep-alive rejoins the current voice room every 40000 ms, only while
                    // LantaRenManager reports a room. Once there is no room, the message is not
                    // re-sent and the chain stops until another room message re-arms it.
                    if (LantaRenManager.getInstance().hasRoom()) {
                        joinChatRoom(String.valueOf(LantaRenManager.getInstance().getRoomId()), null);
                        handler.sendEmptyMessageDelayed(MSG_KEEP_ALIVE, 40000);
                    }
                    break;
                case MSG_WELCOME:
                    //注册用户第一次连接融云调用以下函数，发送欢迎语
                    RongCloudManager.getInstance().insertMessageNow(AppUtils.getStringById(R.string.welcome_system_tip), new ResultCallback<io.rong.imlib.model.Message>() {
                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {
                            // IS_REGISTER is cleared only when the welcome tip was stored. A
                            // failed insert leaves it set, so the next CONNECTED event schedules
                            // the welcome again.
                            PreferenceStore.getInstance().putBoolean("IS_REGISTER", false);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                    break;
            }
        }
    };
    private TokenContract.TokenPresenter tokenFetcher = new TokenPresenterImpl(this);

    /**
     * Creates the single instance lazily, under the class lock, on first use. Every later call
     * returns that same object.
     */
    public static RongCloudManager getInstance() {
        if (instance == null) {
            synchronized (RongCloudManager.class) {
                if (instance == null) {
                    instance = new RongCloudManager();
                }
            }
        }

        return instance;
    }

    private RongCloudManager() {
    }

    /**
     * 准备Looper
     */
    private void prepareLooper() {
        // Looper.prepare() is attempted only when the handler reports no looper. A
        // RuntimeException from a thread that already has one is logged and ignored.
        if (handler.getLooper() == null) {
            try {
                Looper.prepare();
            } catch (RuntimeException e) {
                Logger.log(TAG, "Looper已存在：" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * 创建融云socket链接
     */
    public void connectRongCloud() {
        Logger.log(TAG, "主动调用融云connect");
        //没有登录
        if (!UserSession.getInstance().isLoggedIn()) {
            Logger.log(TAG, "用户未登录，连接取消");
            return;
        }

        // Token lookup order is the in-memory token, then the copy stored under "RONG_CLOUD_TOKEN"
        // plus the user id, then a server request. The server request answers through
        // onTokenReceived or onTokenError.
        if (!TextUtils.isEmpty(token)) {
            Logger.log(TAG, "使用Token连接融云：");
            onTokenReceived(token);
        } else {
            Logger.log(TAG, "Token为空，尝试从本地获取Token");
            token = PreferenceStore.getInstance().getString("RONG_CLOUD_TOKEN" + UserSession.getInstance().getUser().userId);
            if (TextUtils.isEmpty(token)) {
                Logger.log(TAG, "本地未获取到Token，开始从服务端请求最新Token");
                tokenFetcher.requestToken();
            } else {
                Logger.log(TAG, "本地获取Token成功，开始连接融云：");
                onTokenReceived(token);
            }
        }
    }

    @Override
    public void onTokenReceived(String token) {
        // The token is kept in memory before connecting, so a later MSG_RECONNECT reuses it unless
        // the SDK rejects it.
        this.token = token;
        connectStartTime = System.currentTimeMillis();
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // Reports the error code and the elapsed connect time in milliseconds. For
                // example, a start at 1000 and an error at 1450 reports 450.
                RongYun.INSTANCE.connectStatus(String.valueOf(connectionErrorCode.getValue()), System.currentTimeMillis() - connectStartTime);
                Logger.log(TAG, "connect-连接融云失败：" + connectionErrorCode.getValue());
                //连接融云时返回失败，如果错误信息是Token错误，重新向服务器获取最新的token
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    // Both the memory and the stored token are blanked. That way the retry in 5000
                    // ms falls through to tokenFetcher.requestToken() instead of reusing the
                    // rejected token.
                    RongCloudManager.this.token = "";
                    PreferenceStore.getInstance().putString("RONG_CLOUD_TOKEN" + UserSession.getInstance().getUser().userId, "");
                    Logger.log(TAG, "connect-连接融云失败：Token已失效,5000毫秒后重新获取Token");
                    handler.sendEmptyMessageDelayed(MSG_RECONNECT, RETRY_DELAY_MS);
                }
            }

            @Override
            public void onSuccess(String userid) {
                // Success is reported as code "0" with the same elapsed-time measure used for
                // errors.
                RongYun.INSTANCE.connectStatus("0", System.currentTimeMillis() - connectStartTime);
                Logger.log(TAG, "connect-连接融云成功");
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    @Override
    public void onTokenError(int errorCode) {
        Logger.log(TAG, "从自己的Server端获取Token失败，5000毫秒后重新获取");
        // Retries every RETRY_DELAY_MS for as long as the server keeps failing. There is no retry
        // limit.
        handler.sendEmptyMessageDelayed(MSG_RECONNECT, RETRY_DELAY_MS);
    }

    /**
     * 断开IM
     */
    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    /**
     * 退出聊天室
     */
    public void quitChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    /**
     * 从本地获取会话列表
     */
    public void getConversationList(long time, int count, ResultCallback<List<Conversation>> callback) {
        // Pages through PRIVATE conversations only. Time and count are passed through unchanged,
        // and a null callback drops the result.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        }, time, count, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 获取当前用户的黑名单列表
     */
    public void getBlacklist(ResultCallback<String[]> callback) {
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(strings);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取会话中的黑名单状态
     */
    public void getBlacklistStatus(String targetId, ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(blacklistStatus);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取单个会话
     */
    public void getConversation(String targetId, ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取指定会话中的历史消息记录（本地历史消息数据库）
     * @param targetId 会话id
     * @param oldestId 从哪条消息开始向前查找消息
     * @param count    获取的个数
     */
    public void getHistoryMessages(String targetId, int oldestId, int count, ResultCallback<List<io.rong.imlib.model.Message>> callback) {
        // An oldestId of 0 is turned into -1, which asks the SDK to start from the newest message.
        // Callers can therefore pass 0 for the first page.
        if (oldestId == 0) {
            oldestId = -1;
        }
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, oldestId, count, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(messages);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 根据 id 获取消息
     */
    public void getMessage(int messageId, ResultCallback<io.rong.imlib.model.Message> callback) {
        RongIMClient.getInstance().getMessage(messageId, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }


            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }




    /**
     * 向会话中插入一条本地的IncomingMessage
     */
    public void insertIncomingMessage(String targetId, MessageContent content, long sentTime, ResultCallback<io.rong.imlib.model.Message> callback) {
        // Flag 0 leaves every received-status bit unset, so the inserted message starts out
        // unread.
        io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(0);
        // The target id is used as both the conversation id and the sender id. The message
        // therefore appears to come from the other side of the chat.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, receivedStatus, content, sentTime, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 插入一条当前的IncomingMessage
     */
    public void insertMessageNow(String textTtile, ResultCallback<io.rong.imlib.model.Message> callback) {
        // Stamps the message with the current time. That time is also used as its object name in
        // insertMessageAt.
        insertMessageAt(textTtile, System.currentTimeMillis(), callback);
    }

    /**
     * 插入一条当前的系统消息，不关心结果
     */
    public void insertSystemTip(String textTitle) {
        // A null callback means failures are not seen. The TextBox and ConversationsChangedEvent events are still
        // posted on success.
        insertMessageAt(textTitle, System.currentTimeMillis(), null);
    }

    public void insertOutgoingMessage(String textTtile, io.rong.imlib.model.Message.SentStatus sentStatus, MessageContent content, long sentTime, ResultCallback<io.rong.imlib.model.Message> callback) {
        // Despite the parameter name, textTtile is used as the conversation target id.
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, textTtile, sentStatus, content, sentTime, new RongIMClient.ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 插入OutgoingMessage
     */
    public void insertOutgoingMessageNow(String textTtile, io.rong.imlib.model.Message.SentStatus sentStatus, MessageContent content, ResultCallback<io.rong.imlib.model.Message> callback) {
        insertOutgoingMessage(textTtile, sentStatus, content, System.currentTimeMillis(), callback);
    }

    /**
     * 插入带时间的系统消息
     *
     * @param sentTime 插入消息的时间
     */
    public void insertMessageAt(String textTtile, long sentTime, ResultCallback<io.rong.imlib.model.Message> callback) {
        // The send time becomes the object name as a decimal string. For example, 1234 ms gives
        // "1234", so two tips stamped in the same millisecond share a name.
        insertSystemTextMessage(String.valueOf(sentTime), textTtile, sentTime, callback);
    }

    /**
     * 当前用户加入聊天室
     */
    public void joinChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        // Passes -1 as the message count to the SDK join call.
        RongIMClient.getInstance().joinChatRoom(roomId, -1, callback);
    }

    /**
     * 插入一条系统消息
     */
    public void insertSystemTextMessage(String objName, String textTitle, long sentTime, ResultCallback<io.rong.imlib.model.Message> callback) {
        // Every system tip goes into the private conversation "-8".
        CustomChatHistoryBean otherBean = CustomChatHistoryBean.createSystemTextMessage(objName, textTitle, sentTime);
        RongCloudManager.getInstance().insertIncomingMessage("-8", otherBean.toSystemMessage(), sentTime, new ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // TextBox and ConversationsChangedEvent are posted before the caller's callback and even when there is
                // none. Listeners can therefore refresh before the caller reacts.
                EventBus.getDefault().post(new TextBox("-8"));
                EventBus.getDefault().post(new ConversationsChangedEvent());
                if (callback == null) {
                    return;
                }
                callback.onSuccess(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 清除未读标志
     */
    public void clearUnreadStatus(String targetId, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(isSuccess);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 列表置顶
     */
    public void setConversationToTop(String targetId, final boolean isTop, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 更新消息的发送状态
     */
    public void setMessageSentStatus(int messageId, final io.rong.imlib.model.Message.SentStatus sentStatus) {
        // Loads the message first because the SDK updates sent status from a Message object. A
        // null message and errors at either step are dropped silently.
        getMessage(messageId, new ResultCallback<io.rong.imlib.model.Message>() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (message == null) {
                    return;
                }
                message.setSentStatus(sentStatus);
                RongIMClient.getInstance().setMessageSentStatus(message, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 更新消息的接收状态
     */
    public void setMessageReceivedStatus(int messageId, io.rong.imlib.model.Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 是否标记接收
     */
    public void setMessageReceivedFlag(int messageId, boolean isReceived, ResultCallback<Boolean> callback) {
        // true maps to flag 111 and false to 222. Anything that reads these flags back must
        // compare against the same two values.
        setMessageReceivedStatus(messageId, isReceived ? new io.rong.imlib.model.Message.ReceivedStatus(111) : new io.rong.imlib.model.Message.ReceivedStatus(222), callback);
    }

    /**
     * 保存草稿
     */
    public void saveTextMessageDraft(String targetId, String content, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, content, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 加入黑名单
     */
    public void addToBlacklist(String targetId, ResultCallback callback) {
        // The SDK operation returns no value, so success is passed on as an empty string through
        // the raw callback.
        RongIMClient.getInstance().addToBlacklist(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (callback == null) {
                    return;
                }
                callback.onSuccess("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 注销融云
     */
    public void logout() {
        // Clears the in-memory token but leaves the stored token in place.
        token = "";
        // Resetting firstConnectTime makes the next CONNECTED event after login sync helper
        // messages again.
        firstConnectTime=0;
        RongIMClient.getInstance().logout();
    }

    /**
     * 移出黑名单
     */
    public void removeFromBlacklist(String targetId, ResultCallback callback) {
        RongIMClient.getInstance().removeFromBlacklist(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

                if (callback == null) {
                    return;
                }
                callback.onSuccess("");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 异步获取指定会话中的草稿
     */
    public void getTextMessageDraft(String targetId, ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String draft) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(draft);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 获取单聊未读消息数，模块开启时加上好友待处理数
     */
    public void getUnreadCount(ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (callback == null) {
                    return;
                }
                // Negative SDK counts are clamped to zero before the friend pending count is
                // added. For example, -1 unread with 3 pending gives 3, not 2.
                integer = Math.max(integer, 0);
                if (ChatModuleHolder.getInstance().getModule().isEnabled()) {
                    int total = integer + FriendManager.getInstance().getPendingCount();
                    callback.onSuccess(total);
                } else {
                    callback.onSuccess(integer);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }


    /**
     * 初始化设置参数
     *
     * @param activity 页面activity
     */
    public synchronized void initRongCloud(BaseActivity activity) {
        // Synchronized so that two callers cannot interleave SDK init and listener registration.
        Logger.log(TAG, "小米AppId:" + AppUtils.getStringById(R.string.XIAOMI_APP_ID));
        //设置第三方推送
        RongPushClient.setPushConfig(new PushConfig.Builder()
                //开启小米PUSH推送,传入appid和appkey
                .enableMiPush(AppUtils.getStringById(R.string.XIAOMI_APP_ID), AppUtils.getStringById(R.string.XIAOMI_APP_KEY))
                //开启华为PUSH推送
                .enableHWPush(true)
                //开启MEIZUPUSH推送
                .enableMeiZuPush(AppUtils.getStringById(R.string.Flyme_APP_ID), AppUtils.getStringById(R.string.Flyme_APP_KEY))
                //开启OPPOPush推送
                .enableOppoPush(AppUtils.getStringById(R.string.OPPO_APP_KEY), AppUtils.getStringById(R.string.OPPO_APP_SECRET))
                //开启VIVOPush推送
                .enableVivoPush(true)
                .build());
        Context mContext = App.appContext;
        String appKey = RongConfig.INSTANCE.getAppKey();
        //初始化融云SDK
        if (mContext == null) {
            RongIMClient.init(activity.getApplication(), appKey);
        } else {
            RongIMClient.init(mContext, appKey);
        }

        //连接状态监听器，以获取连接相关状态
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Every status change is reported first, including statuses that the switch below
                // does not handle.
                RongYun.INSTANCE.state(connectionStatus.getValue());
                switch (connectionStatus) {
                    case CONNECTED:
                        // 连接成功，可加入聊天室
                        if (firstConnectTime == 0) {
                            // 第一次连接
                            HelperMessageManager.getInstance().syncHelperMessages();
                            firstConnectTime = System.currentTimeMillis();
                        }

                        Logger.log(TAG, "融云连接成功");
                        // The default of false means a missing IS_REGISTER flag never triggers the
                        // welcome tip.
                        if (PreferenceStore.getInstance().getBooleanOrDefault("IS_REGISTER", false)) {
                            //注册后首次连接，延时插入欢迎语
                            // Sticky: the connection is often up before home opens to hear it.
                            EventBus.getDefault().postSticky(new FirstConnectAfterRegisterEvent());
                            // The welcome tip is delayed by 120000 ms (2 minutes). Removing any
                            // pending MSG_WELCOME first keeps repeated CONNECTED events inside
                            // that window to a single tip.
                            prepareLooper();
                            handler.removeMessages(MSG_WELCOME);
                            handler.sendEmptyMessageDelayed(MSG_WELCOME, 120000L);
                        }
                        // Posted on every successful connect, the first one and every reconnect
                        // alike.
                        EventBus.getDefault().post(new RoomCloseEvent2());
                        break;
                    case CONNECTING:
                        Logger.log(TAG, "融云连接中");
                        break;
                    case NETWORK_UNAVAILABLE:
                        Logger.log(TAG, "融云连接网络不可用");
                        break;
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        Logger.log(TAG, "融云单点登录触发");
                        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
                        // With no live activity to host a dialog, the user is told by toast and
                        // signed out at once.
                        if (currentActivity == null || currentActivity.isFinishing()) {
                            ToastUtils.show(R.string.kicked_offline_by_other_login);
                            UserSession.getInstance().signOut(true);
                        } else {
                            ConfirmDialog confirmDialog = new ConfirmDialog(currentActivity);
                            // The dialog cannot be dismissed by tapping outside it. Signing out
                            // happens only through onConfirm.
                            confirmDialog.setCanceledOnTouchOutside(false);
                            confirmDialog.setTitle(AppUtils.getStringById(R.string.kicked_offline_by_other_login));
                            confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    UserSession.getInstance().signOut(true);
                                }
                            });
                            DialogQueue.getInstance().enqueueDialogAt(confirmDialog, -1);
                        }
                        break;
                    case CONN_USER_BLOCKED:
                        Logger.log(TAG, "融云被封禁");
                        break;
                }
            }
        });

        RongIMClient.setChatRoomActionListener(new RongIMClient.ChatRoomActionListener() {
            @Override
            public void onError(String roomId, RongIMClient.ErrorCode errorCode) {
                Logger.log(TAG, "融云房间：onError：" + roomId + "----errorCode:" + errorCode.getValue());
            }

            @Override
            public void onJoined(String roomId) {
                Logger.log(TAG, "融云房间：onJoined：" + roomId);
            }

            @Override
            public void onJoining(String roomId) {
                Logger.log(TAG, "融云房间：onJoining：" + roomId);
            }

            @Override
            public void onQuited(String roomId) {
                Logger.log(TAG, "融云房间：onQuited：" + roomId);
            }
        });

        //注册自定义的消息类型
        List<Class<? extends MessageContent>> typeList = new ArrayList<>();
        // Custom content classes are registered before messages arrive, so the SDK can decode them
        // into these types.
        typeList.add(BaseChatMessage.class);
        typeList.add(BaseSystemMessage.class);
        typeList.add(BaseRoomMessage.class);
        RongIMClient.registerMessageType(typeList);
        //自定义的消息监听器，接收消息
        RongIMClient.removeOnReceiveMessageListener(this);
        RongIMClient.addOnReceiveMessageListener(this);
        //设置消息已读监听器
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(io.rong.imlib.model.Message message) {
                Logger.log(TAG, "单聊消息回执：" + message.toString());
                String targetId = message.getTargetId();
                // The content is cast straight to ReadReceiptMessage. Any other content type here
                // would throw ClassCastException.
                ReadReceiptMessage readReceiptMessage = (ReadReceiptMessage) message.getContent();
                // The peer's last read send time is forwarded with the target id so the chat
                // screen can mark earlier messages as read.
                long timestamp = readReceiptMessage.getLastMessageSendTime();
                EventBus.getDefault().post(new TextTimeHolder(targetId, timestamp));
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String targetId, String messageUid) {
            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String targetId, String messageUid, HashMap<String, Long> respondUserIdList) {
            }
        });
    }

    /**
     * 删除指定会话中的全部消息
     */
    public void deleteTargetMessages(String targetId, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 删除指定 id 的多条消息
     */
    public void deleteMessagesByIds(int[] ids, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 删除消息列表中的指定会话
     */
    public void removeConversation(String targetId, ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
        //同时删除该会话中的消息
        deleteTargetMessages(targetId, null);
    }

    /**
     * 发送已读回执
     */
    public void sendReadReceipt(String targetId, long lastMessageSentTime) {
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, lastMessageSentTime);
    }

    /**
     * 删除指定的 messageID 的消息
     */
    public void deleteMessageById(int id, ResultCallback<Boolean> callback) {
        // Wraps one id in an array so single and batch deletes share one path.
        deleteMessagesByIds(new int[]{id}, callback);
    }

    /**
     * 获取单聊未读消息总数量
     */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (callback == null) {
                    return;
                }
                // Same clamp as getUnreadCount, but without the friend pending count.
                integer = Math.max(integer, 0);
                callback.onSuccess(integer);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode);
            }
        });
    }

    /**
     * 重连
     */
    public void reconnectIfNeeded() {
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        // No connect is attempted while the account select, login or splash screen is in front.
        if (currentActivity instanceof AccountSelectActivity || currentActivity instanceof LoginActivity || currentActivity instanceof SplashActivity) {
            Logger.log(TAG, "账号选择页 || 登录页 || 启动页，不连接融云");
        } else {
            RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
            // Connected, connecting and network-unavailable states are left alone. Every other
            // status, such as disconnected, triggers connectRongCloud.
            if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED || connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING || connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            } else {
                Logger.log(TAG, "触发融云重连：reConnect");
                connectRongCloud();
            }
        }
    }

    public void insertTextMessage(String targetId, String text, boolean isMySelf, long time) {
        // targetId must be a decimal integer string. Integer.valueOf throws NumberFormatException
        // otherwise, before anything is inserted.
        EventBus.getDefault().post(new CountFlag(Integer.valueOf(targetId), true));
        // Own messages are stored as outgoing with SENT status and others as incoming, both at the
        // caller's time. Neither insert has a callback, so failures go unseen.
        if (isMySelf) {
            io.rong.imlib.model.Message.SentStatus status = io.rong.imlib.model.Message.SentStatus.SENT;
            CustomChatHistoryBean myselfBean = CustomChatHistoryBean.createSelfTextMessage(text, status);
            insertOutgoingMessage(targetId, status, myselfBean.toChatMessage(), time, null);
        } else {
            CustomChatHistoryBean otherBean = CustomChatHistoryBean.createOtherTextMessage(text);
            insertIncomingMessage(targetId, otherBean.toChatMessage(), time, null);
        }
        // ConversationsChangedEvent is posted right after the inserts are started, not after they finish.
        EventBus.getDefault().post(new ConversationsChangedEvent());
    }

    public void sendBecomeFriendTip(int friendId, long timestamp) {
        EventBus.getDefault().post(new CountFlag(friendId, false));
        // The safety tip is stored as an outgoing message and the become-friend text as an
        // incoming one. Both use the same timestamp, so their relative order is left to the SDK.
        BaseChatMessage becomeFriendTip = CustomChatHistoryBean.createSystemMessage(AppUtils.getStringById(R.string.chat_safe_tip)).toChatMessage();
        insertOutgoingMessage(String.valueOf(friendId), io.rong.imlib.model.Message.SentStatus.SENT, becomeFriendTip, timestamp, null);

        BaseChatMessage chatMessage = CustomChatHistoryBean.createOtherTextMessage(AppUtils.getStringById(R.string.become_friend_tip)).toChatMessage();
        // The friend id is recorded before the incoming tip is inserted.
        FriendManager3.getInstance().addGifShowId(friendId);
        insertIncomingMessage(String.valueOf(friendId), chatMessage, timestamp, null);
        EventBus.getDefault().post(new ConversationsChangedEvent());
    }

    /**
     * 收到消息的处理。
     *
     * @param message 收到的消息实体。
     * @param profile 接收信息。
     */
    @Override
    public void onReceivedMessage(io.rong.imlib.model.Message message, ReceivedProfile profile) {
        // Content types other than the three registered bases are only logged here.
        Logger.log(TAG, message.toString());
        if (message.getContent() instanceof BaseChatMessage) {
            // A new handler object is created for each message, so the handlers keep no state
            // between messages.
            new ChatMessageHandler().onMessage(message);
        } else if (message.getContent() instanceof BaseSystemMessage) {
            new SystemMessageReceiver().onMessage(message);
        } else if (message.getContent() instanceof BaseRoomMessage) {
            //消息保活
            prepareLooper();
            handler.removeMessages(MSG_KEEP_ALIVE);
            handler.sendEmptyMessageDelayed(MSG_KEEP_ALIVE, 40000);
            new RoomMessageDispatcher().onMessage(message);
        }
    }
}
