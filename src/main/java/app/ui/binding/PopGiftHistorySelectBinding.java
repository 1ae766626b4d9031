/*
 * Inflates the pop_gift_history_select layout and keeps typed references to its LinearLayout root,
 * two LinearLayout children and two plain View children. Both inflate overloads end in bind. bind
 * looks up the four children by ID in a fixed order and throws on the first one missing. An
 * instance therefore exists only with all five references non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class PopGiftHistorySelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSelectAll;

    @NonNull
    public final LinearLayout llSelectCondition;

    /**
     * Typed as a plain View, so any view class under v_select_all_icon satisfies the binding.
     */
    @NonNull
    public final View vSelectAllIcon;

    @NonNull
    public final View vSelectConditionIcon;

    /**
     * Private; reached only from bind. The two LinearLayout parameters are adjacent and share a
     * type, as are the two View parameters, so swapping arguments would compile but bind the wrong
     * views.
     */
    private PopGiftHistorySelectBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout llSelectAll,
                                        @NonNull LinearLayout llSelectCondition,
                                        @NonNull View vSelectAllIcon,
                                        @NonNull View vSelectConditionIcon) {
        this.rootView = rootView;
        this.llSelectAll = llSelectAll;
        this.llSelectCondition = llSelectCondition;
        this.vSelectAllIcon = vSelectAllIcon;
        this.vSelectConditionIcon = vSelectConditionIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopGiftHistorySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGiftHistorySelectBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from the parent
        // while the inflater still returns the root itself.
        View root = inflater.inflate(R.layout.pop_gift_history_select, parent, false);
        // attachToParent true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopGiftHistorySelectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so a break leaves id at the missing child. For example, if
        // ll_select_all and ll_select_condition are found but v_select_all_icon is not, id holds
        // R.id.v_select_all_icon and the error names it. v_select_condition_icon is then never
        // looked up.
        missingId: {
            id = R.id.ll_select_all;
            LinearLayout llSelectAll = rootView.findViewById(id);
            if (llSelectAll == null) {
                break missingId;
            }

            id = R.id.ll_select_condition;
            LinearLayout llSelectCondition = rootView.findViewById(id);
            if (llSelectCondition == null) {
                break missingId;
            }

            id = R.id.v_select_all_icon;
            View vSelectAllIcon = rootView.findViewById(id);
            if (vSelectAllIcon == null) {
                break missingId;
            }

            id = R.id.v_select_condition_icon;
            View vSelectConditionIcon = rootView.findViewById(id);
            if (vSelectConditionIcon == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four lookups have passed.
            return new PopGiftHistorySelectBinding((LinearLayout) rootView, llSelectAll,
                llSelectCondition, vSelectAllIcon, vSelectConditionIcon);
        }
        // Resolves the ID to its resource name so the exception names the layout child rather than
        // a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
