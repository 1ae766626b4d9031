/*
 * Shows a cp number as formatted text below the first configured limit, and as a tier image or
 * SVGA animation at or above it; the limits come from a global array held in a static field.
 * setCpNum records the number and either draws the matching state at once or plays a one-off tier
 * animation. While an animation runs, further calls only record the number, and the animation's
 * end calls setCpNum(lastCpNum, false) to draw the latest one. Tapping the view enqueues a dialog
 * built from the last number, and two helpers report which limit a change in the number crosses.
 */
package com.telvavan.yindui.chat.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;

import com.opensource.svgaplayer.SVGACallback;

import app.dialog.CpLimitDialog;

import app.download2.StaticResourceManager;

import app.manager.DialogQueue;

import app.ui.binding.CpNumBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.NumberUtils;
import app.util3.SvgaUtils;

import io.reactivex.functions.Consumer;

import app.lifecycle.AppActivityTracker;

public class CpNumView extends FrameLayout implements Consumer<View> {
    public static final short STYLE_BLACK = 5;
    public static final short STYLE_SHALLOW = 6;

    private CpNumBinding binding;
    /**
     * True from the start of an animated tier change until its end callback or delayed task runs;
     * setCpNum returns early while it is set.
     */
    private boolean animating;
    /**
     * Last number passed to setCpNum, including numbers received during an animation; read by the
     * click dialog and by wouldCrossLimit.
     */
    private int lastCpNum;

    /**
     * Tier images for the four limits cpLimits[0] to cpLimits[3], indexed by tier; setStyle
     * replaces the whole array.
     */
    private int[] iconResIds = new int[]{
            R.mipmap.ic_cp_limit_black_0,
            R.mipmap.ic_cp_limit_black_1,
            R.mipmap.ic_cp_limit_black_2,
            R.mipmap.ic_cp_limit_black_3,
    };

    /**
     * Read once when the class loads and shared by all instances. If it is null then, setCpNum
     * shows only text until findCrossedLimit or wouldCrossLimit reloads it. setCpNum indexes up to
     * cpLimits[4], so a non-null array needs at least five entries.
     */
    private static int[] cpLimits = StaticResourceManager.getInstance().getGlobal().getCpLimit();

    public CpNumView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = CpNumBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Clicks on the binding's root frame are delivered to accept.
        ClickUtils.clicks(binding.rootFrame, this);
    }

    public void setCpNum(int cpNum, boolean animat) {
        // Stored before the animating check, so the dialog and getLastCpNum see the newest number
        // even when a running animation makes this call skip the display update; the animation's
        // end draws it.
        lastCpNum = cpNum;
        if (animating) {
            return;
        }
        // The SVGA view starts hidden on every call; the branches below show it again only when
        // they play or loop an animation.
        binding.numSvga.setVisibility(INVISIBLE);
        // Numbers below the first limit, and any number while the limits are missing, fall through
        // to the plain text branch at the end.
        if (cpLimits != null && cpNum >= cpLimits[0]) {
            binding.numIcon.setVisibility(VISIBLE);
            binding.numText.setVisibility(INVISIBLE);
            // Tiers are tested from the top down, so a number matches the highest limit it
            // reaches. With limits 10, 20, 30, 40 and 50, a number of 35 fails the checks for 50
            // and 40 and lands on the 30 tier, showing iconResIds[2].
            if (cpNum >= cpLimits[4]) {
                if (animat) {
                    binding.numIcon.setVisibility(INVISIBLE);
                    // While this is set, later setCpNum calls only record the number (still the top
                    // tier). onFinished clears it.
                    animating = true;
                    binding.numSvga.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetWithLoops(binding.numSvga, "cp/cp_limit_04.svga", false);
                    binding.numSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.numSvga.setVisibility(VISIBLE);
                            binding.numIcon.setVisibility(INVISIBLE);
                            // After the one-off animation, the top tier settles on the over-limit
                            // asset with loops set to 0, instead of calling setCpNum again as the
                            // lower tiers do.
                            SvgaUtils.loadAsset(binding.numSvga, "cp/cp_limit_over.svga");
                            binding.numSvga.setLoops(0);
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                } else {
                    binding.numSvga.setVisibility(VISIBLE);
                    binding.numIcon.setVisibility(INVISIBLE);
                    SvgaUtils.loadAsset(binding.numSvga, "cp/cp_limit_over.svga");
                    binding.numSvga.setLoops(0);
                }
            } else if (cpNum >= cpLimits[3]) {
                if (animat) {
                    animating = true;
                    binding.numSvga.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetWithLoops(binding.numSvga, "cp/cp_limit_03.svga", false);
                    binding.numSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.numSvga.stopAnimation();
                            binding.numSvga.setVisibility(INVISIBLE);
                            // Redraws without animation from lastCpNum, so a number recorded while
                            // the animation ran is shown now; animating is cleared first, or this
                            // call would return early.
                            setCpNum(lastCpNum, false);
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                } else {
                    // The icon was already made visible above; without animation only its image
                    // changes.
                    binding.numIcon.setImageResource(iconResIds[3]);
                }
            } else if (cpNum >= cpLimits[2]) {
                if (animat) {
                    animating = true;
                    binding.numSvga.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetWithLoops(binding.numSvga, "cp/cp_limit_02.svga", false);
                    binding.numSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.numSvga.stopAnimation();
                            binding.numSvga.setVisibility(INVISIBLE);
                            setCpNum(lastCpNum, false);
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                } else {
                    binding.numIcon.setImageResource(iconResIds[2]);
                }
            } else if (cpNum >= cpLimits[1]) {
                if (animat) {
                    animating = true;
                    binding.numSvga.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetWithLoops(binding.numSvga, "cp/cp_limit_01.svga", false);
                    binding.numSvga.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.numSvga.stopAnimation();
                            binding.numSvga.setVisibility(INVISIBLE);
                            setCpNum(lastCpNum, false);
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                } else {
                    binding.numIcon.setImageResource(iconResIds[1]);
                }
            } else if (cpNum >= cpLimits[0]) {
                // The first tier runs the hide animation on the number text and, after 300 ms,
                // swaps in the tier-0 icon with the show animation.
                if (animat) {
                    animating = true;
                    binding.numText.setVisibility(VISIBLE);
                    binding.numText.setText(String.format(AppUtils.getStringById(R.string.cp_num_s), NumberUtils.format(cpNum, 0)));
                    binding.numSvga.setVisibility(INVISIBLE);
                    binding.numIcon.setVisibility(INVISIBLE);
                    Animation textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_hide);
                    binding.numText.startAnimation(textAnimation);
                    binding.numText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.numText.setVisibility(INVISIBLE);
                            binding.numIcon.setVisibility(VISIBLE);
                            Animation iconAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_show);
                            binding.numIcon.setImageResource(iconResIds[0]);
                            binding.numIcon.startAnimation(iconAnimation);
                            animating = false;
                            // The flag is cleared before the redraw so that the redraw runs; if
                            // the number changed in the meantime, the redraw replaces the tier-0
                            // icon with the matching state.
                            setCpNum(lastCpNum, false);
                        }
                    }, 300);
                } else {
                    binding.numIcon.setImageResource(iconResIds[0]);
                }
            }
        } else {
            // Below the first limit, the number goes through NumberUtils.format(cpNum, 0) into the
            // cp_num_s string resource.
            binding.numIcon.setVisibility(INVISIBLE);
            binding.numText.setVisibility(VISIBLE);
            binding.numText.setText(String.format(AppUtils.getStringById(R.string.cp_num_s), NumberUtils.format(cpNum, 0)));
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Only a click from the view with id fl_container opens the dialog; any other id is
        // ignored.
        if (view.getId() == R.id.fl_container) {
            Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            CpLimitDialog cpLimitDialog = new CpLimitDialog(activity);
            cpLimitDialog.updateCpLevel(lastCpNum);
            DialogQueue.getInstance().enqueueDialog(cpLimitDialog);
        }
    }

    /**
     * Returns the highest of cpLimits[0] to cpLimits[3] that lies above lastCpNum and at or below
     * currentCpNum, or 0 when none does or the limits cannot be loaded; cpLimits[4] is never
     * checked. With limits 10, 20, 30, 40, going from 15 to 35 returns 30, although 20 was crossed
     * too.
     */
    public static int findCrossedLimit(int lastCpNum, int currentCpNum) {
        if (cpLimits == null) {
            // A non-null result replaces the shared static array, so setCpNum in every instance
            // uses it from then on.
            cpLimits = StaticResourceManager.getInstance().getGlobal().getCpLimit();
        }
        if (cpLimits == null) {
            return 0;
        }

        if (lastCpNum < cpLimits[3] && currentCpNum >= cpLimits[3]) {
            return cpLimits[3];
        }
        if (lastCpNum < cpLimits[2] && currentCpNum >= cpLimits[2]) {
            return cpLimits[2];
        }
        if (lastCpNum < cpLimits[1] && currentCpNum >= cpLimits[1]) {
            return cpLimits[1];
        }
        if (lastCpNum < cpLimits[0] && currentCpNum >= cpLimits[0]) {
            return cpLimits[0];
        }
        return 0;
    }

    /**
     * Applies the same tier test as findCrossedLimit, but starting from this view's lastCpNum. It
     * must therefore be called before setCpNum(currentCpNum, ...) overwrites that value; it
     * returns false when the limits cannot be loaded.
     */
    public boolean wouldCrossLimit(int currentCpNum) {
        if (cpLimits == null) {
            cpLimits = StaticResourceManager.getInstance().getGlobal().getCpLimit();
        }
        if (cpLimits == null) {
            return false;
        }

        if (lastCpNum < cpLimits[3] && currentCpNum >= cpLimits[3]) {
            return true;
        }
        if (lastCpNum < cpLimits[2] && currentCpNum >= cpLimits[2]) {
            return true;
        }
        if (lastCpNum < cpLimits[1] && currentCpNum >= cpLimits[1]) {
            return true;
        }
        if (lastCpNum < cpLimits[0] && currentCpNum >= cpLimits[0]) {
            return true;
        }
        return false;
    }

    /**
     * Stops only the SVGA playback; the animating flag and the views' visibility are left as they
     * are.
     */
    public void stopAnimation() {
        if (binding != null) {
            binding.numSvga.stopAnimation();
        }
    }

    public int getLastCpNum() {
        return lastCpNum;
    }

    /**
     * Only swaps the icon array; the shown image changes on the next setCpNum call, not here. Any
     * value other than STYLE_SHALLOW selects the black set.
     */
    public void setStyle(int style) {
        if (style == STYLE_SHALLOW) {
            iconResIds = new int[]{
                    R.mipmap.ic_cp_limit_shallow_0,
                    R.mipmap.ic_cp_limit_shallow_1,
                    R.mipmap.ic_cp_limit_shallow_2,
                    R.mipmap.ic_cp_limit_shallow_3
            };
        } else {
            iconResIds = new int[]{
                    R.mipmap.ic_cp_limit_black_0,
                    R.mipmap.ic_cp_limit_black_1,
                    R.mipmap.ic_cp_limit_black_2,
                    R.mipmap.ic_cp_limit_black_3,
            };
        }
    }
}
