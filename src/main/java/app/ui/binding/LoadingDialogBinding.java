/*
 * Binds the dialog_loading layout, a FrameLayout root holding one LottieAnimationView, so callers
 * reach the animation view through a field. inflate creates the tree detached and adds it to the
 * parent on request. bind looks up the animation view, or throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The single required child; bind throws rather than return a binding without it.
     */
    @NonNull
    public final LottieAnimationView animationAudio;

    private LoadingDialogBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animationAudio) {
        this.rootView = rootView;
        this.animationAudio = animationAudio;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root that bind casts; the
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.animation_audio;
            LottieAnimationView animationAudio = rootView.findViewById(R.id.animation_audio);
            if (animationAudio == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a FrameLayout.
            return new LoadingDialogBinding((FrameLayout) rootView, animationAudio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
