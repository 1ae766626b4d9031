/*
 * Turns the photo item layout into typed references: inflate builds the view tree, then bind finds
 * the photo ImageView under the root and passes both to the private constructor, so every instance
 * holds a non-null root and image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【图片布局项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/item_photo_layout.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class PhotoLayoutBinding implements ViewBinding {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @NonNull
    private final LinearLayout root;

    /**
     * 【图片】id="iv_photo" 的 ImageView
     */
    @NonNull
    public final ImageView photoImage;

    private PhotoLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoImage) {
        this.root = rootView;
        this.photoImage = photoImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than the parent; the
        // parent, if any, only supplies layout params, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.iv_photo;
        ImageView ivPhoto = rootView.findViewById(id);
        // An absent image throws NullPointerException carrying the id's resource name.
        if (ivPhoto == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any type other than LinearLayout fails this cast.
        return new PhotoLayoutBinding((LinearLayout) rootView, ivPhoto);
    }
}
