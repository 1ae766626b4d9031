/*
 * Wraps the dialog_list_item layout, a LinearLayout root holding one TextView, and exposes that
 * text view as a field. inflate creates the view tree detached and adds it to the parent on
 * request. bind then finds the single child by id, or throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class DialogListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child looked up; bind refuses to build the binding without it.
     */
    @NonNull
    public final TextView tvContentDialogItem;

    private DialogListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvContentDialogItem) {
        this.rootView = rootView;
        this.tvContentDialogItem = tvContentDialogItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // but returns the item root itself, which bind needs.
        View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.tv_content_dialog_item;
            TextView tvContentDialogItem = rootView.findViewById(R.id.tv_content_dialog_item);
            if (tvContentDialogItem == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout or this cast throws.
            return new DialogListItemBinding((LinearLayout) rootView, tvContentDialogItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
