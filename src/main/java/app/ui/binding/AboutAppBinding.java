/*
 * Inflates or wraps the R.layout.activity_about_app layout and resolves fourteen child views by ID
 * into public final fields, keeping the ConstraintLayout root private behind getRoot. Both inflate
 * overloads end in bind, which looks up every view in a fixed order and builds the instance only
 * after all of them are found. The lookup stops at the first gap and raises a NullPointerException
 * carrying that ID's resource name, so a caller gets either a fully populated binding or an
 * exception. The fields are set once in the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class AboutAppBinding implements ViewBinding {
    /**
     * The root is the same view object that was handed to bind, cast to ConstraintLayout. It is
     * private, so callers reach it only through getRoot, whose return type is narrowed from View.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final LinearLayout weChatNameLayout;

    @NonNull
    public final LinearLayout childPayAgreeLayout;

    @NonNull
    public final LinearLayout safeGuideLayout;

    @NonNull
    public final LinearLayout userAgreeLayout;

    @NonNull
    public final LinearLayout versionUpdateLayout;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final TextView newVersionText;

    @NonNull
    public final TextView privateAgreeText;

    @NonNull
    public final TextView redPointUpgradeText;

    @NonNull
    public final TextView userAgreeText;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Private so that every instance has passed bind's null checks. The arguments arrive in the
     * same order that bind looked the views up.
     */
    private AboutAppBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView appIcon, @NonNull LinearLayout weChatNameLayout,
            @NonNull LinearLayout childPayAgreeLayout,
            @NonNull LinearLayout safeGuideLayout,
            @NonNull LinearLayout userAgreeLayout,
            @NonNull LinearLayout versionUpdateLayout,
            @NonNull BaseToolBar toolbar, @NonNull TextView appVersionText,
            @NonNull TextView newVersionText,
            @NonNull TextView privateAgreeText,
            @NonNull TextView redPointUpgradeText,
            @NonNull TextView userAgreeText, @NonNull View line1,
            @NonNull View line2) {
        this.rootLayout = rootLayout;
        this.appIcon = appIcon;
        this.weChatNameLayout = weChatNameLayout;
        this.childPayAgreeLayout = childPayAgreeLayout;
        this.safeGuideLayout = safeGuideLayout;
        this.userAgreeLayout = userAgreeLayout;
        this.versionUpdateLayout = versionUpdateLayout;
        this.toolbar = toolbar;
        this.appVersionText = appVersionText;
        this.newVersionText = newVersionText;
        this.privateAgreeText = privateAgreeText;
        this.redPointUpgradeText = redPointUpgradeText;
        this.userAgreeText = userAgreeText;
        this.line1 = line1;
        this.line2 = line2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes
     * are not resolved against a container, and the view is left detached.
     */
    @NonNull
    public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutAppBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it.
        // attachToRoot is false here and the attach is done by hand below, so inflate returns the
        // layout's own root rather than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_about_app, parent, false);
        // When attachToParent is true, parent must be non-null despite the @Nullable annotation,
        // or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById searches only the root and its descendants, so attaching first does not let
        // other children of the parent be matched.
        return bind(root);
    }

    @NonNull
    public static AboutAppBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the view that was not
        // found. For example, if the icon is found but R.id.ll_app_we_chat_name is absent, the
        // block exits at the second check with id equal to that ID, and no later view is searched.
        missingId: {
            id = R.id.iv_app_icon;
            // The cast throws ClassCastException, rather than yielding null, if the view under
            // this ID has a different type.
            ImageView appIcon = (ImageView) rootView.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.ll_app_we_chat_name;
            LinearLayout weChatNameLayout = (LinearLayout) rootView.findViewById(id);
            if (weChatNameLayout == null) {
                break missingId;
            }

            id = R.id.ll_child_pay_agree;
            LinearLayout childPayAgreeLayout = (LinearLayout) rootView.findViewById(id);
            if (childPayAgreeLayout == null) {
                break missingId;
            }

            id = R.id.ll_safe_guide;
            LinearLayout safeGuideLayout = (LinearLayout) rootView.findViewById(id);
            if (safeGuideLayout == null) {
                break missingId;
            }

            id = R.id.ll_user_agree;
            LinearLayout userAgreeLayout = (LinearLayout) rootView.findViewById(id);
            if (userAgreeLayout == null) {
                break missingId;
            }

            id = R.id.ll_version_update;
            LinearLayout versionUpdateLayout = (LinearLayout) rootView.findViewById(id);
            if (versionUpdateLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView appVersionText = (TextView) rootView.findViewById(id);
            if (appVersionText == null) {
                break missingId;
            }

            id = R.id.tv_new_version;
            TextView newVersionText = (TextView) rootView.findViewById(id);
            if (newVersionText == null) {
                break missingId;
            }

            id = R.id.tv_private_agree;
            TextView privateAgreeText = (TextView) rootView.findViewById(id);
            if (privateAgreeText == null) {
                break missingId;
            }

            id = R.id.tv_red_point_upgrade;
            TextView redPointUpgradeText = (TextView) rootView.findViewById(id);
            if (redPointUpgradeText == null) {
                break missingId;
            }

            id = R.id.tv_user_agree;
            TextView userAgreeText = (TextView) rootView.findViewById(id);
            if (userAgreeText == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            // Both line views are kept as plain View, so no cast is applied and any view type
            // under these IDs is accepted.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. The root cast throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new AboutAppBinding((ConstraintLayout) rootView, appIcon, weChatNameLayout, childPayAgreeLayout, safeGuideLayout, userAgreeLayout, versionUpdateLayout, toolbar, appVersionText, newVersionText, privateAgreeText, redPointUpgradeText, userAgreeText, line1, line2);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, and it throws Resources.NotFoundException itself if these
        // resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
