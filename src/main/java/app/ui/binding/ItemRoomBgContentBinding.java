/*
 * Binds the item_room_bg_content layout, whose root is a FrameLayout, and exposes the picture,
 * selection icon, selection-state view and two text views as public fields. inflate creates the
 * tree and passes it to bind. bind casts the root, looks up five ids in order and either builds
 * the binding or throws a NullPointerException naming the first missing id. The root itself is
 * exposed twice: through getRoot and as containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ItemRoomBgContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView activeText;
    /**
     * Never looked up by id: bind passes the root here, so this is the same FrameLayout that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView picView;
    @NonNull
    public final ImageView selectIconView;
    /**
     * Plain View because bind stores it without a cast, so any view type under view_select_state
     * satisfies the binding.
     */
    @NonNull
    public final View selectStateView;
    @NonNull
    public final TextView titleText;

    /**
     * The root is taken twice, once as rootView and once as containerLayout, so the two arguments
     * must be the same object for the fields to match what bind produces.
     */
    private ItemRoomBgContentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerLayout, @NonNull ImageView picView, @NonNull ImageView selectIconView, @NonNull TextView activeText, @NonNull TextView titleText, @NonNull View selectStateView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.picView = picView;
        this.selectIconView = selectIconView;
        this.activeText = activeText;
        this.titleText = titleText;
        this.selectStateView = selectStateView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomBgContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is neither given parent layout params nor attached; the caller
        // adds it where needed.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRoomBgContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_room_bg_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomBgContentBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a FrameLayout fails with a
        // ClassCastException before any id is checked.
        FrameLayout rootView = (FrameLayout) view;
        int i = R.id.iv_pic;
        ImageView picView = (ImageView) view.findViewById(i);
        if (picView != null) {
            i = R.id.iv_select;
            ImageView selectIconView = (ImageView) view.findViewById(i);
            if (selectIconView != null) {
                i = R.id.tv_active;
                TextView activeText = (TextView) view.findViewById(i);
                if (activeText != null) {
                    i = R.id.tv_title;
                    TextView titleText = (TextView) view.findViewById(i);
                    if (titleText != null) {
                        i = R.id.view_select_state;
                        View selectStateView = view.findViewById(i);
                        if (selectStateView != null) {
                            // rootView fills both the rootView and containerLayout slots.
                            return new ItemRoomBgContentBinding(rootView, rootView, picView, selectIconView, activeText, titleText, selectStateView);
                        }
                    }
                }
            }
        }
        // Reports the id last stored in i, which is the first id in the order above whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
