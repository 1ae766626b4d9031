/*
 * Binds item_global_notify_high in the same way: the inflated root is cast to GlobalNotifyItemView
 * and exposed both through getRoot and as notifyItem. The inflate and bind calls here are
 * unqualified and resolve to this class's own static methods.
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

public final class GlobalNotifyHighBinding2 implements ViewBinding {
    @NonNull
    private final GlobalNotifyItemView rootView;

    @NonNull
    public final GlobalNotifyItemView notifyItem;

    private GlobalNotifyHighBinding2(@NonNull GlobalNotifyItemView rootView, @NonNull GlobalNotifyItemView notifyItem) {
        this.rootView = rootView;
        this.notifyItem = notifyItem;
    }

    @Override
    @NonNull
    public GlobalNotifyItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalNotifyHighBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root comes back detached, with no layout
        // params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifyHighBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since it reaches parent.addView.
        View root = inflater.inflate(R.layout.item_global_notify_high, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalNotifyHighBinding2 bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException when the root is not a GlobalNotifyItemView; no child views
        // are searched.
        GlobalNotifyItemView notifyItem = (GlobalNotifyItemView) rootView;

        return new GlobalNotifyHighBinding2((GlobalNotifyItemView) rootView, notifyItem);
    }
}
