package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * The layout is a single TextView, so root and text always refer to the same object.
 */
public final class FilterRoomTagBinding implements OooOOO0_2 {

    @OooO0o0.o0000O0_2
    private final TextView root;

    @OooO0o0.o0000O0_2

    public final TextView text;

    private FilterRoomTagBinding(@OooO0o0.o0000O0_2 TextView root, @OooO0o0.o0000O0_2 TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @OooO0o0.o0000O0_2
    public TextView OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static FilterRoomTagBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static FilterRoomTagBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static FilterRoomTagBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Checked explicitly because no child lookup follows that would fail on a null view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No findViewById here, since the root itself is the text view. A root of any other type
        // throws ClassCastException.
        TextView text = (TextView) rootView;

        return new FilterRoomTagBinding((TextView) rootView, text);
    }
}
