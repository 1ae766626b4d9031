package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.gift.view.GiftPanelView;

import java.util.Objects;

import bindingcore.RootViewBinding;

/**
 * The layout root is itself the gift panel, so rootView and giftPanel are the same object.
 */
public final class RoomGiftPanelBinding implements RootViewBinding {
    @Annotations.NeverNull
    private final GiftPanelView rootView;
    @Annotations.NeverNull
    public final GiftPanelView giftPanel;

    private RoomGiftPanelBinding(@Annotations.NeverNull GiftPanelView giftPanelView, @Annotations.NeverNull GiftPanelView giftPanelView2) {
        this.rootView = giftPanelView;
        this.giftPanel = giftPanelView2;
    }

    @Annotations.NeverNull
    public static RoomGiftPanelBinding bind(@Annotations.NeverNull View view) {
        // A null view fails here with the message "rootView". A view that is not a GiftPanelView
        // fails at the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        GiftPanelView giftPanelView = (GiftPanelView) view;
        return new RoomGiftPanelBinding(giftPanelView, giftPanelView);
    }

    @Annotations.NeverNull
    public static RoomGiftPanelBinding inflate(@Annotations.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Annotations.NeverNull
    public static RoomGiftPanelBinding inflate(@Annotations.NeverNull LayoutInflater layoutInflater, @Annotations.MaybeNull ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.slice_room_gift_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // bindingcore.RootViewBinding
    @Annotations.NeverNull
    public GiftPanelView getRoot() {
        return this.rootView;
    }
}
