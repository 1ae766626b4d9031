/*
 * Receives RongCloud push callbacks and decides per message type whether to post its own
 * notification. On arrival, the object name picks the parser. YT:IM payloads become a chat message
 * whose sender nickname and preview text feed a private chat notification. YT:SYSTEM payloads with
 * command 10001 and friendState 1 raise an apply notification. Every other case returns false to
 * the SDK. On click, the event is recorded and notifications are cleared, and a YT:IM click is
 * turned into a broadcast of the chat intent that NotificationHelper builds for the target id.
 */
package com.telvavan.yindui.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import app.chat.base.UnilateralMessage;

import app.message.FriendApplyMessage;

import app.notify.NotificationHelper;

import app.util3.Logger;

public class RongCloudPushReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Logs the message fields under a fixed tag before any parsing, so pushes with empty
        // payloads still show up in the log.
        Logger.log("PaoJiaoRongYun", "融云推送", "getObjectName----" + pushNotificationMessage.getObjectName(), "getConversationType----" + pushNotificationMessage.getConversationType(),
                "getPushData----" + pushNotificationMessage.getPushData(), "getPushTitle----" + pushNotificationMessage.getPushTitle(), "getExtra----" + pushNotificationMessage.getExtra(),
                "getPushId----" + pushNotificationMessage.getPushId(), "getExtra----" + pushNotificationMessage.getExtra(), "getPushFlag----" + pushNotificationMessage.getPushFlag(),
                "getSenderId----" + pushNotificationMessage.getSenderId(), "getTargetId----" + pushNotificationMessage.getTargetId(), "getReceivedTime----" + pushNotificationMessage.getReceivedTime(),
                "getPushContent----" + pushNotificationMessage.getPushContent());
        // A String switch throws NullPointerException if getObjectName returns null.
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM":
                String chatPushData = pushNotificationMessage.getPushData();
                // A null or empty payload returns false without building any notification.
                if (TextUtils.isEmpty(chatPushData)) {
                    return false;
                }
                // The payload is turned into bytes with the platform default charset before
                // BaseChatMessage parses it. Its jsonStr is then parsed again to read the sender
                // info.
                BaseChatMessage baseChatMessage = new BaseChatMessage(chatPushData.getBytes());
                String messagePreview = CustomChatHistoryBean.getContentByMessageType(baseChatMessage);
                UnilateralMessage unilateralMessage = new UnilateralMessage(baseChatMessage.jsonStr);
                // Without sender info there is no nickname for the notification title, so false is
                // returned.
                if (unilateralMessage.userInfo != null) {
                    NotificationHelper.getInstance().sendPrivateChatNotification(pushNotificationMessage.getTargetId(), unilateralMessage.userInfo.getNickName(), messagePreview);
                    return true;
                }
                return false;
            case "YT:SYSTEM":
                String systemPushData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(systemPushData)) {
                    return false;
                }
                BaseSystemMessage baseSystemMessage = new BaseSystemMessage(systemPushData.getBytes());
                // Only command 10001 is handled; every other command returns false.
                switch (baseSystemMessage.commandId) {
                    case 10001:
                        FriendApplyMessage friendApplyMessage = new FriendApplyMessage(baseSystemMessage.jsonStr);
                        // Only friendState 1 posts a notification, and no data from the message is
                        // passed to sendCpApplyNotification.
                        if (friendApplyMessage.friendState == 1) {
                            NotificationHelper.getInstance().sendCpApplyNotification();
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            // Room pushes share the default branch and always return false.
            case "YT:ROOM":
            default:
                return false;
        }
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Recording and clearing run on every click, before the type check, so the tray is cleared
        // even for types that return false.
        RongPushClient.recordNotificationEvent(pushNotificationMessage.getPushId());
        RongPushClient.clearAllNotifications(context);
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM":
                // Only chat clicks return true. The intent goes out as a broadcast rather than as
                // a direct activity start.
                Intent chatIntent = NotificationHelper.getInstance().createChatIntent(pushNotificationMessage.getTargetId());
                context.sendBroadcast(chatIntent);
                return true;
            case "YT:ROOM":
                return false;
            case "YT:SYSTEM":
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long l) {
        // Only logs the third-party channel state, with s logged as the action and l as the result
        // code.
        Logger.log("PaoJiaoRongYun", "融云推送", "onThirdPartyPushState pushType: " + pushType + " action: " + s + " resultCode: " + l);
    }
}
