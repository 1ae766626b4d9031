/*
 * Binds the search screen layout, a FrameLayout root, to thirteen typed child references: an
 * EditText, a custom SearchView, three ImageViews, four layout containers, two
 * EasyRecyclerAndHolderView lists, a WarpLinearLayout and a TextView. Callers get an instance
 * either from inflate, which loads activity_search and delegates to bind, or from bind on an
 * existing view. bind checks the thirteen IDs one by one in a fixed order and throws on the first
 * absent one, so a returned binding never holds a null field. The constructor only stores
 * references and does no lookups.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.SearchView;
import com.telvavan.yindui.common.views.WarpLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * Resolved from R.id.et_search_content, the first ID that bind checks, so this is the ID
     * reported when the root lacks every child.
     */
    @NonNull
    public final EditText searchInput;
    /**
     * SearchView here is the com.telvavan.yindui.common.views type, not android.widget.SearchView.
     */
    @NonNull
    public final SearchView resultView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final LinearLayout historyTag;
    /**
     * Unlike historyTag, searchLabels and whereTag, this container is a RelativeLayout. The view
     * found under R.id.ll_labels must be one, or the cast in bind fails.
     */
    @NonNull
    public final RelativeLayout labels;
    @NonNull
    public final LinearLayout searchLabels;
    @NonNull
    public final LinearLayout whereTag;
    @NonNull
    public final EasyRecyclerAndHolderView roomRecycler;
    /**
     * historyLine and hotLine come from the IDs tv_id_historysearch_line and tv_id_hotsearch_line,
     * but they are a WarpLinearLayout and an EasyRecyclerAndHolderView, so the casts in bind
     * require those classes.
     */
    @NonNull
    public final WarpLinearLayout historyLine;
    @NonNull
    public final EasyRecyclerAndHolderView hotLine;
    @NonNull
    public final TextView removeHistory;
    /**
     * Parameters arrive in the same order in which bind resolves the IDs, so each argument lines
     * up with the lookup that produced it.
     */
    private SearchBinding2(@NonNull FrameLayout root, @NonNull EditText searchInput, @NonNull SearchView resultView, @NonNull ImageView backButton, @NonNull ImageView clearButton, @NonNull ImageView searchButton, @NonNull LinearLayout historyTag, @NonNull RelativeLayout labels, @NonNull LinearLayout searchLabels, @NonNull LinearLayout whereTag, @NonNull EasyRecyclerAndHolderView roomRecycler, @NonNull WarpLinearLayout historyLine, @NonNull EasyRecyclerAndHolderView hotLine, @NonNull TextView removeHistory) {
        this.root = root;
        this.searchInput = searchInput;
        this.resultView = resultView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.historyTag = historyTag;
        this.labels = labels;
        this.searchLabels = searchLabels;
        this.whereTag = whereTag;
        this.roomRecycler = roomRecycler;
        this.historyLine = historyLine;
        this.hotLine = hotLine;
        this.removeHistory = removeHistory;
    }
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
    @NonNull
    public static SearchBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so that inflate returns the FrameLayout root.
        // When the caller asks to attach, addView does it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SearchBinding2 bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // Checks run top to bottom in the listed order. For example, with et_search_content and
        // fl_result present but iv_back absent, id is R.id.iv_back at the break and the remaining
        // ten lookups never run.
        missingId: {
            id = R.id.et_search_content;
            EditText searchInput = (EditText) rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.fl_result;
            SearchView resultView = (SearchView) rootView.findViewById(id);
            if (resultView == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = (ImageView) rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.iv_content_clear;
            ImageView clearButton = (ImageView) rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView searchButton = (ImageView) rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.ll_history_tag;
            LinearLayout historyTag = (LinearLayout) rootView.findViewById(id);
            if (historyTag == null) {
                break missingId;
            }
            id = R.id.ll_labels;
            RelativeLayout labels = (RelativeLayout) rootView.findViewById(id);
            if (labels == null) {
                break missingId;
            }
            id = R.id.ll_search_lables;
            LinearLayout searchLabels = (LinearLayout) rootView.findViewById(id);
            if (searchLabels == null) {
                break missingId;
            }
            id = R.id.ll_wheretag;
            LinearLayout whereTag = (LinearLayout) rootView.findViewById(id);
            if (whereTag == null) {
                break missingId;
            }
            id = R.id.recycler_view_room;
            EasyRecyclerAndHolderView roomRecycler = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (roomRecycler == null) {
                break missingId;
            }
            id = R.id.tv_id_historysearch_line;
            WarpLinearLayout historyLine = (WarpLinearLayout) rootView.findViewById(id);
            if (historyLine == null) {
                break missingId;
            }
            id = R.id.tv_id_hotsearch_line;
            EasyRecyclerAndHolderView hotLine = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (hotLine == null) {
                break missingId;
            }
            id = R.id.tv_remove_history;
            TextView removeHistory = (TextView) rootView.findViewById(id);
            if (removeHistory == null) {
                break missingId;
            }
            // This line is reached only after all thirteen lookups succeed. The root cast to
            // FrameLayout throws ClassCastException if the layout root is another type.
            return new SearchBinding2((FrameLayout) rootView, searchInput, resultView, backButton, clearButton, searchButton, historyTag, labels, searchLabels, whereTag, roomRecycler, historyLine, hotLine, removeHistory);
        }

        // getResourceName turns the failing int ID into its package:id/name form, so the message
        // is readable instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
