package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * For a layout where only the root is needed. rootView and contentView hold the same FrameLayout.
 */
public final class VerifyOldPhoneBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final FrameLayout contentView;

    private VerifyOldPhoneBinding(@OooO0o0.o0000O0_2 FrameLayout rootView,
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
    public static VerifyOldPhoneBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static VerifyOldPhoneBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the addView below is the only attach.
        View root = inflater.inflate(R.layout.activity_verify_old_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static VerifyOldPhoneBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Needed because the cast below lets null through, so the failure would otherwise surface
        // later, away from its cause.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout contentView = (FrameLayout) rootView;

        return new VerifyOldPhoneBinding((FrameLayout) rootView, contentView);
    }
}
