/*
 * Turns chat records into list-item beans for a chat screen and back into outgoing IM messages.
 * Factory methods build beans for the current user's own messages, other users' messages and
 * server-sourced system notices. parseImMessage reads an IM Message and fills a bean from a plain
 * TextMessage, from a BaseChatMessage chosen by commandId, or from a BaseSystemMessage. The
 * to*Message methods go the other way and build a BaseChatMessage whose jsonStr holds a payload
 * with the matching commandId. The getContentByMessageType overloads produce one-line preview text
 * for a message without building a bean.
 */
package com.telvavan.yindui.chat.bean;

import android.text.TextUtils;

import com.telvavan.yindui.R;
import com.telvavan.yindui.bussinessModel.api.bean.ChatSafeTipMessageBean;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.bean.AtUser;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.List;

import app.session.UserSession;

import app.manager.GoodsManager;

import app.chat.base.UnilateralMessage;
import app.chat.payload.GoodsSendPayload;
import app.chat.payload.TextMessagePayload;
import app.chat.payload.RoomInvitePayload;
import app.chat.payload.DrawGoodsPayload;
import app.chat.payload.GoodsLuckPayload;
import app.chat.payload.SafeTipPayload;
import app.chat.payload.LinkCardPayload;
import app.chat.payload.TitlePayload;
import app.chat.payload.SendUserGoodsPayload;

import app.message.GoodsMessage;

import app.message2.MessageContent2;

import app.util3.AppUtils;

import org.json.JSONObject;

public class CustomChatHistoryBean implements MessageContent2 {

    //文本
    public static final int MESSAGE_TYPE_TEXT = 1;
    //图片
    public static final int MESSAGE_TYPE_IMG = 3;
    //语音
    public static final int MESSAGE_TYPE_VOICE = 4;
    //礼物
    public static final int MESSAGE_TYPE_GIFT = 5;
    //邀请进房间
    public static final int MESSAGE_TYPE_INVITE_ROOM = 6;
    public static final int MESSAGE_TYPE_INVITE_DEPTH_FRIEND = 7;
    public static final int MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT = 8;
    public static final int MESSAGE_TYPE_SYSTEM_IMG = 9;
    public static final int MESSAGE_TYPE_SYSTEM_SEND_GIFT = 10;
    public static final int MESSAGE_TYPE_SYSTEM_MAIL = 11;
    public static final int MESSAGE_TYPE_SYSTEM_CONTENT_LINK = 12;
    public static final int MESSAGE_TYPE_SYSTEM_TEXT = 13;
    public static final int MESSAGE_TYPE_SYSTEM_SAFE_TIP = 14;
    /**
     * Compared with the IM ReceivedStatus flag in parseImMessage: a message carrying either value
     * is shown as a withdrawal notice, not as its content.
     */
    public static final int WITHDRAW_SELF = 111;
    public static final int WITHDRAW_OTHER = 222;

    public static final int ITEM_USED = 333;

    public static final int ITEM_YELLOW = 444;

    /**
     * The commandId of the BaseChatMessage or BaseSystemMessage this bean came from.
     * parseImMessage sets it; for plain TextMessage content it stays 0.
     */
    public int commandId;

    /**
     * One of the MESSAGE_TYPE_* values. Beans that parseImMessage returns early, and command 10002
     * title beans, keep the default 0, which matches no constant.
     */
    public int messageType;

    /**
     * Holds different data depending on messageType: the text itself, a local file path for voice
     * (parseImMessage checks that path on disk), the payload picUrl for link cards, or the
     * sender's nickname for received-gift system messages.
     */
    public String message;

    /**
     * Mentions are never carried: this returns null rather than an empty list, so callers must
     * handle null.
     */
    @Override
    public List<AtUser> getAtUserList() {
        return null;
    }

    /**
     * Set only for command 10003 (built from the draw payload) and system command 30001 (looked up
     * in GoodsManager); null otherwise.
     */
    public GoodsItemBean giftInfo;

    public int giftId;
    public int giftNum;
    public int toUserId;
    public int luckGoodsId;

    /**
     * Read from the "gifType" key of message_extern, or set by createSelfGifMessage; such messages
     * still use MESSAGE_TYPE_TEXT.
     */
    public int gifType;

    /**
     * Starts at -1, meaning "not yet decided". The factories use 1 for the current user's
     * messages, 2 for other senders and 3 for centred notices. parseImMessage fills any value <= 0
     * from the sender id, so the -1 default is needed for that fallback to run.
     */
    public int messageItemType = -1;

    /**
     * Filled only from a command 5 safe-tip payload, together with MESSAGE_TYPE_SYSTEM_SAFE_TIP.
     */
    public List<ChatSafeTipMessageBean> safeMessageList;

    public RoomInfo roomInfo;

    /**
     * Local factories stamp System.currentTimeMillis(); the server-sourced factories and
     * parseImMessage take the time from their input.
     */
    public long sendTime;

    public boolean isNewMessage;

    public int duration;

    /**
     * True for locally created image and voice beans. When parsed, it is true only for a voice
     * message whose duration is > 0 and whose message path exists on this device.
     */
    public boolean isFile;

    /**
     * Raw ReceivedStatus flag of the IM message, copied after the withdrawal flags have been ruled
     * out.
     */
    public int receiveState;

    public int messageState;

    /**
     * Local IM message id. getBubbleFlag returns it, so it also serves as the bubble flag.
     */
    public int rongCloudMessageId;

    public long receiveTime;

    /**
     * Sender id as a string. For command 7 it is replaced with the current user's id; for system
     * gifts it comes from the payload's user info.
     */
    public String sendUserId;

    public Message.SentStatus messageSendStatus;

    public boolean isShowTime;

    /**
     * JSON extras string sent with the message. parseImMessage reads duration, gifType and
     * chatBubbleId from it, and toChatMessage, toInviteRoomMessage and toGiftMessage pass it back
     * out.
     */
    public String message_extern;

    public String newUserGiftKey;

    /**
     * Taken from BaseChatMessage.messageId when parsed; toSystemMessage writes it back as the
     * outgoing messageId.
     */
    public String serverMessageId;

    public String title;

    public String linkUrl;

    public String secondTitle;

    public String secondDesc;

    public String secondUrl;

    public String mailBackground;

    /**
     * Read from the "chatBubbleId" key of message_extern and exposed through getChatBubbleId.
     */
    public int chatBubbleId;

    /**
     * Builds a centred notice with item type 3 and MESSAGE_TYPE_TEXT, stamped now. parseImMessage
     * uses it for both withdrawal notices.
     */
    public static CustomChatHistoryBean createSystemMessage(String message) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 3;
        bean.messageType = MESSAGE_TYPE_TEXT;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        return bean;
    }

    /**
     * Own text message (item type 1), stamped now, with the caller's send status so the UI can
     * show sending or failed states.
     */
    public static CustomChatHistoryBean createSelfTextMessage(String message, Message.SentStatus messageSendStatus) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        bean.messageType = MESSAGE_TYPE_TEXT;
        bean.messageSendStatus = messageSendStatus;
        return bean;
    }

    /**
     * Own image message; message is the image reference and isFile is set so the item is treated
     * as a file.
     */
    public static CustomChatHistoryBean createSelfImgMessage(String message, Message.SentStatus messageSendStatus) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        bean.isFile = true;
        bean.messageType = MESSAGE_TYPE_IMG;
        bean.messageSendStatus = messageSendStatus;
        return bean;
    }

    /**
     * Own voice message; duration is stored as given, and message is the file reference, matching
     * the path check parseImMessage does for voice.
     */
    public static CustomChatHistoryBean createSelfVoiceMessage(String message, int duration, Message.SentStatus messageSendStatus) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        bean.isFile = true;
        bean.duration = duration;
        bean.messageType = MESSAGE_TYPE_VOICE;
        bean.messageSendStatus = messageSendStatus;
        return bean;
    }

    /**
     * Own sticker-style message: still MESSAGE_TYPE_TEXT, told apart only by gifType, and always
     * starts in the SENDING state whatever the actual outcome.
     */
    public static CustomChatHistoryBean createSelfGifMessage(String message, int gifType) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        bean.gifType = gifType;
        bean.messageType = MESSAGE_TYPE_TEXT;
        bean.messageSendStatus = Message.SentStatus.SENDING;
        return bean;
    }

    /**
     * 送出礼物
     */
    public static CustomChatHistoryBean createSelfGiftMessage(int giftId, int giftNum, Message.SentStatus messageSendStatus) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.giftId = giftId;
        bean.giftNum = giftNum;
        // Only gift id and count are stored; giftInfo is left null, so whoever renders the item
        // must resolve the goods details.
        bean.messageType = MESSAGE_TYPE_GIFT;
        bean.messageSendStatus = messageSendStatus;
        return bean;
    }

    /**
     * Own room invite, marked SENT at once because no send status is passed in.
     */
    public static CustomChatHistoryBean createSelfInviteRoomMessage(RoomInfo roomInfo) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.roomInfo = roomInfo;
        bean.messageType = MESSAGE_TYPE_INVITE_ROOM;
        bean.messageSendStatus = Message.SentStatus.SENT;
        return bean;
    }

    /**
     * Own depth-friend invite with the text taken from resources; messageSendStatus is left null.
     */
    public static CustomChatHistoryBean createSelfInviteDepthFriend() {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 1;
        bean.sendTime = System.currentTimeMillis();
        bean.message = AppUtils.getStringById(R.string.depth_friend_invite);
        bean.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return bean;
    }

    /**
     * Incoming text (item type 2), stamped with local time, not a server time.
     */
    public static CustomChatHistoryBean createOtherTextMessage(String message) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.sendTime = System.currentTimeMillis();
        bean.message = message;
        bean.messageType = MESSAGE_TYPE_TEXT;
        return bean;
    }

    /**
     * Incoming depth-friend invite, the counterpart of createSelfInviteDepthFriend with item type
     * 2.
     */
    public static CustomChatHistoryBean createOtherInviteDepthFriend(){
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.sendTime = System.currentTimeMillis();
        bean.message = AppUtils.getStringById(R.string.depth_friend_invite);
        bean.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
return bean;
    }


    /**
     * Maps a MESSAGE_TYPE_* value to preview text. Only text returns the message itself; the
     * others return fixed resource strings. For the new-user gift, sex 2 picks the female
     * screening name and any other value the male one, which is then formatted into
     * new_user_gift_tip; for example sex 0 gives the male text. Unlisted types, including the
     * system ones from 9 up, give no_support_message_type.
     */
    public static String getContentByMessageType(int messageType, int sex, String message) {
        switch (messageType) {
            case MESSAGE_TYPE_TEXT:
                return message;
            case MESSAGE_TYPE_IMG:
                return AppUtils.getStringById(R.string.chat_desc_pic);
            case MESSAGE_TYPE_VOICE:
                return AppUtils.getStringById(R.string.chat_desc_voice);
            case MESSAGE_TYPE_INVITE_ROOM:
                return AppUtils.getStringById(R.string.invite_join_voice_room_desc);
            case MESSAGE_TYPE_INVITE_DEPTH_FRIEND:
                return AppUtils.getStringById(R.string.i_want_add_depth_friend_tip);
            case MESSAGE_TYPE_GIFT:
                return AppUtils.getStringById(R.string.chat_desc_gift);
            case MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT:
                String screeningName = sex == 2 ?
                        AppUtils.getStringById(R.string.text_screening_female) :
                        AppUtils.getStringById(R.string.text_screening_male);
                return String.format(AppUtils.getStringById(R.string.new_user_gift_tip), screeningName);
            default:
                return AppUtils.getStringById(R.string.no_support_message_type);
        }
    }

    /**
     * Preview text for a raw BaseChatMessage, keyed on the same commandId values parseImMessage
     * handles. Commands 1, 10002 and 512 parse jsonStr; the rest map straight to a resource
     * string.
     */
    public static String getContentByMessageType(BaseChatMessage message) {
        switch (message.commandId) {
            case 1:
                // The payload and the UnilateralMessage are both parsed from the same jsonStr; the
                // second gives the sender's user info, if any.
                TextMessagePayload textPayload = new TextMessagePayload(message.jsonStr);
                UnilateralMessage unilateralMessage1 = new UnilateralMessage(message.jsonStr);
                if (unilateralMessage1.userInfo == null) {
                    return getContentByMessageType(textPayload.messageType, 0, textPayload.message);
                } else {
                    // gifType 1, 2 and 4 preview as a face, 3 as a topic, and 0 falls through to
                    // the normal type mapping using the sender's sex. Any other gifType is
                    // unsupported. With no user info the sex passed on is 0, which picks the male
                    // wording.
                    if (unilateralMessage1.userInfo.getGifType() == 1 || unilateralMessage1.userInfo.getGifType() == 2 || unilateralMessage1.userInfo.getGifType() == 4) {
                        return AppUtils.getStringById(R.string.chat_desc_face);
                    }
                    if (unilateralMessage1.userInfo.getGifType() == 3) {
                        return AppUtils.getStringById(R.string.chat_desc_topic);
                    }
                    if (unilateralMessage1.userInfo.getGifType() == 0) {
                        return getContentByMessageType(textPayload.messageType, unilateralMessage1.userInfo.getSex(), textPayload.message);
                    } else {
                        return AppUtils.getStringById(R.string.no_support_message_type);
                    }
                }
            // Command 2 and 30001 share the gift preview; getSystemContentByMessageType uses the
            // same text for system command 30001.
            case 2:
            case 30001:
                return AppUtils.getStringById(R.string.chat_desc_gift);
            case 5:
                return AppUtils.getStringById(R.string.safe_tip);
            case 4:
                return AppUtils.getStringById(R.string.other_withdraw_message);
            case 7:
                return AppUtils.getStringById(R.string.chat_desc_luck_bag);
            case 100:
                return AppUtils.getStringById(R.string.room_invite);
            case 10002:
                TitlePayload titlePayload = new TitlePayload(message.jsonStr);
                UnilateralMessage unilateralMessage = new UnilateralMessage(message.jsonStr);
                // The title notice names the user when the payload has user info and falls back to
                // the literal "TA" otherwise; parseImMessage builds the same string for command
                // 10002.
                if (unilateralMessage.userInfo == null) {
                    return String.format(AppUtils.getStringById(R.string.add_title_message), "TA", titlePayload.title);
                } else {
                    return String.format(AppUtils.getStringById(R.string.add_title_message), unilateralMessage.userInfo.getNickName(), titlePayload.title);
                }
            // Link cards keep their text in picUrl. Text whose content contains an "</a>" tag is
            // replaced by a fixed helper line instead of being shown raw. An image card previews
            // its title, or the generic picture text when the title is empty.
            case 512:
                LinkCardPayload linkCardPayload = new LinkCardPayload(message.jsonStr);
                switch (linkCardPayload.messageType) {
                    case CustomChatHistoryBean.MESSAGE_TYPE_TEXT:
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_TEXT:
                        if (linkCardPayload.picUrl.contains("</a>")) {
                            return AppUtils.getStringById(R.string.helper_come_message);
                        } else {
                            return linkCardPayload.picUrl;
                        }
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_IMG:
                        if (TextUtils.isEmpty(linkCardPayload.title)) {
                            return AppUtils.getStringById(R.string.chat_desc_pic);
                        } else {
                            return linkCardPayload.title;
                        }
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_CONTENT_LINK:
                        return linkCardPayload.title;
                    case CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_MAIL:
                        return AppUtils.getStringById(R.string.helper_come_mail);
                    default:
                        return AppUtils.getStringById(R.string.no_support_message_type);
                }
            // The preview for new-user gift commands is a fixed string; the payload is not read
            // here.
            case 10003:
                return  AppUtils.getStringById(R.string.new_user_gift);

            default:
                return AppUtils.getStringById(R.string.no_support_message_type);
        }

    }


    /**
     * Only system command 30001 has a preview; every other system command is shown as unsupported.
     */
    public static String getSystemContentByMessageType(BaseSystemMessage message) {
        switch (message.commandId) {
            case 30001:
                return AppUtils.getStringById(R.string.chat_desc_gift);
            default:
                return AppUtils.getStringById(R.string.no_support_message_type);
        }
    }

    /**
     * Builds an outgoing command 1 message. messageType, messageItemType and message go into a
     * TextMessagePayload whose JSON becomes jsonStr; parseImMessage's case 1 reads these same
     * three fields back.
     */
    public BaseChatMessage toChatMessage() {
        BaseChatMessage cloudChatMessage = new BaseChatMessage();
        TextMessagePayload sendPayload = new TextMessagePayload();
        cloudChatMessage.commandId = 1;
        // Reads the current user's id from UserSession, so a user must be signed in before any
        // to*Message method that does this is called.
        cloudChatMessage.userId = UserSession.getInstance().getUser().userId;
        cloudChatMessage.message_extern = message_extern;
        sendPayload.messageType = messageType;
        sendPayload.messageItemType = messageItemType;
        sendPayload.message = message;
        cloudChatMessage.jsonStr = sendPayload.toPayloadJson(cloudChatMessage);
        return cloudChatMessage;
    }

    /**
     * Outgoing command 100 room invite; only roomInfo goes into the payload, which
     * parseImMessage's case 100 reads back into roomInfo.
     */
    public BaseChatMessage toInviteRoomMessage() {
        BaseChatMessage cloudChatMessage = new BaseChatMessage();
        RoomInvitePayload roomPayload = new RoomInvitePayload();
        cloudChatMessage.commandId = 100;
        cloudChatMessage.userId = UserSession.getInstance().getUser().userId;
        cloudChatMessage.message_extern = message_extern;
        roomPayload.room = roomInfo;
        cloudChatMessage.jsonStr = roomPayload.toPayloadJson(cloudChatMessage);
        return cloudChatMessage;
    }

    /**
     * Outgoing command 512 link card. It sets no message_extern and copies every card field into
     * the payload.
     */
    public BaseChatMessage toSystemMessage() {
        BaseChatMessage cloudChatMessage = new BaseChatMessage();
        LinkCardPayload linkCardPayload = new LinkCardPayload();
        cloudChatMessage.commandId = 512;
        cloudChatMessage.userId = UserSession.getInstance().getUser().userId;
        // The server id is reused as the outgoing message id.
        cloudChatMessage.messageId = serverMessageId;
        linkCardPayload.messageType = messageType;
        linkCardPayload.messageItemType = messageItemType;
        linkCardPayload.title = title;
        // message maps to picUrl here, and parseImMessage maps picUrl back into message, so the
        // text survives the round trip.
        linkCardPayload.picUrl = message;
        linkCardPayload.linkUrl = linkUrl;
        linkCardPayload.secondTitle = secondTitle;
        linkCardPayload.secondDesc = secondDesc;
        linkCardPayload.secondUrl = secondUrl;
        linkCardPayload.mailBackground = mailBackground;
        cloudChatMessage.jsonStr = linkCardPayload.toPayloadJson(cloudChatMessage);
        return cloudChatMessage;
    }

    /**
     * Outgoing command 30001 gift notice. Unlike the other builders it sets no userId and no
     * message_extern on the message; the sender is named only inside the payload.
     */
    public BaseChatMessage toSystemReceiveGiftMessage() {
        BaseChatMessage cloudChatMessage = new BaseChatMessage();
        SendUserGoodsPayload giftPayload = new SendUserGoodsPayload();
        cloudChatMessage.commandId = 30001;
        giftPayload.sendUserId = sendUserId;
        giftPayload.goodsId = giftId;
        giftPayload.goodsNum = giftNum;
        // In received-gift beans, message holds the sender's nickname, so it is sent as
        // sendUserName.
        giftPayload.sendUserName = message;
        cloudChatMessage.jsonStr = giftPayload.toPayloadJson(cloudChatMessage);
        return cloudChatMessage;
    }

    /**
     * Outgoing command 2 gift with id and count only; luckGoodsId is not sent, although
     * parseImMessage reads it for command 2.
     */
    public BaseChatMessage toGiftMessage() {
        BaseChatMessage cloudChatMessage = new BaseChatMessage();
        GoodsLuckPayload giftPayload = new GoodsLuckPayload();
        cloudChatMessage.commandId = 2;
        cloudChatMessage.userId = UserSession.getInstance().getUser().userId;
        cloudChatMessage.message_extern = message_extern;
        giftPayload.goodsId = giftId;
        giftPayload.goodsNum = giftNum;
        cloudChatMessage.jsonStr = giftPayload.toPayloadJson(cloudChatMessage);
        return cloudChatMessage;
    }

    /**
     * Server image notice: item type 3 and MESSAGE_TYPE_SYSTEM_IMG, with the server's send time.
     * message holds the image reference that toSystemMessage sends as picUrl.
     */
    public static CustomChatHistoryBean createSystemMessage(String serverMessageId, String title, String message, String linkUrl, long sendTime) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 3;
        bean.messageType = MESSAGE_TYPE_SYSTEM_IMG;
        bean.sendTime = sendTime;
        bean.title = title;
        bean.serverMessageId = serverMessageId;
        bean.message = message;
        bean.linkUrl = linkUrl;
        return bean;
    }

    /**
     * Server link notice with item type 2, unlike the item type 3 image and mail notices. It has
     * no message, so getContent falls back to its title.
     */
    public static CustomChatHistoryBean createSystemLinkMessage(String serverMessageId, String title, String secondTitle, String linkUrl, long sendTime) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.messageType = MESSAGE_TYPE_SYSTEM_CONTENT_LINK;
        bean.sendTime = sendTime;
        bean.title = title;
        bean.serverMessageId = serverMessageId;
        bean.secondTitle = secondTitle;
        bean.linkUrl = linkUrl;
        return bean;
    }

    /**
     * Server plain-text notice with item type 2 and MESSAGE_TYPE_SYSTEM_TEXT.
     */
    public static CustomChatHistoryBean createSystemTextMessage(String serverMessageId, String message, long sendTime) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 2;
        bean.messageType = MESSAGE_TYPE_SYSTEM_TEXT;
        bean.serverMessageId = serverMessageId;
        bean.sendTime = sendTime;
        bean.message = message;
        return bean;
    }

    /**
     * Server mail notice with item type 3; it stores all card fields, including the second-level
     * title, description, url and background, so toSystemMessage can send them back unchanged.
     */
    public static CustomChatHistoryBean createSystemMailMessage(String serverMessageId, String title, String message, String linkUrl, String secondTitle, String secondDesc, String secondUrl, String mailBackground, long sendTime) {
        CustomChatHistoryBean bean = new CustomChatHistoryBean();
        bean.messageItemType = 3;
        bean.messageType = MESSAGE_TYPE_SYSTEM_MAIL;
        bean.sendTime = sendTime;
        bean.title = title;
        bean.message = message;
        bean.linkUrl = linkUrl;
        bean.serverMessageId = serverMessageId;
        bean.secondTitle = secondTitle;
        bean.mailBackground = mailBackground;
        bean.secondDesc = secondDesc;
        bean.secondUrl = secondUrl;
        return bean;
    }

    /**
     * Converts one IM Message into a bean. Withdrawn messages become notices at once. Otherwise
     * shared metadata is copied, then the content class decides the decoding: TextMessage,
     * BaseChatMessage by commandId, or BaseSystemMessage by commandId. Unknown content classes and
     * commands return a bean that carries only that metadata.
     */
    public static CustomChatHistoryBean parseImMessage(Message message) {

        // Withdrawal is checked first, and the new notice keeps none of the original's ids or
        // times; it is stamped with the current time.
        Message.ReceivedStatus receivedStatus = message.getReceivedStatus();
        if (receivedStatus.getFlag() == WITHDRAW_SELF) { //自己撤回
            return CustomChatHistoryBean.createSystemMessage(AppUtils.getStringById(R.string.self_withdraw_message));
        } else if (receivedStatus.getFlag() == WITHDRAW_OTHER) {
            return CustomChatHistoryBean.createSystemMessage(AppUtils.getStringById(R.string.other_withdraw_message));
        }

        // Status, ids, times and sender are copied before the content is decoded, so beans
        // returned early still carry them.
        CustomChatHistoryBean historyBean = new CustomChatHistoryBean();
        historyBean.messageSendStatus = message.getSentStatus();
        historyBean.receiveState = receivedStatus.getFlag();
        historyBean.rongCloudMessageId = message.getMessageId();
        historyBean.messageSendStatus = message.getSentStatus();
        historyBean.sendTime = message.getSentTime();
        historyBean.receiveTime = message.getReceivedTime();
        historyBean.sendUserId = message.getSenderUserId();


        // Plain IM text is always treated as coming from another user (item type 2), whoever sent
        // it.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            historyBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_TEXT;
            historyBean.message = textMessage.getContent();
            historyBean.messageItemType = 2;

        } else if (message.getContent() instanceof BaseChatMessage) {
            // serverMessageId and commandId are copied before the switch, so even an unknown
            // command keeps them.
            BaseChatMessage baseChatMessage = (BaseChatMessage) message.getContent();
            historyBean.commandId = baseChatMessage.commandId;
            historyBean.serverMessageId = baseChatMessage.messageId;
            switch (baseChatMessage.commandId) {
                // Text, image and voice all arrive as command 1; messageType and messageItemType
                // come from the payload, not from the command.
                case 1:
                    TextMessagePayload textPayload = new TextMessagePayload(baseChatMessage.jsonStr);
                    historyBean.messageType = textPayload.messageType;
                    historyBean.messageItemType = textPayload.messageItemType;
                    historyBean.messageState = textPayload.messageState;
                    historyBean.message = textPayload.message;
                    // If message_extern is missing or not valid JSON, the exception is caught and
                    // duration, gifType and chatBubbleId keep their defaults of 0.
                    try {
                        JSONObject jsonObject = new JSONObject(baseChatMessage.message_extern);
                        if (jsonObject.has("duration")) {
                            historyBean.duration = jsonObject.optInt("duration");
                            // Only voice (duration > 0) counts as a file, and only if the path in
                            // message exists on this device; for example a voice note received on
                            // another device leaves isFile false.
                            if (historyBean.duration > 0) {
                                historyBean.isFile = (new File(textPayload.message)).exists();
                            }
                        }
                        if (jsonObject.has("gifType"))
                            historyBean.gifType = jsonObject.optInt("gifType");

                        if(jsonObject.has("chatBubbleId"))
                            historyBean.chatBubbleId=jsonObject.optInt("chatBubbleId");
                    } catch (Exception e) {
                    }
                    break;
                // Gift item type is not set here, so the sender-based fallback after the switch
                // picks 1 or 2.
                case 2:
                    GoodsLuckPayload giftPayload = new GoodsLuckPayload(baseChatMessage.jsonStr);
                    historyBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_GIFT;
                    historyBean.giftId = giftPayload.goodsId;
                    historyBean.luckGoodsId = giftPayload.luckGoodsId;
                    historyBean.giftNum = giftPayload.goodsNum;
                    break;
                // These commands return right away, before message_extern and the item-type
                // fallback run, so messageItemType stays -1 and messageType stays 0.
                case 4:
                case 1024:
                case 10001:
                    return historyBean;
                // Command 7 is always shown as the current user's own gift: item type 1 and
                // sendUserId replaced with the signed-in user's id, with the recipient kept in
                // toUserId.
                case 7:
                    GoodsSendPayload goodsSendPayload = new GoodsSendPayload(baseChatMessage.jsonStr);
                    historyBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_GIFT;
                    historyBean.messageItemType = 1;
                    historyBean.giftId = goodsSendPayload.goodsId;
                    historyBean.giftNum = goodsSendPayload.goodsNum;
                    historyBean.luckGoodsId = goodsSendPayload.luckGoodsId;
                    historyBean.toUserId = goodsSendPayload.toUserId;
                    historyBean.sendUserId = "" + UserSession.getInstance().getUser().userId;
                    break;
                case 100:
                    RoomInvitePayload roomPayload = new RoomInvitePayload(baseChatMessage.jsonStr);
                    historyBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_INVITE_ROOM;
                    historyBean.roomInfo = roomPayload.room;
                    break;
                // Safe tips are shown centred (item type 3), and their tip list is kept as is.
                case 5:
                    SafeTipPayload safeTipPayload = new SafeTipPayload(baseChatMessage.jsonStr);
                    historyBean.messageItemType = 3;
                    historyBean.messageType = MESSAGE_TYPE_SYSTEM_SAFE_TIP;
                    historyBean.safeMessageList = safeTipPayload.tips;
                    break;
                // Item type comes from the payload, so a card whose payload gives 0 or less still
                // gets the sender-based fallback.
                case 512:
                    LinkCardPayload linkCardPayload = new LinkCardPayload(baseChatMessage.jsonStr);
                    historyBean.messageItemType = linkCardPayload.messageItemType;
                    historyBean.messageType = linkCardPayload.messageType;
                    historyBean.title = linkCardPayload.title;
                    // Link cards keep their text or image reference in picUrl, which becomes
                    // message.
                    historyBean.message = linkCardPayload.picUrl;
                    historyBean.linkUrl = linkCardPayload.linkUrl;
                    historyBean.secondTitle = linkCardPayload.secondTitle;
                    historyBean.secondDesc = linkCardPayload.secondDesc;
                    historyBean.secondUrl = linkCardPayload.secondUrl;
                    historyBean.mailBackground = linkCardPayload.mailBackground;
                    break;
                // The title notice gets item type 3 and a formatted message but no messageType, so
                // it stays 0.
                case 10002:
                    TitlePayload titlePayload = new TitlePayload(baseChatMessage.jsonStr);

                    // Item type 3 is set before the payload is checked, so the message text never
                    // affects it.
                    historyBean.messageItemType = 3;

                    UnilateralMessage unilateralMessage = new UnilateralMessage(baseChatMessage.jsonStr);
                    if (unilateralMessage.userInfo == null) {
                        historyBean.message = String.format(AppUtils.getStringById(R.string.add_title_message), "TA", titlePayload.title);
                    } else {

                        historyBean.message = String.format(AppUtils.getStringById(R.string.add_title_message), unilateralMessage.userInfo.getNickName(), titlePayload.title);
                    }
                    break;
                // The new-user gift builds giftInfo from the payload's id, name and picture
                // instead of looking the goods up, and keeps drawKey in newUserGiftKey.
                case 10003:
                    DrawGoodsPayload drawGoodsPayload=new DrawGoodsPayload(baseChatMessage.jsonStr);
                    historyBean.messageType=MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT;
                    historyBean.messageItemType=2;
                    GoodsItemBean itemBean=new GoodsItemBean();
                    itemBean.setGoodsId(drawGoodsPayload.goodsId);
                    itemBean.setGoodsName(drawGoodsPayload.goodsName);
                    itemBean.setGoodsIoc(drawGoodsPayload.goodsPic);
                    historyBean.giftInfo=itemBean;
                    historyBean.giftNum=drawGoodsPayload.goodsNum;
                    historyBean.newUserGiftKey=drawGoodsPayload.drawKey;
                    break;
            }
            // Runs for every handled command except 4, 1024 and 10001, which have already
            // returned.
            historyBean.message_extern = baseChatMessage.message_extern;
            String senderUserId = message.getSenderUserId();
            // Sender-based fallback: any item type still <= 0 becomes 1 when the sender id equals
            // the signed-in user's id, else 2; item types set above are kept. If no user is signed
            // in, the result is always 2.
            if (UserSession.getInstance().getUser() != null && senderUserId.equals(String.valueOf(UserSession.getInstance().getUser().userId))) {
                if (historyBean.messageItemType <= 0)
                    historyBean.messageItemType = 1;

            } else {
                if (historyBean.messageItemType <= 0)
                    historyBean.messageItemType = 2;
            }
        } else if (message.getContent() instanceof BaseSystemMessage) {
            // System content only sets commandId; any command other than 30001 leaves the bean
            // with just the shared metadata.
            BaseSystemMessage baseSystemMessage = (BaseSystemMessage) message.getContent();
            historyBean.commandId = baseSystemMessage.commandId;
            switch (baseSystemMessage.commandId) {
                case 30001:
                    GoodsMessage goodsMessage = new GoodsMessage(baseSystemMessage.jsonStr);
                    // Missing user info, or goods not found through GoodsManager by type and id,
                    // returns the bean with only metadata and messageType 0 instead of a partly
                    // filled gift.
                    if (goodsMessage.userInfo == null) {
                        return historyBean;
                    }
                    GoodsItemBean info = GoodsManager.getInstance().getGoodsByTypeAndId(goodsMessage.goodsType, goodsMessage.goodsId);
                    if (info == null) {//没有记录，抛
                       return  historyBean;
                    }

                    // Received gift: the nickname goes into message, matching
                    // toSystemReceiveGiftMessage, and the sender id is taken from the payload
                    // rather than from the IM sender.
                    historyBean.messageItemType = 2;
                    historyBean.message = goodsMessage.userInfo.getNickName();
                    historyBean.giftInfo=info;
                    historyBean.giftId = goodsMessage.goodsId;
                    historyBean.giftNum = goodsMessage.goodsNum;
                    historyBean.sendUserId = String.valueOf(goodsMessage.userInfo.getUserId());
                    historyBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SEND_GIFT;
                    break;
            }
        }
        return historyBean;
    }

    /**
     * The bubble flag is the local IM message id, 0 for beans not built by parseImMessage.
     */
    @Override
    public int getBubbleFlag() {
        return rongCloudMessageId;
    }

    @Override
    public int getChatBubbleId() {
        return chatBubbleId;
    }

    /**
     * Text for the content interface: message when present, otherwise title. For example a
     * createSystemLinkMessage bean has no message and returns its title; when both are empty the
     * result is title, which may be null.
     */
    @Override
    public String getContent() {
        if(TextUtils.isEmpty(message))
            return title;

        return message;
    }
}
