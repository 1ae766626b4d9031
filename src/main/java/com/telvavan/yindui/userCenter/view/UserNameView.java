/*
 * Shows a nickname with an optional noble nameplate and wealth and charm level badges. init reads
 * the display flags, colour and text size from XML and sizes every badge relative to the text
 * size. setStyledText and setTextWithStyle apply noble-level colour and nameplate, and loadBadges
 * fills in the wealth and charm icons. An icon is shown only when its file is present in the local
 * level directory, and setText hides every badge.
 */
package com.telvavan.yindui.userCenter.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavan.yindui.R;

import java.io.File;

import app.ui.binding.UserNameBinding;

import app.level.LevelManager;

import app.wealth.grade.WealthGradeInfo;

import ralmelia.CharmGradeInfo;

import app.level2.LevelResourceInfo;

import app.util3.ImageUtils;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.PagPlayer;

public class UserNameView extends FrameLayout {
    /**
     * Icon edge length is textSize times this ratio. For example, a 24px text size gives 36px
     * square icons.
     */
    private static final float SCALE_RATIO = 1.5f;
    private UserNameBinding binding;
    private int defaultColor;
    private int textSize;
    private boolean showIcon;
    private boolean showCharm;
    private boolean showWealth;
    private boolean enableCustomColor = true;

    public UserNameView(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UserNameView(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UserNameView(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = UserNameBinding.inflate(LayoutInflater.from(context), this, true);
        // Without attributes the fields keep their Java defaults: size 0, colour 0, and every icon
        // flag false, including showIcon, whose XML default is true.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserNameView);
            showIcon = ta.getBoolean(1, true);
            showCharm = ta.getBoolean(0, false);
            showWealth = ta.getBoolean(2, false);
            enableCustomColor = ta.getBoolean(3, true);
            // getDimension returns pixels. The 12.0f fallback is likewise used as a pixel value,
            // because the size is later applied with COMPLEX_UNIT_PX.
            textSize = (int) ta.getDimension(5, 12.0f);
            defaultColor = ta.getColor(4,
                    AppUtils.getColorById(R.color.c_text_main_color));
            ta.recycle();
        }
        binding.nickNameCustom.setTextColor(defaultColor);
        binding.nickNameCustom.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (showIcon) {
            resizeIcon(binding.nobleNameplate);
        } else {
            binding.nobleNameplate.setVisibility(GONE);
        }
        toggleBadge(showCharm, binding.charmNameplate, binding.charmLevelName);
        toggleBadge(showWealth, binding.wealthNameplate, binding.wealthLevelName);
        // The animation view starts looping from construction, before any nameplate file is
        // loaded.
        PagPlayer.playLoop(binding.pagView);
    }

    private void resizeIcon(View icon) {
        // The cast requires the icon's parent to be a LinearLayout; any other parent type throws a
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) icon.getLayoutParams();
        lp.width = lp.height = (int) (textSize * SCALE_RATIO);
        icon.setLayoutParams(lp);
    }

    private void toggleBadge(boolean show, FrameLayout badge, TextView label) {
        if (show) {
            resizeIcon(badge);
            // The level label uses half the name size, so 24px text gives a 12px label. When show
            // is true, the badge's visibility is left unchanged.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.5f);
        } else {
            badge.setVisibility(GONE);
        }
    }

    public void setStyledText(CharSequence text, int nobleLevel) {
        LevelResourceInfo info = LevelManager.getInstance().getNobleLevel(nobleLevel);
        setTextWithStyle(text, info);
    }

    public void loadBadges(int wealthLevel, int charmLevel) {
        if (showWealth) {
            binding.wealthNameplate.setVisibility(VISIBLE);
            WealthGradeInfo wealthInfo = LevelManager.getInstance().getWealthLevel(wealthLevel);
            File wealthFile = new File(StoragePaths.getLevelDir(), wealthInfo.getIcon());
            // The badge stays visible only when the icon name is non-empty and its file exists.
            // Otherwise it is hidden even though showWealth is true. The raw level number is shown
            // as the label.
            if (!TextUtils.isEmpty(wealthInfo.getIcon()) && wealthFile.exists()) {
                ImageUtils.loadFileDefault(binding.wealthNameplateIcon, wealthFile);
                binding.wealthLevelName.setText(String.valueOf(wealthLevel));
            } else {
                binding.wealthNameplate.setVisibility(GONE);
            }
        } else {
            binding.wealthNameplate.setVisibility(GONE);
        }
        if (showCharm) {
            binding.charmNameplate.setVisibility(VISIBLE);
            CharmGradeInfo charmInfo = LevelManager.getInstance().getCharmLevel(charmLevel);
            File charmFile = new File(StoragePaths.getLevelDir(), charmInfo.getIconUrl());
            // The same rule applies to charm: an empty icon name or a missing file hides the
            // badge.
            if (!TextUtils.isEmpty(charmInfo.getIconUrl()) && charmFile.exists()) {
                ImageUtils.loadFileDefault(binding.charmNameplateIcon, charmFile);
                binding.charmLevelName.setText(String.valueOf(charmLevel));
            } else {
                binding.charmNameplate.setVisibility(GONE);
            }
        } else {
            binding.charmNameplate.setVisibility(GONE);
        }
    }

    public void setTextWithStyle(CharSequence text, LevelResourceInfo info) {
        // With no level name, the text falls back to setText, which hides all badges and restores
        // the default colour.
        if (TextUtils.isEmpty(info.getLevelName())) {
            setText(text);
            return;
        }
        if (enableCustomColor && !TextUtils.isEmpty(info.getNickColor())) {
            // Color.parseColor accepts forms such as "#FF8800" and throws IllegalArgumentException
            // on an unparseable string.
            binding.nickNameCustom.setTextColor(Color.parseColor(info.getNickColor()));
        } else {
            binding.nickNameCustom.setTextColor(defaultColor);
        }
        if (showIcon) {
            binding.nobleNameplate.setVisibility(VISIBLE);
            File svga = new File(StoragePaths.getLevelDir(), info.getNameplatePag());
            // An animated nameplate file takes priority. The static icon is made INVISIBLE, not
            // GONE, so the nameplate keeps its size while the animation plays.
            if (!TextUtils.isEmpty(info.getNameplatePag()) && svga.exists()) {
                binding.nobleNameplateIcon.setVisibility(INVISIBLE);
                binding.pagView.setVisibility(VISIBLE);
                PagPlayer.playFile(binding.pagView, svga.getPath());
            } else {
                binding.nobleNameplateIcon.setVisibility(VISIBLE);
                binding.pagView.setVisibility(INVISIBLE);
                // The animation view is reset before falling back to the static image. If that
                // image is also absent, the whole nameplate is hidden.
                PagPlayer.reset(binding.pagView);
                File ic = new File(StoragePaths.getLevelDir(), info.getNameplateImage());
                if (!TextUtils.isEmpty(info.getNameplateImage()) && ic.exists()) {
                    ImageUtils.loadFileDefault(binding.nobleNameplateIcon, ic);
                } else {
                    binding.nobleNameplate.setVisibility(GONE);
                }
            }
        } else {
            binding.nobleNameplate.setVisibility(GONE);
        }
        binding.nickNameCustom.setText(text);
    }

    public String getText() {
        return binding.nickNameCustom.getText().toString();
    }

    /**
     * Only stores the colour. It takes effect on the next setText, or on a setTextWithStyle call
     * that does not use a custom colour.
     */
    public void setDefaultColor(int color) {
        this.defaultColor = color;
    }

    public void setShowCharm(boolean showCharm) {
        this.showCharm = showCharm;
        // Turning the flag on resizes the badge but does not show it; it stays hidden until
        // loadBadges runs.
        toggleBadge(showCharm, binding.charmNameplate, binding.charmLevelName);
    }

    public void setShowWealth(boolean showWealth) {
        this.showWealth = showWealth;
        toggleBadge(showWealth, binding.wealthNameplate, binding.wealthLevelName);
    }

    public void setText(CharSequence text) {
        // All three badges are hidden regardless of the show flags, so a later loadBadges or
        // setTextWithStyle is needed to bring them back.
        binding.wealthNameplate.setVisibility(GONE);
        binding.charmNameplate.setVisibility(GONE);
        binding.nobleNameplate.setVisibility(GONE);
        binding.nickNameCustom.setText(text);
        binding.nickNameCustom.setTextColor(defaultColor);
    }

    public void setTextStyle(int style) {
        // style takes Typeface constants such as Typeface.BOLD and is applied through the default
        // typeface.
        binding.nickNameCustom.setTypeface(Typeface.defaultFromStyle(style));
    }

}
