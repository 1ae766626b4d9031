/*
 * Inflates the slice_room_topic_panel layout and binds its FrameLayout root plus one child of type
 * TopicPanelView. frameLayout is the root cast, not a looked-up child, so it is always the same
 * object as getRoot. bind fails with a named error when the view_topic_panel child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.TopicPanelView;

public final class SliceRoomTopicPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TopicPanelView topicPanel;

    /**
     * Private; bind passes the root twice, once as rootView and once as frameLayout.
     */
    private SliceRoomTopicPanelBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout frameLayout,
                                       @NonNull TopicPanelView topicPanel) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.topicPanel = topicPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomTopicPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomTopicPanelBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value while a non-null parent
        // supplies its layout params.
        View root = inflater.inflate(R.layout.slice_room_topic_panel, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomTopicPanelBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block leads to the error path after a failed lookup.
        missingId: {
            // This cast needs no ID. A non-FrameLayout root throws ClassCastException here, before
            // any lookup.
            FrameLayout frameLayout = (FrameLayout) rootView;

            // view_topic_panel is the only lookup, so any error from this bind names it.
            id = R.id.view_topic_panel;
            // The generic findViewById result is cast to TopicPanelView at assignment, so a view
            // of another type under this ID throws ClassCastException instead of reaching the
            // missing-ID path.
            TopicPanelView topicPanel = rootView.findViewById(id);
            if (topicPanel == null) {
                break missingId;
            }

            return new SliceRoomTopicPanelBinding((FrameLayout) rootView, frameLayout, topicPanel);
        }
        // Resolves the missing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
