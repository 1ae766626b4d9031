/*
 * Holds typed references to the views of the activity_contribution_ranking layout so callers reach
 * them without repeated lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind finds the four required child views by id and builds the binding only when all are
 * present. Otherwise it throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class ContributionRankingBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to RelativeLayout, so bind throws
     * ClassCastException for a root of any other class.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RMSwitch switchCallMe;

    @NonNull
    public final BaseToolBar toolbar;

    private ContributionRankingBinding(@NonNull RelativeLayout root,
            @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull RelativeLayout rlBottom,
            @NonNull RMSwitch switchCallMe, @NonNull BaseToolBar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.switchCallMe = switchCallMe;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContributionRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContributionRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout parameters
        // while this method decides whether to attach. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_contribution_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContributionRankingBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.recycler_view;
            EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.switch_call_me;
            RMSwitch switchCallMe = (RMSwitch) rootView.findViewById(id);
            if (switchCallMe == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ContributionRankingBinding((RelativeLayout) rootView, recyclerView, rlBottom,
                    switchCallMe, toolbar);
        }
        // Reached only by a break, with id holding the lookup that failed. Because the checks run
        // in order, a layout missing only the toolbar reports the toolbar id, after recycler_view,
        // rl_bottom and switch_call_me have all resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
