/*
 * Binds the item_title_text_holder layout: a LinearLayout root holding a PAGView and a title
 * TextView, both exposed as public final fields. inflate produces the root, and bind resolves the
 * two children by id, throwing a NullPointerException with the resource name of whichever is
 * missing first.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class TitleTextHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up under id pag; PAGView comes from the libpag library.
     */
    @NonNull
    public final PAGView pag;
    @NonNull
    public final TextView tvTitle;

    private TitleTextHolderBinding(@NonNull LinearLayout rootView, @NonNull PAGView pag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.pag = pag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleTextHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached; attaching follows only on
        // request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_title_text_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleTextHolderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        // If pag is missing, tv_title is never searched and the error names pag.
        missingId: {
            id = R.id.pag;
            PAGView pag = (PAGView) rootView.findViewById(id);
            if (pag == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after both lookups have succeeded.
            return new TitleTextHolderBinding((LinearLayout) rootView, pag, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
