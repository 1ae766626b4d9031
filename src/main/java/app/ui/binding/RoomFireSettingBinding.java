package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import views.RootProvider;

/**
 * Binds slice_room_fire_setting. The three text views are looked up by id, while fireFrame is the
 * root itself.
 */
public final class RoomFireSettingBinding implements RootProvider {
    @Annotations.NeverNull
    private final FrameLayout rootView;

    @Annotations.NeverNull
    public final LinearLayout containerView;

    @Annotations.NeverNull
    public final FrameLayout fireFrame;

    @Annotations.NeverNull
    public final TextView clearFireView;

    @Annotations.NeverNull
    public final TextView closeFireView;

    @Annotations.NeverNull
    public final TextView openFireView;

    private RoomFireSettingBinding(@Annotations.NeverNull FrameLayout rootView, @Annotations.NeverNull LinearLayout containerView,
                                   @Annotations.NeverNull FrameLayout fireFrame, @Annotations.NeverNull TextView clearFireView,
                                   @Annotations.NeverNull TextView closeFireView, @Annotations.NeverNull TextView openFireView) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.fireFrame = fireFrame;
        this.clearFireView = clearFireView;
        this.closeFireView = closeFireView;
        this.openFireView = openFireView;
    }

    @Override
    @Annotations.NeverNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @Annotations.NeverNull
    public static RoomFireSettingBinding inflate(@Annotations.NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NeverNull
    public static RoomFireSettingBinding inflate(@Annotations.NeverNull LayoutInflater inflater, @Annotations.MaybeNull ViewGroup parent,
                                                 boolean attachToParent) {
        // false keeps the returned view as the layout root, which bind casts. Attaching is left to
        // the explicit addView below.
        View root = inflater.inflate(R.layout.slice_room_fire_setting, parent, false);
        // parent may be null only when attachToParent is false. Otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NeverNull
    public static RoomFireSettingBinding bind(@Annotations.NeverNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout containerView = rootView.findViewById(id);
            if (containerView == null) {
                break missingId;
            }

            // fireFrame and getRoot() refer to the same FrameLayout. The cast runs after
            // ll_container is found but before the text views, so a wrong root type fails with
            // ClassCastException at this point.
            FrameLayout fireFrame1 = (FrameLayout) rootView;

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

            return new RoomFireSettingBinding((FrameLayout) rootView, containerView, fireFrame1, clearFireView,
                    closeFireView, openFireView);
        }
        // id is the last one assigned, which is the one whose lookup returned null.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
