package app.util3;

import com.telvavan.yindui.lantaren.bean.RoomMessage;

import app.im.message.BanTipMessage;

/**
 * 公屏消息构造
 */
public class RoomMessageBuilder {

    /**
     * 用户进入房间的消息：与自己进房相同的类型 11，发送者为进房用户，并带上进房提示的类型和文案
     */
    public static RoomMessage buildEnterRoomMessage(BanTipMessage message) {
        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(11);
        roomMessage.setSender(message.userInfo);
        roomMessage.setType(message.jt);
        roomMessage.setContent(message.tipText);
        return roomMessage;
    }
}
