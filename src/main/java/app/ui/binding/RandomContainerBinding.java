/*
 * Binds the item_random_container layout, whose root is a LinearLayout, to four typed child views:
 * a layered image, an SVGAImageView picture and two text views. inflate creates the root detached,
 * adds it to the parent only when asked, and hands it to bind. bind resolves the children in a set
 * order and throws naming the first missing ID, so an instance never holds a null view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class RandomContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NiceImageView ivLayer;
    @NonNull
    public final SVGAImageView ivPic;
    @NonNull
    public final FontTextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    private RandomContainerBinding(@NonNull LinearLayout rootLayout, @NonNull NiceImageView ivLayer, @NonNull SVGAImageView ivPic, @NonNull FontTextView tvDesc, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivLayer = ivLayer;
        this.ivPic = ivPic;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RandomContainerBinding bind(@NonNull View view) {
        // Receives the ID of whichever lookup failed first; only the success path returns before
        // it is read.
        int i;
        NiceImageView ivLayer = (NiceImageView) view.findViewById(R.id.iv_layer);
        if (ivLayer != null) {
            // Lookup is scoped to this root, so iv_pic here must be an SVGAImageView even if other
            // layouts use the same ID for another view type, or the cast fails.
            SVGAImageView ivPic = (SVGAImageView) view.findViewById(R.id.iv_pic);
            if (ivPic != null) {
                FontTextView tvDesc = (FontTextView) view.findViewById(R.id.tv_desc);
                if (tvDesc != null) {
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // Reached only when all four children are found; the root cast requires
                        // the layout root to be a LinearLayout.
                        return new RandomContainerBinding((LinearLayout) view, ivLayer, ivPic, tvDesc, tvTitle);
                    }
                    i = R.id.tv_title;
                } else {
                    i = R.id.tv_desc;
                }
            } else {
                i = R.id.iv_pic;
            }
        } else {
            i = R.id.iv_layer;
        }
        // For example, if iv_layer and iv_pic exist but tv_desc does not, i is R.id.tv_desc and
        // tv_title is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RandomContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RandomContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root itself is returned and passed to
        // bind.
        View root = layoutInflater.inflate(R.layout.item_random_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
