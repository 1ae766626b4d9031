/*
 * Binds the views of the dialog_treasure_chest_result layout. Its RelativeLayout root holds an
 * EasyRecyclerAndHolderView, a FontTextView title, a FrameLayout and a LinearLayout. Callers get a
 * binding from inflate, which always ends in bind, or from bind on a view they inflated
 * themselves. bind throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TreasureChestResultDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Same object as the private root returned by getRoot. bind passes the cast root for both, so
     * it is also publicly reachable under this name.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout treasureContentLayout;

    private TreasureChestResultDialogBinding(@NonNull RelativeLayout rootLayout,
                                             @NonNull EasyRecyclerAndHolderView recyclerView,
                                             @NonNull FontTextView titleText,
                                             @NonNull FrameLayout contentContainer,
                                             @NonNull RelativeLayout rootView,
                                             @NonNull LinearLayout treasureContentLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.rootView = rootView;
        this.treasureContentLayout = treasureContentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TreasureChestResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TreasureChestResultDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root for bind. Attaching, if asked
        // for, is done afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_treasure_chest_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TreasureChestResultDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so a break leaves it naming the first view that
        // was not found.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.ftv_title;
            FontTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id_rl_content;
            FrameLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // The cast sits before the last lookup. A root that is not a RelativeLayout therefore
            // throws ClassCastException even when ll_treasure_content is also missing, and the
            // missing-view message is never produced for that case.
            RelativeLayout rootViewParam = (RelativeLayout) rootView;

            id = R.id.ll_treasure_content;
            LinearLayout treasureContentLayout = rootView.findViewById(id);
            if (treasureContentLayout == null) {
                break missingId;
            }

            return new TreasureChestResultDialogBinding(rootViewParam, recyclerView, titleText, contentContainer, rootViewParam, treasureContentLayout);
        }
        // getResourceName expands the numeric id to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
