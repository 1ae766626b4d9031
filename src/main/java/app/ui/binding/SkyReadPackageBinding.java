/*
 * Holds typed references to the views of the item_sky_read_package layout, whose root must be a
 * LinearLayout. Both inflate overloads build the tree and call bind. bind finds an OvalImageView,
 * a TextView and a FontTextView by ID, checks each one and passes them to the private constructor.
 * contentLayout is the root itself, taken by a cast, so it equals getRoot().
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class SkyReadPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OvalImageView picView;

    /**
     * Never looked up by ID; bind fills it with rootView cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final FontTextView titleView;

    private SkyReadPackageBinding(@NonNull LinearLayout rootView, @NonNull OvalImageView picView,
                                  @NonNull LinearLayout contentLayout, @NonNull TextView nameView,
                                  @NonNull FontTextView titleView) {
        this.rootView = rootView;
        this.picView = picView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout params from the XML are not applied.
     */
    @NonNull
    public static SkyReadPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyReadPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sky_read_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkyReadPackageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.iv_pic;
            OvalImageView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            // Cast after iv_pic is found. A root that is not a LinearLayout and has iv_pic present
            // throws ClassCastException here, while one lacking iv_pic gets the missing-view
            // message instead.
            LinearLayout contentLayout1 = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            // Last check; reaching the constructor means all three lookups returned non-null
            // views.
            id = R.id.tv_title;
            FontTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new SkyReadPackageBinding((LinearLayout) rootView, picView, contentLayout1, nameView, titleView
            );
        }
        // id holds the ID of the lookup that broke out, for example R.id.tv_title when only the
        // title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
