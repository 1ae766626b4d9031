/*
 * Turns the item_report_header layout into an object holding typed references to its EditText,
 * RecyclerView and TextView. inflate builds the tree, can add it to a parent, and then calls bind.
 * bind looks up the three children in order and either returns the holder or throws with the name
 * of the first missing id. The LinearLayout root is reachable only through getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ReportHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private ReportHeaderBinding(@NonNull LinearLayout root, @NonNull EditText etContent, @NonNull RecyclerView recyclerViewItem, @NonNull TextView tvContentNum) {
        this.root = root;
        this.etContent = etContent;
        this.recyclerViewItem = recyclerViewItem;
        this.tvContentNum = tvContentNum;
    }

    @NonNull
    public static ReportHeaderBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so the exception below names whichever view was
        // missing first: et_content, then recycler_view_item, then tv_content_num.
        int id = R.id.et_content;
        EditText etContent = (EditText) rootView.findViewById(R.id.et_content);
        if (etContent != null) {
            id = R.id.recycler_view_item;
            RecyclerView recyclerViewItem = (RecyclerView) rootView.findViewById(R.id.recycler_view_item);
            if (recyclerViewItem != null) {
                id = R.id.tv_content_num;
                TextView tvContentNum = (TextView) rootView.findViewById(R.id.tv_content_num);
                if (tvContentNum != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a LinearLayout fails here with ClassCastException.
                    return new ReportHeaderBinding((LinearLayout) rootView, etContent, recyclerViewItem, tvContentNum);
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the root is added to the parent by hand when
        // requested, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_report_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView recyclerViewItem;

    @NonNull
    public final TextView tvContentNum;
}
