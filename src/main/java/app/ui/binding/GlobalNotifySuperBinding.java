package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

import viewbinding.ViewBinding;

import org.libpag.PAGView;

/**
 * Holds the twelve child views of the global notify layout plus its root. Every field is non-null
 * once constructed, since bind either finds all views or throws. root and rootView are the same
 * FrameLayout, so getRoot and the public rootView field can be used interchangeably.
 */
public final class GlobalNotifySuperBinding implements ViewBinding {
    @Annotations.NonNull
    private final FrameLayout root;

    private GlobalNotifySuperBinding(@Annotations.NonNull FrameLayout root, @Annotations.NonNull FrameLayout rootView, @Annotations.NonNull FrameLayout flGiftInfoContainer, @Annotations.NonNull ImageView ivGiftPic, @Annotations.NonNull ImageView ivGoSee, @Annotations.NonNull UserPicView ivReceiverPic, @Annotations.NonNull UserPicView ivSenderPic, @Annotations.NonNull LinearLayout llReceiverContainer, @Annotations.NonNull LinearLayout llSenderContainer, @Annotations.NonNull PAGView pagView, @Annotations.NonNull FontTextView tvGiftNum, @Annotations.NonNull MarqueeTextView tvGlobalDesc, @Annotations.NonNull TextView tvReceiverName, @Annotations.NonNull TextView tvSenderName) {
        this.root = root;
        this.rootView = rootView;
        this.flGiftInfoContainer = flGiftInfoContainer;
        this.ivGiftPic = ivGiftPic;
        this.ivGoSee = ivGoSee;
        this.ivReceiverPic = ivReceiverPic;
        this.ivSenderPic = ivSenderPic;
        this.llReceiverContainer = llReceiverContainer;
        this.llSenderContainer = llSenderContainer;
        this.pagView = pagView;
        this.tvGiftNum = tvGiftNum;
        this.tvGlobalDesc = tvGlobalDesc;
        this.tvReceiverName = tvReceiverName;
        this.tvSenderName = tvSenderName;
    }

    @Annotations.NonNull
    public static GlobalNotifySuperBinding bind(@Annotations.NonNull View rootView) {
        // The root is cast before any lookup. A root of the wrong type fails with
        // ClassCastException even when child views are also missing, so that error takes
        // precedence over the missing-view message.
        FrameLayout rootView_ = (FrameLayout) rootView;
        // id is reassigned just before each findViewById. When a lookup returns null, the nesting
        // drops straight to the throw with id still naming that view. Only the first missing view
        // in this order is ever reported, even if several are absent.
        int id = R.id.fl_gift_info_container;
        FrameLayout flGiftInfoContainer = (FrameLayout) rootView.findViewById(R.id.fl_gift_info_container);
        if (flGiftInfoContainer != null) {
            id = R.id.iv_gift_pic;
            ImageView ivGiftPic = (ImageView) rootView.findViewById(R.id.iv_gift_pic);
            if (ivGiftPic != null) {
                id = R.id.iv_go_see;
                ImageView ivGoSee = (ImageView) rootView.findViewById(R.id.iv_go_see);
                if (ivGoSee != null) {
                    id = R.id.iv_receiver_pic;
                    UserPicView ivReceiverPic = (UserPicView) rootView.findViewById(R.id.iv_receiver_pic);
                    if (ivReceiverPic != null) {
                        id = R.id.iv_sender_pic;
                        UserPicView ivSenderPic = (UserPicView) rootView.findViewById(R.id.iv_sender_pic);
                        if (ivSenderPic != null) {
                            id = R.id.ll_receiver_container;
                            LinearLayout llReceiverContainer = (LinearLayout) rootView.findViewById(R.id.ll_receiver_container);
                            if (llReceiverContainer != null) {
                                id = R.id.ll_sender_container;
                                LinearLayout llSenderContainer = (LinearLayout) rootView.findViewById(R.id.ll_sender_container);
                                if (llSenderContainer != null) {
                                    id = R.id.pag_view;
                                    PAGView pagView = (PAGView) rootView.findViewById(R.id.pag_view);
                                    if (pagView != null) {
                                        id = R.id.tv_gift_num;
                                        FontTextView tvGiftNum = (FontTextView) rootView.findViewById(R.id.tv_gift_num);
                                        if (tvGiftNum != null) {
                                            id = R.id.tv_global_desc;
                                            MarqueeTextView tvGlobalDesc = (MarqueeTextView) rootView.findViewById(R.id.tv_global_desc);
                                            if (tvGlobalDesc != null) {
                                                id = R.id.tv_receiver_name;
                                                TextView tvReceiverName = (TextView) rootView.findViewById(R.id.tv_receiver_name);
                                                if (tvReceiverName != null) {
                                                    id = R.id.tv_sender_name;
                                                    TextView tvSenderName = (TextView) rootView.findViewById(R.id.tv_sender_name);
                                                    if (tvSenderName != null) {
                                                        // rootView_ is passed twice, once as root and once
                                                        // as rootView. The argument order must match the
                                                        // constructor exactly, because several neighbouring
                                                        // parameters share a type and a swap would still
                                                        // compile.
                                                        return new GlobalNotifySuperBinding(rootView_, rootView_, flGiftInfoContainer, ivGiftPic, ivGoSee, ivReceiverPic, ivSenderPic, llReceiverContainer, llSenderContainer, pagView, tvGiftNum, tvGlobalDesc, tvReceiverName, tvSenderName);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a failed lookup, so id is always one of the looked-up
        // IDs. That makes getResourceName resolvable for a layout inflated from this app's
        // resources.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Annotations.NonNull
    public static GlobalNotifySuperBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static GlobalNotifySuperBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot stays false so inflate returns
        // this layout's root rather than the parent. If attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.view_global_notify_super, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @Annotations.NonNull
    public final FrameLayout rootView;

    @Annotations.NonNull
    public final FrameLayout flGiftInfoContainer;

    @Annotations.NonNull
    public final ImageView ivGiftPic;

    @Annotations.NonNull
    public final ImageView ivGoSee;

    @Annotations.NonNull
    public final UserPicView ivReceiverPic;

    @Annotations.NonNull
    public final UserPicView ivSenderPic;

    @Annotations.NonNull
    public final LinearLayout llReceiverContainer;

    @Annotations.NonNull
    public final LinearLayout llSenderContainer;

    @Annotations.NonNull
    public final PAGView pagView;

    @Annotations.NonNull
    public final FontTextView tvGiftNum;

    @Annotations.NonNull
    public final MarqueeTextView tvGlobalDesc;

    @Annotations.NonNull
    public final TextView tvReceiverName;

    @Annotations.NonNull
    public final TextView tvSenderName;
}
