/*
 * Binds the ex list header layout, a linear-layout root with three count text views for be-broken
 * times, break times and ex number. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up the three views in order and throws a NullPointerException naming the first
 * one missing, so the constructor only ever receives non-null views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemExListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView beBrokenTimes;

    @NonNull
    public final TextView breakTimes;

    @NonNull
    public final TextView exNum;

    private ItemExListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView beBrokenTimes, @NonNull TextView breakTimes, @NonNull TextView exNum) {
        this.root = rootView;
        this.beBrokenTimes = beBrokenTimes;
        this.breakTimes = breakTimes;
        this.exNum = exNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemExListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching below requires attachToParent true and
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_ex_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so a single error path serves all three; a missing
        // id_tv_break_times is reported even if id_tv_ex_num is missing too.
        missingId: {
            id = R.id.id_tv_be_broken_times;
            TextView beBrokenTimes = rootView.findViewById(id);
            if (beBrokenTimes == null) {
                break missingId;
            }
            id = R.id.id_tv_break_times;
            TextView breakTimes = rootView.findViewById(id);
            if (breakTimes == null) {
                break missingId;
            }
            id = R.id.id_tv_ex_num;
            TextView exNum = rootView.findViewById(id);
            if (exNum == null) {
                break missingId;
            }

            // The root must be a LinearLayout, as getRoot returns it with that type; another root
            // class fails this cast.
            return new ItemExListHeaderBinding((LinearLayout) rootView, beBrokenTimes, breakTimes,
                    exNum);
        }
        // Converts the integer ID left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
