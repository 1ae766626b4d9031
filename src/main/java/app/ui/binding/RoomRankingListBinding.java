package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * Binds R.layout.slice_room_ranking_list. bind refuses a tree that lacks any required view, so
 * every field is non-null once the binding exists.
 */
public final class RoomRankingListBinding implements OooOOO0_2 {
    @o0000O0_2
    private final LinearLayout rootView;

    @o0000O0_2
    public final LinearLayout contentLayout;

    @o0000O0_2
    public final CustomTabLayout tabLayout;

    @o0000O0_2
    public final ViewPager viewPager;

    private RoomRankingListBinding(@o0000O0_2 LinearLayout rootView, @o0000O0_2 LinearLayout contentLayout,
            @o0000O0_2 CustomTabLayout tabLayout, @o0000O0_2 ViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @o0000O0_2
    public LinearLayout OooO00o() {
        return rootView;
    }

    @o0000O0_2
    public static RoomRankingListBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static RoomRankingListBinding inflate(@o0000O0_2 LayoutInflater inflater,
            @o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Inflating with attach set to true would return
        // the parent instead of the root, and bind needs the root.
        View root = inflater.inflate(R.layout.slice_room_ranking_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must not be null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static RoomRankingListBinding bind(@o0000O0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The root itself serves as contentLayout, so both fields refer to one view. A root
            // that is not a LinearLayout throws ClassCastException here, before any lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tabLayout;
            CustomTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new RoomRankingListBinding((LinearLayout) rootView, contentLayout, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
