/*
 * Binds the emoj list item, whose relative-layout root holds two image views and a name text view.
 * The inflate overloads inflate the layout and defer to bind, which finds id_iv_emoj,
 * iv_noble_lock and tv_emoj_name in that order and builds the binding only once all three are
 * present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEmojListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView emojImage;

    @NonNull
    public final ImageView nobleLock;

    @NonNull
    public final TextView emojName;

    /**
     * Only bind calls this, after confirming each argument is non-null.
     */
    private ItemEmojListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emojImage, @NonNull ImageView nobleLock, @NonNull TextView emojName) {
        this.root = rootView;
        this.emojImage = emojImage;
        this.nobleLock = nobleLock;
        this.emojName = emojName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemEmojListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmojListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; addView below attaches the root when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_emoj_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmojListBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so the error path can name it; e.g. if iv_noble_lock is
        // absent the block breaks with id equal to R.id.iv_noble_lock, and tv_emoj_name is never
        // looked up.
        missingId: {
            id = R.id.id_iv_emoj;
            ImageView emojImage = rootView.findViewById(id);
            if (emojImage == null) {
                break missingId;
            }
            id = R.id.iv_noble_lock;
            ImageView nobleLock = rootView.findViewById(id);
            if (nobleLock == null) {
                break missingId;
            }
            id = R.id.tv_emoj_name;
            TextView emojName = rootView.findViewById(id);
            if (emojName == null) {
                break missingId;
            }

            return new ItemEmojListBinding((RelativeLayout) rootView, emojImage, nobleLock,
                    emojName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
