/*
 * Binds the no-data variant of the contract wait-process item, holding its relative-layout root
 * plus a no-data text view and a title text view. inflate inflates the layout and defers to bind,
 * which looks up tv_no_data, then tv_title, and throws a NullPointerException naming the first one
 * that is absent, so a returned binding never has a null field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemContractWaitProcessNoDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView noData;

    @NonNull
    public final TextView title;

    private ItemContractWaitProcessNoDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView noData, @NonNull TextView title) {
        this.root = rootView;
        this.noData = noData;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemContractWaitProcessNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractWaitProcessNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent serves only for layout params; attaching happens
        // below when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_contract_wait_process_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContractWaitProcessNoDataBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID of the failed lookup, e.g. R.id.tv_title when only the
        // title is absent.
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

            return new ItemContractWaitProcessNoDataBinding((RelativeLayout) rootView, noData, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
