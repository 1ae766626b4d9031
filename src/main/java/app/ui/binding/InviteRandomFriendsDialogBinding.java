/*
 * Binds the dialog_invite_random_friends layout, a LinearLayout root, to six children: three
 * TextViews, an ImageView, an OvalImageView and a LinearLayout, all held in final fields. bind
 * checks the six child IDs one after another, casting each result to its field type. It builds the
 * binding only once every child is found. Both inflate overloads end in bind, so an inflated
 * binding has passed the same checks as one bound to an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

public final class InviteRandomFriendsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ImageView loginNotifyImage;
    @NonNull
    public final OvalImageView selfPicImage;
    @NonNull
    public final LinearLayout loginNotifyLayout;

    private InviteRandomFriendsDialogBinding(@NonNull LinearLayout root, @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView userNameText, @NonNull ImageView loginNotifyImage, @NonNull OvalImageView selfPicImage, @NonNull LinearLayout loginNotifyLayout) {
        this.rootView = root;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.userNameText = userNameText;
        this.loginNotifyImage = loginNotifyImage;
        this.selfPicImage = selfPicImage;
        this.loginNotifyLayout = loginNotifyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InviteRandomFriendsDialogBinding bind(@NonNull View view) {
        // i tracks the ID being resolved. With id_tv_cancel and id_tv_confirm present but
        // id_tv_user_name absent, i equals R.id.id_tv_user_name when the throw is reached, and the
        // three later IDs are never looked up.
        int i = R.id.id_tv_cancel;
        TextView cancelText = (TextView) view.findViewById(R.id.id_tv_cancel);
        if (cancelText != null) {
            i = R.id.id_tv_confirm;
            TextView confirmText = (TextView) view.findViewById(R.id.id_tv_confirm);
            if (confirmText != null) {
                i = R.id.id_tv_user_name;
                TextView userNameText = (TextView) view.findViewById(R.id.id_tv_user_name);
                if (userNameText != null) {
                    i = R.id.iv_login_notify;
                    ImageView loginNotifyImage = (ImageView) view.findViewById(R.id.iv_login_notify);
                    if (loginNotifyImage != null) {
                        i = R.id.iv_self_pic;
                        // The custom OvalImageView is cast like the platform widgets, so if
                        // iv_self_pic is a plain ImageView this throws ClassCastException.
                        OvalImageView selfPicImage = (OvalImageView) view.findViewById(R.id.iv_self_pic);
                        if (selfPicImage != null) {
                            i = R.id.ll_login_notify;
                            LinearLayout loginNotifyLayout = (LinearLayout) view.findViewById(R.id.ll_login_notify);
                            if (loginNotifyLayout != null) {
                                // The root is cast only here, so a view that is not a LinearLayout
                                // is reported as ClassCastException after all six lookups succeed.
                                return new InviteRandomFriendsDialogBinding((LinearLayout) view, cancelText, confirmText, userNameText, loginNotifyImage, selfPicImage, loginNotifyLayout);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns the numeric
        // ID in i into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static InviteRandomFriendsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InviteRandomFriendsDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached so that bind receives the layout root. With attachToParent
        // true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.dialog_invite_random_friends, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
