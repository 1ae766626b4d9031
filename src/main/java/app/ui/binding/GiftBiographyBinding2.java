package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.font.fade.FadeTextView;

import bindingcore.RootViewBinding;

/**
 * Holds typed references to the views of item_gift_biography. All fields are set once and are
 * never null.
 */
public final class GiftBiographyBinding2 implements RootViewBinding {
    @Annotations.NeverNull
    private final RelativeLayout rootLayout;
    @Annotations.NeverNull
    public final FadeTextView animBiographyView;
    @Annotations.NeverNull
    public final ImageView ivState;
    @Annotations.NeverNull
    public final FontTextView tvBiographyText;
    @Annotations.NeverNull
    public final TextView tvNumDesc;
    @Annotations.NeverNull
    public final FontTextView tvTitleLock;

    private GiftBiographyBinding2(@Annotations.NeverNull RelativeLayout relativeLayout, @Annotations.NeverNull FadeTextView fadeTextView, @Annotations.NeverNull ImageView imageView, @Annotations.NeverNull FontTextView fontTextView, @Annotations.NeverNull TextView textView, @Annotations.NeverNull FontTextView fontTextView2) {
        this.rootLayout = relativeLayout;
        this.animBiographyView = fadeTextView;
        this.ivState = imageView;
        this.tvBiographyText = fontTextView;
        this.tvNumDesc = textView;
        this.tvTitleLock = fontTextView2;
    }

    /**
     * Checks the five children in the order anim_biography_view, iv_state, tv_biography_text,
     * tv_num_desc, tv_title_lock. Only the first missing one is named in the exception.
     */
    @Annotations.NeverNull
    public static GiftBiographyBinding2 bind(@Annotations.NeverNull View view) {
        int i;
        FadeTextView fadeTextView = (FadeTextView) view.findViewById(R.id.anim_biography_view);
        if (fadeTextView != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_state);
            if (imageView != null) {
                FontTextView fontTextView = (FontTextView) view.findViewById(R.id.tv_biography_text);
                if (fontTextView != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_num_desc);
                    if (textView != null) {
                        FontTextView fontTextView2 = (FontTextView) view.findViewById(R.id.tv_title_lock);
                        if (fontTextView2 != null) {
                            // Casting the root to RelativeLayout throws ClassCastException if the
                            // layout root is of another type.
                            return new GiftBiographyBinding2((RelativeLayout) view, fadeTextView, imageView, fontTextView, textView, fontTextView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Annotations.NeverNull
    public static GiftBiographyBinding2 inflate(@Annotations.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false for the inflater. When z is true the view is added afterwards,
     * so viewGroup must then be non-null.
     */
    @Annotations.NeverNull
    public static GiftBiographyBinding2 inflate(@Annotations.NeverNull LayoutInflater layoutInflater, @Annotations.MaybeNull ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_gift_biography, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // bindingcore.RootViewBinding
    @Annotations.NeverNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
