/*
 * Binds the item_winning_record layout: a LinearLayout root holding two TextViews and an
 * EasyRecyclerAndHolderView. inflate builds it and passes the root to bind. bind resolves the
 * children in order and stops at the first missing id, throwing NullPointerException with that
 * id's resource name. If none is missing, it returns a holder whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WinningRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final TextView timeText;

    private WinningRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText,
            @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.numberText = numberText;
        this.recyclerView = recyclerView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WinningRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so layout parameters for the root are not generated
        // from the XML. They must be set when the view is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WinningRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_winning_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WinningRecordItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookup order is id_tv_number, recycler_view, tv_time. If id_tv_number exists but
        // recycler_view does not, the error names recycler_view and tv_time is never checked.
        missingId: {
            id = R.id.id_tv_number;
            TextView numberText = rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            // The root cast runs last. A root that is not a LinearLayout still passes through all
            // three lookups before failing with ClassCastException.
            return new WinningRecordItemBinding((LinearLayout) rootView, numberText, recyclerView,
                    timeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
