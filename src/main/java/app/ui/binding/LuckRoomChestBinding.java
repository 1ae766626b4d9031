/*
 * Binds the item_luck_room_chest layout, rooted at a ConstraintLayout, to six child views held in
 * final fields. inflate builds the layout detached, optionally adds it to a parent, and then calls
 * bind, which can also be used alone on a view inflated elsewhere. bind checks each child in a
 * fixed order, from cl_container to tv_goods_type_name, and stops at the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class LuckRoomChestBinding implements ViewBinding {

    /**
     * rootView is the bound view itself and is what getRoot returns, while clContainer is looked
     * up by id beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGoodsDuration;

    @NonNull
    public final TextView tvGoodsNum;

    @NonNull
    public final TextView tvGoodsTypeName;

    private LuckRoomChestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftName, @NonNull TextView tvGoodsDuration, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsTypeName) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivGiftIcon = ivGiftIcon;
        this.tvGiftName = tvGiftName;
        this.tvGoodsDuration = tvGoodsDuration;
        this.tvGoodsNum = tvGoodsNum;
        this.tvGoodsTypeName = tvGoodsTypeName;
    }

    @NonNull
    public static LuckRoomChestBinding bind(@NonNull View view) {
        // Each step stores the id about to be looked up in i first, so the thrown message names
        // exactly the first missing view; when all six are found, the throw is never reached.
        int i = R.id.cl_container;
        ConstraintLayout clContainer = (ConstraintLayout) view.findViewById(R.id.cl_container);
        if (clContainer != null) {
            i = R.id.iv_gift_icon;
            ImageView ivGiftIcon = (ImageView) view.findViewById(R.id.iv_gift_icon);
            if (ivGiftIcon != null) {
                i = R.id.tv_gift_name;
                TextView tvGiftName = (TextView) view.findViewById(R.id.tv_gift_name);
                if (tvGiftName != null) {
                    i = R.id.tv_goods_duration;
                    TextView tvGoodsDuration = (TextView) view.findViewById(R.id.tv_goods_duration);
                    if (tvGoodsDuration != null) {
                        i = R.id.tv_goods_num;
                        TextView tvGoodsNum = (TextView) view.findViewById(R.id.tv_goods_num);
                        if (tvGoodsNum != null) {
                            i = R.id.tv_goods_type_name;
                            TextView tvGoodsTypeName = (TextView) view.findViewById(R.id.tv_goods_type_name);
                            if (tvGoodsTypeName != null) {
                                // The argument order matches the constructor's parameter order, so
                                // each found view lands in the field of the same name; the root is
                                // cast to ConstraintLayout here, and a root of another type throws
                                // ClassCastException.
                                return new LuckRoomChestBinding((ConstraintLayout) view, clContainer, ivGiftIcon, tvGiftName, tvGoodsDuration, tvGoodsNum, tvGoodsTypeName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id in i into its full resource name for the message,
        // for example one ending in id/tv_goods_num when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LuckRoomChestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent and never attaches, so it cannot reach the
        // addView call on a null viewGroup.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LuckRoomChestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached so it takes layout params from viewGroup. It is added
        // afterwards only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_luck_room_chest, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
