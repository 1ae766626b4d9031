/*
 * Typed view holder for the item_voice_recommend_banner layout: a FrameLayout root holding one
 * Banner view from the banner library. inflate builds the tree and passes it to bind. bind
 * requires the banner_view child and throws a NullPointerException naming that ID if it is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;

public final class VoiceRecommendBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner banner;

    private VoiceRecommendBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecommendBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching is done below so the returned root is
        // the layout itself, not the parent.
        View root = inflater.inflate(R.layout.item_voice_recommend_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecommendBannerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the break runs only when banner_view is absent, so id is always
        // R.id.banner_view when the message is built.
        missingId:
        {
            id = R.id.banner_view;
            Banner banner = rootView.findViewById(id);
            if (banner != null) {
                // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
                return new VoiceRecommendBannerBinding((FrameLayout) rootView, banner);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
