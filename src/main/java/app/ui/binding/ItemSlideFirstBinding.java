/*
 * Wraps the views of the item_slide_first layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. Either inflate overload creates the layout and hands
 * it to bind. bind looks up six child views by ID in a fixed order, stops at the first one that is
 * absent, and otherwise stores all of them with the LinearLayout root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSlideFirstBinding implements ViewBinding {
    /**
     * The layout's outer view, returned by getRoot; bind casts the inflated view to LinearLayout,
     * so the layout must have one at its top.
     */
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView headgearIcon;
    @NonNull
    public final FontTextView goodDay;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsType;
    @NonNull
    public final TextView headgearCount;

    /**
     * Private, so instances only come from bind, which calls this only after every lookup returned
     * a view; no field is ever null.
     */
    private ItemSlideFirstBinding(@NonNull LinearLayout root, @NonNull RelativeLayout contentLayout,
                                  @NonNull ImageView headgearIcon, @NonNull FontTextView goodDay,
                                  @NonNull TextView goodsName, @NonNull TextView goodsType,
                                  @NonNull TextView headgearCount) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.headgearIcon = headgearIcon;
        this.goodDay = goodDay;
        this.goodsName = goodsName;
        this.goodsType = goodsType;
        this.headgearCount = headgearCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSlideFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlideFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root rather than
        // the parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.item_slide_first, parent, false);
        // Attaching is done here by hand, and the caller must pass a parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlideFirstBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it holds the ID that came back
        // null; for example if id_rl_content is found but iv_headgear_icon is not, the message
        // names iv_headgear_icon and the remaining four lookups never run.
        int id;
        id = R.id.id_rl_content;
        RelativeLayout contentLayout = rootView.findViewById(R.id.id_rl_content);
        if (contentLayout != null) {
            id = R.id.iv_headgear_icon;
            ImageView headgearIcon = rootView.findViewById(R.id.iv_headgear_icon);
            if (headgearIcon != null) {
                id = R.id.tv_good_day;
                FontTextView goodDay = rootView.findViewById(R.id.tv_good_day);
                if (goodDay != null) {
                    id = R.id.tv_goods_name;
                    TextView goodsName = rootView.findViewById(R.id.tv_goods_name);
                    if (goodsName != null) {
                        id = R.id.tv_goods_type;
                        TextView goodsType = rootView.findViewById(R.id.tv_goods_type);
                        if (goodsType != null) {
                            id = R.id.tv_headgear_count;
                            TextView headgearCount = rootView.findViewById(R.id.tv_headgear_count);
                            if (headgearCount != null) {
                                // The cast runs only after all six children are found, and throws
                                // ClassCastException if the root is not a LinearLayout.
                                return new ItemSlideFirstBinding((LinearLayout) rootView, contentLayout,
                                        headgearIcon, goodDay, goodsName, goodsType,
                                        headgearCount);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
