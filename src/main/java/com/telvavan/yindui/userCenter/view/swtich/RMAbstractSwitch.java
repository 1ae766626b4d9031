/*
 * Base class for a switch drawn from a background image and a square toggle image inflated into a
 * RelativeLayout; subclasses supply the state, drawables, standard sizes and attribute parsing.
 * The constructor reads the design from the subclass's styleable array, inflates the matching
 * layout, hands the TypedArray to the subclass, and registers itself for layout changes and
 * clicks. Measuring turns loose specs into the subclass's standard size, derives the height from
 * the width, and sets child margins by design before measuring again. Changes to the enabled
 * state, aspect mode or design end in updateDrawables, which cross-fades the three image slots to
 * the subclass's current drawables.
 */
package com.telvavan.yindui.userCenter.view.swtich;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.view.Togglable;
import app.view.DisplayUtils;

public abstract class RMAbstractSwitch extends RelativeLayout implements Checkable, View.OnClickListener, Togglable, View.OnLayoutChangeListener {

    /**
     * DESIGN_AUTO and DESIGN_DEFAULT share the value 0, so the margin and layout rules treat them
     * the same.
     */
    public static final int DESIGN_AUTO = 0;
    public static final int DESIGN_DEFAULT = 0;
    public static final int DESIGN_SLIM = 1;
    public static final int DESIGN_WIDE = 2;
    /**
     * Alphas that updateAlpha applies for the enabled and disabled states.
     */
    public static final float DISABLED_ALPHA = 0.6f;
    public static final float ENABLED_ALPHA = 1f;
    /**
     * Milliseconds used for both the drawable cross-fades and the LayoutTransition.
     */
    public static final int TRANSITION_DURATION = 150;

    public static final int ORIENTATION_HORIZONTAL = 1;
    public static final int ORIENTATION_VERTICAL = 2;
    /**
     * Keys of the Bundle built by onSaveInstanceState; the super state is nested under
     * KEY_SUPER_DATA.
     */
    public static final String KEY_SUPER_DATA = "bundle_key_super_data";
    public static final String KEY_ENABLED = "bundle_key_enabled";
    public static final String KEY_FORCE_ASPECT_RATIO = "bundle_key_force_aspect_ratio";
    public static final String KEY_DESIGN = "bundle_key_design";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchDesign {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchStyle {
    }

    public String className;

    public RelativeLayout container;
    public ImageView backgroundImage;
    public SquareImageView toggleImage;
    public LayoutTransition layoutTransition;
    /**
     * Own enabled flag, read by isEnabled and onClick; it starts false until setEnabled or a
     * subclass sets it.
     */
    public boolean enabled;
    public boolean forceAspectRatio;
    public int switchDesign;

    public RMAbstractSwitch(Context context) {
        this(context, null);
    }

    public RMAbstractSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMAbstractSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        className = getClass().getSimpleName();

        // Resolves attributes against the array returned by getTypedArrayResource, so the indices
        // read below refer to that subclass-supplied array.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, getTypedArrayResource(), defStyle, 0);

        // If the attribute at index 5 is missing or 0, the one at index 7 is tried; both default
        // to 0, the default design.
        switchDesign = a.getInt(5, 0);
        if (switchDesign == 0) {
            switchDesign = a.getInt(7, 0);
        }

        // Views are inflated before the subclass reads its attributes, so it can work on them. The
        // finally block recycles the array even when the subclass throws.
        initViews();

        try {
            setupSwitchCustomAttributes(a);
        } finally {
            a.recycle();
        }

        // The layout-change listener re-measures once after the first layout; clicks go to
        // onClick.
        addOnLayoutChangeListener(this);

        setOnClickListener(this);
    }

    public abstract void setupSwitchCustomAttributes(TypedArray typedArray);

    public abstract int getSwitchStandardWidth();

    public abstract int getSwitchStandardHeight();

    public abstract float getSwitchAspectRatio();

    public abstract void initSwitch();

    public abstract Drawable getSwitchCurrentBkgDrawable();

    public abstract Drawable getSwitchCurrentToggleDrawable();

    public abstract Drawable getSwitchCurrentToggleBkgDrawable();

    @androidx.annotation.StyleableRes
    public abstract int[] getTypedArrayResource();

    /**
     * These state and Checkable defaults report 0 and false and do nothing; subclasses override
     * them.
     */
    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void setState(int state) {

    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setChecked(boolean checked) {

    }

    @Override
    public void toggle() {

    }

    /**
     * Setting margins for current switch skin resources
     *
     * @param heightMeasureSpec Margin for top and bottom
     * @param widthMeasureSpec  Margin for left and right
     */
    private void setSwitchMargins(int heightMeasureSpec, int widthMeasureSpec) {
        // Only the slim and wide designs inset the background horizontally, by a sixth of the
        // width, and only wide also insets it vertically, by a sixth of the height. For example,
        // width 120 and height 60 on the wide design give margins 20, 10, 20, 10; the default
        // design keeps 0.
        int marginH = 0;
        int marginV = 0;

        if (switchDesign == DESIGN_SLIM || switchDesign == DESIGN_WIDE) {
            marginH = View.MeasureSpec.getSize(widthMeasureSpec) / 6;
        }

        if (switchDesign == DESIGN_WIDE) {
            marginV = View.MeasureSpec.getSize(heightMeasureSpec) / 6;
        }

        LayoutParams backgroundLayoutParams = ((LayoutParams) backgroundImage.getLayoutParams());
        backgroundLayoutParams.setMargins(marginH, marginV, marginH, marginV);
    }

    private void setToggleMargins(int heightMeasureSpec) {
        // Only the default design insets the toggle, on all sides, by a sixth of the height: 48 px
        // gives 8. A height size of 0 uses 2 dp instead, and other designs get 0.
        int margin = 0;
        if (switchDesign == DESIGN_DEFAULT) {

            if (View.MeasureSpec.getSize(heightMeasureSpec) > 0) {
                margin = View.MeasureSpec.getSize(heightMeasureSpec) / 6;
            } else {
                margin = (int) DisplayUtils.dpToPx(getContext(), 2.0f);
            }
        }
        LayoutParams toggleLayoutParams = ((LayoutParams) toggleImage.getLayoutParams());
        toggleLayoutParams.setMargins(margin, margin, margin, margin);
    }

    public void updateDrawables() {

        // For each of the background, the toggle background and the toggle image: if a drawable is
        // already set, a two-layer TransitionDrawable cross-fades from it to the subclass's
        // current one over TRANSITION_DURATION. On first use the new drawable is set directly.
        Drawable currentBkgDrawable = getSwitchCurrentBkgDrawable();
        Drawable currentToggleDrawable = getSwitchCurrentToggleDrawable();
        Drawable currentToggleBkgDrawable = getSwitchCurrentToggleBkgDrawable();

        if (backgroundImage.getDrawable() != null) {
            // When the old drawable is itself a transition, its layer 1 (the last target) is
            // taken, so transitions never nest more than one level deep.
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
                    backgroundImage.getDrawable() instanceof TransitionDrawable ? ((TransitionDrawable) backgroundImage.getDrawable()).getDrawable(1) : backgroundImage.getDrawable(),
                    currentBkgDrawable
            });

            drawable.setCrossFadeEnabled(true);
            backgroundImage.setImageDrawable(drawable);
            drawable.startTransition(TRANSITION_DURATION);
        } else {
            backgroundImage.setImageDrawable(currentBkgDrawable);
        }

        if (toggleImage.getBackground() != null) {
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
                    toggleImage.getBackground() instanceof TransitionDrawable ? ((TransitionDrawable) toggleImage.getBackground()).getDrawable(1) : toggleImage.getBackground(),
                    currentToggleBkgDrawable
            });

            drawable.setCrossFadeEnabled(true);
            toggleImage.setBackground(drawable);
            drawable.startTransition(TRANSITION_DURATION);
        } else {
            toggleImage.setBackground(currentToggleBkgDrawable);
        }

        if (toggleImage.getDrawable() != null) {
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{
                    toggleImage.getDrawable() instanceof TransitionDrawable ? ((TransitionDrawable) toggleImage.getDrawable()).getDrawable(1) : toggleImage.getDrawable(),
                    currentToggleDrawable
            });

            drawable.setCrossFadeEnabled(true);
            toggleImage.setImageDrawable(drawable);
            drawable.startTransition(TRANSITION_DURATION);
        } else {
            toggleImage.setImageDrawable(currentToggleDrawable);
        }

        // Alpha is refreshed last, so every drawable update also reflects the enabled state.
        updateAlpha();

    }

    public boolean isForceAspectRatio() {
        return forceAspectRatio;
    }

    public void clearRule(RelativeLayout.LayoutParams params, int rule) {
        // removeRule exists from API 17; on older versions, adding the rule with anchor 0 clears
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.removeRule(rule);
        } else {
            params.addRule(rule, 0);
        }
    }

    public void clearRules(RelativeLayout.LayoutParams params, int[] rules) {
        for (int rule : rules) {
            clearRule(params, rule);
        }
    }

    public void updateAlpha() {
        setAlpha(enabled ? ENABLED_ALPHA : DISABLED_ALPHA);
    }

    public void initViews() {

        // Clearing first lets setSwitchDesign call this again without stacking a second inflated
        // layout.
        removeAllViews();

        // Created once and reused across re-inflations; CHANGING is enabled so layout changes such
        // as margin updates animate with fast-out-slow-in easing.
        if (layoutTransition == null) {
            layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(TRANSITION_DURATION);
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            layoutTransition.setInterpolator(LayoutTransition.CHANGING, new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only the slim design has its own layout; default and wide share the standard one. Both
        // layouts must provide the three ids looked up below, with the toggle as a SquareImageView
        // and the container as a RelativeLayout, or the casts fail.
        inflater.inflate(switchDesign == DESIGN_SLIM ? R.layout.switch_view_slim : R.layout.switch_view, this, true);

        toggleImage = (SquareImageView) findViewById(R.id.rm_switch_view_toggle);
        backgroundImage = (ImageView) findViewById(R.id.rm_switch_view_bkg);
        container = (RelativeLayout) findViewById(R.id.rm_switch_view_container);

        // The same transition is set on this view and on the inflated container, so both levels
        // animate changes.
        setLayoutTransition(layoutTransition);
        container.setLayoutTransition(layoutTransition);
    }

    public int getSwitchDesign() {
        return switchDesign;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onClick(View v) {

        // Clicks are ignored while disabled; toggle does nothing unless a subclass overrides it.
        if (enabled) {
            toggle();
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Removing itself first makes the measure call happen once per registration;
        // setSwitchDesign registers the listener again.
        removeOnLayoutChangeListener(this);
        measure(getMeasuredWidth(), getMeasuredHeight());

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The first pass measures with the incoming specs. The specs are then rewritten, and a
        // second pass at the end applies them with the new margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A non-exact width becomes exactly the standard width when it is unspecified, or when
        // at-most allows more than the standard. For example, standard 50 under at-most 200
        // becomes exactly 50, while under at-most 40 the spec stays at-most 40.
        if (widthMode != MeasureSpec.EXACTLY) {

            int toggleWidth = getSwitchStandardWidth();

            if (widthMode == MeasureSpec.UNSPECIFIED || (widthMode == MeasureSpec.AT_MOST && toggleWidth < View.MeasureSpec.getSize(widthMeasureSpec))) {
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(toggleWidth, MeasureSpec.EXACTLY);
            }
        }

        // Same rule for the height, using the standard height.
        if (heightMode != MeasureSpec.EXACTLY) {

            int toggleHeight = getSwitchStandardHeight();

            if (heightMode == MeasureSpec.UNSPECIFIED || (heightMode == MeasureSpec.AT_MOST && toggleHeight < View.MeasureSpec.getSize(heightMeasureSpec))) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(toggleHeight, MeasureSpec.EXACTLY);
            }
        }

        // With a forced ratio, the height size becomes the width divided by the ratio and keeps
        // its mode: width 100 with ratio 2 gives 50. Otherwise the height is only capped at the
        // width, so width 40 and height 60 become 40 by 40.
        if (forceAspectRatio) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (View.MeasureSpec.getSize(widthMeasureSpec) / getSwitchAspectRatio()), View.MeasureSpec.getMode(heightMeasureSpec));
        } else {
            if (View.MeasureSpec.getSize(widthMeasureSpec) < View.MeasureSpec.getSize(heightMeasureSpec)) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getMode(heightMeasureSpec));
            }
        }

        // Margins come from the final specs and must be set before the second super.onMeasure, so
        // the children are measured with them.
        setSwitchMargins(heightMeasureSpec, widthMeasureSpec);
        setToggleMargins(heightMeasureSpec);

        onMeasureDone();

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {

        // Expects the Bundle written by onSaveInstanceState. A missing key falls back to enabled
        // true, forced ratio true and the default design. Only the fields are assigned here; views
        // and drawables are not rebuilt.
        Bundle bundle = (Bundle) state;

        super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_DATA));

        enabled = bundle.getBoolean(KEY_ENABLED, true);
        forceAspectRatio = bundle.getBoolean(KEY_FORCE_ASPECT_RATIO, true);
        switchDesign = bundle.getInt(KEY_DESIGN, DESIGN_DEFAULT);

    }

    @Override
    public Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();

        bundle.putParcelable(KEY_SUPER_DATA, super.onSaveInstanceState());
        bundle.putBoolean(KEY_ENABLED, enabled);
        bundle.putBoolean(KEY_FORCE_ASPECT_RATIO, forceAspectRatio);
        bundle.putInt(KEY_DESIGN, switchDesign);

        return bundle;
    }

    private void onMeasureDone() {

    }

    @Override
    public void setEnabled(boolean enabled) {

        // Only a real change refreshes the drawables, which also updates the alpha.
        if (this.enabled != enabled) {

            this.enabled = enabled;
            updateDrawables();
        }

    }

    /**
     * Specify if the aspect ratio of this switch should be the default one and fixed, or free.
     *
     * @param forceAspectRatio Set to true to prohibit the switch from being re-sized when measuring.
     */
    public void setForceAspectRatio(boolean forceAspectRatio) {

        // Only a change triggers updateDrawables; the ratio itself is applied at the next measure.
        if (forceAspectRatio != this.forceAspectRatio) {

            this.forceAspectRatio = forceAspectRatio;
            updateDrawables();
        }

    }

    public void setSwitchDesign(int switchDesign) {

        // A new design re-inflates the children and sets drawables on them. The listener is added
        // on every call, so the next layout triggers one re-measure.
        if (switchDesign != this.switchDesign) {
            this.switchDesign = switchDesign;
            initViews();
            updateDrawables();
        }
        addOnLayoutChangeListener(this);
    }

}
