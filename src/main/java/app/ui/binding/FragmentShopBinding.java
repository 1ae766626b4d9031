/*
 * Binds the shop layout, a FrameLayout root holding a FailedView and a RecyclerView. The inflate
 * methods create the tree and defer to bind, which checks both ids in turn and builds the binding
 * only if both resolve. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class FragmentShopBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentShopBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the inflater uses the parent only for layout params; the
        // root is added to the parent below, and only if requested.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        // A true flag with a null parent fails at addView, so callers must pass a parent whenever
        // they attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id;
        id = R.id.failed_view;
        // Casting null is allowed, so a missing view gets past the cast and is caught by the null
        // check. A view of another class at this id throws ClassCastException instead.
        FailedView failedView = (FailedView) rootView.findViewById(id);
        if (failedView != null) {
            // id is changed only after the failed view is found. If failed_view is absent, the
            // recycler view is never searched and the error names failed_view.
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                // The root must be a FrameLayout for this cast to succeed.
                return new FragmentShopBinding((FrameLayout) rootView, failedView, recyclerView);
            }
        }
        // getResourceName turns the int id into its package:type/name text for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
