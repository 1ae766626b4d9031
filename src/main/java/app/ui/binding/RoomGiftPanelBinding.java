/*
 * Binds the slice_room_gift_panel layout, whose root view is itself a GiftPanelView, with no child
 * lookups. bind only null-checks and casts the view, so rootView and giftPanel refer to the same
 * object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.gift.view.GiftPanelView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class RoomGiftPanelBinding implements ViewBinding {
    @NonNull
    private final GiftPanelView rootView;
    @NonNull
    public final GiftPanelView giftPanel;

    private RoomGiftPanelBinding(@NonNull GiftPanelView rootView, @NonNull GiftPanelView giftPanel) {
        this.rootView = rootView;
        this.giftPanel = giftPanel;
    }

    @NonNull
    public static RoomGiftPanelBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView before the cast is
        // reached.
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the view is not a GiftPanelView; unlike the other bindings
        // there is no missing-ID path.
        GiftPanelView rootView = (GiftPanelView) view;
        return new RoomGiftPanelBinding(rootView, rootView);
    }

    @NonNull
    public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts.
        View root = layoutInflater.inflate(R.layout.slice_room_gift_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public GiftPanelView getRoot() {
        return this.rootView;
    }
}
