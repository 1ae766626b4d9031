/*
 * Binds the activity_private_setting screen: a LinearLayout root with four RMSwitch views and a
 * BaseToolBar. inflate builds the tree and calls bind. bind looks up the switches, then the
 * toolbar, in a fixed order and creates the binding only when all five resolve. The first null
 * lookup ends the search, and its id names the missing view in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class PrivateSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RMSwitch switchCallMe;

    @NonNull
    public final RMSwitch switchDisturb;

    @NonNull
    public final RMSwitch switchHidden;

    @NonNull
    public final RMSwitch switchTrack;

    /**
     * Found by the id toolbar and checked last, after all four switches.
     */
    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Private; instances come only from bind, which has checked every argument for null.
     */
    private PrivateSettingBinding(@NonNull LinearLayout rootView, @NonNull RMSwitch switchCallMe,
            @NonNull RMSwitch switchDisturb, @NonNull RMSwitch switchHidden,
            @NonNull RMSwitch switchTrack, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.switchCallMe = switchCallMe;
        this.switchDisturb = switchDisturb;
        this.switchHidden = switchHidden;
        this.switchTrack = switchTrack;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so the return value is this layout's root; attaching
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_private_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this order, so if several views are absent only the first one,
            // starting with switch_call_me, is reported.
            id = R.id.switch_call_me;
            RMSwitch switchCallMe = rootView.findViewById(R.id.switch_call_me);
            if (switchCallMe == null) {
                break missingId;
            }

            id = R.id.switch_disturb;
            RMSwitch switchDisturb = rootView.findViewById(R.id.switch_disturb);
            if (switchDisturb == null) {
                break missingId;
            }

            id = R.id.switch_hidden;
            RMSwitch switchHidden = rootView.findViewById(R.id.switch_hidden);
            if (switchHidden == null) {
                break missingId;
            }

            id = R.id.switch_track;
            RMSwitch switchTrack = rootView.findViewById(R.id.switch_track);
            if (switchTrack == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new PrivateSettingBinding((LinearLayout) rootView, switchCallMe, switchDisturb,
                    switchHidden, switchTrack, toolbar);
        }
        // Resolves the numeric id to its full resource name for the message; an id unknown to the
        // resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
