package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import views.RootProvider;

/**
 * Holds the views of item_sky_read_package. Every field is set once by bind, and none is null once
 * construction succeeds.
 */
public final class SkyReadPackageBinding implements RootProvider {
    @Annotations.NeverNull
    private final LinearLayout rootView;

    @Annotations.NeverNull
    public final OvalImageView picView;

    @Annotations.NeverNull
    public final LinearLayout contentLayout;

    @Annotations.NeverNull
    public final TextView nameView;

    @Annotations.NeverNull
    public final FontTextView titleView;

    private SkyReadPackageBinding(@Annotations.NeverNull LinearLayout rootView, @Annotations.NeverNull OvalImageView picView,
                                  @Annotations.NeverNull LinearLayout contentLayout, @Annotations.NeverNull TextView nameView,
                                  @Annotations.NeverNull FontTextView titleView) {
        this.rootView = rootView;
        this.picView = picView;
        this.contentLayout = contentLayout;
        this.nameView = nameView;
        this.titleView = titleView;
    }

    @Override
    @Annotations.NeverNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Annotations.NeverNull
    public static SkyReadPackageBinding inflate(@Annotations.NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NeverNull
    public static SkyReadPackageBinding inflate(@Annotations.NeverNull LayoutInflater inflater, @Annotations.MaybeNull ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent. The
        // parent only supplies layout params here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_sky_read_package, parent, false);
        // If attachToParent is true and parent is null, the addView call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NeverNull
    public static SkyReadPackageBinding bind(@Annotations.NeverNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.iv_pic;
            OvalImageView picView = rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            // contentLayout is the root view itself, so it and getRoot() return the same object.
            // The cast runs before tv_name is looked up, so a root that is not a LinearLayout
            // throws ClassCastException here instead of a missing-view error.
            LinearLayout contentLayout1 = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            FontTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new SkyReadPackageBinding((LinearLayout) rootView, picView, contentLayout1, nameView, titleView
            );
        }
        // id still holds the lookup that failed, so the message names the exact view that was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
