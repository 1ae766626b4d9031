package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.userCenter.view.PicCheckingView;

import o0000OOO.OooOOO0_2;

/**
 * Binds item_user_detail_pic_list. Fields are assigned by name, so their declaration order need
 * not match the constructor's parameter order.
 */
public final class UserDetailPicItemBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    @OooO0o0.o0000O0_2
    public final PicCheckingView picCheckingView;

    @OooO0o0.o0000O0_2
    public final NiceImageView picView;

    private UserDetailPicItemBinding(@OooO0o0.o0000O0_2 FrameLayout frameLayout, @OooO0o0.o0000O0_2 NiceImageView niceImageView, @OooO0o0.o0000O0_2 PicCheckingView picCheckingView) {
        this.rootView = frameLayout;
        this.picView = niceImageView;
        this.picCheckingView = picCheckingView;
    }

    @OooO0o0.o0000O0_2
    public static UserDetailPicItemBinding bind(@OooO0o0.o0000O0_2 View view) {
        // iv_pic is checked before iv_pic_checking, so if both are missing only iv_pic is
        // reported. The root must be a FrameLayout.
        int i = R.id.iv_pic;
        NiceImageView niceImageView = (NiceImageView) view.findViewById(R.id.iv_pic);
        if (niceImageView != null) {
            i = R.id.iv_pic_checking;
            PicCheckingView picCheckingView = (PicCheckingView) view.findViewById(R.id.iv_pic_checking);
            if (picCheckingView != null) {
                return new UserDetailPicItemBinding((FrameLayout) view, niceImageView, picCheckingView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @OooO0o0.o0000O0_2
    public static UserDetailPicItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static UserDetailPicItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
        // The view joins viewGroup only when z is true. A null viewGroup with z true throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_user_detail_pic_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return this.rootView;
    }
}
