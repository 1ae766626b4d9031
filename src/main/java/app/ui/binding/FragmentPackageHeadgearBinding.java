/*
 * Binds the fragment_package_headgear layout. An inflate overload inflates it and passes the root
 * to bind. bind finds a RecyclerView, a LinearLayout and a TextView by id and builds the binding,
 * or throws naming the first id it could not find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPackageHeadgearBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Field names differ from their ids: failedView is looked up under tv_failedView and giveDress
     * under tv_give_dress. Renaming an id in the layout means editing bind, not these names.
     */
    @NonNull
    public final LinearLayout failedView;

    @NonNull
    public final TextView giveDress;

    @NonNull
    private final FrameLayout root;

    private FragmentPackageHeadgearBinding(@NonNull FrameLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout failedView, @NonNull TextView giveDress) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.failedView = failedView;
        this.giveDress = giveDress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackageHeadgearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attachment is left to the next step so
        // that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_package_headgear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackageHeadgearBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order recycler_view, tv_failedView, tv_give_dress. The first null
        // breaks out with id naming that view, and later ids are skipped.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_failedView;
            LinearLayout failedView = (LinearLayout) rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.tv_give_dress;
            TextView giveDress = (TextView) rootView.findViewById(id);
            if (giveDress == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise this cast throws ClassCastException after
            // all three children were found.
            return new FragmentPackageHeadgearBinding((FrameLayout) rootView, recyclerView,
                    failedView, giveDress);
        }
        // Reached only through a break; the readable resource name of the missing id goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
