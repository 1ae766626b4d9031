/*
 * Each static method fetches an endpoint URL from ConfigCache by key, calls one ApiService method
 * through the HttpManager singleton, unwraps the reply with DataExtractor, applies the IO/main
 * transformer and subscribes the caller's observer. Some methods first format an id into the
 * configured URL. No state is kept between calls, so the methods can run in any order. The two
 * message senders build a multipart form from a HistoryEntry. The image variant wraps the file
 * body in ProgressRequestBody, so one observer receives both upload progress and the final result.
 */
package app.api;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.login.bean.UserInfo;

import java.io.File;

import app.upload.ProgressRequestBody;

import app.util3.FileUtils;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import app.rx.IoMainTransformers;

import app.http.ConfigCache;
import app.http.HttpManager;

import app.bridge.CustomChatBridge;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RoomRequests {
    /**
     * The URL is used exactly as configured, with no formatting, and the id travels as a separate
     * argument to the service call.
     */
    public static void requestGoodsDraw(String id, ApiObserver<Object> observer) {
        String url = ConfigCache.getParam("goods_draw");
        HttpManager.getInstance().getApiService().updateDrawKey(url, id)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void requestUserVoiceCache(String id, ApiObserver<Integer> observer) {
        // The configured value is a format template that should hold one specifier for the id. If
        // it holds none, String.format silently drops the id and the bare URL is requested.
        String url = String.format(ConfigCache.getParam("cache_user_voice"), id);
        HttpManager.getInstance().getApiService().getUnreadCount(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void requestVoiceUserInfo(String id, ApiObserver<CurrentRoomInfo> observer) {
        String url = String.format(ConfigCache.getParam("cache_voice_user_info"), id);
        HttpManager.getInstance().getApiService().getCurrentRoom(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void updateFriendIntegralState(int state, ApiObserver<Object> observer) {
        String url = ConfigCache.getParam("friend_integral_state");
        HttpManager.getInstance().getApiService().repairSign(url, state)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Sends a text entry as form fields, with the numeric message id and type turned into strings
     * by String.valueOf.
     */
    public static void sendUserMessage(CustomChatBridge.HistoryEntry bean, ApiObserver observer) {
        String url = ConfigCache.getParam("user_message");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", bean.chatId);
        builder.addFormDataPart("message_id", String.valueOf(bean.rongCloudMessageId));
        builder.addFormDataPart("message_type", String.valueOf(bean.messageType));
        builder.addFormDataPart("message", bean.message);
        builder.addFormDataPart("message_extern", bean.extraData);
        // Without FORM, OkHttp defaults to multipart/mixed, so this line makes the body
        // multipart/form-data.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        // The file-upload service method is used here even though the form carries no file part.
        HttpManager.getInstance().getApiService().uploadFileNoResp(url, multipartBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void sendUserImageMessage(CustomChatBridge.HistoryEntry bean, ProgressObserver progressObserver) {
        String url = ConfigCache.getParam("user_message");
        // In the image variant, bean.message holds a local file path rather than text, so no
        // "message" field is sent.
        File file = new File(bean.message);
        // A missing file is reported directly through onApiError with code -9. No request is built
        // and the observer is never subscribed.
        if (!file.exists()) {
            progressObserver.onApiError(new ApiException(-9, "发送失败：文件不存在"));
            return;
        }

        // The content type is fixed to image/jpg whatever the file's real format or extension.
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        ProgressRequestBody body = new ProgressRequestBody<>(imageBody, progressObserver);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_id", bean.chatId);
        builder.addFormDataPart("message_id", String.valueOf(bean.rongCloudMessageId));
        builder.addFormDataPart("message_type", String.valueOf(bean.messageType));
        builder.addFormDataPart("message_extern", bean.extraData);
        // The part's filename is the escaped file name, and its bytes come from the
        // progress-wrapped body.
        builder.addFormDataPart("message_file", FileUtils.escapeUnicode(file.getName()), body);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();

        HttpManager.getInstance().getApiService().uploadFileNoResp(url, multipartBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(progressObserver);
    }

    public static void rollbackUserMessage(String messageId, String userId, ApiObserver<Object> observer) {
        // Sends the message id, the user id and a JSON form of the current user built by
        // UserInfo.buildSelf.
        String url = ConfigCache.getParam("user_rollback_message");
        HttpManager.getInstance().getApiService().updateMessage(url, messageId, userId, RoomApi.userInfoJson(UserInfo.buildSelf()))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }
}
