package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

import org.libpag.PAGView;

/**
 * Views of item_title_text_holder: a PAGView and a title. Both are required.
 */
public final class TitleTextHolderBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout rootView;
    @OooO0o0.o0000O0_2
    public final PAGView pag;
    @OooO0o0.o0000O0_2
    public final TextView tvTitle;

    private TitleTextHolderBinding(@OooO0o0.o0000O0_2 LinearLayout rootView, @OooO0o0.o0000O0_2 PAGView pag, @OooO0o0.o0000O0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.pag = pag;
        this.tvTitle = tvTitle;
    }

    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static TitleTextHolderBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static TitleTextHolderBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that bind receives the layout root. Attaching is a
        // separate addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_title_text_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static TitleTextHolderBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        // pag is checked before tv_title, so when both are missing the error names pag.
        missingId: {
            id = R.id.pag;
            PAGView pag = (PAGView) rootView.findViewById(id);
            if (pag == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout.
            return new TitleTextHolderBinding((LinearLayout) rootView, pag, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
