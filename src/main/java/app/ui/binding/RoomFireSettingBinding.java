/*
 * Holds typed references to the views of the slice_room_fire_setting layout, a FrameLayout root
 * holding a LinearLayout and three TextViews. inflate builds the tree and passes it to bind, which
 * checks each child by ID and fills the fields through the private constructor. The root itself is
 * exposed twice, as getRoot and as fireFrame, because bind gets fireFrame by casting rootView
 * rather than by a lookup.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RoomFireSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerView;

    /**
     * Same object as rootView; it has no lookup or null check of its own.
     */
    @NonNull
    public final FrameLayout fireFrame;

    @NonNull
    public final TextView clearFireView;

    @NonNull
    public final TextView closeFireView;

    @NonNull
    public final TextView openFireView;

    private RoomFireSettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerView,
                                   @NonNull FrameLayout fireFrame, @NonNull TextView clearFireView,
                                   @NonNull TextView closeFireView, @NonNull TextView openFireView) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.fireFrame = fireFrame;
        this.clearFireView = clearFireView;
        this.closeFireView = closeFireView;
        this.openFireView = openFireView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the result unattached.
     */
    @NonNull
    public static RoomFireSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFireSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_fire_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFireSettingBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            // Cast here, after ll_container is found. A root that is not a FrameLayout throws
            // ClassCastException at this line, before the three TextView lookups run.
            FrameLayout fireFrame1 = (FrameLayout) rootView;

            // The remaining lookups run in order. If tv_clear_fire is found but tv_close_fire is
            // not, id holds R.id.tv_close_fire at the break and the exception names it.
            id = R.id.tv_clear_fire;
            TextView clearFireView = rootView.findViewById(id);
            if (clearFireView == null) {
                break missingId;
            }

            id = R.id.tv_close_fire;
            TextView closeFireView = rootView.findViewById(id);
            if (closeFireView == null) {
                break missingId;
            }

            id = R.id.tv_open_fire;
            TextView openFireView = rootView.findViewById(id);
            if (openFireView == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field, giving the same instance as
            // fireFrame1.
            return new RoomFireSettingBinding((FrameLayout) rootView, containerView, fireFrame1, clearFireView,
                    closeFireView, openFireView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
