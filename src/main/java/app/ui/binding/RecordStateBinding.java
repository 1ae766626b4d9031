/*
 * Wraps the record-state layout: it inflates the layout, looks up one image and two text views by
 * id, and keeps them in final fields so callers need no further lookups. Both inflate overloads
 * end in bind, which checks each required child in order and is the only caller of the private
 * constructor. A missing child stops construction with a NullPointerException that names the
 * absent id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RecordStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView stateImage;

    @NonNull
    public final TextView remainTimeText;

    @NonNull
    public final TextView stateDescText;

    private RecordStateBinding(@NonNull FrameLayout root, @NonNull ImageView stateImage, @NonNull TextView remainTimeText, @NonNull TextView stateDescText) {
        this.root = root;
        this.stateImage = stateImage;
        this.remainTimeText = remainTimeText;
        this.stateDescText = stateDescText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecordStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent only supplies layout
        // parameters. Attaching is done by the addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.pup_chat_record_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordStateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that
            // failed. For example, if stateImage is found but tv_record_remain_time is not, the
            // message ends in tv_record_remain_time's resource name, in package:id/name form.
            id = R.id.iv_record_state_img;
            ImageView stateImage = rootView.findViewById(id);
            if (stateImage == null) {
                break missingId;
            }

            id = R.id.tv_record_remain_time;
            TextView remainTimeText = rootView.findViewById(id);
            if (remainTimeText == null) {
                break missingId;
            }

            id = R.id.tv_record_state_desc;
            TextView stateDescText = rootView.findViewById(id);
            if (stateDescText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view whose root is another type fails
            // with ClassCastException, not with the missing-view message.
            return new RecordStateBinding((FrameLayout) rootView, stateImage, remainTimeText,
                    stateDescText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
