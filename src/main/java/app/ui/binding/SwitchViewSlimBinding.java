package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.swtich.SquareImageView;

import o0000OOO.OooOOO0_2;

/**
 * switchToggleContainer is the root RelativeLayout itself, not a separate child view.
 */
public final class SwitchViewSlimBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final ImageView switchBkgView;

    @OooO0o0.o0000O0_2
    public final RelativeLayout switchToggleContainer;

    @OooO0o0.o0000O0_2
    public final SquareImageView switchToggleView;

    @OooO0o0.o0000O0_2
    private final RelativeLayout rootView;

    private SwitchViewSlimBinding(@OooO0o0.o0000O0_2 RelativeLayout relativeLayout, @OooO0o0.o0000O0_2 ImageView imageView, @OooO0o0.o0000O0_2 RelativeLayout relativeLayout2, @OooO0o0.o0000O0_2 SquareImageView squareImageView) {
        this.rootView = relativeLayout;
        this.switchBkgView = imageView;
        this.switchToggleContainer = relativeLayout2;
        this.switchToggleView = squareImageView;
    }

    @OooO0o0.o0000O0_2
    public static SwitchViewSlimBinding bind(@OooO0o0.o0000O0_2 View view) {
        int i = R.id.rm_switch_view_bkg;
        ImageView imageView = (ImageView) view.findViewById(R.id.rm_switch_view_bkg);
        if (imageView != null) {
            // The cast runs only after the background view is found. A non-RelativeLayout root
            // with a missing background still reports the missing view.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            SquareImageView squareImageView = (SquareImageView) view.findViewById(R.id.rm_switch_view_toggle);
            if (squareImageView != null) {
                return new SwitchViewSlimBinding(relativeLayout, imageView, relativeLayout, squareImageView);
            }
            // Unlike the first lookup, i takes the toggle id only after its lookup fails. The
            // reported id is the same either way.
            i = R.id.rm_switch_view_toggle;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @OooO0o0.o0000O0_2
    public static SwitchViewSlimBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static SwitchViewSlimBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
        // The view is added to viewGroup only when z is true. z true with a null viewGroup throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.switch_view_slim, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return this.rootView;
    }
}
