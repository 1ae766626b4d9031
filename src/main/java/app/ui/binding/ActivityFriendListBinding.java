/*
 * Gives typed access to the activity_friend_list layout: a FrameLayout root plus the required
 * ImageView iv_bg. inflate builds the tree and hands it to bind. bind finds iv_bg under the root
 * and either returns the binding or throws a NullPointerException naming the absent id.
 * frameLayout and getRoot return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ActivityFriendListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivBg;

    private ActivityFriendListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivBg) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivBg = ivBg;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendListBinding bind(@NonNull View rootView) {
        // The root is cast before the lookup, so a layout whose root is not a FrameLayout fails
        // with ClassCastException before iv_bg is checked.
        FrameLayout frameLayout = (FrameLayout) rootView;

        String missingId;
        // Breaking out of this labeled block skips the return and lands on the throw below, with
        // missingId already holding the resource name.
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
