package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.GlobalNotifyItemView;

import java.util.Objects;

import base.LayoutBinding;

/**
 * Binds R.layout.item_global_notify_high, whose root is the single GlobalNotifyItemView. Both
 * fields hold that one object.
 */
public final class GlobalNotifyHighBinding2 implements LayoutBinding {
    @Annotations.NeverNull
    private final GlobalNotifyItemView rootView;

    @Annotations.NeverNull
    public final GlobalNotifyItemView notifyItem;

    private GlobalNotifyHighBinding2(@Annotations.NeverNull GlobalNotifyItemView rootView, @Annotations.NeverNull GlobalNotifyItemView notifyItem) {
        this.rootView = rootView;
        this.notifyItem = notifyItem;
    }

    @Override
    @Annotations.NeverNull
    public GlobalNotifyItemView getRoot() {
        return rootView;
    }

    @Annotations.NeverNull
    public static GlobalNotifyHighBinding2 inflate(@Annotations.NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NeverNull
    public static GlobalNotifyHighBinding2 inflate(@Annotations.NeverNull LayoutInflater inflater, @Annotations.MaybeNull ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. With attachToParent true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_global_notify_high, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NeverNull
    public static GlobalNotifyHighBinding2 bind(@Annotations.NeverNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup is done; a root of another type throws ClassCastException here.
        GlobalNotifyItemView notifyItem = (GlobalNotifyItemView) rootView;

        return new GlobalNotifyHighBinding2((GlobalNotifyItemView) rootView, notifyItem);
    }
}
