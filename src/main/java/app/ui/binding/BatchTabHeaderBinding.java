package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StarsLevelView;

/**
 * Typed handles to the three views of item_batch_tab_header. Every field is non-null once bind
 * returns.
 */
public final class BatchTabHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final StarsLevelView slvHeadStars;

    @NonNull
    public final TextView tvAllSelected;

    @NonNull
    public final TextView tvLevelDesc;

    private BatchTabHeaderBinding(@NonNull FrameLayout frameLayout, @NonNull StarsLevelView starsLevelView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.slvHeadStars = starsLevelView;
        this.tvAllSelected = textView;
        this.tvLevelDesc = textView2;
    }

    @NonNull
    public static BatchTabHeaderBinding bind(@NonNull View view) {
        // i holds the id being looked up, so the exception below names the first view that was
        // missing.
        int i = R.id.slv_head_stars;
        StarsLevelView starsLevelView = (StarsLevelView) view.findViewById(R.id.slv_head_stars);
        if (starsLevelView != null) {
            i = R.id.tv_all_selected;
            TextView textView = (TextView) view.findViewById(R.id.tv_all_selected);
            if (textView != null) {
                i = R.id.tv_level_desc;
                TextView textView2 = (TextView) view.findViewById(R.id.tv_level_desc);
                if (textView2 != null) {
                    // The root view itself must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new BatchTabHeaderBinding((FrameLayout) view, starsLevelView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BatchTabHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false still gives the view the parent's layout
        // params. Attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.item_batch_tab_header, viewGroup, false);
        // A true z requires a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
