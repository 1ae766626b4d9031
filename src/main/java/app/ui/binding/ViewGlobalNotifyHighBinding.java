/*
 * Binds the high global notification view layout, whose FrameLayout root holds a gift image, two
 * oval images, a RelativeLayout container and a marquee text view. The inflate overloads inflate
 * that layout and hand the root to bind. bind casts the root, resolves the five children by id in
 * a fixed order, and throws, naming the first id that is missing. The root is reachable both
 * through getRoot and through the public rootLayout field, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewGlobalNotifyHighBinding implements ViewBinding {
    /**
     * The same object as rootLayout, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivGiftPic;

    @NonNull
    public final OvalImageView ivReceiverPic;

    @NonNull
    public final OvalImageView ivSenderPic;

    /**
     * Although the field name starts with ll, the lookup in bind casts this view to
     * RelativeLayout, so the layout must declare it as that class.
     */
    @NonNull
    public final RelativeLayout llGlobalNotify;

    @NonNull
    public final MarqueeTextView tvGlobalDesc;

    private ViewGlobalNotifyHighBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout, @NonNull ImageView ivGiftPic,
            @NonNull OvalImageView ivReceiverPic, @NonNull OvalImageView ivSenderPic,
            @NonNull RelativeLayout llGlobalNotify, @NonNull MarqueeTextView tvGlobalDesc) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivGiftPic = ivGiftPic;
        this.ivReceiverPic = ivReceiverPic;
        this.ivSenderPic = ivSenderPic;
        this.llGlobalNotify = llGlobalNotify;
        this.tvGlobalDesc = tvGlobalDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGlobalNotifyHighBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind rather than
        // the parent.
        View root = inflater.inflate(R.layout.view_global_notify_high, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent true would fail at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGlobalNotifyHighBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message when it is missing
        int id;
        // A break skips the constructor and reaches the throw with id holding the id just tried.
        // For example, if iv_sender_pic is absent, id equals R.id.iv_sender_pic and the message
        // names it.
        missingId: {
            // No id lookup is involved, so a root of the wrong class throws ClassCastException
            // instead of the missing-view error.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = R.id.iv_gift_pic;
            ImageView ivGiftPic = (ImageView) rootView.findViewById(id);
            if (ivGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_receiver_pic;
            // Both oval image lookups use the same class, so a view with this id must be an
            // OvalImageView or a subclass of it.
            OvalImageView ivReceiverPic = (OvalImageView) rootView.findViewById(id);
            if (ivReceiverPic == null) {
                break missingId;
            }

            id = R.id.iv_sender_pic;
            OvalImageView ivSenderPic = (OvalImageView) rootView.findViewById(id);
            if (ivSenderPic == null) {
                break missingId;
            }

            id = R.id.ll_global_notify;
            RelativeLayout llGlobalNotify = (RelativeLayout) rootView.findViewById(id);
            if (llGlobalNotify == null) {
                break missingId;
            }

            id = R.id.tv_global_desc;
            MarqueeTextView tvGlobalDesc = (MarqueeTextView) rootView.findViewById(id);
            if (tvGlobalDesc == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; rootLayout serves as both the root and
            // the public field.
            return new ViewGlobalNotifyHighBinding(rootLayout, rootLayout, ivGiftPic,
                    ivReceiverPic, ivSenderPic, llGlobalNotify, tvGlobalDesc);
        }
        // getResourceName produces the package:type/entry form of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
