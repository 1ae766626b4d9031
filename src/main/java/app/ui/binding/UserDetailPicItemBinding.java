/*
 * Binds a user detail picture list item: a NiceImageView for the picture and a PicCheckingView
 * over a FrameLayout root. inflate creates R.layout.item_user_detail_pic_list, optionally adds it
 * to the parent and calls bind, which needs both children and throws naming the first missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.userCenter.view.PicCheckingView;

import androidx.viewbinding.ViewBinding;

public final class UserDetailPicItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PicCheckingView picCheckingView;

    @NonNull
    public final NiceImageView picView;

    /**
     * Parameter order is picture then checking view, the reverse of the field order; bind passes
     * them in this order.
     */
    private UserDetailPicItemBinding(@NonNull FrameLayout rootView, @NonNull NiceImageView picView, @NonNull PicCheckingView picCheckingView) {
        this.rootView = rootView;
        this.picView = picView;
        this.picCheckingView = picCheckingView;
    }

    @NonNull
    public static UserDetailPicItemBinding bind(@NonNull View view) {
        // i tracks the current lookup: if iv_pic exists but iv_pic_checking does not, the
        // exception names iv_pic_checking.
        int i = R.id.iv_pic;
        NiceImageView picView = (NiceImageView) view.findViewById(R.id.iv_pic);
        if (picView != null) {
            i = R.id.iv_pic_checking;
            PicCheckingView picCheckingView = (PicCheckingView) view.findViewById(R.id.iv_pic_checking);
            if (picCheckingView != null) {
                // The FrameLayout cast is last, so a wrong root type surfaces only after both
                // children are found.
                return new UserDetailPicItemBinding((FrameLayout) view, picView, picCheckingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static UserDetailPicItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment; the caller adds the returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static UserDetailPicItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view joins viewGroup only when attachToParent is true. A null viewGroup with
        // attachToParent true throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.item_user_detail_pic_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
