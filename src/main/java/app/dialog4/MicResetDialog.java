/*
 * Bottom sheet for changing the background picture of a mic seat. showDialog stores the seat and
 * shows the dialog. The reset button asks the presenter to save an attachment with no file. The
 * select button opens an image picker with cropping and saves the cropped file. A toggle chooses
 * between the one seat and every seat, and the presenter reports back through the AttachmentView
 * callbacks.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import java.io.File;

import app.manager.LantaRenManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.AbstractDialog;

import app.ui.binding.CustomMicBgPictureBinding;

import app.util3.Logger;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ScreenUtils;

import app.contract2.AttachmentContract;

import app.lantaren.presenter.RoomMicPicPresenter;

import io.reactivex.functions.Consumer;

public class MicResetDialog extends AbstractDialog<CustomMicBgPictureBinding>
        implements Consumer<View>, AttachmentContract.AttachmentView {

    /**
     * Marks reset saves; saves of a picked image pass 0 instead, which is how
     * showAttachmentProgress tells the two apart.
     */
    private static final int REQUEST_CODE_RESET = 2323;
    private MicInfo        micInfo;
    /**
     * The presenter is created with this dialog as its view, so results come back through the
     * callbacks below.
     */
    private final RoomMicPicPresenter presenter = new RoomMicPicPresenter(this);

    public MicResetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * This is the only place micInfo is set. Both save paths call micInfo.getMicId, so the dialog
     * should be opened through this method.
     */
    public static void showDialog(Context context, MicInfo micInfo) {
        MicResetDialog dialog = new MicResetDialog(context);
        dialog.micInfo = micInfo;
        dialog.show();

    }

    @Override
    public void showUploadDone() {
        // Hides the shared loading dialog that either save path showed.
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showUploadError() {
    }

    @Override
    public void showAttachmentProgress(int requestCode) {
        // A reset passes 2323 and gets the reset toast; a picked image passes 0 and gets the
        // submitted-for-review toast. In both cases the loading dialog is then hidden.
        if (requestCode == REQUEST_CODE_RESET)
            ToastUtils.show("重置已经生效");
        else
            ToastUtils.show("麦位背景已经提交审核");
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showAttachmentSize(int size) {
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void initViews() {
        super.initViews();
        ClickUtils.clicks(binding.ivAllmicSelect, this);
        ClickUtils.clicks(binding.tvResetPhoto, this);
        ClickUtils.clicks(binding.tvSelectPhoto, this);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }


    @Override
    public CustomMicBgPictureBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        CustomMicBgPictureBinding viewBinding = CustomMicBgPictureBinding.inflate(inflater, parent, false);
        // The root gets match-parent width and a fixed 207 dp height, pinned to the parent's
        // bottom, so the sheet sits at the bottom of the screen.
        RelativeLayout.LayoutParams params = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.dp2px(207.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewBinding.getRoot().setLayoutParams(params);
        return viewBinding;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_allmic_select:
                // The view's selected state is the toggle itself; no field stores it, and both
                // save paths read it when they run.
                if (view.isSelected()) view.setSelected(false);
                else view.setSelected(true);
                break;
            case R.id.tv_reset_photo:
                // The sheet is dismissed before the request is sent. The loading dialog shown next
                // is the shared LoadingDialog instance, not this dialog.
                dismiss();

                int micId = micInfo.getMicId();
                int roomId = LantaRenManager.getInstance().getRoomId();
                int roomType = LantaRenManager.getInstance().getRoomType();

                LoadingDialog.getInstance(getContext()).show();
                // 0 applies the background to every mic seat
                int att_id = binding.ivAllmicSelect.isSelected() ? 0 : micId;

                presenter.saveAttachment(roomId,
                        String.valueOf(roomType), att_id, null, REQUEST_CODE_RESET);
                break;
            case R.id.tv_select_photo:
                dismiss();
                // The crop request is built for the current activity, allows cropping and asks for
                // camera and storage permissions. Its result arrives in the callback after this
                // sheet has closed.
                CropHelper.CropBuilder cropBuilder = CropHelper.CropBuilder.forCurrentActivity();
                cropBuilder.allowCrop = true;
                cropBuilder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                cropBuilder.build().startCrop(new CropHelper.CropCallback() {
                    @Override
                    public void onSuccess(File file) {
                        int micId = micInfo.getMicId();
                        int roomId = LantaRenManager.getInstance().getRoomId();
                        int roomType = LantaRenManager.getInstance().getRoomType();
                        LoadingDialog.getInstance(getContext()).show();
                        // Reads the toggle from the dismissed sheet's binding, so the choice made
                        // before picking still applies.
                        int att_id = binding.ivAllmicSelect.isSelected() ? 0 : micId;

                        presenter.saveAttachment(roomId,
                                String.valueOf(roomType), att_id, file, 0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the error is only logged. No loading dialog was shown on this
                        // path, so there is nothing to hide.
                        Logger.error(t.toString());
                    }
                });
                break;
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onPrepare() {

    }

}
