/*
 * Typed view holder for the item_package_headgear layout: a RelativeLayout root holding an icon, a
 * FontTextView and a count TextView. inflate builds the view tree and passes it to bind. bind
 * looks up the three children in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that ID's resource name. The root is stored both as rootView and as
 * contentLayout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class HeadgearItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView headgearIcon;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FontTextView goodDay;

    @NonNull
    public final TextView headgearCount;

    private HeadgearItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headgearIcon, @NonNull RelativeLayout contentLayout, @NonNull FontTextView goodDay, @NonNull TextView headgearCount) {
        this.rootView = rootView;
        this.headgearIcon = headgearIcon;
        this.contentLayout = contentLayout;
        this.goodDay = goodDay;
        this.headgearCount = headgearCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadgearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadgearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching happens below, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_package_headgear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadgearItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if the previous one found its view. For example, if tv_good_day is
        // absent, id still holds R.id.tv_good_day when the break runs, so the message names that
        // ID and tv_headgear_count is never searched.
        missingId:
        {
            id = R.id.iv_headgear_icon;
            ImageView headgearIcon = rootView.findViewById(id);
            if (headgearIcon != null) {
                // The cast throws ClassCastException if the root is not a RelativeLayout. The same
                // object is passed as both rootView and contentLayout below.
                RelativeLayout contentLayout = (RelativeLayout) rootView;
                id = R.id.tv_good_day;
                FontTextView goodDay = rootView.findViewById(id);
                if (goodDay != null) {
                    id = R.id.tv_headgear_count;
                    TextView headgearCount = rootView.findViewById(id);
                    if (headgearCount != null) {
                        return new HeadgearItemBinding(contentLayout, headgearIcon, contentLayout, goodDay, headgearCount);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
