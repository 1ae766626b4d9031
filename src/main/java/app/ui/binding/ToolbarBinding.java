/*
 * Binds the base_toolbar layout. Its RelativeLayout root holds a tab layout, back and menu icons,
 * title, subtitle and menu texts, and two plain View fields, toolBarBg and toolBarLine. Both
 * inflate overloads lead into bind, which checks ten ids in declaration order and constructs the
 * binding only when every one resolves. A missing child ends the search early, and the id last
 * assigned names it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by the id tabLayout_tag, not by a name matching the field.
     */
    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ImageView toolBarBack;

    /**
     * Typed as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View toolBarBg;

    @NonNull
    public final TextView toolBarLeftMenu;

    @NonNull
    public final View toolBarLine;

    @NonNull
    public final TextView toolBarMenu;

    @NonNull
    public final ImageView toolBarMenuIcon;

    /**
     * Its id is toolBarMenuIcon_2; the underscore is dropped in the field name.
     */
    @NonNull
    public final ImageView toolBarMenuIcon2;

    @NonNull
    public final TextView toolBarSubTitle;

    @NonNull
    public final TextView toolBarTitle;

    /**
     * Private; only bind calls it, after all ten lookups succeed.
     */
    private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull CustomTabLayout tabLayout,
            @NonNull ImageView toolBarBack, @NonNull View toolBarBg,
            @NonNull TextView toolBarLeftMenu, @NonNull View toolBarLine,
            @NonNull TextView toolBarMenu, @NonNull ImageView toolBarMenuIcon,
            @NonNull ImageView toolBarMenuIcon2, @NonNull TextView toolBarSubTitle,
            @NonNull TextView toolBarTitle) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolBarBack = toolBarBack;
        this.toolBarBg = toolBarBg;
        this.toolBarLeftMenu = toolBarLeftMenu;
        this.toolBarLine = toolBarLine;
        this.toolBarMenu = toolBarMenu;
        this.toolBarMenuIcon = toolBarMenuIcon;
        this.toolBarMenuIcon2 = toolBarMenuIcon2;
        this.toolBarSubTitle = toolBarSubTitle;
        this.toolBarTitle = toolBarTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the RelativeLayout root that bind casts, instead
        // of the parent; the parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.base_toolbar, parent, false);
        // Attaches by hand after inflation; requires parent to be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is stored before its lookup so a break leaves id pointing at the view that
            // failed; e.g. if toolBarLine is absent, id equals R.id.toolBarLine and the five later
            // lookups are skipped.
            id = R.id.tabLayout_tag;
            CustomTabLayout tabLayout = rootView.findViewById(R.id.tabLayout_tag);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBarBack;
            ImageView toolBarBack = rootView.findViewById(R.id.toolBarBack);
            if (toolBarBack == null) {
                break missingId;
            }

            id = R.id.toolBarBg;
            View toolBarBg = rootView.findViewById(R.id.toolBarBg);
            if (toolBarBg == null) {
                break missingId;
            }

            id = R.id.toolBarLeftMenu;
            TextView toolBarLeftMenu = rootView.findViewById(R.id.toolBarLeftMenu);
            if (toolBarLeftMenu == null) {
                break missingId;
            }

            id = R.id.toolBarLine;
            View toolBarLine = rootView.findViewById(R.id.toolBarLine);
            if (toolBarLine == null) {
                break missingId;
            }

            id = R.id.toolBarMenu;
            TextView toolBarMenu = rootView.findViewById(R.id.toolBarMenu);
            if (toolBarMenu == null) {
                break missingId;
            }

            id = R.id.toolBarMenuIcon;
            ImageView toolBarMenuIcon = rootView.findViewById(R.id.toolBarMenuIcon);
            if (toolBarMenuIcon == null) {
                break missingId;
            }

            id = R.id.toolBarMenuIcon_2;
            ImageView toolBarMenuIcon2 = rootView.findViewById(R.id.toolBarMenuIcon_2);
            if (toolBarMenuIcon2 == null) {
                break missingId;
            }

            id = R.id.toolBarSubTitle;
            TextView toolBarSubTitle = rootView.findViewById(R.id.toolBarSubTitle);
            if (toolBarSubTitle == null) {
                break missingId;
            }

            id = R.id.toolBarTitle;
            TextView toolBarTitle = rootView.findViewById(R.id.toolBarTitle);
            if (toolBarTitle == null) {
                break missingId;
            }

            // Reached only with all ten views non-null; the root cast throws ClassCastException if
            // the top element of base_toolbar is not a RelativeLayout.
            return new ToolbarBinding((RelativeLayout) rootView, tabLayout, toolBarBack, toolBarBg,
                    toolBarLeftMenu, toolBarLine, toolBarMenu, toolBarMenuIcon, toolBarMenuIcon2,
                    toolBarSubTitle, toolBarTitle);
        }
        // getResourceName gives the package:type/entry form, so the message ends with, e.g.,
        // id/toolBarTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
