/*
 * Binds item_goods_holderview: a LinearLayout root holding the ImageView idIvGift and the
 * TextViews idTvNum and tvGiftName. inflate creates the view and hands it to bind. bind finds the
 * three children in that order and builds the binding only if all are present; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class GoodsHolderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idIvGift;

    @NonNull
    public final TextView idTvNum;

    @NonNull
    public final TextView tvGiftName;

    /**
     * Only bind calls this, after every lookup has succeeded, so each field stays non-null for the
     * life of the binding.
     */
    private GoodsHolderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvGift, @NonNull TextView idTvNum, @NonNull TextView tvGiftName) {
        this.rootView = rootView;
        this.idIvGift = idIvGift;
        this.idTvNum = idTvNum;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @NonNull()
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull()
    public static GoodsHolderViewBinding inflate(@NonNull() LayoutInflater inflater) {
        return GoodsHolderViewBinding.inflate(inflater, null, false);
    }

    @NonNull()
    public static GoodsHolderViewBinding inflate(@NonNull() LayoutInflater inflater,
            @Nullable() ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goods_holderview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GoodsHolderViewBinding.bind(root);
    }

    @NonNull()
    public static GoodsHolderViewBinding bind(@NonNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        // The order of the lookups decides which ID is reported: if both id_tv_num and
        // tv_gift_name are absent, the message names only id_tv_num.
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

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // all the children were found.
            return new GoodsHolderViewBinding((LinearLayout) rootView, idIvGift, idTvNum,
                    tvGiftName);
        }
        // Reached only through a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
