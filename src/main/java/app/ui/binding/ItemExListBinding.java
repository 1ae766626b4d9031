/*
 * Binds the ex list item: a relative-layout root with a NiceImageView head, break-time and
 * duration text views, a FontTextView name and a user-ban image view. inflate inflates the layout
 * and passes the root to bind, and bind can also be called on a view inflated elsewhere. Five
 * lookups run in a fixed order, and the first absent child ends binding with a
 * NullPointerException naming its resource, so a returned binding has all fields set.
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
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemExListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Declared as NiceImageView, so bind requires the view under id_iv_head to be of that class or
     * a subclass.
     */
    @NonNull
    public final NiceImageView head;

    @NonNull
    public final TextView breakTime;

    @NonNull
    public final TextView duration;

    @NonNull
    public final FontTextView name;

    @NonNull
    public final ImageView userBan;

    private ItemExListBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView head, @NonNull TextView breakTime, @NonNull TextView duration, @NonNull FontTextView name, @NonNull ImageView userBan) {
        this.root = rootView;
        this.head = head;
        this.breakTime = breakTime;
        this.duration = duration;
        this.name = name;
        this.userBan = userBan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemExListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root the parent's layout
        // params; attaching is done below only on request, with a non-null parent.
        View root = inflater.inflate(R.layout.item_ex_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup's ID; e.g. with id_tv_duration missing, id is
        // R.id.id_tv_duration and the name and user-ban lookups are skipped.
        missingId: {
            id = R.id.id_iv_head;
            NiceImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            id = R.id.id_tv_break_time;
            TextView breakTime = rootView.findViewById(id);
            if (breakTime == null) {
                break missingId;
            }
            id = R.id.id_tv_duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.id_tv_name;
            FontTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.iv_user_ban;
            ImageView userBan = rootView.findViewById(id);
            if (userBan == null) {
                break missingId;
            }

            // The layout's root element must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            return new ItemExListBinding((RelativeLayout) rootView, head, breakTime, duration, name,
                    userBan);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
