package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * Binds R.layout.item_play: a RelativeLayout root holding the check icon and the content text.
 */
public final class PlayItemBinding implements OooOOO0_2 {
    @o0000O0_2
    private final RelativeLayout rootView;

    @o0000O0_2
    public final ImageView checkedIcon;

    @o0000O0_2
    public final TextView contentText;

    private PlayItemBinding(@o0000O0_2 RelativeLayout rootView, @o0000O0_2 ImageView checkedIcon,
            @o0000O0_2 TextView contentText) {
        this.rootView = rootView;
        this.checkedIcon = checkedIcon;
        this.contentText = contentText;
    }

    @Override
    @o0000O0_2
    public RelativeLayout OooO00o() {
        return rootView;
    }

    @o0000O0_2
    public static PlayItemBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static PlayItemBinding inflate(@o0000O0_2 LayoutInflater inflater,
            @o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the item root, while the
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static PlayItemBinding bind(@o0000O0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order, so when both views are absent only item_checked is named
            // in the error.
            id = R.id.item_checked;
            ImageView checkedIcon = rootView.findViewById(id);
            if (checkedIcon == null) {
                break missingId;
            }

            id = R.id.item_content_tv;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here instead of the
            // missing-view error.
            return new PlayItemBinding((RelativeLayout) rootView, checkedIcon, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
