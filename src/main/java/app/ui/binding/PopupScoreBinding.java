package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

public final class PopupScoreBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final FontTextView contentView;

    @OooO0o0.o0000O0_2
    private final FrameLayout rootView;

    private PopupScoreBinding(@OooO0o0.o0000O0_2 FrameLayout frameLayout, @OooO0o0.o0000O0_2 FontTextView fontTextView) {
        this.rootView = frameLayout;
        this.contentView = fontTextView;
    }

    /**
     * Only tv_content is required, so the error names it directly without tracking an id. The root
     * must be a FrameLayout.
     */
    @OooO0o0.o0000O0_2
    public static PopupScoreBinding bind(@OooO0o0.o0000O0_2 View view) {
        FontTextView fontTextView = (FontTextView) view.findViewById(R.id.tv_content);
        if (fontTextView != null) {
            return new PopupScoreBinding((FrameLayout) view, fontTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_content)));
    }

    @OooO0o0.o0000O0_2
    public static PopupScoreBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static PopupScoreBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
        // With z false the caller must attach the returned root itself. z true with a null
        // viewGroup throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.popu_scrore, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return this.rootView;
    }
}
