/*
 * Extends a path-based layout manager so each child shrinks and fades with its distance from the
 * vertical centre. During scrolling it also plays a tick sound when a different child becomes the
 * near-centre one. layoutDecorated sets scale, pivot and alpha for every child it places. It reads
 * the scrolling flag, which onScrollStateChanged keeps current. lastViewHash remembers the child
 * that most recently crossed the threshold, identified by hashCode.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Path;
import android.view.View;

import com.wuyr.pathlayoutmanager.PathLayoutManager;

import app.util3.ScreenUtils;
import app.util3.SoundManager;

/**
 * 说明: 自定义曲线滑动工具
 */

public class AlphaPathLayoutManager extends PathLayoutManager {
    /**
     * Used as a divisor in the scale formula, and set to the total distance given to the
     * constructor.
     */
    public int maxDistance;
    public boolean scrolling = false;

    public AlphaPathLayoutManager(Context context, Path path, int totalDistance, int maxLeftOrRightTranslation) {
        super(path, totalDistance, maxLeftOrRightTranslation);
        this.context = context;
        this.maxDistance = totalDistance;

    }

    public AlphaPathLayoutManager(Path path, int totalDistance) {
        super(path, totalDistance);
        this.maxDistance = totalDistance;
    }

    public Context context;

    /**
     * Zero means no child has passed the threshold yet.
     */
    public int lastViewHash;

    @Override
    public void layoutDecorated(@NonNull View child, int translateX, int translateY, int offsetX, int offsetY) {
        super.layoutDecorated(child, translateX, translateY, offsetX, offsetY);
        // This is the distance of the child's centre from half of getHeight(). Scale drops 20% over
        // 2×maxDistance: with maxDistance 1000 and deltaY 200, scale is 0.98.
        int deltaY = translateY + child.getHeight() / 2 - getHeight() / 2;
        float translationY = Math.abs(deltaY);
        float sacle = 1 - (translationY / (maxDistance * 2) * 0.2f);
        // Scaling pivots on a point 24dp from the child's left edge at half its height.
        child.setPivotX(ScreenUtils.dp2px(24.0F));
        child.setPivotY(child.getHeight() / 2);
        child.setScaleX(sacle);
        child.setScaleY(sacle);
        // Scale stays above 0.96 only while |deltaY| < 0.4 × maxDistance; with maxDistance 1000
        // that is any child within 400 px of the centre, drawn fully opaque.
        if (sacle > 0.96f) {
            if (lastViewHash == 0) {
                // The first match calls onScrollStateChanged(0), which clears scrolling, so it never ticks.
                onScrollStateChanged(0);
            }
            // The sound fires only when the near-centre child changes, not on every layout pass of
            // the same child.
            if (lastViewHash != child.hashCode()) {
                lastViewHash = child.hashCode();
                if (scrolling) {
                    SoundManager.getInstance().play(SoundManager.tickSoundId);
                }
            }
            child.setAlpha(1f);
        } else {
            // Children beyond the threshold are drawn at half opacity.
            child.setAlpha(0.5f);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 0 is the idle state
        scrolling = (state != 0);
    }
}
