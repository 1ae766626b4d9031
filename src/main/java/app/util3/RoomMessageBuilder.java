/*
 * Builds the public-screen join message for a user from a BanTipMessage: a styled text of the
 * nickname followed by either the user's own entry words or a fixed default, wrapped in a
 * RoomMessage that carries the sender, message.jt and message.tipText.
 */
package app.util3;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.bean.RoomMessage;

import app.im.message.BanTipMessage;

/**
 * 公屏消息构造
 */
public class RoomMessageBuilder {

    /**
     * 用户进入房间的消息：与自己进房相同的类型 33（昵称 + 进入房间，或其个性进房提示，颜色同自己的进房提示），发送者为进房用户，
     * 并带上进房提示的类型和文案
     */
    public static RoomMessage buildEnterRoomMessage(BanTipMessage message) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message.userInfo.getNickName()).append(" ");
        // The first span runs from 0 to the end of the trailing space, so the space takes the
        // nickname's color; a 3-character nickname gives 0 to 4.
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0,
                builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Recorded before the words are appended, so the second color covers only the entry words
        // or the default.
        int beginDesc = builder.length();
        String words = message.userInfo.getCurrentIntoVoiceTips();
        builder.append(TextUtils.isEmpty(words) ? "\u8fdb\u5165\u623f\u95f4" : words);
        builder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_cccccc)), beginDesc,
                builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        RoomMessage roomMessage = new RoomMessage();
        roomMessage.setMessageType(RoomMessage.TYPE_JOIN_ROOM);
        roomMessage.setSender(message.userInfo);
        roomMessage.setType(message.jt);
        roomMessage.setContent(message.tipText);
        roomMessage.setSpannableStringBuilder(builder);
        return roomMessage;
    }
}
