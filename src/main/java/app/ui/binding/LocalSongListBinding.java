/*
 * Wraps the activity_local_song_list layout: a LinearLayout root with a FailedView, a
 * RecyclerView, a toolbar and a TextView at tv_add_all. inflate creates the tree, adds it to a
 * parent only on request, and hands it to bind. bind looks up the four children in a fixed order
 * and throws on the first one that is absent. The resulting object only stores these references
 * and adds no behaviour of its own.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class LocalSongListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAddAll;

    /**
     * Only bind calls this constructor, so each field is set once, and only from a lookup that has
     * already returned non-null.
     */
    private LocalSongListBinding(@NonNull LinearLayout rootView,
            @NonNull FailedView failedView,
            @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
            @NonNull TextView tvAddAll) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvAddAll = tvAddAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocalSongListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocalSongListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then calls addView only when asked. When attachToParent is true,
        // parent must therefore be non-null.
        View root = inflater.inflate(R.layout.activity_local_song_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocalSongListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The order of the checks decides which id is reported. If both toolbar and tv_add_all are
        // absent, toolbar is named, because it is checked first and the break skips the rest.
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_all;
            TextView tvAddAll = rootView.findViewById(R.id.tv_add_all);
            if (tvAddAll == null) {
                break missingId;
            }

            // Needs a LinearLayout root; any other root type throws ClassCastException here, after
            // every child has been found.
            return new LocalSongListBinding((LinearLayout) rootView, failedView, recyclerView,
                    toolbar, tvAddAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
