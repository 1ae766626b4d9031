package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

/**
 * Binding for item_user_detail_title, with a RelativeLayout root and seven required children.
 */
public final class ItemUserDetailTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout filterEnterLayout;
    @NonNull
    public final ImageView filterIconView;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final ImageView menuIconView;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final TextView menuDescText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters are grouped by type (two ImageViews, two LinearLayouts, three TextViews), not in
     * field order. bind must pass filter before menu in each pair, and filter, menu desc, then
     * title for the TextViews.
     */
    private ItemUserDetailTitleBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.filterIconView = imageView;
        this.menuIconView = imageView2;
        this.filterEnterLayout = linearLayout;
        this.menuLayout = linearLayout2;
        this.filterText = textView;
        this.menuDescText = textView2;
        this.titleText = textView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserDetailTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUserDetailTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_user_detail_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemUserDetailTitleBinding bind(@NonNull View view) {
        // Lookups run in this order and stop at the first null. i is updated before each lookup so
        // the thrown message names the view that was absent.
        int i = R.id.iv_filter_icon;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.iv_menu_icon;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = R.id.ll_filter_enter;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                if (linearLayout != null) {
                    i = R.id.ll_menu;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                    if (linearLayout2 != null) {
                        i = R.id.tv_filter_text;
                        TextView textView = (TextView) view.findViewById(i);
                        if (textView != null) {
                            i = R.id.tv_menu_desc;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                i = R.id.tv_title;
                                TextView textView3 = (TextView) view.findViewById(i);
                                if (textView3 != null) {
                                    // The root is cast to RelativeLayout without a check, and only
                                    // after all children are found.
                                    return new ItemUserDetailTitleBinding((RelativeLayout) view, imageView, imageView2, linearLayout, linearLayout2, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
