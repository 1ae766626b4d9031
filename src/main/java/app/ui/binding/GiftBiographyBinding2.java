/*
 * Binds the item_gift_biography layout, a RelativeLayout root with five child views: an animated
 * FadeTextView, a state image and three text views. inflate produces the detached root, optionally
 * adds it to the given parent, and passes it to bind. bind resolves the children in a fixed order
 * and throws on the first absent one. The resulting object only holds references and keeps no
 * other state.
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
import com.telvavan.yindui.userCenter.view.font.fade.FadeTextView;

import androidx.viewbinding.ViewBinding;

public final class GiftBiographyBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final FadeTextView animBiographyView;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final FontTextView tvBiographyText;
    @NonNull
    public final TextView tvNumDesc;
    @NonNull
    public final FontTextView tvTitleLock;

    private GiftBiographyBinding2(@NonNull RelativeLayout rootLayout, @NonNull FadeTextView animBiographyView, @NonNull ImageView ivState, @NonNull FontTextView tvBiographyText, @NonNull TextView tvNumDesc, @NonNull FontTextView tvTitleLock) {
        this.rootLayout = rootLayout;
        this.animBiographyView = animBiographyView;
        this.ivState = ivState;
        this.tvBiographyText = tvBiographyText;
        this.tvNumDesc = tvNumDesc;
        this.tvTitleLock = tvTitleLock;
    }

    @NonNull
    public static GiftBiographyBinding2 bind(@NonNull View view) {
        // Set on each failure branch to the ID that was not found, then used to build the
        // exception message.
        int i;
        // The check order is anim_biography_view, iv_state, tv_biography_text, tv_num_desc,
        // tv_title_lock; when several are missing, only the earliest is reported.
        FadeTextView animBiographyView = (FadeTextView) view.findViewById(R.id.anim_biography_view);
        if (animBiographyView != null) {
            ImageView ivState = (ImageView) view.findViewById(R.id.iv_state);
            if (ivState != null) {
                FontTextView tvBiographyText = (FontTextView) view.findViewById(R.id.tv_biography_text);
                if (tvBiographyText != null) {
                    TextView tvNumDesc = (TextView) view.findViewById(R.id.tv_num_desc);
                    if (tvNumDesc != null) {
                        FontTextView tvTitleLock = (FontTextView) view.findViewById(R.id.tv_title_lock);
                        if (tvTitleLock != null) {
                            // Casting the root to RelativeLayout throws ClassCastException if bind
                            // is handed a view of another type.
                            return new GiftBiographyBinding2((RelativeLayout) view, animBiographyView, ivState, tvBiographyText, tvNumDesc, tvTitleLock);
                        }
                        i = R.id.tv_title_lock;
                    } else {
                        i = R.id.tv_num_desc;
                    }
                } else {
                    i = R.id.tv_biography_text;
                }
            } else {
                i = R.id.iv_state;
            }
        } else {
            i = R.id.anim_biography_view;
        }
        // For example, when only tv_num_desc is missing, the first three checks pass, i becomes
        // R.id.tv_num_desc, tv_title_lock is never looked up, and the message carries the resolved
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GiftBiographyBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftBiographyBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not the
        // parent.
        View root = layoutInflater.inflate(R.layout.item_gift_biography, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
