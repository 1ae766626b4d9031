/*
 * Binds a search screen in a LinearLayout root: an input field, a clear icon, a cancel label, a
 * failure view and a user result list. inflate builds the tree from the layout resource and
 * delegates to bind. bind looks up all five children by ID in a fixed order and constructs the
 * binding only when each one is found; otherwise it throws, naming the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.SearchUserRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SdSearchUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearchContent;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final SearchUserRecyclerView searchUserView;

    @NonNull
    public final TextView tvCancel;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private SdSearchUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchContent,
            @NonNull FailedView failedView, @NonNull ImageView ivClear,
            @NonNull SearchUserRecyclerView searchUserView, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.etSearchContent = etSearchContent;
        this.failedView = failedView;
        this.ivClear = ivClear;
        this.searchUserView = searchUserView;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SdSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SdSearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sd_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SdSearchUserBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Any break exits this labeled block past the return, leaving id set to the view that was
        // not found, which the code after the block turns into the error.
        missingId: {
            id = R.id.et_search_content;
            EditText etSearchContent = (EditText) rootView.findViewById(id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.failed_view;
            FailedView failedView = (FailedView) rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.search_user_view;
            SearchUserRecyclerView searchUserView = (SearchUserRecyclerView) rootView.findViewById(id);
            if (searchUserView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root cast assumes the layout's root is a LinearLayout; any other root throws
            // ClassCastException instead of the missing-view error.
            return new SdSearchUserBinding((LinearLayout) rootView, etSearchContent, failedView,
                    ivClear, searchUserView, tvCancel);
        }
        // Example: if et_search_content and failed_view resolve but iv_clear does not, id holds
        // R.id.iv_clear, search_user_view and tv_cancel are never searched, and the message names
        // iv_clear.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
