/*
 * Binds the slice_blessing_bag layout, whose RelativeLayout root is exposed both through getRoot
 * and as contentLayout. It also holds the ActionEnterView found under id aw_activity. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up the one child and throws a
 * NullPointerException naming the id if it is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.ActionEnterView;

import androidx.viewbinding.ViewBinding;

public final class BlessingBagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ActionEnterView actionEnter;

    /**
     * Holds the same object as rootView, since bind sets both from the root.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    private BlessingBagBinding(@NonNull RelativeLayout rootView,
            @NonNull ActionEnterView actionEnter,
            @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.actionEnter = actionEnter;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlessingBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static BlessingBagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only shapes the layout params. Attaching happens below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.slice_blessing_bag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlessingBagBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.aw_activity;
            ActionEnterView actionEnter = rootView.findViewById(id);
            if (actionEnter == null) {
                break missingId;
            }

            // There is no lookup here because the root is reused. A root that is not a
            // RelativeLayout therefore fails with ClassCastException rather than the missing-view
            // error.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            return new BlessingBagBinding((RelativeLayout) rootView, actionEnter, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
