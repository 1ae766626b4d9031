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

/**
 * The layout root is itself the gift panel, so rootView and giftPanel are the same object.
 */
public final class RoomGiftPanelBinding implements ViewBinding {
    @NonNull
    private final GiftPanelView rootView;
    @NonNull
    public final GiftPanelView giftPanel;

    private RoomGiftPanelBinding(@NonNull GiftPanelView giftPanelView, @NonNull GiftPanelView giftPanelView2) {
        this.rootView = giftPanelView;
        this.giftPanel = giftPanelView2;
    }

    @NonNull
    public static RoomGiftPanelBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView". A view that is not a GiftPanelView
        // fails at the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        GiftPanelView giftPanelView = (GiftPanelView) view;
        return new RoomGiftPanelBinding(giftPanelView, giftPanelView);
    }

    @NonNull
    public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomGiftPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.slice_room_gift_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public GiftPanelView getRoot() {
        return this.rootView;
    }
}
