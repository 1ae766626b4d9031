/*
 * Binds the view_graffiti_panel layout, whose root is a RelativeLayout, to fifteen typed views:
 * fourteen children found by ID, plus the root itself exposed as panelLayout. inflate loads the
 * layout detached, adds it to a parent only when attachToParent is true, and hands it to bind.
 * bind checks each ID in a fixed order inside a labeled block and keeps the current ID in a local.
 * The first absent view is named in the thrown exception. Only when all fourteen lookups succeed
 * is the holder built, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiDrawView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is assigned once in the private constructor, so a holder always
 * reflects the one hierarchy it was bound from.
 */
public final class ViewGraffitiPanelBinding implements ViewBinding {
    @NonNull
    public final CheckBox noticeCheckBox;
    @NonNull
    public final GraffitiDrawView drawView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView noDataImage;
    @NonNull
    public final ImageView noticeDescIcon;
    @NonNull
    public final ImageView revokeButton;
    @NonNull
    public final LinearLayout graffitiContainer;
    @NonNull
    public final LinearLayout pointLayout;
    @NonNull
    public final LinearLayout balanceLayout;
    /**
     * This is the same object as rootView. bind passes the cast root for both, giving callers a
     * public handle to the root under a field name.
     */
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final FontTextView sendText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Reached through getRoot, which narrows the return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The constructor takes the root and panelLayout as separate parameters, but its only caller,
     * bind, passes the same reference to both.
     */
    private ViewGraffitiPanelBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox noticeCheckBox,
            @NonNull GraffitiDrawView drawView, @NonNull ImageView closeButton, @NonNull ImageView deleteButton,
            @NonNull ImageView noDataImage, @NonNull ImageView noticeDescIcon, @NonNull ImageView revokeButton,
            @NonNull LinearLayout graffitiContainer, @NonNull LinearLayout pointLayout,
            @NonNull LinearLayout balanceLayout, @NonNull RelativeLayout panelLayout, @NonNull TextView balanceText,
            @NonNull TextView descText, @NonNull FontTextView sendText, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.noticeCheckBox = noticeCheckBox;
        this.drawView = drawView;
        this.closeButton = closeButton;
        this.deleteButton = deleteButton;
        this.noDataImage = noDataImage;
        this.noticeDescIcon = noticeDescIcon;
        this.revokeButton = revokeButton;
        this.graffitiContainer = graffitiContainer;
        this.pointLayout = pointLayout;
        this.balanceLayout = balanceLayout;
        this.panelLayout = panelLayout;
        this.balanceText = balanceText;
        this.descText = descText;
        this.sendText = sendText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGraffitiPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment leave the root detached, with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGraffitiPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // LayoutInflater returns the parent instead of the inflated view when it attaches, so
        // inflation stays detached and attachment is done by hand below. This keeps root as the
        // layout's own root for bind.
        View root = inflater.inflate(R.layout.view_graffiti_panel, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true. A null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGraffitiPanelBinding bind(@NonNull View rootView) {
        int id;
        // All fourteen failed checks break to the single exit after the block, with id set to the
        // view just searched. For example, if tv_graffiti_send is missing, the twelve lookups
        // before it have succeeded and id equals R.id.tv_graffiti_send when the block exits.
        missingId: {
            id = R.id.cb_graffiti_notice;
            // findViewById searches the root and its descendants and returns the first match, so a
            // repeated ID resolves to whichever view the traversal meets first.
            CheckBox noticeCheckBox = rootView.findViewById(R.id.cb_graffiti_notice);
            if (noticeCheckBox != null) {
                id = R.id.graffiti_draw_view;
                GraffitiDrawView drawView = rootView.findViewById(R.id.graffiti_draw_view);
                if (drawView != null) {
                    id = R.id.iv_graffiti_close;
                    ImageView closeButton = rootView.findViewById(R.id.iv_graffiti_close);
                    if (closeButton != null) {
                        id = R.id.iv_graffiti_del;
                        ImageView deleteButton = rootView.findViewById(R.id.iv_graffiti_del);
                        if (deleteButton != null) {
                            id = R.id.iv_graffiti_no_data;
                            ImageView noDataImage = rootView.findViewById(R.id.iv_graffiti_no_data);
                            if (noDataImage != null) {
                                id = R.id.iv_graffiti_notice_desc;
                                ImageView noticeDescIcon = rootView.findViewById(R.id.iv_graffiti_notice_desc);
                                if (noticeDescIcon != null) {
                                    id = R.id.iv_graffiti_revoke;
                                    ImageView revokeButton = rootView.findViewById(R.id.iv_graffiti_revoke);
                                    if (revokeButton != null) {
                                        id = R.id.ll_graffiti_container;
                                        LinearLayout graffitiContainer = rootView
                                                .findViewById(R.id.ll_graffiti_container);
                                        if (graffitiContainer != null) {
                                            id = R.id.ll_graffiti_point;
                                            LinearLayout pointLayout = rootView.findViewById(R.id.ll_graffiti_point);
                                            if (pointLayout != null) {
                                                id = R.id.ll_my_balance;
                                                LinearLayout balanceLayout = rootView.findViewById(R.id.ll_my_balance);
                                                if (balanceLayout != null) {
                                                    // The root cast comes between the ll_my_balance and
                                                    // tv_balance lookups and does not change id. If the
                                                    // root is not a RelativeLayout, it throws a
                                                    // ClassCastException, and the later lookups never
                                                    // run.
                                                    RelativeLayout panelLayout = (RelativeLayout) rootView;
                                                    id = R.id.tv_balance;
                                                    TextView balanceText = rootView.findViewById(R.id.tv_balance);
                                                    if (balanceText != null) {
                                                        id = R.id.tv_graffiti_desc;
                                                        TextView descText = rootView.findViewById(R.id.tv_graffiti_desc);
                                                        if (descText != null) {
                                                            id = R.id.tv_graffiti_send;
                                                            FontTextView sendText = rootView
                                                                    .findViewById(R.id.tv_graffiti_send);
                                                            if (sendText != null) {
                                                                id = R.id.view_pager_graffiti;
                                                                ViewPager viewPager = rootView
                                                                        .findViewById(R.id.view_pager_graffiti);
                                                                if (viewPager != null) {
                                                                    // panelLayout is passed twice, once as the private
                                                                    // root and once as the public panelLayout field.
                                                                    return new ViewGraffitiPanelBinding(panelLayout,
                                                                            noticeCheckBox, drawView, closeButton,
                                                                            deleteButton, noDataImage, noticeDescIcon,
                                                                            revokeButton, graffitiContainer, pointLayout,
                                                                            balanceLayout, panelLayout, balanceText,
                                                                            descText, sendText, viewPager);
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // The outermost break is reached only when cb_graffiti_notice itself is missing.
            // Because every break shares one exit, the nesting order decides which ID is reported
            // when several views are absent.
            break missingId;
        }
        // The message is the fixed prefix joined to the full resource name of the tracked ID, so
        // it names the missing child directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
