package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for R.layout.item_permission_desc. Unlike the other bindings it exposes no public field
 * for the root, which is reached only through OooO00o.
 */
public final class PermissionDescBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout rootLayout;
    @OooO0o0.o0000O0_2
    public final TextView descText;
    @OooO0o0.o0000O0_2
    public final TextView titleText;

    private PermissionDescBinding(@OooO0o0.o0000O0_2 LinearLayout rootLayout,
                                  @OooO0o0.o0000O0_2 TextView descText,
                                  @OooO0o0.o0000O0_2 TextView titleText) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.titleText = titleText;
    }

    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return rootLayout;
    }

    @OooO0o0.o0000O0_2
    public static PermissionDescBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static PermissionDescBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater,
                                                @OooO0o0.o0000O0O_2 android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_permission_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static PermissionDescBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // tv_title is also looked up by ChatTopTipBinding. Because the search is limited to
        // rootView's tree, the shared ID does not clash.
        int id = R.id.tv_desc;
        TextView descText = rootView.findViewById(id);
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The LinearLayout cast runs only after both lookups succeed, so a root that lacks a child
        // reports the missing view before any ClassCastException.
        return new PermissionDescBinding((LinearLayout) rootView, descText, titleText);
    }

}
