/*
 * Holds typed references to a layout whose root is a LinearLayout containing a FailedView, made
 * either by inflating the layout or by binding a view that is already inflated. Both inflate
 * overloads end in bind, which looks up the one child by ID and throws at once if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.FailedView;

public final class NoDataViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FailedView failedView;

    private NoDataViewBinding(@NonNull LinearLayout rootView, @NonNull FailedView failedView) {
        this.rootView = rootView;
        this.failedView = failedView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params. When attachToParent
     * is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing ID. rootView must itself be a LinearLayout,
     * or the cast throws ClassCastException.
     */
    @NonNull
    public static NoDataViewBinding bind(@NonNull View rootView) {
        FailedView failedView = (FailedView) rootView.findViewById(R.id.failed_view);
        if (failedView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.failed_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new NoDataViewBinding((LinearLayout) rootView, failedView);
    }
}
