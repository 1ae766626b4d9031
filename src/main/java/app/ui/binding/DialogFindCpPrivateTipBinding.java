/*
 * Holds direct references to the LinearLayout root and the two TextViews of the
 * dialog_find_cp_private_tip layout, so callers do not have to look them up again. An instance
 * comes either from inflate, which builds the layout and passes its root to bind, or from calling
 * bind on a view tree inflated elsewhere. bind is the only path to the constructor, and it fails
 * at once if either required child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class DialogFindCpPrivateTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView know;

    @NonNull
    public final TextView tvOpenPrivacy;

    private DialogFindCpPrivateTipBinding(@NonNull LinearLayout rootView, @NonNull TextView know,
            @NonNull TextView tvOpenPrivacy) {
        this.rootView = rootView;
        this.know = know;
        this.tvOpenPrivacy = tvOpenPrivacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFindCpPrivateTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFindCpPrivateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout's own root,
        // which bind needs, while the parent still supplies layout params. The root is added to
        // the parent only afterwards. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_find_cp_private_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFindCpPrivateTipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.know;
            TextView know = rootView.findViewById(id);
            if (know == null) {
                break missingId;
            }

            id = R.id.tv_open_privacy;
            TextView tvOpenPrivacy = rootView.findViewById(id);
            if (tvOpenPrivacy == null) {
                break missingId;
            }

            return new DialogFindCpPrivateTipBinding((LinearLayout) rootView, know, tvOpenPrivacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
