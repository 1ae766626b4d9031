/*
 * Wraps the account-select layout in one object that holds typed references to its LinearLayout
 * root, a RecyclerView and a title TextView. Both inflate methods build the view tree and then
 * hand its root to bind. bind looks up each child by id and builds the binding only when both are
 * found. If either is missing, it throws a NullPointerException that names the missing id, so a
 * caller gets either a complete binding or an exception.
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

import androidx.viewbinding.ViewBinding;

public final class FragmentAccountSelectBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    private FragmentAccountSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit it;
        // attaching is left to the next step so it happens only when asked.
        View root = inflater.inflate(R.layout.fragment_account_select, parent, false);
        // When the flag is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountSelectBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so a missing view can be reported by name.
        int id;
        id = R.id.recycler_view;
        // findViewById searches the root and all of its descendants, so the recycler view may sit
        // at any depth.
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView != null) {
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle != null) {
                // The cast assumes the layout root is a LinearLayout; any other root class throws
                // ClassCastException.
                return new FragmentAccountSelectBinding((LinearLayout) rootView, recyclerView, tvTitle);
            }
        }
        // Reached only after a lookup returned null, and id still holds that lookup's id. For
        // example, if the recycler view is found but the title is not, the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
