/*
 * Shows the current room background full screen, either as a static image or, for backgrounds
 * flagged active, as a looping muted video read from a local file. applyBackground picks the
 * source: the room's own background url when it is set, otherwise the first entry of the static
 * resource list. It then hands off to playSvga or showStaticBackground. The three fields carry
 * that choice forward, so the long-press save dialog saves the video url when a video source was
 * set and the image url otherwise. The back control simply closes the page.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.manager.LantaRenManager;

import app.ui.dialog.ListDialog;

import app.download2.StaticResourceManager;

import app.ui.binding.RoomBgPreviewBinding;

import app.util3.DownloadUtil;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.UriUtils;
import app.util3.CropHelper;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class RoomBgPreviewActivity extends BaseActivity<RoomBgPreviewBinding> implements Consumer<View> {
    /**
     * Starts as the room's background url and is replaced by the first list entry's icon when the
     * room has none. It is the url loaded as the static image and the one saved when no video
     * source is set.
     */
    private String backgroundUrl;
    /**
     * Set only when playSvga finds a matching local video file.
     */
    private String svgaUrl;
    /**
     * Set to true once a video data source has been set, and reset to false if setting it threw an
     * IOException. It decides both whether stop() is called and which url the save path uses.
     */
    private boolean mediaPrepared;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info there is nothing to preview, so the page shows a data error and closes
        // before any view is wired.
        if (null == roomInfo) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        backgroundUrl = roomInfo.getRoomBackground();
        ClickUtils.clicks(viewDelegate.backRoom, this);

        // Returning true consumes the long press, so the event is not passed on after the dialog
        // opens.
        viewDelegate.bgContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog();
                return true;
            }
        });

        applyBackground();
    }

    private void applyBackground() {
        // The background list is read once here and used by both branches below.
        BackgroundItemBean backgroundItemBean = StaticResourceManager.getInstance().getRoomBackground();

        if (TextUtils.isEmpty(backgroundUrl)) {
            // When no room background is set, any running video is stopped and the image view is
            // shown before a default is chosen.
            stopSvgaPlayer();
            if (backgroundItemBean == null ||
                    backgroundItemBean.roomBgList == null ||
                    backgroundItemBean.roomBgList.size() == 0 ||
                    backgroundItemBean.roomBgList.get(0) == null) {
                // If the list is missing, empty or its first entry is null, the bundled default
                // image is shown and backgroundUrl stays empty.
                viewDelegate.bgImage.setImageResource(R.mipmap.bg_default);
                return;
            }

            BackgroundItemBean.BackgroundContentBean item = backgroundItemBean.roomBgList.get(0);
            if (item.isActive()) {
                // The icon is kept as the static fallback in case the video is not available.
                backgroundUrl = item.backgroundIcon;
                playSvga(item.backgroundSvga);
            } else {
                backgroundUrl = item.backgroundIcon;
                showStaticBackground();
            }
        } else {
            boolean isSvgaBackground = false;

            // A room background counts as a video only when some list entry has the same icon url
            // and is active. Example: a url "a.png" that matches an active entry plays that
            // entry's video; matching an inactive entry, no entry, or a missing list loads "a.png"
            // as an image.
            if (backgroundItemBean != null &&
                    backgroundItemBean.roomBgList != null &&
                    backgroundItemBean.roomBgList.size() != 0 &&
                    backgroundItemBean.roomBgList.get(0) != null) {

                for (BackgroundItemBean.BackgroundContentBean item : backgroundItemBean.roomBgList) {
                    if (backgroundUrl.equals(item.backgroundIcon) && item.isActive()) {
                        isSvgaBackground = true;
                        playSvga(item.backgroundSvga);
                        break;
                    }
                }
            }

            if (!isSvgaBackground) {
                showStaticBackground();
            }
        }
    }

    private void showStaticBackground() {
        viewDelegate.bgImage.setVisibility(View.VISIBLE);
        viewDelegate.videoView.setVisibility(View.GONE);
        // The stored value goes through ConfigCache.resolveImageUrl before loading instead of
        // being used as is.
        ImageUtils.loadObjectDefault(viewDelegate.bgImage, ConfigCache.resolveImageUrl(backgroundUrl));
    }

    private void stopSvgaPlayer() {
        // stop() is called only after a data source was set, and any exception it throws is
        // ignored. The views are switched back to the image in every case.
        if (mediaPrepared) {
            try {
                viewDelegate.videoView.stop();
            } catch (Exception ignored) {
            }
        }
        viewDelegate.videoView.setVisibility(View.GONE);
        viewDelegate.bgImage.setVisibility(View.VISIBLE);
    }

    private void showSaveDialog() {
        List<ListDialog.ListItem> items = new ArrayList<>();
        // The entry's id 111L is never checked on selection, so choosing any entry starts the save
        // flow.
        items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.save), 111L));
        new ListDialog(RoomBgPreviewActivity.this, AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem menuItem, int position) {
                CropHelper.CropBuilder mCropBuilder = CropHelper.CropBuilder.forActivity(RoomBgPreviewActivity.this);
                // Only the write-storage permission is requested, and the save itself happens in
                // onGranted below.
                CropHelper mCropHelper = mCropBuilder
                        .setPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build();
                mCropHelper.startCrop(new CropHelper.CropCallbackAdapter() {

                    @Override
                    public void onGranted() {
                        // Saving runs from the crop helper's onGranted. Once a video source has
                        // been set, the video url is saved instead of the static one.
                        if (mediaPrepared) {
                            DownloadUtil.getInstance().saveImage(RoomBgPreviewActivity.this, svgaUrl);
                        } else {
                            DownloadUtil.getInstance().saveImage(RoomBgPreviewActivity.this, backgroundUrl);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    private void playSvga(String backgroundSvga) {
        // The views switch to the video first, and each fallback path below switches them back
        // through showStaticBackground.
        viewDelegate.bgImage.setVisibility(View.GONE);
        viewDelegate.videoView.setVisibility(View.VISIBLE);
        try {
            // The video is looked up in the goods directory under the file name taken from its
            // url. If that file does not exist, it is not fetched here and the static image is
            // shown instead.
            String name = UriUtils.getNameFromPath(backgroundSvga);
            File targetDir = new File(StoragePaths.getGoodsDir(), name);
            if (targetDir.exists()) {
                // The flag and svgaUrl are set before setDataSource. If that call throws, the
                // catch below clears the flag again.
                mediaPrepared = true;
                svgaUrl = backgroundSvga;
                viewDelegate.videoView.setDataSource(targetDir.getPath());
                // Playback loops with both channels at zero volume and starts only once the player
                // reports that it is prepared.
                viewDelegate.videoView.setLooping(true);
                viewDelegate.videoView.setVolume(0.0f, 0.0f);
                viewDelegate.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        viewDelegate.videoView.start();
                    }
                });
            } else {
                showStaticBackground();
            }
        } catch (IOException e) {
            mediaPrepared = false;
            showStaticBackground();
            e.printStackTrace();
        }
    }


    @Override
    public RoomBgPreviewBinding createViewDelegate() {
        return RoomBgPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // The back control only finishes the activity; nothing is saved or sent.
            case R.id.ll_back_room:
                finish();
                break;
        }
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }
}
