package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import binding.ViewBinding;

/**
 * Binding for the item_contract_wait_process_no_data layout. Both fields are non-null once bind
 * returns.
 */
public final class ItemContractWaitProcessNoDataBinding implements ViewBinding {
    @Annotations.NonNull
    private final RelativeLayout root;

    @Annotations.NonNull
    public final TextView noData;

    @Annotations.NonNull
    public final TextView title;

    private ItemContractWaitProcessNoDataBinding(@Annotations.NonNull RelativeLayout rootView, @Annotations.NonNull TextView noData, @Annotations.NonNull TextView title) {
        this.root = rootView;
        this.noData = noData;
        this.title = title;
    }

    @Override
    @Annotations.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @Annotations.NonNull
    public static ItemContractWaitProcessNoDataBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static ItemContractWaitProcessNoDataBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_contract_wait_process_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    public static ItemContractWaitProcessNoDataBinding bind(@Annotations.NonNull View rootView) {
        int id;
        // Lookups run in order and stop at the first missing view, leaving its id in id for the
        // message.
        missingId: {
            id = R.id.tv_no_data;
            TextView noData = rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ItemContractWaitProcessNoDataBinding((RelativeLayout) rootView, noData, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
