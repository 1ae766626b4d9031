/*
 * Wraps the dialog_first_recharge layout and exposes its FrameLayout root and three ImageViews as
 * final fields fixed at construction. Both inflate overloads end in bind. bind resolves each child
 * by ID in field order and either returns a complete binding or throws, so no instance carries a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class DialogFirstRechargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDescPic;

    @NonNull
    public final ImageView ivRechargeGo;

    private DialogFirstRechargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivDescPic, @NonNull ImageView ivRechargeGo) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDescPic = ivDescPic;
        this.ivRechargeGo = ivRechargeGo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching separately after inflation means root stays the layout root rather than the
        // parent. Calling with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_first_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstRechargeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID searched for last, so when a lookup returns null and the block is
        // left, the error names that view. For example, if iv_close is found but iv_desc_pic is
        // not, the message cites iv_desc_pic and iv_recharge_go is never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_desc_pic;
            ImageView ivDescPic = rootView.findViewById(id);
            if (ivDescPic == null) {
                break missingId;
            }

            id = R.id.iv_recharge_go;
            ImageView ivRechargeGo = rootView.findViewById(id);
            if (ivRechargeGo == null) {
                break missingId;
            }

            return new DialogFirstRechargeBinding((FrameLayout) rootView, ivClose, ivDescPic, ivRechargeGo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
