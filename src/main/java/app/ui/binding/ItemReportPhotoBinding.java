/*
 * Wraps an inflated report-photo list item so callers reach its error overlay, image and progress
 * text through typed fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the three child views in a fixed order and builds the
 * holder. bind can also be called directly on a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ItemReportPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout errorLayout;
    @NonNull
    public final ImageView picImage;
    @NonNull
    public final TextView progressText;

    private ItemReportPhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorLayout, @NonNull ImageView picImage, @NonNull TextView progressText) {
        this.root = rootView;
        this.errorLayout = errorLayout;
        this.picImage = picImage;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that match it; false
        // keeps it from attaching, so attaching happens below and only when asked, and a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_report_photo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportPhotoBinding bind(@NonNull View rootView) {
        // id holds the last ID tried, so when a lookup returns null the message below names that
        // first missing view; e.g. if fl_error and iv_pic are found but tv_progress is not, the
        // exception reports tv_progress.
        int id = R.id.fl_error;
        FrameLayout errorLayout = (FrameLayout) rootView.findViewById(id);
        if (errorLayout != null) {
            id = R.id.iv_pic;
            ImageView picImage = (ImageView) rootView.findViewById(id);
            if (picImage != null) {
                id = R.id.tv_progress;
                TextView progressText = (TextView) rootView.findViewById(id);
                if (progressText != null) {
                    return new ItemReportPhotoBinding((FrameLayout) rootView, errorLayout, picImage, progressText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
