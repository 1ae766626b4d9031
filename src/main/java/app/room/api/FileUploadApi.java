/*
 * Implements ChatInputContract.ChatInputModel by turning text and picture sends into RoomApi
 * message calls with fixed numeric arguments.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;

import java.io.File;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import app.api.RoomApi;

import app.contract2.ChatInputContract;

/**
 * API implementation for sending text and picture messages in the room.
 * 聊天室内文字和图片消息发送的API实现
 */
public class FileUploadApi implements ChatInputContract.ChatInputModel {


    @Override
    public void sendTextMessage(int roomId, int roomType, String message, String messageExtern, ApiObserver apiObserver) {
        // The fixed values 0 and 1 fill the two int slots between roomType and message. Neither
        // comes from the caller.
        RoomApi.sendMessage(roomId, roomType, 0, 1, message, messageExtern, apiObserver);
    }

    @Override
    public void uploadFile(int roomId, int roomType, UserInfo user, File file, ProgressObserver<String> apiObserver) {
        // This uses the same fixed 0 as text sends but 3 in the next slot, and it also passes the
        // user object.
        RoomApi.sendMessagePic(roomId, roomType, user, 0, 3, file, apiObserver);
    }
}
