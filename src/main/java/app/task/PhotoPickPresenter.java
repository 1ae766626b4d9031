/*
 * Drives a single image pick from the camera or the gallery. The image then goes through optional
 * UCrop cropping, an optional preview or full-screen crop page, a readability check and, for large
 * non-GIF files, background compression. The result reaches the view as a File through
 * onPickSuccess, or as a message through onPickFailed. openCamera or openGallery launches the
 * first screen and sets awaitingResult. Each later screen returns through onActivityResult, which
 * branches on the request code and calls startCrop, openPreviewOrCrop or checkAndSendImage in
 * turn. The flags and aspect ratio from the constructors and setters are read as those steps run,
 * and imageFile carries the camera target or the previewed file between calls.
 */
package app.task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.main.activity.PicCropActivity;
import com.telvavan.yindui.main.activity.PicPreviewActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.ui.attrs.FlagHolder;
import app.util3.AppUtils;
import app.util3.AsyncUtils;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.StoragePaths;
import app.util3.UriUtils;

/**
 * 从相机或相册获取图片，按设置进行裁剪、预览或全屏裁剪，必要时压缩后交给视图发送
 */
public class PhotoPickPresenter extends PresenterList<PhotoPickContract.View> implements PhotoPickContract.Picker {

    //startActivityForResult的请求码，CUT_STAT为UCrop裁剪页返回
    private static final int CUT_STAT = 69;
    /**
     * Request codes for the gallery, camera, preview page and full-screen crop page.
     * onActivityResult tells the screens apart only by these and CUT_STAT, so all five values must
     * stay distinct.
     */
    private static final int GALLERY_STAT = 19011;
    private static final int CAMERA_STAT = 19022;
    private static final int PREVIEW_STAT = 19033;
    private static final int FULL_STAT = 19034;

    /**
     * Set when this presenter launches a screen, and cleared on cancel, on failure or once the
     * image is handed off. While it is false, onActivityResult ignores every result, including
     * results meant for other callers of the same fragment.
     */
    private boolean awaitingResult;

    //标识拍照或相册中选择的图片是否允许被裁剪，默认可以被裁剪
    private boolean allowCrop = true;

    //标识裁剪时是否允许旋转图片
    private boolean allowRotate = true;

    //标识裁剪框底部操作按钮是否显示
    private boolean showBottomControls;

    //标识裁剪框是否为圆形
    private boolean circleCrop;

    //图片处理后的去向：1 预览页，2 全屏裁剪页，其他直接发送
    private int cropMode = 0;

    //裁剪比例-x
    private int aspectX = 1;
    //裁剪比例-y
    private int aspectY = 1;

    /**
     * Camera output target, replaced on each openCamera or openGallery call. openPreviewOrCrop
     * points it at the previewed file so the PREVIEW_STAT branch knows which file to send.
     */
    private File imageFile;

    public PhotoPickPresenter(PhotoPickContract.View view){
        super(view);
    }

    public PhotoPickPresenter(PhotoPickContract.View view, boolean allowCrop){
        super(view);
        this.allowCrop = allowCrop;
    }

    public PhotoPickPresenter(PhotoPickContract.View view, boolean allowCrop, int cropMode){
        super(view);
        this.allowCrop = allowCrop;
        this.cropMode = cropMode;
    }

    @Override
    public void openCamera(Fragment fragment) {
        // imageFile is assigned before the camera check, so it changes even when no camera is
        // found and the method returns early.
        String imagePath = StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".png";//一个默认名称
        imageFile = new File(imagePath);

        if (!AppUtils.isActivityAvailable(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ToastUtils.show("手机没有安装相机，请检查");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上通过FileProvider共享文件
            Uri uri =  FileProvider.getUriForFile(fragment.getContext(), "com.brarito.echat.provider", imageFile);
            if (uri != null) {
                Logger.debug("photouri", "SDK>=24相机拍摄存储的uri:" + uri.getScheme() + ":" + uri.getSchemeSpecificPart());
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        }

        awaitingResult = true;
        // The camera writes the photo to EXTRA_OUTPUT and may return no data, which is why the
        // CAMERA_STAT branch reads imageFile rather than the result Intent.
        fragment.startActivityForResult(intent, CAMERA_STAT);
    }

    /**
     * Forwards to dispatch so the anonymous observers in checkAndSendImage can reach it through
     * the outer instance; dispatchToViewAgain does the same.
     */
    public static void dispatchToView(PhotoPickPresenter photoPickPresenter, PresenterList.Consumer<PhotoPickContract.View> consumer) {
        photoPickPresenter.dispatch(consumer);
    }

    public static void dispatchToViewAgain(PhotoPickPresenter photoPickPresenter, PresenterList.Consumer<PhotoPickContract.View> consumer) {
        photoPickPresenter.dispatch(consumer);
    }

    /**
     * Opens the system picker over external images. imageFile is reset here, but the gallery
     * branch of onActivityResult works from the picked Uri's path instead.
     */
    @Override
    public void openGallery(Fragment fragment) {
        imageFile = new File(StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".png");

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        awaitingResult = true;
        try {
            fragment.startActivityForResult(intent, GALLERY_STAT);
        } catch (ActivityNotFoundException e) {
            // Nothing was launched, so the flag is cleared again before the missing gallery is
            // reported.
            awaitingResult = false;
            ToastUtils.show("手机没有安装相册，请检查");
        }
    }

    /**
     * Routes each result by request code. Camera photos go to startCrop when allowCrop is set, and
     * otherwise to openPreviewOrCrop. Gallery picks are resolved to a file path, screened for GIF,
     * then sent the same way. UCrop output, preview and full-screen crop results continue the
     * chain. A cancelled screen (resultCode not RESULT_OK) ends the pick silently, with no
     * onPickFailed call.
     */
    @Override
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (!awaitingResult)
            return;

        if (resultCode != Activity.RESULT_OK) {
            awaitingResult = false;
            return;
        }

        switch (requestCode) {

            case CAMERA_STAT:
                // The camera photo is cropped from its file Uri, and the crop result comes back as
                // CUT_STAT.
                if (allowCrop) {
                    startCrop(fragment, Uri.fromFile(imageFile));
                }else{
                    openPreviewOrCrop(fragment, imageFile);
                }
                return;

            case GALLERY_STAT:

                if (data == null) {
                    awaitingResult = false;
                    dispatch(view -> view.onPickFailed("相册选择失败"));
                    return;
                }

                // The picked Uri must resolve to a file path; an empty path ends the pick with a
                // failure message.
                String path = UriUtils.getPath(data.getData());
                if (TextUtils.isEmpty(path)) {
                    awaitingResult = false;
                    dispatch(view -> view.onPickFailed("相册选择失败"));
                    return;
                }

                // GIFs are never cropped. A .gif extension, or a bounds-only decode that reports a
                // gif MIME type, clears allowCrop. The field then stays false for later picks
                // until setAllowCrop sets it again.
                if (path.endsWith(".gif")) {
                    allowCrop = false;
                }else{
                    BitmapFactory.Options gifOptions = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the header, filling outMimeType without
                    // allocating pixels.
                    gifOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, gifOptions);
                    String realMimeType = gifOptions.outMimeType;
                    if(TextUtils.isEmpty(realMimeType)){
                        realMimeType = "未能识别的图片";
                    }
                    realMimeType = realMimeType.substring(6, realMimeType.length());
                    if(realMimeType.contains("gif")) {
                        allowCrop = false;
                    }
                }

                //判断是否需要裁剪
                if (allowCrop) {
                    // Full decode used as a readability test. A null bitmap or an OutOfMemoryError
                    // counts as an unusable image, is logged when it has a message, and ends the
                    // pick.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.outWidth = 10;
                        options.outHeight = 10;
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        if(bitmap == null){
                            throw new Exception();
                        }
                    }catch (Exception | OutOfMemoryError e){
                        awaitingResult = false;
                        if(!TextUtils.isEmpty(e.getLocalizedMessage())){
                            app.stats.report.Log.INSTANCE.picSelectError(e.getLocalizedMessage());
                        }
                        dispatch(view -> view.onPickFailed("请检查您选中的图片！"));
                        return;
                    }

                    // UCrop gets the original content Uri rather than the resolved path.
                    startCrop(fragment, data.getData());
                }else{
                    if (TextUtils.isEmpty(path)) {
                        awaitingResult = false;
                        dispatch(view -> view.onPickFailed("相册选择失败"));
                        return;
                    }else{
                        openPreviewOrCrop(fragment, new File(path));
                    }
                }

                return;

            // UCrop result. The cropped file's path continues through openPreviewOrCrop with
            // awaitingResult still set, so the direct-send branch there runs.
            case CUT_STAT:
                Uri destinationUri = UCrop.getOutput(data);
                String imagePath = UriUtils.getPath(destinationUri);
                if (TextUtils.isEmpty(imagePath)) {
                    awaitingResult = false;
                    dispatch(view -> view.onPickFailed("裁剪后获取图片地址异常"));
                } else {
                    openPreviewOrCrop(fragment, new File(imagePath));
                }
                return;

            // Returning from the preview page sends imageFile, which openPreviewOrCrop set to the
            // previewed file.
            case PREVIEW_STAT:
                awaitingResult = false;

                checkAndSendImage(imageFile);
                return;

            case FULL_STAT:
                awaitingResult = false;

                // The full-screen crop page returns the path of its output file under this extra
                // key.
                String filePath = data.getStringExtra("DATA_FILE_PATH");
                if(TextUtils.isEmpty(filePath)){
                    awaitingResult = false;
                    dispatch(view -> view.onPickFailed("全屏裁剪跳转传递数据异常"));
                }else{
                    checkAndSendImage(new File(filePath));
                }

                break;
        }
    }

    /**
     * 检查图片是否可用，较大的非gif图片压缩后再发送
     */
    private void checkAndSendImage(File file) {
        // Same readability decode as in the gallery branch, applied here to the final file before
        // it is sent.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = 10;
            options.outHeight = 10;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if(bitmap == null){
                throw new Exception();
            }
        }catch (Exception | OutOfMemoryError e){
            awaitingResult = false;
            if(!TextUtils.isEmpty(e.getLocalizedMessage())){
                app.stats.report.Log.INSTANCE.picSelectError(e.getLocalizedMessage());
            }
            dispatch(view -> view.onPickFailed("请检查您选中的图片！"));
            return;
        }

        //先获取图片真实格式，为后面判断是否是gif图片
        BitmapFactory.Options gifOptions = new BitmapFactory.Options();
        gifOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), gifOptions);

        // GIFs are sent unchanged, whatever their size.
        if(gifOptions.outMimeType.contains("gif")){
            dispatch(view -> view.onPickSuccess(file));
        }else{
            // Files above 1024 * 512 = 524,288 bytes are compressed off the main thread. For
            // example, a 600 KB JPEG (614,400 bytes) goes through compressImageToFile, while a 400
            // KB one is sent as it is.
            if (file.length() > 1024 * 512) {
                AsyncUtils.subscribeAsync(new ApiObserver<File>() {
                    @Override
                    public void onApiError(ApiException e) {
                        PhotoPickPresenter.dispatchToView(PhotoPickPresenter.this, view -> view.onPickFailed("图片压缩失败"));
                    }

                    @Override
                    public void onSuccess(File data) {
                        PhotoPickPresenter.dispatchToViewAgain(PhotoPickPresenter.this, view -> view.onPickSuccess(data));
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy gets a new timestamped name in the pictures
                        // directory. If compressImageToFile returns false, the original file is
                        // emitted instead, so the pick still ends in onPickSuccess.
                        final String fileName = StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".png";
                        if (ImageUtils.compressImageToFile(file.getPath(), 1024L, fileName)) {
                            emitter.onNext(new File(fileName));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                dispatch(view -> view.onPickSuccess(file));
            }
        }
    }

    /**
     * 按cropMode进入预览页或全屏裁剪页，否则直接检查并发送图片
     */
    private void openPreviewOrCrop(Fragment fragment, File file){
        // Mode 1 stores the file in imageFile because the PREVIEW_STAT branch reads imageFile, not
        // the result Intent.
        if(cropMode == 1){
            imageFile = file;
            PicPreviewActivity.startFromFragment(fragment, file.getPath(), PREVIEW_STAT);
        }else if(cropMode == 2){
            // Mode 2 gets its output path back in the result Intent, so imageFile is left
            // unchanged.
            PicCropActivity.startForFragmentResult(fragment, file.getPath(), FULL_STAT);
        }else {
            // The direct-send branch runs only while a pick is in progress and then closes it, so
            // a repeated call sends nothing.
            if (awaitingResult) {
                checkAndSendImage(file);
                awaitingResult = false;
            }
        }
    }

    /**
     * 裁剪图片
     */
    private void startCrop(Fragment fragment, Uri data) {
        FlagHolder.setEnabled(true);

        // The crop is written to a new user_photo_<millis>.png in the pictures directory, which
        // UCrop.getOutput returns in the CUT_STAT branch.
        UCrop uCrop = UCrop.of(data,
                Uri.fromFile(new File(StoragePaths.getPicturesDir() + "/user_photo_" + System.currentTimeMillis() + ".png")));

        //设置裁剪比例
        uCrop.withAspectRatio(aspectX, aspectY);

        // Circle mode hides the grid, frame and bottom controls and dims the area outside a
        // circle; the aspect ratio set above still applies.
        if(circleCrop){
            UCrop.Options options = new UCrop.Options();
            options.setShowCropGrid(false);
            options.setShowCropFrame(false);
            options.setCircleDimmedLayer(true);
            options.setHideBottomControls(true);
            options.setCropFrameStrokeWidth(5);

            uCrop.withOptions(options);
        }else {
            UCrop.Options options = new UCrop.Options();
            // Bottom controls are hidden unless showBottomControls is set, and only then does the
            // toolbar get its hint title.
            options.setHideBottomControls(!showBottomControls);
            if(showBottomControls){
                options.setToolbarTitle("底部按钮切换旋转和缩放");
            }
            options.setShowCropGrid(false);
            // Gesture sets per tab (scale, rotate, aspect ratio): 1 scale, 2 rotate, 3 all. Without
            // rotation every tab only scales.
            if (allowRotate) {
                options.setAllowedGestures(1, 2, 3);
            } else {
                options.setAllowedGestures(1, 1, 1);
            }
            // Free-style cropping is off, so the frame keeps the ratio given to withAspectRatio.
            options.setFreeStyleCropEnabled(false);
            options.setCropFrameStrokeWidth(5);

            uCrop.withOptions(options);
        }

        // Starting with both the activity and the fragment delivers the result to the fragment's
        // onActivityResult under UCrop's own request code, which CUT_STAT must match.
        uCrop.start(fragment.getActivity(), fragment);
    }

    /**
     * This setter, like the others below, affects only crops and routing that start after the
     * call.
     */
    @Override
    public void setAspectRatio(int aspectX, int aspectY){
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public void setShowBottomControls(boolean showBottomControls) {
        this.showBottomControls = showBottomControls;
    }

    public void setAllowRotate(boolean allowRotate) {
        this.allowRotate = allowRotate;
    }

    public void setCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
    }

    public void setAllowCrop(boolean allowCrop) {
        this.allowCrop = allowCrop;
    }

    public void setCropMode(int cropMode){
        this.cropMode = cropMode;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }
}
