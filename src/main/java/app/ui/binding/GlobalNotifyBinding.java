package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.GlobalNotifyItemView;

import java.util.Objects;

import base.LayoutBinding;

/**
 * The layout's root is itself the only bound view, so rootView and notifyItem always refer to the
 * same object.
 */
public final class GlobalNotifyBinding implements LayoutBinding {
    @Annotations.NeverNull
    private final GlobalNotifyItemView rootView;

    @Annotations.NeverNull
    public final GlobalNotifyItemView notifyItem;

    private GlobalNotifyBinding(@Annotations.NeverNull GlobalNotifyItemView rootView, @Annotations.NeverNull GlobalNotifyItemView notifyItem) {
        this.rootView = rootView;
        this.notifyItem = notifyItem;
    }

    @Override
    @Annotations.NeverNull()
    public GlobalNotifyItemView getRoot() {
        return rootView;
    }

    @Annotations.NeverNull()
    public static GlobalNotifyBinding inflate(@Annotations.NeverNull() LayoutInflater inflater) {
        return GlobalNotifyBinding.inflate(inflater, null, false);
    }

    @Annotations.NeverNull()
    public static GlobalNotifyBinding inflate(@Annotations.NeverNull() LayoutInflater inflater,
            @Annotations.MaybeNull() ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. Attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_global_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GlobalNotifyBinding.bind(root);
    }

    @Annotations.NeverNull()
    public static GlobalNotifyBinding bind(@Annotations.NeverNull() View rootView) {
        // A null root fails here with the message "rootView" rather than later at the cast.
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup; throws ClassCastException if the root is any other view type.
        GlobalNotifyItemView notifyItem = (GlobalNotifyItemView) rootView;

        return new GlobalNotifyBinding((GlobalNotifyItemView) rootView, notifyItem);
    }
}
