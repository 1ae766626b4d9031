/*
 * Uploads a picture file and sets a name for a mic position in a room through UploadApi, reporting
 * the results to the attached view. On failure both flows first show a toast chosen by the error
 * code, then tell the view that the operation has ended. On success each flow returns the caller's
 * requestCode to the view. For code 40056, both flows hand off to showBanNotice, which formats a
 * duration from the error's data.
 */
package app.lantaren.presenter;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;

import java.io.File;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback.ProgressObserver;

import app.util3.TimeUtils;

import app.contract2.AttachmentContract;

import app.room.api.UploadApi;

public class RoomMicPicPresenter extends PresenterList<AttachmentContract.AttachmentView> implements AttachmentContract.AttachmentPresenter {
    /**
     * ProgressObserver is used for the file upload and a plain ApiObserver for the name update.
     */
    private final UploadApi micService = new UploadApi();

    public RoomMicPicPresenter(AttachmentContract.AttachmentView view) {
        super(view);
    }

    @Override
    public void saveAttachment(int roomId, String roomType, int micPosition, File file, int requestCode) {
        this.micService.uploadAttachment(roomId, roomType, micPosition, file, new ProgressObserver() {
            @Override
            public void onApiError(ApiException apiException) {
                // Code 40056 goes to showBanNotice, and any code not listed gets the generic toast
                // with the code appended. showUploadDone runs after the toast whatever the code.
                switch (apiException.getCode()) {
                    case 40055:
                        ToastUtils.show("自定义图不可用");
                        break;
                    case 40056:
                        RoomMicPicPresenter.this.showBanNotice(apiException);
                        break;
                    default:
                        ToastUtils.show("麦位图修改失败，请重新上传:" + apiException.getCode());
                        break;
                }
                RoomMicPicPresenter.this.dispatch(view -> view.showUploadDone());
            }

            @Override
            public void onSuccess(Object obj) {
                // Reports requestCode exactly as the caller passed it. Nothing is read from the response.
                RoomMicPicPresenter.this.dispatch(view -> view.showAttachmentProgress(requestCode));
            }
        });
    }

    @Override
    public void updateAttachmentInfo(int roomId, int roomType, int micPosition, String name, int requestCode) {
        this.micService.requestAttachmentInfo(roomId, roomType, micPosition, name, new ApiObserver() {
            @Override
            public void onApiError(ApiException apiException) {
                int code = apiException.getCode();
                // Follows the same pattern as the upload, with 40045 added. 40056 goes to
                // showBanNotice, every unlisted code gets the generic message with the code, and
                // showUploadError follows in each case.
                if (code == 40045) {
                    ToastUtils.show(R.string.contain_key_desc);
                } else if (code == 40055) {
                    ToastUtils.show("自定义名称不可用");
                } else if (code != 40056) {
                    ToastUtils.show("麦位名称修改失败:" + apiException.getCode());
                } else {
                    RoomMicPicPresenter.this.showBanNotice(apiException);
                }
                RoomMicPicPresenter.this.dispatch(view -> view.showUploadError());
            }

            @Override
            public void onSuccess(Object obj) {
                // requestCode is returned as passed, through showAttachmentSize rather than
                // showAttachmentProgress.
                RoomMicPicPresenter.this.dispatch(view -> view.showAttachmentSize(requestCode));
            }
        });
    }

    /**
     * Parses the error data as a long first. If that throws, for example on "90.7", it parses a
     * double and truncates it, so "90.7" becomes 90. If both parses fail, or getDataInfo returns
     * null, no toast is shown.
     */
    private void showBanNotice(ApiException apiException) {
        try {
            ToastUtils.show("你的房间因为违规，自定义功能已经被封禁，封禁时长" + TimeUtils.formatDuration(Long.parseLong(apiException.getDataInfo().toString())));
        } catch (Exception unused) {
            try {
                ToastUtils.show("你的房间因为违规，自定义功能已经被封禁，封禁时长" + TimeUtils.formatDuration((long) Double.parseDouble(apiException.getDataInfo().toString())));
            } catch (Exception unused2) {
            }
        }
    }
}
