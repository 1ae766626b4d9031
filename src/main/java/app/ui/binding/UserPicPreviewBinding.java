/*
 * Binds an image preview screen with a RelativeLayout root: a background image, a FrameLayout
 * container, a position label and a view pager. Both inflate overloads build the tree from the
 * layout resource and pass its root to bind. bind resolves the four children by ID in a fixed
 * order and throws, naming the first missing one, so a returned binding never holds a null view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class UserPicPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field name differs from its ID: bind finds this view under R.id.background.
     */
    @NonNull
    public final ImageView backgroundView;

    @NonNull
    public final FrameLayout flViewPager;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final ViewPager viewPager;

    private UserPicPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundView, @NonNull FrameLayout flViewPager,
            @NonNull TextView tvPosition, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.flViewPager = flViewPager;
        this.tvPosition = tvPosition;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters because attaching happens by hand below;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPicPreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return, leaving id set to the lookup that
        // failed for the error built after the block.
        missingId: {
            id = R.id.background;
            ImageView backgroundView = (ImageView) rootView.findViewById(id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.fl_view_pager;
            FrameLayout flViewPager = (FrameLayout) rootView.findViewById(id);
            if (flViewPager == null) {
                break missingId;
            }

            id = R.id.tv_position;
            TextView tvPosition = (TextView) rootView.findViewById(id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a RelativeLayout; otherwise
            // ClassCastException.
            return new UserPicPreviewBinding((RelativeLayout) rootView, backgroundView,
                    flViewPager, tvPosition, viewPager);
        }
        // Example: if only view_pager is missing, the first three lookups succeed, id ends as
        // R.id.view_pager, and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
