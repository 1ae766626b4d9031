/*
 * Binds the views of the dialog_title_bar_white_title layout: four text views under a LinearLayout
 * root. Both inflate methods end in bind. bind finds the tv_cancel, tv_confirm, tv_desc and
 * tv_title views by id and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TitleBarWhiteTitleDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    /**
     * The tv_desc view must be a FontTextView in the layout. The generic findViewById result is
     * cast to the declared type, so a plain TextView there throws ClassCastException in bind.
     */
    @NonNull
    public final FontTextView descText;

    @NonNull
    public final TextView titleText;

    private TitleBarWhiteTitleDialogBinding(@NonNull LinearLayout rootLayout,
                                             @NonNull TextView cancelText,
                                             @NonNull TextView confirmText,
                                             @NonNull FontTextView descText,
                                             @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TitleBarWhiteTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarWhiteTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root and not the parent. When
        // attachToParent is true, the root is added by hand afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_title_bar_white_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarWhiteTitleDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id of the missing view.
        // Lookups after that one are skipped, so only the first missing view is ever reported.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId: {
            id = R.id.tv_cancel;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = rootView.findViewById(id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            FontTextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast needs the top-level view of the layout to be a LinearLayout, and it is
            // checked only after all four children were found.
            return new TitleBarWhiteTitleDialogBinding((LinearLayout) rootView, cancelText,
                confirmText, descText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
