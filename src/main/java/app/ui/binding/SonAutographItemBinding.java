/*
 * Binds the item_son_autograph_dialog layout, whose root is a RelativeLayout, to five child views:
 * two ImageViews, a TextView, an inner RelativeLayout and a FontTextView. bind walks the five IDs
 * in a fixed order, keeping the current one in i so a failed lookup can be reported by name. It
 * constructs the binding only after the last lookup succeeds. inflate always routes its new root
 * through bind, so both entry points share one set of checks.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class SonAutographItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final TextView goodCountText;
    @NonNull
    public final ImageView headgearIcon;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final FontTextView goodDayText;

    private SonAutographItemBinding(@NonNull RelativeLayout root, @NonNull ImageView backgroundImage, @NonNull TextView goodCountText, @NonNull ImageView headgearIcon, @NonNull RelativeLayout containerLayout, @NonNull FontTextView goodDayText) {
        this.rootView = root;
        this.backgroundImage = backgroundImage;
        this.goodCountText = goodCountText;
        this.headgearIcon = headgearIcon;
        this.containerLayout = containerLayout;
        this.goodDayText = goodDayText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SonAutographItemBinding bind(@NonNull View view) {
        // Checks run in the order id_iv_bg_item_autograph_son, id_tv_goodCount, iv_headgear_icon,
        // ll_container, tv_good_day. If the first two exist and iv_headgear_icon does not, the
        // message names iv_headgear_icon and the last two are never searched.
        int i = R.id.id_iv_bg_item_autograph_son;
        ImageView backgroundImage = (ImageView) view.findViewById(R.id.id_iv_bg_item_autograph_son);
        if (backgroundImage != null) {
            i = R.id.id_tv_goodCount;
            TextView goodCountText = (TextView) view.findViewById(R.id.id_tv_goodCount);
            if (goodCountText != null) {
                i = R.id.iv_headgear_icon;
                ImageView headgearIcon = (ImageView) view.findViewById(R.id.iv_headgear_icon);
                if (headgearIcon != null) {
                    i = R.id.ll_container;
                    // ll_container is cast to RelativeLayout, so this layout needs a
                    // RelativeLayout under that ID. A LinearLayout with the same ID would throw
                    // ClassCastException.
                    RelativeLayout containerLayout = (RelativeLayout) view.findViewById(R.id.ll_container);
                    if (containerLayout != null) {
                        i = R.id.tv_good_day;
                        // FontTextView is cast like any other widget, so tv_good_day must be that
                        // class or a subclass of it.
                        FontTextView goodDayText = (FontTextView) view.findViewById(R.id.tv_good_day);
                        if (goodDayText != null) {
                            return new SonAutographItemBinding((RelativeLayout) view, backgroundImage, goodCountText, headgearIcon, containerLayout, goodDayText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SonAutographItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SonAutographItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so bind sees the item root. With attachToParent true, a null
        // viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.item_son_autograph_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
