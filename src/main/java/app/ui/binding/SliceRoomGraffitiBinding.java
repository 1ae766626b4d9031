/*
 * Binds the slice_room_graffiti layout, whose root is a GraffitiPanelView with no bound children.
 * graffitiPanel and rootView are the same object, so getRoot and the public field give the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiPanelView;

import java.util.Objects;

public final class SliceRoomGraffitiBinding implements ViewBinding {
    @NonNull
    private final GraffitiPanelView rootView;

    @NonNull
    public final GraffitiPanelView graffitiPanel;

    /**
     * Private; bind passes the same view for both parameters.
     */
    private SliceRoomGraffitiBinding(@NonNull GraffitiPanelView rootView,
                                     @NonNull GraffitiPanelView graffitiPanel) {
        this.rootView = rootView;
        this.graffitiPanel = graffitiPanel;
    }

    @Override
    @NonNull
    public GraffitiPanelView getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomGraffitiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomGraffitiBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false. A non-null parent
        // only supplies layout params; attaching is done below if requested.
        View root = inflater.inflate(R.layout.slice_room_graffiti, parent, false);
        // Precondition: parent is non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomGraffitiBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before the cast.
        Objects.requireNonNull(rootView, "rootView");

        // The root must be a GraffitiPanelView or a subclass, or this cast throws
        // ClassCastException.
        GraffitiPanelView graffitiPanel = (GraffitiPanelView) rootView;
        return new SliceRoomGraffitiBinding(
            (GraffitiPanelView) rootView, graffitiPanel);
    }
}
