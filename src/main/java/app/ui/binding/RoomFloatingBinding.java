/*
 * Typed view holder for the view_room_floating layout: a RelativeLayout root with a close
 * ImageView, an OvalImageView and a WaveView. inflate builds the tree, adds it to the parent only
 * when attachToParent is true, and hands it to bind. bind looks the three children up in the order
 * close, head, wave. It stops at the first absent one and throws a NullPointerException naming
 * that ID; otherwise it returns an instance whose fields point at the found views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.lantaren.view.WaveView;

import androidx.viewbinding.ViewBinding;

public final class RoomFloatingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final OvalImageView headImage;

    @NonNull
    public final WaveView waveView;

    private RoomFloatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton, @NonNull OvalImageView headImage, @NonNull WaveView waveView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headImage = headImage;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return the parent, not the layout root. Attaching
        // separately keeps parent-based LayoutParams while bind still receives the layout root
        // itself.
        View root = inflater.inflate(R.layout.view_room_floating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFloatingBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup fall through to one shared error path. For example, a
        // layout lacking id_wave_view leaves id set to R.id.id_wave_view, and the exception names
        // it.
        missingId:
        {
            id = R.id.id_iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton != null) {
                id = R.id.id_iv_head;
                OvalImageView headImage = rootView.findViewById(id);
                if (headImage != null) {
                    id = R.id.id_wave_view;
                    WaveView waveView = rootView.findViewById(id);
                    if (waveView != null) {
                        return new RoomFloatingBinding((RelativeLayout) rootView, closeButton, headImage, waveView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
