/*
 * Binds R.layout.activity_phone_login, whose RelativeLayout root holds a single NoScrollViewPager
 * found by ID. inflate inflates without attaching, adds to the parent on request, then calls bind,
 * which throws a NullPointerException naming R.id.view_pager if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NoScrollViewPager;

public final class PhoneLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final NoScrollViewPager viewPager;

    private PhoneLoginBinding(@NonNull RelativeLayout rootLayout, @NonNull NoScrollViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the view comes back detached and its root layout
        // params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneLoginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that this call returns the RelativeLayout root for bind. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // There is only one lookup, so any break here means R.id.view_pager was not found under
        // rootView.
        missingId: {
            id = R.id.view_pager;
            NoScrollViewPager viewPager = (NoScrollViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new PhoneLoginBinding((RelativeLayout) rootView, viewPager);
        }
        // getResourceName converts the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
