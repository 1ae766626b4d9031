/*
 * Binds the item_user_detail_title layout, whose root is a RelativeLayout holding a title, a
 * filter entry and a menu entry. The binding exposes seven views as public fields. inflate builds
 * the tree and hands it to bind. bind looks up seven ids in a fixed order and returns a binding
 * only when all are found. Otherwise it throws a NullPointerException naming the first missing id,
 * so a layout edit that drops or renames any of these ids fails at bind time.
 */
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

public final class ItemUserDetailTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The container of the filter icon and text, looked up by ll_filter_enter.
     */
    @NonNull
    public final LinearLayout filterEnterLayout;
    @NonNull
    public final ImageView filterIconView;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final ImageView menuIconView;
    /**
     * The container of the menu icon and description, looked up by ll_menu.
     */
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final TextView menuDescText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order groups the views by type (icons, then layouts, then texts) rather than
     * following field declaration order. bind passes arguments in this same order, so both must
     * change together.
     */
    private ItemUserDetailTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView filterIconView, @NonNull ImageView menuIconView, @NonNull LinearLayout filterEnterLayout, @NonNull LinearLayout menuLayout, @NonNull TextView filterText, @NonNull TextView menuDescText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.filterIconView = filterIconView;
        this.menuIconView = menuIconView;
        this.filterEnterLayout = filterEnterLayout;
        this.menuLayout = menuLayout;
        this.filterText = filterText;
        this.menuDescText = menuDescText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserDetailTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is left unattached and without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUserDetailTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_user_detail_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any addView, so a missing id throws after the view has already been
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailTitleBinding bind(@NonNull View view) {
        // i tracks the id currently being looked up. For example, if ll_menu is missing, i holds
        // ll_menu when control reaches the throw.
        int i = R.id.iv_filter_icon;
        ImageView filterIconView = (ImageView) view.findViewById(i);
        if (filterIconView != null) {
            i = R.id.iv_menu_icon;
            ImageView menuIconView = (ImageView) view.findViewById(i);
            if (menuIconView != null) {
                i = R.id.ll_filter_enter;
                LinearLayout filterEnterLayout = (LinearLayout) view.findViewById(i);
                if (filterEnterLayout != null) {
                    i = R.id.ll_menu;
                    LinearLayout menuLayout = (LinearLayout) view.findViewById(i);
                    if (menuLayout != null) {
                        i = R.id.tv_filter_text;
                        TextView filterText = (TextView) view.findViewById(i);
                        if (filterText != null) {
                            i = R.id.tv_menu_desc;
                            TextView menuDescText = (TextView) view.findViewById(i);
                            if (menuDescText != null) {
                                i = R.id.tv_title;
                                TextView titleText = (TextView) view.findViewById(i);
                                if (titleText != null) {
                                    // The root is cast to RelativeLayout only after all seven
                                    // views are found, so a different root type throws a
                                    // ClassCastException here rather than a NullPointerException.
                                    return new ItemUserDetailTitleBinding((RelativeLayout) view, filterIconView, menuIconView, filterEnterLayout, menuLayout, filterText, menuDescText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
