/*
 * Two-state switch built on RMAbstractSwitch: getTypedArrayResource names the attribute set, and
 * setupSwitchCustomAttributes reads colours and the checked flag from it, then calls initSwitch to
 * place the knob and refresh the drawables. The drawable getters build a new GradientDrawable on
 * each call from the current checked flag, so colours always follow the state. setChecked is the
 * single place the state changes, and setState and toggle both route through it.
 */
package com.telvavan.yindui.userCenter.view.swtich;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;

import app.view.DisplayUtils;

/**
 * Two-state switch: a rounded track with a round knob that sits right when checked and left when
 * not. Listeners hear each change of the checked state.
 */
public class RMSwitch extends RMAbstractSwitch {

    /**
     * Integer forms of the checked flag used by getState and setState; any value other than
     * STATE_ON counts as off.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RMSwitch switchView, boolean isChecked);
    }

    /**
     * Single source of the switch state; the knob side and every drawable colour are derived from
     * it.
     */
    private boolean checked;
    private int bkgCheckedColor;
    private int bkgNotCheckedColor;
    private int toggleCheckedColor;
    private int toggleNotCheckedColor;
    private OnCheckedChangeListener onCheckedChangeListener;

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setupSwitchCustomAttributes(TypedArray typedArray) {
        // forceAspectRatio and enabled default to true, and checked to false, when the layout
        // leaves them out.
        forceAspectRatio = typedArray.getBoolean(R.styleable.RMSwitch_switchForceAspectRatio, true);
        enabled = typedArray.getBoolean(R.styleable.RMSwitch_switchEnabled, true);
        checked = typedArray.getBoolean(R.styleable.RMSwitch_switchChecked, false);
        // These fallback colours apply only when the attribute is absent; both knob colours
        // default to white.
        bkgCheckedColor = typedArray.getColor(R.styleable.RMSwitch_switchBkgCheckedColor, Color.parseColor("#FF7A5CFF"));
        bkgNotCheckedColor = typedArray.getColor(R.styleable.RMSwitch_switchBkgNotCheckedColor, Color.parseColor("#FFDDDDDD"));
        toggleCheckedColor = typedArray.getColor(R.styleable.RMSwitch_switchToggleCheckedColor, Color.WHITE);
        toggleNotCheckedColor = typedArray.getColor(R.styleable.RMSwitch_switchToggleNotCheckedColor, Color.WHITE);
        // initSwitch runs last so the knob side and drawables use the values just read.
        initSwitch();
    }

    @Override
    public int getSwitchStandardWidth() {
        // The standard size is 48 x 28 dp converted to pixels; getSwitchAspectRatio returns the
        // same 48/28, about 1.71, and the two must change together.
        return (int) DisplayUtils.dpToPx(getContext(), 48f);
    }

    @Override
    public int getSwitchStandardHeight() {
        return (int) DisplayUtils.dpToPx(getContext(), 28f);
    }

    @Override
    public float getSwitchAspectRatio() {
        return 48f / 28f;
    }

    @Override
    public void initSwitch() {
        updateToggleSide();
        updateDrawables();
    }

    @Override
    public Drawable getSwitchCurrentBkgDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        // A 14 dp radius is half the 28 dp standard height, which gives fully rounded ends at the
        // standard size.
        drawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), 14f));
        drawable.setColor(checked ? bkgCheckedColor : bkgNotCheckedColor);
        return drawable;
    }

    @Override
    public Drawable getSwitchCurrentToggleDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(checked ? toggleCheckedColor : toggleNotCheckedColor);
        return drawable;
    }

    @Override
    public Drawable getSwitchCurrentToggleBkgDrawable() {
        // A transparent oval behind the knob, so only the knob colour shows.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.TRANSPARENT);
        return drawable;
    }

    @Override
    public int[] getTypedArrayResource() {
        return R.styleable.RMSwitch;
    }

    @Override
    public int getState() {
        return checked ? STATE_ON : STATE_OFF;
    }

    @Override
    public void setState(int state) {
        // Any value other than STATE_ON, such as 5 or -1, turns the switch off.
        setChecked(state == STATE_ON);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Moves the knob and recolours the track; listeners hear it only when the state changes.
     */
    @Override
    public void setChecked(boolean checked) {
        // The early return keeps a repeated setChecked(true) from relaying out the knob or calling
        // the listener a second time.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        updateToggleSide();
        updateDrawables();
        // The listener runs after the knob and drawables are updated and gets the new value; with
        // no listener set, this step is skipped.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Only one listener is held: a new call replaces the previous one, and null removes it.
     */
    public void setOnSwitchChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void updateToggleSide() {
        // While toggleImage is null nothing is moved, but the checked flag still holds the state.
        if (toggleImage == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toggleImage.getLayoutParams();
        // Both side rules are cleared first, because addRule on the other side would leave the old
        // rule in place and pull the knob both ways.
        clearRules(params, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_RIGHT});
        params.addRule(checked ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        // Setting the params back makes the view lay out again, so the knob moves.
        toggleImage.setLayoutParams(params);
    }
}
