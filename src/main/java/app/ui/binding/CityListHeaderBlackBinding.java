/*
 * Wraps a layout whose root is itself a text view, exposing that one view both as the root and as
 * title; instances come only from the static factories, which either inflate the layout or bind an
 * existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class CityListHeaderBlackBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private CityListHeaderBlackBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CityListHeaderBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityListHeaderBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout params; attaching, when
        // asked, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_city_list_header_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityListHeaderBlackBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // No lookup is needed because the root is the title, so a root of another type fails this
        // cast with ClassCastException.
        TextView title = (TextView) rootView;

        return new CityListHeaderBlackBinding((TextView) rootView, title);
    }
}
