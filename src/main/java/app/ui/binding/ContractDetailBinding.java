/*
 * Binds a linear-layout section with a title, an edit text view and a nested recycler view.
 * inflate loads the layout and hands it to bind, which resolves the three children by id in a
 * fixed order and either builds the binding or throws naming the first missing id. The fields are
 * final, so a binding stays tied to the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ContractDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView edit;

    @NonNull
    public final TextView title;

    private ContractDetailBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView, @NonNull TextView edit, @NonNull TextView title) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.edit = edit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contract_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractDetailBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        // id is overwritten before each lookup, so after a break it holds the id that failed; for
        // example, if tv_edit is absent the recycler view lookup has passed, the message names
        // tv_edit, and tv_title is never checked.
        missingId: {
            id = R.id.recycler_view_item;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root cast happens only after all lookups succeed, so a root of another type
            // fails here with ClassCastException.
            return new ContractDetailBinding((LinearLayout) rootView, recyclerView, edit, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
