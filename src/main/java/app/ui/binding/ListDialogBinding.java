/*
 * Holds the views of the dialog_list layout: a container, a ListView, a cancel text view and the
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind resolves the three
 * id-based children in order and stops at the first absent one, throwing with that id's name. The
 * root is exposed twice, through getRoot and as contentRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ListDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ListView lvContentDialog;

    /**
     * Same object as rootView; bind takes it from the root itself rather than from an id lookup,
     * so it can never be missing.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final TextView tvCancelDialog;

    private ListDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull ListView lvContentDialog, @NonNull RelativeLayout contentRoot,
            @NonNull TextView tvCancelDialog) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.lvContentDialog = lvContentDialog;
        this.contentRoot = contentRoot;
        this.tvCancelDialog = tvCancelDialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the dialog's own RelativeLayout root;
        // attaching, if asked, happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.lv_content_dialog;
            ListView lvContentDialog = rootView.findViewById(R.id.lv_content_dialog);
            if (lvContentDialog == null) {
                break missingId;
            }

            // Taken from the root itself, so id is not updated and this step cannot break out of
            // the block.
            RelativeLayout contentRoot = (RelativeLayout) rootView;

            id = R.id.tv_cancel_dialog;
            TextView tvCancelDialog = rootView.findViewById(R.id.tv_cancel_dialog);
            if (tvCancelDialog == null) {
                break missingId;
            }

            return new ListDialogBinding((RelativeLayout) rootView, llContainer, lvContentDialog,
                    contentRoot, tvCancelDialog);
        }
        // id still holds the failing lookup's id, e.g. ll_container if the first lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
