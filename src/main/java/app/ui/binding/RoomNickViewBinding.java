/*
 * Binds the include_room_nick_view layout: a LinearLayout root with an ImageView, an AppAnimView,
 * a TextView and a UserNameView, all required. inflate creates the tree and routes it through
 * bind. bind resolves each child by id and either returns a binding whose public final fields
 * point at those views, or throws naming the first id it could not find.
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
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.userCenter.view.UserNameView;

public final class RoomNickViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idIvContract;

    @NonNull
    public final AppAnimView ivNameGarnish;

    @NonNull
    public final TextView tvNewUser;

    @NonNull
    public final UserNameView tvNickName;

    private RoomNickViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView idIvContract,
            @NonNull AppAnimView ivNameGarnish, @NonNull TextView tvNewUser,
            @NonNull UserNameView tvNickName) {
        this.rootView = rootView;
        this.idIvContract = idIvContract;
        this.ivNameGarnish = ivNameGarnish;
        this.tvNewUser = tvNewUser;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomNickViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomNickViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView separately lets the parent provide
        // layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.include_room_nick_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomNickViewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        // The order is id_iv_contract, iv_name_garnish, tv_new_user, tv_nick_name. If only
        // tv_new_user is absent, two lookups succeed and the third breaks out. The message then
        // names tv_new_user, and tv_nick_name is never searched.
        missingId: {
            id = R.id.id_iv_contract;
            ImageView idIvContract = rootView.findViewById(id);
            if (idIvContract == null) {
                break missingId;
            }

            id = R.id.iv_name_garnish;
            AppAnimView ivNameGarnish = rootView.findViewById(id);
            if (ivNameGarnish == null) {
                break missingId;
            }

            id = R.id.tv_new_user;
            TextView tvNewUser = rootView.findViewById(id);
            if (tvNewUser == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            UserNameView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            // Reached only when all four views were found. Casting the root throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new RoomNickViewBinding((LinearLayout) rootView, idIvContract, ivNameGarnish,
                    tvNewUser, tvNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
