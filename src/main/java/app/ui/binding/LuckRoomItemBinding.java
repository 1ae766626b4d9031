/*
 * Binds the item_luck_room layout, rooted at a ConstraintLayout, and exposes twelve views through
 * final fields. bind looks up eleven children by id in a fixed order, recording each id before its
 * lookup so the thrown error names the first one missing. The root view itself fills two fields,
 * rootView and clItem, so clItem is never found by id. The inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind.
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

public final class LuckRoomItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * clItem always refers to the same object as rootView, since bind passes the root for both;
     * anything done through clItem acts on the root.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvExpireTime;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGoodWorth;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsTypeName;

    @NonNull
    public final TextView tvPresent;

    /**
     * Parameter order follows the field declarations, with clItem third; bind fills that slot with
     * the root view.
     */
    private LuckRoomItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clItem, @NonNull ImageView ivGiftIcon, @NonNull ImageView ivTag, @NonNull LinearLayout llPrice, @NonNull TextView tvExchange, @NonNull TextView tvExpireTime, @NonNull TextView tvGiftName, @NonNull TextView tvGoodWorth, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTypeName, @NonNull TextView tvPresent) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.clItem = clItem;
        this.ivGiftIcon = ivGiftIcon;
        this.ivTag = ivTag;
        this.llPrice = llPrice;
        this.tvExchange = tvExchange;
        this.tvExpireTime = tvExpireTime;
        this.tvGiftName = tvGiftName;
        this.tvGoodWorth = tvGoodWorth;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsTypeName = tvGoodsTypeName;
        this.tvPresent = tvPresent;
    }

    @NonNull
    public static LuckRoomItemBinding bind(@NonNull View view) {
        // For example, if every view up to tv_goods_price is found but tv_goods_type_name is not,
        // i holds R.id.tv_goods_type_name when the throw runs, and the message names that view.
        int i = R.id.cl_container;
        ConstraintLayout clContainer = (ConstraintLayout) view.findViewById(R.id.cl_container);
        if (clContainer != null) {
            // The root is cast as soon as cl_container is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before any later lookup or the
            // missing-view error.
            ConstraintLayout rootView = (ConstraintLayout) view;
            i = R.id.iv_gift_icon;
            ImageView ivGiftIcon = (ImageView) view.findViewById(R.id.iv_gift_icon);
            if (ivGiftIcon != null) {
                i = R.id.iv_tag;
                ImageView ivTag = (ImageView) view.findViewById(R.id.iv_tag);
                if (ivTag != null) {
                    i = R.id.ll_price;
                    LinearLayout llPrice = (LinearLayout) view.findViewById(R.id.ll_price);
                    if (llPrice != null) {
                        i = R.id.tv_exchange;
                        TextView tvExchange = (TextView) view.findViewById(R.id.tv_exchange);
                        if (tvExchange != null) {
                            i = R.id.tv_expire_time;
                            TextView tvExpireTime = (TextView) view.findViewById(R.id.tv_expire_time);
                            if (tvExpireTime != null) {
                                i = R.id.tv_gift_name;
                                TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
                                if (tvGiftName != null) {
                                    i = R.id.tv_good_worth;
                                    TextView tvGoodWorth = (TextView) view.findViewById(R.id.tv_good_worth);
                                    if (tvGoodWorth != null) {
                                        i = R.id.tv_goods_price;
                                        TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
                                        if (tvGoodsPrice != null) {
                                            i = R.id.tv_goods_type_name;
                                            TextView tvGoodsTypeName = (TextView) view.findViewById(R.id.tv_goods_type_name);
                                            if (tvGoodsTypeName != null) {
                                                i = R.id.tv_present;
                                                TextView tvPresent = (TextView) view.findViewById(R.id.tv_present);
                                                // tv_present is the last lookup, and the method
                                                // returns only when it is found; otherwise control
                                                // falls through every closing brace to the throw.
                                                if (tvPresent != null) {
                                                    // rootView is passed twice, filling both
                                                    // rootView and clItem. The third argument is the
                                                    // cl_container view, which fills clContainer.
                                                    return new LuckRoomItemBinding(rootView, clContainer, rootView, ivGiftIcon, ivTag, llPrice, tvExchange, tvExpireTime, tvGiftName, tvGoodWorth, tvGoodsPrice, tvGoodsTypeName, tvPresent);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here, and getResourceName converts i to its resource name; the
        // error is thrown rather than returned, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LuckRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, leaving the returned root for the caller to
        // place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LuckRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching so that viewGroup only supplies layout params.
        // The attachToParent flag decides attachment below.
        View root = layoutInflater.inflate(R.layout.item_luck_room, viewGroup, false);
        // A true attachToParent with a null viewGroup throws here, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated or bound root, the same object held in clItem.
        return this.rootView;
    }
}
