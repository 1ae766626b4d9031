package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for a layout with no child lookups. The root itself is exposed as contentView.
 */
public final class SliceBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final ConstraintLayout rootView;

    @OooO0o0.o0000O0_2
    public final ConstraintLayout contentView;

    private SliceBinding(@OooO0o0.o0000O0_2 ConstraintLayout rootView,
            @OooO0o0.o0000O0_2 ConstraintLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @OooO0o0.o0000O0_2
    public ConstraintLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static SliceBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static SliceBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_slice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static SliceBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Checked here because a cast lets null through, so without this check a binding with null
        // fields would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentView and rootView are the same object. A root other than ConstraintLayout throws
        // ClassCastException here.
        ConstraintLayout contentView = (ConstraintLayout) rootView;

        return new SliceBinding((ConstraintLayout) rootView, contentView);
    }
}
