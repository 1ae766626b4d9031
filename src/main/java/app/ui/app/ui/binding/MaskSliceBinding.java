package app.ui.binding;

import android.view.View;

import com.brarito.echat.R;

import java.util.Objects;

import o0000OOO.OooOOO0_2;

/**
 * Binding for R.layout.slice_mask, whose root is the only bound view.
 */
public final class MaskSliceBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final android.widget.FrameLayout rootView;
    @OooO0o0.o0000O0_2
    public final android.widget.FrameLayout frameLayout;

    private MaskSliceBinding(@OooO0o0.o0000O0_2 android.widget.FrameLayout rootView, @OooO0o0.o0000O0_2 android.widget.FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @OooO0o0.o0000O0_2
    public android.widget.FrameLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static MaskSliceBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static MaskSliceBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater,
                                           @OooO0o0.o0000O0O_2 android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static MaskSliceBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // A null root fails here with a message naming the argument, instead of producing a
        // binding with null fields.
        Objects.requireNonNull(rootView, "rootView");
        // Both fields receive the same FrameLayout. With no child lookups, any FrameLayout root
        // binds, and any other view type throws ClassCastException.
        return new MaskSliceBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView);
    }

}
