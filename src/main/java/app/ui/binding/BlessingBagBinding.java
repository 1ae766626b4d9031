package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.ActionEnterView;

import viewbinding.ViewBinding;

/**
 * Binds R.layout.slice_blessing_bag. contentLayout and rootView are the same RelativeLayout.
 */
public final class BlessingBagBinding implements ViewBinding {
    @Annotations.NonNull
    private final RelativeLayout rootView;

    @Annotations.NonNull
    public final ActionEnterView actionEnter;

    @Annotations.NonNull
    public final RelativeLayout contentLayout;

    private BlessingBagBinding(@Annotations.NonNull RelativeLayout rootView,
            @Annotations.NonNull ActionEnterView actionEnter,
            @Annotations.NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.actionEnter = actionEnter;
        this.contentLayout = contentLayout;
    }

    @Override
    @Annotations.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @Annotations.NonNull
    public static BlessingBagBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @Annotations.NonNull
    public static BlessingBagBinding inflate(@Annotations.NonNull LayoutInflater inflater,
            @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view as the result; parent, if given, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.slice_blessing_bag, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    public static BlessingBagBinding bind(@Annotations.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The actionEnter field is found under R.id.aw_activity, so renaming that id in the
            // layout must be matched here.
            id = R.id.aw_activity;
            ActionEnterView actionEnter = rootView.findViewById(id);
            if (actionEnter == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it can never be missing.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            return new BlessingBagBinding((RelativeLayout) rootView, actionEnter, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
