/*
 * Holds typed references to the toolbar and view pager of the activity_black_list_in_room layout,
 * whose root is a LinearLayout. Callers either inflate the layout, which always hands the new root
 * to bind, or call bind on an existing root. bind looks up each required child by ID and, on the
 * first one absent, fails with a NullPointerException naming it. Once construction succeeds, every
 * field is final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

public final class BlackListInRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final ViewPager viewPager;

    private BlackListInRoomBinding(@NonNull LinearLayout root, @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BlackListInRoomBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress. When toolbar is missing, the message names
        // toolbar. Once toolbar is found, a missing view_pager is named instead.
        int i = R.id.toolbar;
        BaseToolBar toolbar = (BaseToolBar) view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            i = R.id.view_pager;
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
            if (viewPager != null) {
                // The root cast comes last, so a root that is not a LinearLayout fails with
                // ClassCastException only after both children were found.
                return new BlackListInRoomBinding((LinearLayout) view, toolbar, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BlackListInRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true attachToParent with a null viewGroup ends in a NullPointerException at addView.
     */
    @NonNull
    public static BlackListInRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_black_list_in_room, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
