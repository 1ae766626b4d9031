/*
 * Binds the dialog_first_silide_num layout, a RelativeLayout root that holds an
 * EasyRecyclerAndHolderView and two ImageViews. inflate creates the view tree and passes its root
 * to bind. bind looks up the three children in order and builds the binding, so every public field
 * is non-null once an instance exists. bind can also be used on a tree inflated elsewhere, as long
 * as its root is a RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

public final class DialogFirstSilideNumBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EasyRecyclerAndHolderView easyRecyclerAndHolderView;

    @NonNull
    public final ImageView ivButtom;

    @NonNull
    public final ImageView ivSlideTop;

    private DialogFirstSilideNumBinding(@NonNull RelativeLayout rootView,
            @NonNull EasyRecyclerAndHolderView easyRecyclerAndHolderView, @NonNull ImageView ivButtom,
            @NonNull ImageView ivSlideTop) {
        this.rootView = rootView;
        this.easyRecyclerAndHolderView = easyRecyclerAndHolderView;
        this.ivButtom = ivButtom;
        this.ivSlideTop = ivSlideTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstSilideNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstSilideNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own root rather than the parent, and bind
        // relies on that. Setting attachToParent to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_first_silide_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstSilideNumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView easyRecyclerAndHolderView = rootView.findViewById(id);
            if (easyRecyclerAndHolderView == null) {
                break missingId;
            }

            id = R.id.iv_buttom;
            ImageView ivButtom = rootView.findViewById(id);
            if (ivButtom == null) {
                break missingId;
            }

            id = R.id.iv_slide_top;
            ImageView ivSlideTop = rootView.findViewById(id);
            if (ivSlideTop == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a root of the wrong type
            // shows up here as a ClassCastException rather than as a missing-view error.
            return new DialogFirstSilideNumBinding((RelativeLayout) rootView, easyRecyclerAndHolderView, ivButtom,
                    ivSlideTop);
        }
        // Reached only through a break, where id still names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
