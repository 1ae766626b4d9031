/*
 * Binds the slice_room_ranking_list layout: a LinearLayout root holding a CustomTabLayout and a
 * ViewPager. inflate builds the layout and calls bind. bind resolves the two children by id and
 * throws NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoomRankingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root view, because bind assigns it from rootView rather than from an id
     * lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private RoomRankingListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_room_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomRankingListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The root itself is the content layout, so no id lookup is needed. A root that is not
            // a LinearLayout fails here with ClassCastException, before tabLayout or view_pager
            // are checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // Lookup order is tabLayout, then view_pager. If both are absent, the error names
            // tabLayout.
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
        // Reached only through a break, and every break follows an assignment to id. That keeps id
        // definitely assigned even though the block's first statement sets none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
