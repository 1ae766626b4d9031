/*
 * Gives typed access to the room join-effect panel: a container layout, the effects frame and the
 * change-effects text. inflate creates the layout and passes it to bind. bind finds the two child
 * IDs and builds the holder, throwing with the missing ID when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class SliceRoomJoinEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Not looked up by ID: bind assigns the root view itself, so effectsLayout and getRoot()
     * return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout effectsLayout;
    @NonNull
    public final TextView changeEffectsText;

    private SliceRoomJoinEffectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerLayout, @NonNull FrameLayout effectsLayout, @NonNull TextView changeEffectsText) {
        this.root = rootView;
        this.containerLayout = containerLayout;
        this.effectsLayout = effectsLayout;
        this.changeEffectsText = changeEffectsText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SliceRoomJoinEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomJoinEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but attachToRoot is false; attaching is done below
        // only when requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_join_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomJoinEffectBinding bind(@NonNull View rootView) {
        int id = R.id.ll_container;
        LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
        if (containerLayout != null) {
            // The root is reused as effectsLayout without a lookup, so id is not changed here and
            // still points at ll_container until the next step.
            FrameLayout effectsLayout = (FrameLayout) rootView;
            id = R.id.tv_change_effects;
            TextView changeEffectsText = (TextView) rootView.findViewById(id);
            if (changeEffectsText != null) {
                return new SliceRoomJoinEffectBinding((FrameLayout) rootView, containerLayout, effectsLayout, changeEffectsText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
