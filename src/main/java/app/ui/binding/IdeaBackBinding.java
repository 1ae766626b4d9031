/*
 * Binds R.layout.activity_idea_back, a LinearLayout root with an ImageView, a BaseToolBar and a
 * TextView found by ID, and exposes them as final fields. inflate inflates without attaching,
 * optionally adds the result to the parent, then hands it to bind. bind checks the three IDs in
 * order and throws a NullPointerException with the resource name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

public final class IdeaBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView qrcodeBg;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView contentText;

    private IdeaBackBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView qrcodeBg, @NonNull BaseToolBar toolbar, @NonNull TextView contentText) {
        this.rootLayout = rootLayout;
        this.qrcodeBg = qrcodeBg;
        this.toolbar = toolbar;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IdeaBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, and the view stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IdeaBackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding afterwards means the inflater returns this layout's
        // root, which is the view bind expects. A true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_idea_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdeaBackBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // The lookup order is image, toolbar, text. If only R.id.tv_content is missing, the first
        // two checks pass and the exception names R.id.tv_content.
        missingId: {
            id = R.id.iv_qrcode_bg;
            ImageView qrcodeBg = (ImageView) rootView.findViewById(id);
            if (qrcodeBg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // Each child cast, and this root cast to LinearLayout, throws ClassCastException
            // instead of returning null when the view has an unexpected type.
            return new IdeaBackBinding((LinearLayout) rootView, qrcodeBg, toolbar, contentText);
        }
        // id still holds the value from the failing step, so the message names exactly one missing
        // view, not all of them.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
