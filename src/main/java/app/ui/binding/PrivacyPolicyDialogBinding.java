/*
 * Binds the four text views of the dialog_privacy_policy layout, for the alert text, a link, an OK
 * action and a title, under a RelativeLayout root. inflate builds the view tree and defers to
 * bind, which finds each id in order and throws on the first one absent, so a returned binding
 * holds all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvAlertText;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only reached from bind once every lookup has returned a view.
     */
    private PrivacyPolicyDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvAlertText, @NonNull TextView tvLink,
            @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvAlertText = tvAlertText;
        this.tvLink = tvLink;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes the root's layout params only; adding the root to parent is left to the
        // check below, which needs parent non-null.
        View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyPolicyDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Lookup order decides which id is reported when more than one is missing:
            // tv_alert_text is tried first, tv_title last.
            id = R.id.tv_alert_text;
            TextView tvAlertText = rootView.findViewById(id);
            if (tvAlertText == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView tvLink = rootView.findViewById(id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException for a root of any other type.
            return new PrivacyPolicyDialogBinding((RelativeLayout) rootView, tvAlertText, tvLink, tvOk,
                    tvTitle);
        }
        // If only tv_ok is missing, two lookups succeed before id is set to R.id.tv_ok, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
