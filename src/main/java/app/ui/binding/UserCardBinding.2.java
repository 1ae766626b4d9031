package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.UserCardView;

import o0000OOO.OooOOO0_2;

/**
 * Holds the views of dialog_user_card. The root doubles as the frameLayout field, so both fields
 * refer to one view.
 */
public final class UserCardBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final FrameLayout frameLayout;

    @OooO0o0.o0000O0_2
    public final UserCardView userCardView;

    private UserCardBinding(@OooO0o0.o0000O0_2 FrameLayout rootView, @OooO0o0.o0000O0_2 FrameLayout frameLayout,
            @OooO0o0.o0000O0_2 UserCardView userCardView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.userCardView = userCardView;
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static UserCardBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // The root must be a FrameLayout, otherwise this cast throws ClassCastException before any
        // child lookup runs.
        FrameLayout frameLayout = (FrameLayout) rootView;

        UserCardView userCardView = rootView.findViewById(R.id.user_card_view);
        if (userCardView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.user_card_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new UserCardBinding((FrameLayout) rootView, frameLayout, userCardView);
    }

    @OooO0o0.o0000O0_2
    public static UserCardBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static UserCardBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding happens below, so a null parent with
        // attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
