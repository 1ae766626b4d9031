package app.ui.binding;

import android.view.View;

import com.brarito.echat.R;

import java.util.Objects;

import o0000OOO.OooOOO0_2;

/**
 * Binding for R.layout.slice_room_pager. The layout's root is the pager, so rootPager and pager
 * are always the same object.
 */
public final class RoomPagerBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final com.telvavan.yindui.common.views.NoScrollViewPager rootPager;
    @OooO0o0.o0000O0_2
    public final com.telvavan.yindui.common.views.NoScrollViewPager pager;

    private RoomPagerBinding(@OooO0o0.o0000O0_2 com.telvavan.yindui.common.views.NoScrollViewPager rootPager, @OooO0o0.o0000O0_2 com.telvavan.yindui.common.views.NoScrollViewPager pager) {
        this.rootPager = rootPager;
        this.pager = pager;
    }

    @Override
    @OooO0o0.o0000O0_2
    public com.telvavan.yindui.common.views.NoScrollViewPager OooO00o() {
        return rootPager;
    }

    @OooO0o0.o0000O0_2
    public static RoomPagerBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static RoomPagerBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater,
                                           @OooO0o0.o0000O0O_2 android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static RoomPagerBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Rejects a null root before the casts, because a cast accepts null and would store it in
        // both fields.
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup is done, so any NoScrollViewPager root binds. A root of another type
        // throws ClassCastException.
        return new RoomPagerBinding((com.telvavan.yindui.common.views.NoScrollViewPager) rootView, (com.telvavan.yindui.common.views.NoScrollViewPager) rootView);
    }

}
