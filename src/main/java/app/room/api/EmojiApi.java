package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.EmojInfo;

import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;

import app.manager.EmojManager;

import app.api.RoomApi;

import app.contract2.EmojiContract;

/**
 * API implementation for managing room emojis and emoji-related operations.
 * 聊天室表情符号和表情相关操作管理API实现
 */
public class EmojiApi implements EmojiContract.EmojiModel {

    public static final String NORMAL_TYPE = "normal";
    public static final String NOBLE_TYPE = "noble";

    @Override
    public void requestEmojiList(ApiObserver<Map<String, List<EmojInfo>>> apiObserver) {
        // The list is loaded through EmojManager rather than RoomApi.
        EmojManager.getInstance().loadEmojs(apiObserver);
    }

    @Override
    public void requestEmojiSend(int roomId, int roomType, int messageType, UserInfo user, String content, ApiObserver<String> apiObserver) {
        // user moves to third position, a fixed 0 fills fourth, and messageType goes fifth.
        RoomApi.sendMessageWithUser(roomId, roomType, user, 0, messageType, content, apiObserver);
    }
}
