package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import base.LayoutBinding;

/**
 * Binds R.layout.item_goods_holderview. All three child views must exist or bind throws, so the
 * fields are never null.
 */
public final class GoodsHolderViewBinding implements LayoutBinding {
    @Annotations.NeverNull
    private final LinearLayout rootView;

    @Annotations.NeverNull
    public final ImageView idIvGift;

    @Annotations.NeverNull
    public final TextView idTvNum;

    @Annotations.NeverNull
    public final TextView tvGiftName;

    private GoodsHolderViewBinding(@Annotations.NeverNull LinearLayout rootView, @Annotations.NeverNull ImageView idIvGift, @Annotations.NeverNull TextView idTvNum, @Annotations.NeverNull TextView tvGiftName) {
        this.rootView = rootView;
        this.idIvGift = idIvGift;
        this.idTvNum = idTvNum;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @Annotations.NeverNull()
    public LinearLayout getRoot() {
        return rootView;
    }

    @Annotations.NeverNull()
    public static GoodsHolderViewBinding inflate(@Annotations.NeverNull() LayoutInflater inflater) {
        return GoodsHolderViewBinding.inflate(inflater, null, false);
    }

    @Annotations.NeverNull()
    public static GoodsHolderViewBinding inflate(@Annotations.NeverNull() LayoutInflater inflater,
            @Annotations.MaybeNull() ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only contributes layout params. With
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_goods_holderview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GoodsHolderViewBinding.bind(root);
    }

    @Annotations.NeverNull()
    public static GoodsHolderViewBinding bind(@Annotations.NeverNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        // On a break, id still holds the id just searched. The message therefore names the first
        // missing view in this lookup order.
        missingId: {
            id = R.id.id_iv_gift;
            ImageView idIvGift = rootView.findViewById(id);
            if (idIvGift == null) {
                break missingId;
            }

            id = R.id.id_tv_num;
            TextView idTvNum = rootView.findViewById(id);
            if (idTvNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new GoodsHolderViewBinding((LinearLayout) rootView, idIvGift, idTvNum,
                    tvGiftName);
        }
        // Reached only when a lookup returned null; the resource name makes the failing view
        // identifiable in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
