/*
 * Gives typed access to the views of the item_package_car layout: inflate creates the tree and
 * bind resolves each required child by ID, throwing on the first one absent. The FrameLayout root
 * is stored both as the private rootView returned by getRoot and as the public frameLayout field,
 * so the two always refer to the same view. All fields are final and assigned once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

/**
 * item_package_car.xml
 */
public final class PackageCarBinding implements ViewBinding{

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivNobleLock;

    @NonNull
    public final FontTextView tvGoodDay;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvRemainNum;

    /**
     * Arguments are matched by position, and the pairs of ImageViews and TextViews share types, so
     * a reordered call would compile while binding fields to the wrong views.
     */
    private PackageCarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView ivIcon, @NonNull ImageView ivNobleLock,
            @NonNull FontTextView tvGoodDay, @NonNull TextView tvGoodsName,
            @NonNull TextView tvRemainNum) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivIcon = ivIcon;
        this.ivNobleLock = ivNobleLock;
        this.tvGoodDay = tvGoodDay;
        this.tvGoodsName = tvGoodsName;
        this.tvRemainNum = tvRemainNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_package_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageCarBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so the throw after the labelled block names
        // exactly the view that was not found; if tv_good_day is absent, ivIcon and ivNobleLock
        // are found, then the break reports tv_good_day.
        int id;
        missingId: {
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_noble_lock;
            ImageView ivNobleLock = (ImageView) rootView.findViewById(id);
            if (ivNobleLock == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            // A view with this ID that is not a FontTextView passes the lookup but fails the cast
            // with ClassCastException, not the missing-view error.
            FontTextView tvGoodDay = (FontTextView) rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = (TextView) rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_remain_num;
            TextView tvRemainNum = (TextView) rootView.findViewById(id);
            if (tvRemainNum == null) {
                break missingId;
            }

            return new PackageCarBinding((FrameLayout) rootView, frameLayout, ivIcon, ivNobleLock,
                    tvGoodDay, tvGoodsName, tvRemainNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
