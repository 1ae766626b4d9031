package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * The same FrameLayout is held as both the root and contentView. No child lookups are made.
 */
public final class BaseEmptyLayoutBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final FrameLayout contentView;

    private BaseEmptyLayoutBinding(@OooO0o0.o0000O0_2 FrameLayout rootView,
            @OooO0o0.o0000O0_2 FrameLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static BaseEmptyLayoutBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static BaseEmptyLayoutBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_base_emptyl_layout, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static BaseEmptyLayoutBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Checked explicitly because a cast lets null through, so without this check a binding
        // with null fields would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout contentView = (FrameLayout) rootView;

        return new BaseEmptyLayoutBinding((FrameLayout) rootView, contentView);
    }
}
