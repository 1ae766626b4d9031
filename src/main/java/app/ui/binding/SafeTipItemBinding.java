/*
 * Binds a chat list item whose layout is a single text view, so the root and the text field are
 * the same object. bind does no ID lookup; it only checks for null and casts.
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

public final class SafeTipItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private SafeTipItemBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static SafeTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_system_safe_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeTipItemBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException here with the message rootView, before the
        // cast.
        Objects.requireNonNull(rootView, "rootView");
        // Both arguments are the same view, and a root that is not a TextView fails the cast with
        // ClassCastException.
        return new SafeTipItemBinding((TextView) rootView, (TextView) rootView);
    }
}
