/*
 * Shows a seat's name label with a round seat-number badge and an optional nameplate behind the
 * name. init inflates MicNameBinding, reads text size and color from XML attributes, sizes the
 * nameplate from the text size and starts the PagPlayer loop. bindMicInfo fills the badge from a
 * MicInfo. applyNameStyle or setNameStyleById styles the name from a level's resources with a
 * gradient and a nameplate, while setText returns to the plain style. The textColor and textSize
 * fields saved in init are what the plain style is restored to.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import java.io.File;

import app.manager.LantaRenManager;

import app.ui.binding.MicNameBinding;

import app.level.LevelManager;

import app.util3.ImageUtils;
import app.util3.ShapeBuilder;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.PagPlayer;

import app.session2.ChatModuleHolder;

import app.level2.LevelResourceInfo;

public class MicNameView extends FrameLayout {

    /**
     * Nameplate size relative to text size: width is textSize * 1.2 and height is textSize * 0.83
     * * 1.2.
     */
    private static final float heightScale = 0.83f;
    private static final float widthScale  = 1.2f;

    private MicNameBinding binding;
    /**
     * Set once in init and reused by setText and applyNameStyle to undo a gradient. When the view
     * is built without attrs, both stay 0.
     */
    private int textColor;
    private int textSize;

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = MicNameBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicNameView);
            // Styleable entries are read by raw index: 1 is the text size (10 px when unset) and 0
            // is the text color.
            textSize = (int) typedArray.getDimension(1, 10);
            textColor = typedArray.getColor(0, AppUtils.getColorById(R.color.c_text_main_color));
            typedArray.recycle();
        }
        binding.micNameView.setTextColor(textColor);
        binding.micNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The seat badge text is 90% of the name size. For 30 px that is 27 px.
        binding.micPositionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.9f);

        // With textSize 30 the nameplate gets a width of (int)36.0 = 36 px and a height of
        // (int)(30 * 0.83 * 1.2) = (int)29.88 = 29 px.
        ViewGroup.LayoutParams layoutParams = binding.nameplateLayout.getLayoutParams();
        layoutParams.width = (int) (textSize * widthScale);
        layoutParams.height = (int) (textSize * heightScale * widthScale);
        binding.nameplateLayout.setLayoutParams(layoutParams);
        // The loop starts at inflation. applyNameStyle later plays a nameplate file on this view,
        // or resets it and hides it.
        PagPlayer.playLoop(binding.micPagView);
    }

    private void applyGradient(String startColor, String endColor) {
        // The gradient runs horizontally from x = 0 to the text width. Past that width, CLAMP
        // repeats the end color.
        int width = binding.micNameView.getWidth();
        // The view is not measured yet, so the width is estimated as text size times character
        // count. For 20 px text and 5 characters, the gradient spans 100 px.
        if (width == 0) {
            width = (int) (binding.micNameView.getPaint().getTextSize() * binding.micNameView.getText().length());
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colors must be parseable color strings.
        Shader shader = new LinearGradient(0f,
                0f,
                width,
                0f,
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.CLAMP);
        // The shader is set on the paint, and text color no longer shows while it is present.
        // setText and the no-gradient branch of applyNameStyle clear it with setShader(null).
        binding.micNameView.getPaint().setShader(shader);
        binding.micNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void bindMicInfo(boolean isHost, MicInfo micInfo) {
        binding.micPositionView.setVisibility(View.VISIBLE);
        // micId is zero-based and the badge counts from 1, so micId 9 shows "10".
        int micPosition = micInfo.getMicId() + 1;

        // Two-digit seats switch to 8 sp. One-digit seats get the pixel size from init back, since
        // the view may be reused.
        if (micPosition >= 10) {
            binding.micPositionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        } else {
            binding.micPositionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.9f);
        }
        // A computed position of 0 (micId -1) is still shown as "1".
        String positionStr = micPosition == 0 ? "1" : micPosition + "";

        binding.micPositionView.setText(positionStr);
        ShapeBuilder builder = ShapeBuilder.create()
                .oval();

        // For a host, the sex-based color is used only when the position is 0 and the current user
        // owns the room. Otherwise a host gets c_33ffffff. Without the host flag, an occupied seat
        // gets the sex-based color and an empty seat gets c_33ffffff.
        if (isHost) {
            if (micPosition == 0 && LantaRenManager.getInstance().isRoomOwner()) {
                builder.setFillColor(ChatModuleHolder.getInstance()
                        .getModule()
                        .getColorBySex(micInfo.getMicUser().getSex()));
            } else {
                builder.setFillColor(R.color.c_33ffffff);
            }
        } else {
            if (micInfo.getMicUser() != null) {
                builder.setFillColor(ChatModuleHolder.getInstance()
                        .getModule()
                        .getColorBySex(micInfo.getMicUser().getSex()));
            } else {
                builder.setFillColor(R.color.c_33ffffff);
            }
        }
        // The oval is built as the badge's background only after the fill color is chosen.
        builder.buildDrawable(binding.micPositionView);
    }

    public void setNameStyleById(String name, int nobleLevelId) {
        // Looks up the noble level for the id and styles the name through applyNameStyle.
        applyNameStyle(name, LevelManager.getInstance().getNobleLevel(nobleLevelId));
    }

    public void applyNameStyle(String name, LevelResourceInfo levelResourceInfo) {
        // A level without a name means no styling: the name is shown plain and the nameplate is
        // hidden.
        if (TextUtils.isEmpty(levelResourceInfo.getLevelName())) {
            setText(name);
            return;
        }

        binding.nameplateLayout.setVisibility(View.VISIBLE);

        // Both the first and the second entry are read, so the array must have at least two
        // elements. A gradient is applied only when both are non-empty.
        String[] micNickColors = levelResourceInfo.getMicNickColors();
        if (!TextUtils.isEmpty(micNickColors[0]) && !TextUtils.isEmpty(micNickColors[1])) {
            binding.micNameView.setText(name);
            applyGradient(micNickColors[0], micNickColors[1]);
        } else {
            // Undoes any earlier gradient, because a reused view may still carry one. invalidate
            // redraws, since a change to the paint's shader does not trigger a redraw by itself.
            binding.micNameView.setTextColor(textColor);
            binding.micNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.micNameView.getPaint().setShader(null);
            binding.micNameView.invalidate();
            binding.micNameView.setText(name);
        }

        // Nameplate fallback order: the PagPlayer file in the level directory if it exists, then
        // the static image, and otherwise the whole nameplate layout is hidden.
        File nameplateFile = new File(StoragePaths.getLevelDir(), levelResourceInfo.getMicNameplatePag());
        if (nameplateFile.exists()) {
            binding.micPagView.setVisibility(View.VISIBLE);
            binding.nobleNameplateView.setVisibility(View.INVISIBLE);
            PagPlayer.playFile(binding.micPagView, nameplateFile.getPath());
        } else {
            binding.micPagView.setVisibility(View.INVISIBLE);
            // The PagPlayer view is reset so a nameplate from a previous bind stops playing behind
            // the image.
            PagPlayer.reset(binding.micPagView);
            binding.nobleNameplateView.setVisibility(View.VISIBLE);
            File nameplateImage = new File(StoragePaths.getLevelDir(), levelResourceInfo.getMicNameplateImage());
            if (nameplateImage.exists()) {
                ImageUtils.loadFileDefault(binding.nobleNameplateView, nameplateImage);
            } else {
                binding.nameplateLayout.setVisibility(GONE);
            }
        }
    }

    public String getText() {
        return binding.micNameView.getText()
                .toString();
    }

    public void setText(String text) {
        // Hides the nameplate and resets typeface, color and shader, so any level style from an
        // earlier applyNameStyle is fully removed.
        binding.nameplateLayout.setVisibility(GONE);
        binding.micNameView.setText(text);
        binding.micNameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.micNameView.setTextColor(textColor);
        binding.micNameView.getPaint().setShader(null);
        binding.micNameView.invalidate();
    }
}
