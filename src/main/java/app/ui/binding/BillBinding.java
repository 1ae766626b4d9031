/*
 * Gives typed access to a tab strip, a toolbar and a view pager inside a LinearLayout root. The
 * inflate overloads build the tree from the layout resource and hand its root to bind. bind finds
 * each child by ID and throws if any is absent, so a returned binding holds every view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import androidx.viewbinding.ViewBinding;

public final class BillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private BillBinding(@NonNull LinearLayout rootView, @NonNull CustomTabLayout tabLayout,
            @NonNull BaseToolBar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the parent only supplies layout
        // parameters; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A break skips the return and lands at the exception code with id still set to the lookup
        // that failed; lookups run in order, so only the first missing view is reported.
        missingId: {
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; any other root throws ClassCastException.
            return new BillBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
        }
        // Example: if tabLayout is found but toolbar is not, id equals R.id.toolbar, view_pager is
        // never searched, and the message ends with the toolbar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
