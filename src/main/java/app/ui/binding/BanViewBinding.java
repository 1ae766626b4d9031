/*
 * Wraps a layout whose root is a frame holding two images and gives typed access to the root and
 * both images. The inflate overloads build the view tree and hand it to bind. bind looks up each
 * child by ID and either returns a filled binding or throws naming the first absent ID. An
 * instance never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class BanViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * Same object as root, because bind passes the cast root view for both.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView rightImage;

    private BanViewBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
                           @NonNull ImageView backImage, @NonNull ImageView rightImage) {
        this.root = root;
        this.container = container;
        this.backImage = backImage;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BanViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BanViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, and attaching is
        // done by hand below. So when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.include_ban_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BanViewBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException rather than with the missing-ID error.
        FrameLayout container = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.iv_ban_back;
            ImageView backImage = rootView.findViewById(R.id.iv_ban_back);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.iv_ban_right;
            ImageView rightImage = rootView.findViewById(R.id.iv_ban_right);
            if (rightImage == null) {
                break missingId;
            }

            return new BanViewBinding((FrameLayout) rootView, container, backImage, rightImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
