/*
 * Binds the item_global_notify layout, whose root view is itself the GlobalNotifyItemView, so no
 * child lookups are done. Both inflate overloads pass into bind, which checks for null and casts,
 * so getRoot and notifyItem return the same object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.GlobalNotifyItemView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class GlobalNotifyBinding implements ViewBinding {
    @NonNull
    private final GlobalNotifyItemView rootView;

    @NonNull
    public final GlobalNotifyItemView notifyItem;

    private GlobalNotifyBinding(@NonNull GlobalNotifyItemView rootView, @NonNull GlobalNotifyItemView notifyItem) {
        this.rootView = rootView;
        this.notifyItem = notifyItem;
    }

    @Override
    @NonNull()
    public GlobalNotifyItemView getRoot() {
        return rootView;
    }

    @NonNull()
    public static GlobalNotifyBinding inflate(@NonNull() LayoutInflater inflater) {
        return GlobalNotifyBinding.inflate(inflater, null, false);
    }

    @NonNull()
    public static GlobalNotifyBinding inflate(@NonNull() LayoutInflater inflater,
            @Nullable() ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_global_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GlobalNotifyBinding.bind(root);
    }

    @NonNull()
    public static GlobalNotifyBinding bind(@NonNull() View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast is tried.
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the layout's root is another view class; the same
        // reference then fills both constructor arguments.
        GlobalNotifyItemView notifyItem = (GlobalNotifyItemView) rootView;

        return new GlobalNotifyBinding((GlobalNotifyItemView) rootView, notifyItem);
    }
}
