/*
 * Plays a user's entry animation from a PAG file inside a full-size PAGView child.
 * playCarAnimation looks up the skin with GoodsManager and loads the animation file from the local
 * goods directory, or downloads it first. fillAnimation then writes the noble name, wealth and
 * charm levels and an entry line into text slots 0 to 3, swaps level icons into image slots 0 and
 * 1, and starts playback. The callback's onPlayFinished fires when playback ends and also on every
 * path that skips playback, so a caller waiting on it is released either way.
 */
package com.telvavan.yindui.shop.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.io.File;

import ralmelia.CharmGradeInfo;

import app.manager.GoodsManager;

import app.level.LevelManager;

import app.util3.DownloadUtil;
import app.util3.StoragePaths;
import app.util3.UriUtils;
import app.util3.PagPlayer;

import app.wealth.grade.WealthGradeInfo;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;
import org.libpag.PAGView;

public class CarPlayView extends FrameLayout {
    /**
     * Created once in initView, which every constructor calls, so it is non-null for the view's
     * lifetime.
     */
    private PAGView pagView;
    /**
     * Optional; each call site checks for null, so leaving it unset only drops the finish signal.
     */
    private CarPlayCallback callback;

    public interface CarPlayCallback {
        void onPlayFinished();
    }

    public CarPlayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CarPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CarPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by all four constructors, so the PAG view is built the same way however this view is
     * created.
     */
    private void initView(Context context) {
        pagView = new PAGView(context);
        PagPlayer.playRepeat(pagView, 1);
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // End of playback is the normal finish signal; start, cancel and repeat are
                // ignored.
                if (null != callback) {
                    callback.onPlayFinished();
                }
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }
        });
        // The PAG view fills this frame in both directions.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagView.setLayoutParams(layoutParams);
        addView(pagView);
    }

    /**
     * 填充动画数据并播放，数据无效时直接回调结束
     */
    private void fillAnimation(PAGFile pagFile, UserInfo user) {
        // A missing file, or one reporting no images, is treated as unplayable and finishes at
        // once, before any text or image slot is touched.
        if (pagFile == null || pagView == null || pagFile.numImages() <= 0) {
            if (null != callback) {
                callback.onPlayFinished();
            }
            return;
        }

        String nobleName = LevelManager.getInstance().getNobleLevel(user.getNobleLevel()).getLevelName();

        if (TextUtils.isEmpty(nobleName)) {
            // An empty noble level name falls back to this fixed label.
            nobleName = "平民";
        }

        PAGText nobleText = pagFile.getTextData(0);
        nobleText.text = nobleName;
        pagFile.replaceText(0, nobleText);

        // The raw level is written into the text before any adjustment, so a wealth level of 0
        // shows "0".
        int wealthLevel = user.getWealthLevel();
        PAGText wealthText = pagFile.getTextData(1);
        wealthText.text = String.valueOf(wealthLevel);
        pagFile.replaceText(1, wealthText);

        int charmLevel = user.getCharmLevel();
        PAGText charmText = pagFile.getTextData(2);
        charmText.text = String.valueOf(charmLevel);
        pagFile.replaceText(2, charmText);

        PAGText entryText = pagFile.getTextData(3);
        // The entry line is the nickname followed by a fixed suffix.
        entryText.text = user.getNickName() + " 进入了房间";
        pagFile.replaceText(3, entryText);

        // Level 0 is raised to 1 only for the icon lookup: a user with charm 0 shows the text "0"
        // but gets the level-1 charm icon.
        if (charmLevel == 0) charmLevel = 1;
        CharmGradeInfo charm = LevelManager.getInstance().getCharmLevel(charmLevel);
        // The icon name from the level info is resolved under the level directory; with an empty
        // name the file stays null.
        File charmIcon = TextUtils.isEmpty(charm.getIconUrl()) ? null : new File(StoragePaths.getLevelDir(), charm.getIconUrl());

        // The isEmpty check short-circuits before exists(), so the null file from an empty name is
        // never dereferenced. If the icon isn't on disk, image slot 0 keeps the file's own
        // picture.
        if (!TextUtils.isEmpty(charm.getIconUrl()) && charmIcon.exists()) {
            Bitmap charmBitmap = BitmapFactory.decodeFile(charmIcon.getPath());
            PAGImage charmImage = PAGImage.FromBitmap(charmBitmap);
            pagFile.replaceImage(0, charmImage);
        }

        // Same adjustment as for charm: 0 becomes 1 for the icon lookup only, after the text slot
        // already got the raw value.
        if (wealthLevel == 0) wealthLevel = 1;

        WealthGradeInfo wealth = LevelManager.getInstance().getWealthLevel(wealthLevel);
        File wealthIcon = TextUtils.isEmpty(wealth.getIcon()) ? null : new File(StoragePaths.getLevelDir(), wealth.getIcon());


        // Same guard as for the charm icon; image slot 1 is replaced only when the wealth icon
        // exists locally.
        if (!TextUtils.isEmpty(wealth.getIcon()) && wealthIcon.exists()) {
            Bitmap wealthBitmap = BitmapFactory.decodeFile(wealthIcon.getPath());
            PAGImage wealthImage = PAGImage.FromBitmap(wealthBitmap);
            pagFile.replaceImage(1, wealthImage);
        }

        // The composition is set only after all replacements, so playback starts with the
        // filled-in data.
        pagView.setComposition(pagFile);

        // Rewinding to 0 makes a reused view start from the beginning, not from where the last
        // play stopped.
        pagView.setProgress(0);
        pagView.play();

    }

    /**
     * 释放动画资源
     */
    public void release() {
        // Detaches the composition and drops cached frames; a later play still works because
        // fillAnimation sets a new composition.
        pagView.setComposition(null);
        pagView.freeCache();
        pagView.flush();
    }

    /**
     * 播放座驾动画
     */
    public void playCarAnimation(int skinId, UserInfo user) {
        // An unknown skin id finishes immediately without loading anything.
        GoodsItemBean mCarInfo = GoodsManager.getInstance().getGoodsByTypeAndId(12, skinId);
        if (mCarInfo == null) {
            if (null != callback) {
                callback.onPlayFinished();
            }
            return;
        }

        // The local file name is derived from the resource path, so a file already present under
        // that name is used instead of being fetched again.
        File file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(mCarInfo.goodsResourceAnimation));
        if (file.exists()) {
            PAGFile pagFile = PAGFile.Load(file.getPath());
            fillAnimation(pagFile, user);
        } else {
            // If the download fails, the callback still finishes so the caller is not left
            // waiting.
            DownloadUtil.getInstance().downloadToDir(mCarInfo.goodsResourceAnimation,
                    UriUtils.getNameFromPath(mCarInfo.goodsResourceAnimation),
                    new DownloadUtil.DownloadCallback() {
                        @Override
                        public void onSuccess(File file, String path) {
                            // The downloaded file is loaded and filled exactly like one found
                            // locally.
                            PAGFile pagFile = PAGFile.Load(file.getPath());
                            fillAnimation(pagFile, user);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != callback) {
                                callback.onPlayFinished();
                            }
                        }
                    });
        }
    }

    public void setCarPlayCallback(CarPlayCallback callback) {
        this.callback = callback;
    }
}
