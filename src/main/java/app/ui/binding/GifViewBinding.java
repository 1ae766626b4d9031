/*
 * Holds typed references to the views of the view_gif_view layout: a LinearLayout root, an
 * ImageView and a FrameLayout, found once so callers skip repeated lookups. Both inflate overloads
 * build the view tree and hand it to bind, which looks up each child by ID, checks that it exists
 * and calls the private constructor. bind can also be used on a tree that was already inflated. A
 * missing child stops bind with a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class GifViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView triangleView;

    @NonNull
    public final FrameLayout contentView;

    private GifViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView triangleView,
                           @NonNull FrameLayout contentView) {
        this.rootView = rootView;
        this.triangleView = triangleView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GifViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GifViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without adding the view. The add is done below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_gif_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GifViewBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.iv_triangle;
            ImageView triangleView = rootView.findViewById(id);
            if (triangleView == null) {
                break missingId;
            }

            id = R.id.ll_content;
            FrameLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            return new GifViewBinding((LinearLayout) rootView, triangleView, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
