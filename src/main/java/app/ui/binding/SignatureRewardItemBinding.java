/*
 * Binds the item_signature_reward layout: a RelativeLayout root with an ImageView, a FontTextView
 * and two TextViews. inflate turns the resource into views and passes the root to bind. bind looks
 * up the four children in order and returns a holder only when all are present. Otherwise it
 * throws NullPointerException with the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SignatureRewardItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView goodsPic;

    @NonNull
    public final TextView goodsCount;

    /**
     * Declared as FontTextView, so a different view class under tv_goods_name fails with
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final FontTextView goodsName;

    @NonNull
    public final TextView validityTime;

    private SignatureRewardItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView goodsPic, @NonNull TextView goodsCount,
            @NonNull FontTextView goodsName, @NonNull TextView validityTime) {
        this.rootView = rootView;
        this.goodsPic = goodsPic;
        this.goodsCount = goodsCount;
        this.goodsName = goodsName;
        this.validityTime = validityTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureRewardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. parent, when given, only supplies layout
        // parameters, and attachment happens through the addView below.
        View root = inflater.inflate(R.layout.item_signature_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureRewardItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // For example, if tv_goods_count and tv_goods_validity_time are both absent, the block
        // breaks at tv_goods_count and the message names that id. tv_goods_validity_time is never
        // looked up.
        missingId: {
            id = R.id.iv_goods_pic;
            ImageView goodsPic = rootView.findViewById(id);
            if (goodsPic == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView goodsCount = rootView.findViewById(id);
            if (goodsCount == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            FontTextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.tv_goods_validity_time;
            TextView validityTime = rootView.findViewById(id);
            if (validityTime == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null. The root cast can still throw
            // ClassCastException if the root is not a RelativeLayout.
            return new SignatureRewardItemBinding((RelativeLayout) rootView, goodsPic, goodsCount,
                    goodsName, validityTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
