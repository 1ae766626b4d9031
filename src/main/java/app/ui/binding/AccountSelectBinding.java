package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import o0000OOO.OooOOO0_2;

/**
 * Binds activity_account_select. It has the same shape as RoomListBinding2 (fl_container plus
 * toolbar under a LinearLayout) but uses a different layout.
 */
public final class AccountSelectBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout root;
    @OooO0o0.o0000O0_2
    public final FrameLayout container;
    @OooO0o0.o0000O0_2
    public final BaseToolBar toolbar;
    private AccountSelectBinding(@OooO0o0.o0000O0_2 LinearLayout root, @OooO0o0.o0000O0_2 FrameLayout container, @OooO0o0.o0000O0_2 BaseToolBar toolbar) {
        this.root = root;
        this.container = container;
        this.toolbar = toolbar;
    }
    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }
    @OooO0o0.o0000O0_2
    public static AccountSelectBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @OooO0o0.o0000O0_2
    public static AccountSelectBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the root takes the parent's layout params without being added.
        // Adding happens below, only on request.
        View root = inflater.inflate(R.layout.activity_account_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @OooO0o0.o0000O0_2
    public static AccountSelectBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        // container is read from R.id.fl_container. toolbar is checked second, so it is reported
        // only when the container exists.
        missingId: {
            id = R.id.fl_container;
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Throws ClassCastException unless the layout root is a LinearLayout.
            return new AccountSelectBinding((LinearLayout) rootView, container, toolbar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
