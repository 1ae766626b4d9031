/*
 * Wraps the slice_room_pager layout, whose root is itself a NoScrollViewPager and which has no
 * child views looked up; inflate builds the layout and bind only checks the root for null and
 * casts it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.brarito.echat.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class RoomPagerBinding implements ViewBinding {
    @NonNull
    private final com.telvavan.yindui.common.views.NoScrollViewPager rootPager;
    @NonNull
    public final com.telvavan.yindui.common.views.NoScrollViewPager pager;

    private RoomPagerBinding(@NonNull com.telvavan.yindui.common.views.NoScrollViewPager rootPager, @NonNull com.telvavan.yindui.common.views.NoScrollViewPager pager) {
        this.rootPager = rootPager;
        this.pager = pager;
    }

    @Override
    @NonNull
    public com.telvavan.yindui.common.views.NoScrollViewPager getRoot() {
        return rootPager;
    }

    @NonNull
    public static RoomPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                           @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomPagerBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is tried.
        Objects.requireNonNull(rootView, "rootView");
        // The same pager fills both fields, so pager and getRoot() return one object; a root of
        // another view type fails this cast with ClassCastException.
        return new RoomPagerBinding((com.telvavan.yindui.common.views.NoScrollViewPager) rootView, (com.telvavan.yindui.common.views.NoScrollViewPager) rootView);
    }

}
