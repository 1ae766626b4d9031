/*
 * Wraps a layout whose root is itself a single TextView, exposing it both as the root and as
 * priceText. The inflate methods create that view and bind casts it, so there are no child
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemKeysoftInputPriceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView priceText;

    private ItemKeysoftInputPriceBinding(@NonNull TextView rootView, @NonNull TextView priceText) {
        this.rootView = rootView;
        this.priceText = priceText;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKeysoftInputPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeysoftInputPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_keysoft_input_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeysoftInputPriceBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so without this check a null root would be stored in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the price text, so both fields refer to the same
        // object. A root that is not a TextView fails this cast with a ClassCastException.
        TextView priceText = (TextView) rootView;

        return new ItemKeysoftInputPriceBinding((TextView) rootView, priceText);
    }
}
