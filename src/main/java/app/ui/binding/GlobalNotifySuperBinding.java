/*
 * Turns the view_global_notify_super layout into an object holding typed, final references to its
 * views. Both inflate overloads build the view tree from that layout and can add it to a parent.
 * They then pass the tree to bind, which looks up each required child by id in a fixed order. bind
 * either returns a fully populated holder or throws, naming the first id it could not find. The
 * root FrameLayout is stored twice: privately for getRoot and publicly as rootView. No field
 * changes after construction.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class GlobalNotifySuperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    /**
     * The constructor is private, so bind creates every instance and each view passed in has
     * already been checked as non-null; bind passes the same FrameLayout as both root and
     * rootView.
     */
    private GlobalNotifySuperBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootView, @NonNull FrameLayout flGiftInfoContainer, @NonNull ImageView ivGiftPic, @NonNull ImageView ivGoSee, @NonNull UserPicView ivReceiverPic, @NonNull UserPicView ivSenderPic, @NonNull LinearLayout llReceiverContainer, @NonNull LinearLayout llSenderContainer, @NonNull PAGView pagView, @NonNull FontTextView tvGiftNum, @NonNull MarqueeTextView tvGlobalDesc, @NonNull TextView tvReceiverName, @NonNull TextView tvSenderName) {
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

    @NonNull
    public static GlobalNotifySuperBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException rather than with the missing-view message.
        FrameLayout rootView_ = (FrameLayout) rootView;
        // id is set just before each lookup, so when a lookup returns null it still holds that
        // lookup's id. For example, if iv_go_see is absent, the chain stops with id equal to
        // R.id.iv_go_see, and the exception names that entry.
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
                                                        // Reached only when all twelve lookups succeed;
                                                        // rootView_ fills both the root and rootView
                                                        // parameters.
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
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable instead of a bare integer.
        String name = rootView.getResources().getResourceName(id);
        // bind throws instead of returning a partly filled holder, which keeps every public field
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static GlobalNotifySuperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build layout params
        // from, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalNotifySuperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than the parent; passing parent still lets it build the root's layout params.
        View root = inflater.inflate(R.layout.view_global_notify_super, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The view is added before
            // bind runs, so a missing child throws after the root is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        // This is the same object as the public rootView field.
        return root;
    }

    /**
     * Same instance as getRoot(), exposed as a field.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flGiftInfoContainer;

    @NonNull
    public final ImageView ivGiftPic;

    @NonNull
    public final ImageView ivGoSee;

    @NonNull
    public final UserPicView ivReceiverPic;

    @NonNull
    public final UserPicView ivSenderPic;

    @NonNull
    public final LinearLayout llReceiverContainer;

    @NonNull
    public final LinearLayout llSenderContainer;

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final FontTextView tvGiftNum;

    @NonNull
    public final MarqueeTextView tvGlobalDesc;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvSenderName;
}
