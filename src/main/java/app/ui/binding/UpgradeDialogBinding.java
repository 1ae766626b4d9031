/*
 * Binds the views of the dialog_upgrade layout to typed fields. The RelativeLayout root holds a
 * close ImageView, a content RelativeLayout, a LinearLayout with a ProgressBar, and five text
 * views. inflate creates the layout unattached, optionally adds it to a parent, and passes it to
 * bind; bind can also take a view inflated elsewhere. bind searches the nine children in a fixed
 * order and either returns a binding holding all of them or throws for the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UpgradeDialogBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Filled from the view with id iv_content, which the layout must declare as a RelativeLayout;
     * any other type throws ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout downloadProgressLayout;

    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView totalTitleText;

    @NonNull
    public final TextView updateContentTitleText;

    @NonNull
    public final TextView updateDescText;

    @NonNull
    public final TextView updateNowText;

    private UpgradeDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeIcon,
                                 @NonNull RelativeLayout contentLayout, @NonNull LinearLayout downloadProgressLayout,
                                 @NonNull ProgressBar downloadProgressBar, @NonNull TextView progressText,
                                 @NonNull TextView totalTitleText, @NonNull TextView updateContentTitleText,
                                 @NonNull TextView updateDescText, @NonNull TextView updateNowText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.downloadProgressLayout = downloadProgressLayout;
        this.downloadProgressBar = downloadProgressBar;
        this.progressText = progressText;
        this.totalTitleText = totalTitleText;
        this.updateContentTitleText = updateContentTitleText;
        this.updateDescText = updateDescText;
        this.updateNowText = updateNowText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root has no layout params supplied by a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated root rather than the parent. With
        // attachToParent true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        // Assigned before each findViewById, and a null result breaks out with it unchanged. For
        // example, a layout that has the first four views but lacks tv_progress leaves id equal to
        // R.id.tv_progress, and the remaining four views are not searched.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId:
        {
            id = R.id.iv_close;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_content;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_download_progress;
            LinearLayout downloadProgressLayout = rootView.findViewById(id);
            if (downloadProgressLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar_download;
            ProgressBar downloadProgressBar = rootView.findViewById(id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progressText = rootView.findViewById(id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tv_total_title;
            TextView totalTitleText = rootView.findViewById(id);
            if (totalTitleText == null) {
                break missingId;
            }

            id = R.id.tv_update_content_title;
            TextView updateContentTitleText = rootView.findViewById(id);
            if (updateContentTitleText == null) {
                break missingId;
            }

            id = R.id.tv_update_desc;
            TextView updateDescText = rootView.findViewById(id);
            if (updateDescText == null) {
                break missingId;
            }

            id = R.id.tv_update_now;
            TextView updateNowText = rootView.findViewById(id);
            if (updateNowText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root cast then requires a
            // RelativeLayout at the top of the layout.
            return new UpgradeDialogBinding((RelativeLayout) rootView, closeIcon, contentLayout,
                    downloadProgressLayout, downloadProgressBar, progressText, totalTitleText,
                    updateContentTitleText, updateDescText, updateNowText);
        }
        // The message carries the full resource name of the missing view. The exception type is
        // NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
