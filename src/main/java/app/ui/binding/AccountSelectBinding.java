/*
 * Holds typed references to the views of the account-select layout: a LinearLayout root, a
 * FrameLayout container and a toolbar. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or call bind on a view they already have. bind checks
 * both children before it builds the object. The fields are final and set once in the private
 * constructor, so every instance has both views present.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class AccountSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Looked up under R.id.fl_container; it is never null, because bind throws before construction
     * when this view is absent.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BaseToolBar toolbar;
    private AccountSelectBinding(@NonNull LinearLayout root, @NonNull FrameLayout container, @NonNull BaseToolBar toolbar) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @NonNull
    public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static AccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when the caller asks to attach,
        // because LayoutInflater.inflate with true returns the parent rather than the layout root.
        // The parent is still passed so that the root gets layout params from it.
        View root = inflater.inflate(R.layout.activity_account_select, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static AccountSelectBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            return new AccountSelectBinding((LinearLayout) rootView, container, toolbar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
