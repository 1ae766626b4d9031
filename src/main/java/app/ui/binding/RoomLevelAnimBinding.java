/*
 * Holds references to the views of the view_room_level_anim layout: images, OvalImageView
 * pictures, FontTextView labels, layout containers and two PAGView animation views. inflate builds
 * the layout and hands its root to bind. bind casts the root to FrameLayout, resolves fourteen
 * child ids one after another and throws on the first that is missing, so an instance exists only
 * when every view was found. All fields are final and set once in the private constructor;
 * rootContainer is the same object as the root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class RoomLevelAnimBinding implements ViewBinding {
    /**
     * Private so callers reach the root through getRoot(); bind fills it with the same FrameLayout
     * as rootContainer.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final FrameLayout upgradeFrame;
    @NonNull
    public final ImageView protectedNameplateIcon;
    @NonNull
    public final OvalImageView protectedPic;
    @NonNull
    public final ImageView wealthCharmIcon;
    @NonNull
    public final OvalImageView wealthCharmUpgradePic;
    @NonNull
    public final LinearLayout wealthCharmUpgradeLayout;
    /**
     * PAGView is the view type of the libpag animation library; these fields are plain references,
     * and this class neither loads nor plays anything in them.
     */
    @NonNull
    public final org.libpag.PAGView protectedNameplatePag;
    @NonNull
    public final org.libpag.PAGView pagView;
    @NonNull
    public final RelativeLayout nobleProtectedLayout;
    @NonNull
    public final FontTextView protectedDescText;
    @NonNull
    public final FontTextView protectedNameText;
    @NonNull
    public final FontTextView upgradeDescText;
    @NonNull
    public final FontTextView wealthCharmDescText;
    @NonNull
    public final FontTextView wealthCharmUpgradeNameText;

    /**
     * Instances come only from bind, which checks every lookup for null before calling here.
     * Argument order must match the call in bind: many parameters share a type, so swapping two
     * would still compile but wire the wrong views.
     */
    private RoomLevelAnimBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout rootContainer,
                                 @NonNull FrameLayout upgradeFrame,
                                 @NonNull ImageView protectedNameplateIcon,
                                 @NonNull OvalImageView protectedPic,
                                 @NonNull ImageView wealthCharmIcon,
                                 @NonNull OvalImageView wealthCharmUpgradePic,
                                 @NonNull LinearLayout wealthCharmUpgradeLayout,
                                 @NonNull org.libpag.PAGView protectedNameplatePag,
                                 @NonNull org.libpag.PAGView pagView,
                                 @NonNull RelativeLayout nobleProtectedLayout,
                                 @NonNull FontTextView protectedDescText,
                                 @NonNull FontTextView protectedNameText,
                                 @NonNull FontTextView upgradeDescText,
                                 @NonNull FontTextView wealthCharmDescText,
                                 @NonNull FontTextView wealthCharmUpgradeNameText) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.upgradeFrame = upgradeFrame;
        this.protectedNameplateIcon = protectedNameplateIcon;
        this.protectedPic = protectedPic;
        this.wealthCharmIcon = wealthCharmIcon;
        this.wealthCharmUpgradePic = wealthCharmUpgradePic;
        this.wealthCharmUpgradeLayout = wealthCharmUpgradeLayout;
        this.protectedNameplatePag = protectedNameplatePag;
        this.pagView = pagView;
        this.nobleProtectedLayout = nobleProtectedLayout;
        this.protectedDescText = protectedDescText;
        this.protectedNameText = protectedNameText;
        this.upgradeDescText = upgradeDescText;
        this.wealthCharmDescText = wealthCharmDescText;
        this.wealthCharmUpgradeNameText = wealthCharmUpgradeNameText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLevelAnimBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root's own layout_ attributes are not
        // turned into layout params; a caller that adds the root later must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomLevelAnimBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                               @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent,
        // which bind needs; attaching happens below and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_room_level_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomLevelAnimBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even when every child exists.
        FrameLayout rootContainer = (FrameLayout) rootView;

        // One id variable is reused for every lookup so each failure branch can turn the current
        // id into a readable name. For example, a layout without fl_upgrade throws "Missing
        // required view with ID: " followed by the full resource name of fl_upgrade.
        int id = R.id.fl_upgrade;
        FrameLayout upgradeFrame = rootView.findViewById(id);
        if (upgradeFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_protected_nameplate;
        ImageView protectedNameplateIcon = rootView.findViewById(id);
        if (protectedNameplateIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_protected_pic;
        OvalImageView protectedPic = rootView.findViewById(id);
        if (protectedPic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_wealth_charm_icon;
        ImageView wealthCharmIcon = rootView.findViewById(id);
        if (wealthCharmIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.iv_wealth_charm_upgrade_pic;
        OvalImageView wealthCharmUpgradePic = rootView.findViewById(id);
        if (wealthCharmUpgradePic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ll_wealth_charm_upgrade;
        LinearLayout wealthCharmUpgradeLayout = rootView.findViewById(id);
        if (wealthCharmUpgradeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // findViewById is generic, so the result takes the declared PAGView type without a written
        // cast; a view with this id of another type raises ClassCastException at the assignment
        // instead of the missing-view exception.
        id = R.id.pag_protected_nameplate;
        org.libpag.PAGView protectedNameplatePag = rootView.findViewById(id);
        if (protectedNameplatePag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.pag_view;
        org.libpag.PAGView pagView = rootView.findViewById(id);
        if (pagView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.rl_noble_protected;
        RelativeLayout nobleProtectedLayout = rootView.findViewById(id);
        if (nobleProtectedLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_protected_desc;
        FontTextView protectedDescText = rootView.findViewById(id);
        if (protectedDescText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_protected_name;
        FontTextView protectedNameText = rootView.findViewById(id);
        if (protectedNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_upgrade_desc;
        FontTextView upgradeDescText = rootView.findViewById(id);
        if (upgradeDescText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_wealth_charm_desc;
        FontTextView wealthCharmDescText = rootView.findViewById(id);
        if (wealthCharmDescText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // This is the last check; reaching the return means all fourteen children were found. The
        // order of the checks decides which id is reported when several are missing.
        id = R.id.tv_wealth_charm_upgrade_name;
        FontTextView wealthCharmUpgradeNameText = rootView.findViewById(id);
        if (wealthCharmUpgradeNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // rootContainer is passed twice, once as the private root and once as the public
        // rootContainer field.
        return new RoomLevelAnimBinding(rootContainer, rootContainer, upgradeFrame, protectedNameplateIcon, protectedPic, wealthCharmIcon, wealthCharmUpgradePic, wealthCharmUpgradeLayout, protectedNameplatePag, pagView, nobleProtectedLayout, protectedDescText, protectedNameText, upgradeDescText, wealthCharmDescText, wealthCharmUpgradeNameText);
    }

}
