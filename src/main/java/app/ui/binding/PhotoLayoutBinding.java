package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * 【图片布局项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/item_photo_layout.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class PhotoLayoutBinding implements OooOOO0_2 {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @o0000O0_2
    private final LinearLayout root;

    /**
     * 【图片】id="iv_photo" 的 ImageView
     */
    @o0000O0_2
    public final ImageView photoImage;

    private PhotoLayoutBinding(@o0000O0_2 LinearLayout rootView, @o0000O0_2 ImageView photoImage) {
        this.root = rootView;
        this.photoImage = photoImage;
    }

    @Override
    @o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    @o0000O0_2
    public static PhotoLayoutBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static PhotoLayoutBinding inflate(@o0000O0_2 LayoutInflater inflater, @o0000O0O_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added by hand after
        // inflating without attaching.
        View root = inflater.inflate(R.layout.item_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static PhotoLayoutBinding bind(@o0000O0_2 View rootView) {
        // There is a single required view, so it is checked directly without a labeled block. A
        // null rootView throws NullPointerException here.
        int id = R.id.iv_photo;
        ImageView ivPhoto = rootView.findViewById(id);
        if (ivPhoto == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the lookup, so a missing iv_photo is reported before a root that is
        // not a LinearLayout.
        return new PhotoLayoutBinding((LinearLayout) rootView, ivPhoto);
    }
}
