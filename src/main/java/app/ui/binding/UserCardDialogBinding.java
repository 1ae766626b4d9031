/*
 * Binds the user-card dialog layout to its root FrameLayout and the UserCardView inside it.
 * inflate builds the layout without attaching it, then bind looks up the card view and stops at
 * once if it is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.UserCardView;

import androidx.viewbinding.ViewBinding;

public final class UserCardDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final UserCardView userCardView;

    private UserCardDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull UserCardView userCardView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.userCardView = userCardView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardDialogBinding bind(@NonNull View rootView) {
        // The root itself becomes the frameLayout field, so frameLayout and getRoot return the
        // same view. A root that is not a FrameLayout fails here with a ClassCastException.
        FrameLayout frameLayout = (FrameLayout) rootView;

        UserCardView userCardView = rootView.findViewById(R.id.user_card_view);
        // A missing card view throws with the view's resource name in the message, so no binding
        // is ever built with a null card view.
        if (userCardView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.user_card_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new UserCardDialogBinding((FrameLayout) rootView, frameLayout, userCardView);
    }

    @NonNull
    public static UserCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but leaves adding the view to the step
        // below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_user_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
