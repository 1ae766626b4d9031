package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * Binds R.layout.view_custom_login. Its only required child is tv_other_login_type.
 */
public final class CustomLoginBinding implements OooOOO0_2 {
    @o0000O0_2
    private final RelativeLayout rootView;

    @o0000O0_2
    public final TextView loginTypeText;

    private CustomLoginBinding(@o0000O0_2 RelativeLayout rootView, @o0000O0_2 TextView loginTypeText) {
        this.rootView = rootView;
        this.loginTypeText = loginTypeText;
    }

    @Override
    @o0000O0_2
    public RelativeLayout OooO00o() {
        return rootView;
    }

    @o0000O0_2
    public static CustomLoginBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static CustomLoginBinding inflate(@o0000O0_2 LayoutInflater inflater,
            @o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflate unattached so the returned view is the layout root. Attaching here would hand
        // bind the parent instead.
        View root = inflater.inflate(R.layout.view_custom_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static CustomLoginBinding bind(@o0000O0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.tv_other_login_type;
            TextView loginTypeText = rootView.findViewById(id);
            if (loginTypeText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type throws ClassCastException, even
            // though the lookup succeeded.
            return new CustomLoginBinding((RelativeLayout) rootView, loginTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
