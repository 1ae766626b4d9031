/*
 * Binds the view_self_level_anim layout, whose FrameLayout root holds nine required views:
 * FrameLayout and LinearLayout containers, an ImageView, a PAGView and four text views, two of
 * them FontTextView. inflate builds the layout and passes it to bind. bind resolves each id in
 * turn and either returns a holder with every field set or throws NullPointerException naming the
 * first missing id. Callers get direct view references and need no further findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class SelfLevelAnimBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout nobleContainer;

    @NonNull
    public final ImageView wealthCharmIcon;

    @NonNull
    public final LinearLayout nobleContent;

    @NonNull
    public final LinearLayout wealthCharmUpgrade;

    /**
     * PAGView comes from the libpag library; this holder only stores the reference.
     */
    @NonNull
    public final PAGView pagView;

    @NonNull
    public final TextView confirmText;

    /**
     * Declared as FontTextView, so the generic findViewById result is cast to that type on
     * assignment. A view of another class at tv_desc throws ClassCastException in bind.
     */
    @NonNull
    public final FontTextView descText;

    @NonNull
    public final TextView seeText;

    @NonNull
    public final FontTextView wealthCharmDesc;

    private SelfLevelAnimBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout nobleContainer, @NonNull ImageView wealthCharmIcon,
            @NonNull LinearLayout nobleContent, @NonNull LinearLayout wealthCharmUpgrade,
            @NonNull PAGView pagView, @NonNull TextView confirmText,
            @NonNull FontTextView descText, @NonNull TextView seeText,
            @NonNull FontTextView wealthCharmDesc) {
        this.rootView = rootView;
        this.nobleContainer = nobleContainer;
        this.wealthCharmIcon = wealthCharmIcon;
        this.nobleContent = nobleContent;
        this.wealthCharmUpgrade = wealthCharmUpgrade;
        this.pagView = pagView;
        this.confirmText = confirmText;
        this.descText = descText;
        this.seeText = seeText;
        this.wealthCharmDesc = wealthCharmDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot generate layout parameters for the root. The root's
        // layout_ attributes are dropped, and the caller must supply parameters when adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelfLevelAnimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below instead of by the inflater. When it is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.view_self_level_anim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfLevelAnimBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The nine lookups run in constructor order and the block is left on the first null. For
        // example, a missing pag_view is reported even if tv_confirm is also missing, since id
        // still holds pag_view's id.
        missingId: {
            id = R.id.fl_noble_container;
            FrameLayout nobleContainer = rootView.findViewById(id);
            if (nobleContainer == null) {
                break missingId;
            }

            id = R.id.iv_wealth_charm_icon;
            ImageView wealthCharmIcon = rootView.findViewById(id);
            if (wealthCharmIcon == null) {
                break missingId;
            }

            id = R.id.ll_noble_content;
            LinearLayout nobleContent = rootView.findViewById(id);
            if (nobleContent == null) {
                break missingId;
            }

            id = R.id.ll_wealth_charm_upgrade;
            LinearLayout wealthCharmUpgrade = rootView.findViewById(id);
            if (wealthCharmUpgrade == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FontTextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_see;
            TextView seeText = rootView.findViewById(id);
            if (seeText == null) {
                break missingId;
            }

            id = R.id.tv_wealth_charm_desc;
            FontTextView wealthCharmDesc = rootView.findViewById(id);
            if (wealthCharmDesc == null) {
                break missingId;
            }

            // The root cast happens only after all nine lookups succeed. A root that is not a
            // FrameLayout throws ClassCastException here.
            return new SelfLevelAnimBinding((FrameLayout) rootView, nobleContainer,
                    wealthCharmIcon, nobleContent, wealthCharmUpgrade, pagView, confirmText,
                    descText, seeText, wealthCharmDesc);
        }
        // Runs only after a break, when id holds the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
