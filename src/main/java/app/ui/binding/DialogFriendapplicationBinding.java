/*
 * Gives typed access to the dialog_friendapplication layout: a FrameLayout root, a UserPicView,
 * two TextViews and a FontTextView. Callers go through inflate or bind. inflate builds the tree
 * and hands it to bind, the only path to the private constructor. bind looks up each child once,
 * in field order, and any absent child stops the whole binding with a NullPointerException that
 * names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;

public final class DialogFriendapplicationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final UserPicView idIvHead;

    @NonNull
    public final TextView idTvCancel;

    @NonNull
    public final TextView idTvConfirm;

    @NonNull
    public final FontTextView tvNickName;

    private DialogFriendapplicationBinding(@NonNull FrameLayout rootView, @NonNull UserPicView idIvHead,
            @NonNull TextView idTvCancel, @NonNull TextView idTvConfirm, @NonNull FontTextView tvNickName) {
        this.rootView = rootView;
        this.idIvHead = idIvHead;
        this.idTvCancel = idTvCancel;
        this.idTvConfirm = idTvConfirm;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFriendapplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFriendapplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using false keeps the returned view as the layout root even when a parent is given for
        // layout params. The root is added to the parent only after that, so bind never receives
        // the parent.
        View root = inflater.inflate(R.layout.dialog_friendapplication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFriendapplicationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches rootView and all its descendants, so the match may be nested
            // at any depth. The first view carrying the ID in that traversal is the one used.
            id = R.id.id_iv_head;
            UserPicView idIvHead = rootView.findViewById(id);
            if (idIvHead == null) {
                break missingId;
            }

            id = R.id.id_tv_cancel;
            TextView idTvCancel = rootView.findViewById(id);
            if (idTvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView idTvConfirm = rootView.findViewById(id);
            if (idTvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            FontTextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            return new DialogFriendapplicationBinding((FrameLayout) rootView, idIvHead, idTvCancel, idTvConfirm,
                    tvNickName);
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows the
        // layout ID, for instance the one for id_tv_confirm when that was the first lookup to
        // fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
