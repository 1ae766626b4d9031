/*
 * Holds direct references to the two children of the item_play layout, an ImageView and a
 * TextView, under a RelativeLayout root. inflate creates the layout from resources and hands its
 * root to bind. bind can also be called on a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkedIcon;

    @NonNull
    public final TextView contentText;

    private PlayItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkedIcon,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.checkedIcon = checkedIcon;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from. The root's own
        // layout attributes are then not applied, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in field order and stop at the first null. If both ids are absent, the error
        // names the item_checked id, because id still holds it.
        missingId: {
            id = R.id.item_checked;
            ImageView checkedIcon = rootView.findViewById(id);
            if (checkedIcon == null) {
                break missingId;
            }

            id = R.id.item_content_tv;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // The root's class is not checked until this cast. A root of another type passes both
            // lookups and then fails with ClassCastException.
            return new PlayItemBinding((RelativeLayout) rootView, checkedIcon, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
