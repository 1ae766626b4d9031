package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * The layout pop_fire_intro is a single TextView with no child ids, so there are no lookups that
 * can fail.
 */
public final class PopFireIntroBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final TextView rootView;

    private PopFireIntroBinding(@OooO0o0.o0000O0_2 TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @OooO0o0.o0000O0_2
    public TextView OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static PopFireIntroBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static PopFireIntroBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_fire_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static PopFireIntroBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // With no children to look up, a null root is the only failure this method checks for.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a TextView throws ClassCastException here.
        return new PopFireIntroBinding((TextView) rootView);
    }
}
