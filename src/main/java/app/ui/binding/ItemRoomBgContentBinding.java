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

/**
 * containerLayout and rootView refer to the same FrameLayout.
 */
public final class ItemRoomBgContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView activeText;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView picView;
    @NonNull
    public final ImageView selectIconView;
    @NonNull
    public final View selectStateView;
    @NonNull
    public final TextView titleText;

    /**
     * Both ImageView and both TextView parameters are positional. The picture must come before the
     * select icon, and the active text before the title, to line up with bind.
     */
    private ItemRoomBgContentBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = frameLayout;
        this.containerLayout = frameLayout2;
        this.picView = imageView;
        this.selectIconView = imageView2;
        this.activeText = textView;
        this.titleText = textView2;
        this.selectStateView = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomBgContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRoomBgContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_room_bg_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRoomBgContentBinding bind(@NonNull View view) {
        // Casting before any lookup means a wrong root type fails with ClassCastException before
        // any missing child is reported.
        FrameLayout frameLayout = (FrameLayout) view;
        int i = R.id.iv_pic;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.iv_select;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.tv_active;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.tv_title;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.view_select_state;
                        View findViewById = view.findViewById(i);
                        if (findViewById != null) {
                            // The root is passed twice, once as rootView and once as
                            // containerLayout.
                            return new ItemRoomBgContentBinding(frameLayout, frameLayout, imageView, imageView2, textView, textView2, findViewById);
                        }
                    }
                }
            }
        }
        // i names the first id whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
