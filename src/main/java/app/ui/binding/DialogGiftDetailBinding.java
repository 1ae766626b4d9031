/*
 * Binds the dialog_gift_detail layout, whose RelativeLayout root holds two ImageViews, a PAGView
 * and a ParentViewPager. inflate builds the tree and hands its root to bind. bind resolves the
 * children in order and throws on the first one it cannot find. viewPagerContainer is not looked
 * up at all but taken from the root, so it and getRoot always return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.giftDetail.ParentViewPager;

import org.libpag.PAGView;

public final class DialogGiftDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final RelativeLayout viewPagerContainer;

    @NonNull
    public final ParentViewPager viewPager;

    private DialogGiftDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLast,
            @NonNull ImageView ivNext, @NonNull PAGView pagView, @NonNull RelativeLayout viewPagerContainer,
            @NonNull ParentViewPager viewPager) {
        this.rootView = rootView;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.pagView = pagView;
        this.viewPagerContainer = viewPagerContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout root for bind, and the parent is attached only
        // afterwards. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGiftDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_last;
            ImageView ivLast = rootView.findViewById(id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.pag_view;
            PAGView pagView = rootView.findViewById(id);
            if (pagView == null) {
                break missingId;
            }

            // The root layout itself is also exposed as the pager's container
            RelativeLayout viewPagerContainer = (RelativeLayout) rootView;

            // The container needs no lookup, so id still holds the pag_view ID up to this point
            // and the container can never trigger a missing-view error. The cast above runs before
            // this lookup, so a root of the wrong type fails with ClassCastException even when
            // view_pager is also absent.
            id = R.id.view_pager;
            ParentViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new DialogGiftDetailBinding((RelativeLayout) rootView, ivLast, ivNext, pagView, viewPagerContainer,
                    viewPager);
        }
        // Only a break reaches here, and id still names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
