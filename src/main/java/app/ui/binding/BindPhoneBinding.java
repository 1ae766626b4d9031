/*
 * Holds the activity_bind_phone layout, rooted at a RelativeLayout, with its single view_pager
 * child exposed as viewPager. The inflate overloads build the view tree and pass its root to bind,
 * which looks up view_pager and throws a NullPointerException naming that id when it is absent.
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

public final class BindPhoneBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NoScrollViewPager viewPager;

    private BindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static BindPhoneBinding bind(@NonNull View view) {
        NoScrollViewPager viewPager = (NoScrollViewPager) view.findViewById(R.id.view_pager);
        if (viewPager != null) {
            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException
            // even though view_pager was found.
            return new BindPhoneBinding((RelativeLayout) view, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_pager)));
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_bind_phone, viewGroup, false);
        // A true attachToParent calls addView on viewGroup, so viewGroup must then be non-null.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
