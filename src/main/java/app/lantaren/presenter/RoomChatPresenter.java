/*
 * Sends chat-room input to the server: a picked media file, or text with mentioned users. Each
 * send first checks the data service's allowTopicSet permission and shows a toast and stops if it
 * fails. It then reads the current room id and room type from LantaRenManager and calls the model
 * created in the constructor. The callback results go back to the view through dispatch. Text
 * sends also attach the current user's best contract, and on success they post a locally built
 * message to EventBus.
 */
package app.lantaren.presenter;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.AtUser;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.lantaren.bean.RoomMessage;

import java.io.File;
import java.util.List;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;

import app.manager.LantaRenManager;
import app.manager.RoomUserCache;

import app.session.UserSession;

import app.contract2.ChatInputContract;

import app.model3.RoomMessageHolder;

import app.room.api.FileUploadApi;

import app.service.ServiceManager;

import app.util3.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天室输入处理
 */
public class RoomChatPresenter extends PresenterList<ChatInputContract.ChatInputView> implements ChatInputContract.ChatInputPresenter {

    /**
     * Set to a FileUploadApi in the constructor, and both send methods call through it.
     */
    public ChatInputContract.ChatInputModel messageService;

    public RoomChatPresenter(ChatInputContract.ChatInputView messageView) {
        super(messageView);
        messageService = new FileUploadApi();
    }

    @Override
    public void onFileSelected(File mediaFile) {
        if (!ServiceManager.getInstance().getDataService().allowTopicSet()) {
            ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
            return;
        }
        int roomCode = LantaRenManager.getInstance().getRoomId();
        int channelCode = LantaRenManager.getInstance().getRoomType();
        UserInfo author = UserInfo.buildSelf();
        // The author is the current user, built fresh for this upload, and the room id and type
        // are read at call time, so they belong to the room the user is in when the file is
        // picked.
        messageService.uploadFile(roomCode, channelCode, author, mediaFile, new ProgressObserver<String>() {
            @Override
            public void onProgress(int percent) {
                // Each progress percent is sent with its file, so the view can tell which upload
                // it belongs to.
                dispatch(view -> view.showFileProgress(mediaFile, percent));
            }

            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showUploadProgress(e.getCode()));
            }

            @Override
            public void onSuccess(String data) {
                // On success the view gets the server's string reply together with the local file
                // path.
                dispatch(view -> view.showMessageSent(data, mediaFile.getPath()));
            }
        });
    }

    @Override
    public void sendAtMessage(String content, List<AtUser> atUsers) {
        if (!ServiceManager.getInstance().getDataService().allowTopicSet()) {
            ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
            return;
        }
        int roomId = LantaRenManager.getInstance().getRoomId();
        int channel = LantaRenManager.getInstance().getRoomType();
        // The contract is looked up by the logged-in user's id before sending. The same value is
        // captured for the success callback, so the local message and the sent extra data carry
        // the same contract.
        RoomContractInfo advisoryContract = RoomUserCache.getInstance().getBestContract(UserSession.getInstance().getUser().userId);
        // The extra field is a JSON string built from the current user's info, the mentioned users
        // and the contract. The text content is passed on as it is.
        messageService.sendTextMessage(roomId, channel, content, UserInfo.buildSelf().toAtExtraJson(atUsers,advisoryContract).toString(), new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showUploadProgress(e.getCode()));
            }

            @Override
            public void onSuccess(Object o) {
                // The local copy of the message (type 1) is built from the sent content, not from
                // the server reply. It goes to EventBus before the view is told.
                RoomMessage msg = new RoomMessage();
                UserInfo author = UserInfo.buildSelf();
                msg.setContent(content);
                msg.setSender(author);
                msg.setMessageType(1);
                msg.setAtUserList(atUsers);
                msg.setContractInfo(advisoryContract);
                EventBus.getDefault().post(new  RoomMessageHolder(msg));
                dispatch(view -> view.showUploadResult(content));
            }
        });
    }
}
