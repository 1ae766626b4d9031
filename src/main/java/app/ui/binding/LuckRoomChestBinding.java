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

/**
 * Typed handles to the views of item_luck_room_chest. All six are required, and bind fails if any
 * id is absent.
 */
public final class LuckRoomChestBinding implements ViewBinding {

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

    private LuckRoomChestBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.clContainer = constraintLayout2;
        this.ivGiftIcon = imageView;
        this.tvGiftName = textView;
        this.tvGoodsDuration = textView2;
        this.tvGoodsNum = textView3;
        this.tvGoodsTypeName = textView4;
    }

    @NonNull
    public static LuckRoomChestBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and i is updated before each one. When several ids are
        // missing, only the first in this order is reported.
        int i = R.id.cl_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_container);
        if (constraintLayout != null) {
            i = R.id.iv_gift_icon;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_gift_icon);
            if (imageView != null) {
                i = R.id.tv_gift_name;
                TextView textView = (TextView) view.findViewById(R.id.tv_gift_name);
                if (textView != null) {
                    i = R.id.tv_goods_duration;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_goods_duration);
                    if (textView2 != null) {
                        i = R.id.tv_goods_num;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_goods_num);
                        if (textView3 != null) {
                            i = R.id.tv_goods_type_name;
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_goods_type_name);
                            if (textView4 != null) {
                                // The view passed in becomes rootView and must be a
                                // ConstraintLayout. clContainer is whatever findViewById returns
                                // for cl_container.
                                return new LuckRoomChestBinding((ConstraintLayout) view, constraintLayout, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // This is a NullPointerException, not a null return, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LuckRoomChestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LuckRoomChestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated detached so it takes layout params from viewGroup. It is added
        // afterwards only when z is true.
        View inflate = layoutInflater.inflate(R.layout.item_luck_room_chest, viewGroup, false);
        // When z is true, viewGroup must be non-null.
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
