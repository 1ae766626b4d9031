/*
 * Binds a LinearLayout screen that holds a toolbar and a pager of type NoScrollViewPager. inflate
 * builds the tree from the layout resource and delegates to bind. bind looks up the toolbar first,
 * then the pager, and returns a binding only when both are found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;

public final class VerifyIdentityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * The same view_pager ID is used by BillBinding and UserPicPreviewBinding, but the cast here
     * needs this layout to declare a NoScrollViewPager, or it throws ClassCastException.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    private VerifyIdentityBinding(@NonNull LinearLayout rootView, @NonNull BaseToolBar toolbar,
            @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; attachment happens by hand below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_verify_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyIdentityBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A break leaves id at the failed lookup: if the toolbar is missing, the pager is never
        // searched and the message names toolbar.
        missingId: {
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new VerifyIdentityBinding((LinearLayout) rootView, toolbar, viewPager);
        }
        // getResourceName turns the numeric ID into its full resource name, so the error names the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
