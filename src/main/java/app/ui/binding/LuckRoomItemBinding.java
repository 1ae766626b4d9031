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

/**
 * Typed handles to the views of item_luck_room. clItem is not looked up by id: it is the root
 * view, so clItem and getRoot() always return the same object.
 */
public final class LuckRoomItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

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

    private LuckRoomItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = constraintLayout;
        this.clContainer = constraintLayout2;
        this.clItem = constraintLayout3;
        this.ivGiftIcon = imageView;
        this.ivTag = imageView2;
        this.llPrice = linearLayout;
        this.tvExchange = textView;
        this.tvExpireTime = textView2;
        this.tvGiftName = textView3;
        this.tvGoodWorth = textView4;
        this.tvGoodsPrice = textView5;
        this.tvGoodsTypeName = textView6;
        this.tvPresent = textView7;
    }

    @NonNull
    public static LuckRoomItemBinding bind(@NonNull View view) {
        // i tracks the id being searched. The message names the first id in this order that
        // findViewById cannot resolve, so reordering the lookups changes which id is reported when
        // several are missing.
        int i = R.id.cl_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_container);
        if (constraintLayout != null) {
            // The root is cast only after cl_container has been found. A missing cl_container is
            // therefore reported before a root of the wrong type throws ClassCastException.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            i = R.id.iv_gift_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_gift_icon);
            if (imageView != null) {
                i = R.id.iv_tag;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_tag);
                if (imageView2 != null) {
                    i = R.id.ll_price;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_price);
                    if (linearLayout != null) {
                        i = R.id.tv_exchange;
                        TextView textView = (TextView) view.findViewById(R.id.tv_exchange);
                        if (textView != null) {
                            i = R.id.tv_expire_time;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_expire_time);
                            if (textView2 != null) {
                                i = R.id.tv_gift_name;
                                TextView textView3 = (TextView) view.findViewById(R.id.tv_gift_name);
                                if (textView3 != null) {
                                    i = R.id.tv_good_worth;
                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_good_worth);
                                    if (textView4 != null) {
                                        i = R.id.tv_goods_price;
                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_goods_price);
                                        if (textView5 != null) {
                                            i = R.id.tv_goods_type_name;
                                            TextView textView6 = (TextView) view.findViewById(R.id.tv_goods_type_name);
                                            if (textView6 != null) {
                                                i = R.id.tv_present;
                                                TextView textView7 = (TextView) view.findViewById(R.id.tv_present);
                                                if (textView7 != null) {
                                                    // constraintLayout2 is passed twice, filling both
                                                    // rootView and clItem. The third argument is the
                                                    // cl_container view, which fills clContainer.
                                                    return new LuckRoomItemBinding(constraintLayout2, constraintLayout, constraintLayout2, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Reached whenever any lookup above returns null. i still holds the id of the lookup that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LuckRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LuckRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching so that viewGroup only supplies layout params.
        // The z flag decides attachment below.
        View inflate = layoutInflater.inflate(R.layout.item_luck_room, viewGroup, false);
        // A true z with a null viewGroup throws here, so callers that attach must pass a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
