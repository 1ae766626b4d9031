package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import java.util.Objects;

import o0000OOO.OooOOO0_2;

/**
 * The root of item_chat_face_small is used as the TextView itself, so rootView and textView are
 * the same object.
 */
public final class ChatFaceSmallBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final TextView rootView;
    @OooO0o0.o0000O0_2
    public final TextView textView;

    @Override
    @OooO0o0.o0000O0_2
    public TextView OooO00o() {
        return this.rootView;
    }

    private ChatFaceSmallBinding(@OooO0o0.o0000O0_2 TextView rootView2, @OooO0o0.o0000O0_2 TextView textView2) {
        this.rootView = rootView2;
        this.textView = textView2;
    }

    @OooO0o0.o0000O0_2
    public static ChatFaceSmallBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static ChatFaceSmallBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static ChatFaceSmallBinding bind(@OooO0o0.o0000O0_2 View rootView2) {
        // The null check runs before the cast so a null root fails with message "rootView"; a root
        // that is not a TextView throws ClassCastException.
        Objects.requireNonNull(rootView2, "rootView");
        TextView textView2 = (TextView) rootView2;
        return new ChatFaceSmallBinding(textView2, textView2);
    }
}
