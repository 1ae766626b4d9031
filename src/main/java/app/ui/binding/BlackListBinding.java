package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import o0000OOO.OooOOO0_2;

/**
 * Holds the views of item_black_list; unlike the content row it has a tvRemove text view and no
 * selection image.
 */
public final class BlackListBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final OvalImageView ivPic;
    @OooO0o0.o0000O0_2
    private final RelativeLayout rootView;
    @OooO0o0.o0000O0_2
    public final TextView tvName;
    @OooO0o0.o0000O0_2
    public final TextView tvRemove;
    @OooO0o0.o0000O0_2
    public final TextView tvUserSurfing;

    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return this.rootView;
    }

    private BlackListBinding(@OooO0o0.o0000O0_2 RelativeLayout rootView2, @OooO0o0.o0000O0_2 OvalImageView ivPic2, @OooO0o0.o0000O0_2 TextView tvName2, @OooO0o0.o0000O0_2 TextView tvRemove2, @OooO0o0.o0000O0_2 TextView tvUserSurfing2) {
        this.rootView = rootView2;
        this.ivPic = ivPic2;
        this.tvName = tvName2;
        this.tvRemove = tvRemove2;
        this.tvUserSurfing = tvUserSurfing2;
    }

    @OooO0o0.o0000O0_2
    public static BlackListBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static BlackListBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Same pattern: parent supplies layout params, and the root is added to it only when
        // attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static BlackListBinding bind(@OooO0o0.o0000O0_2 View rootView2) {
        // Lookups run in fixed order and stop at the first null; i then names that view in the
        // exception.
        int i = R.id.iv_pic;
        OvalImageView ivPic2 = (OvalImageView) rootView2.findViewById(R.id.iv_pic);
        if (ivPic2 != null) {
            i = R.id.tv_name;
            TextView tvName2 = (TextView) rootView2.findViewById(R.id.tv_name);
            if (tvName2 != null) {
                i = R.id.tv_remove;
                TextView tvRemove2 = (TextView) rootView2.findViewById(R.id.tv_remove);
                if (tvRemove2 != null) {
                    i = R.id.tv_user_surfing;
                    TextView tvUserSurfing2 = (TextView) rootView2.findViewById(R.id.tv_user_surfing);
                    if (tvUserSurfing2 != null) {
                        // The cast requires the top view of item_black_list to be a
                        // RelativeLayout.
                        return new BlackListBinding((RelativeLayout) rootView2, ivPic2, tvName2, tvRemove2, tvUserSurfing2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
