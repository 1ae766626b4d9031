/*
 * Binds a layout whose root is a linear layout with no child views referenced, so the binding
 * holds only the root; inflate and bind are the two ways to obtain it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class ContractDescItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ContractDescItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContractDescItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractDescItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contract_desc, parent, false);
        // When attachToParent is true and parent is null, this addView call throws
        // NullPointerException, so callers passing true must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractDescItemBinding bind(@NonNull View rootView) {
        // A null view fails here with a message naming rootView, before the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        return new ContractDescItemBinding((LinearLayout) rootView);
    }
}
