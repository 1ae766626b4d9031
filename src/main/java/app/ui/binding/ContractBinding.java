/*
 * Wraps R.layout.activity_contract: a LinearLayout root holding a RecyclerView and a BaseToolBar,
 * both resolved in bind and exposed as final fields. Both inflate overloads end in bind, which
 * throws a NullPointerException naming the first ID it cannot find, so a ContractBinding exists
 * only when both views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

public final class ContractBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    private ContractBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContractBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and its root layout params are not
        // applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself; the parent only
        // shapes its layout params. Attaching is left to the check below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // The recycler view is checked before the toolbar, so if both are absent the exception
        // names R.id.recycler_view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ContractBinding((LinearLayout) rootView, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
