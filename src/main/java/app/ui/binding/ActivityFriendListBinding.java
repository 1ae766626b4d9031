package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;

import o0000OOO.OooOOO0_2;

/**
 * Binds the activity_friend_list layout. rootView and frameLayout always refer to the same root
 * object.
 */
public final class ActivityFriendListBinding implements OooOOO0_2 {
    @o0000O0_2
    private final FrameLayout rootView;

    @o0000O0_2
    public final FrameLayout frameLayout;

    @o0000O0_2
    public final ImageView ivBg;

    private ActivityFriendListBinding(@o0000O0_2 FrameLayout rootView,
            @o0000O0_2 FrameLayout frameLayout,
            @o0000O0_2 ImageView ivBg) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivBg = ivBg;
    }

    @o0000O0_2
    @Override
    public FrameLayout OooO00o() {
        return rootView;
    }

    @o0000O0_2
    public static ActivityFriendListBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static ActivityFriendListBinding inflate(@o0000O0_2 LayoutInflater inflater,
            @o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static ActivityFriendListBinding bind(@o0000O0_2 View rootView) {
        // The cast runs before the lookup, so a root of the wrong type fails with
        // ClassCastException before iv_bg is checked. A null root passes this cast and fails at
        // findViewById.
        FrameLayout frameLayout = (FrameLayout) rootView;

        String missingId;
        // Unlike the other bindings, the name is resolved at the point of the miss, so only a
        // String crosses the break.
        missingId: {
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                missingId = rootView.getResources().getResourceName(R.id.iv_bg);
                break missingId;
            }
            return new ActivityFriendListBinding((FrameLayout) rootView, frameLayout, ivBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
