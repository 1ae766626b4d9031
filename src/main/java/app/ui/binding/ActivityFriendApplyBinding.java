package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;

import o0000OOO.OooOOO0_2;

/**
 * The layout root is itself the only bound view, so rootView and frameLayout always refer to the
 * same object.
 */
public final class ActivityFriendApplyBinding implements OooOOO0_2 {
    @o0000O0_2
    private final FrameLayout rootView;

    @o0000O0_2
    public final FrameLayout frameLayout;

    private ActivityFriendApplyBinding(@o0000O0_2 FrameLayout rootView,
            @o0000O0_2 FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @o0000O0_2
    @Override
    public FrameLayout OooO00o() {
        return rootView;
    }

    @o0000O0_2
    public static ActivityFriendApplyBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static ActivityFriendApplyBinding inflate(@o0000O0_2 LayoutInflater inflater,
            @o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_friend_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static ActivityFriendApplyBinding bind(@o0000O0_2 View rootView) {
        // Checked explicitly because no findViewById call follows that would otherwise fail on
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) rootView;

        return new ActivityFriendApplyBinding((FrameLayout) rootView, frameLayout);
    }
}
