/*
 * Turns the city list item layout into typed references: inflate builds the view tree, then bind
 * finds the label TextView under the root and passes both to the private constructor, so every
 * instance holds a non-null root and label.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【城市列表项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/view_city_item.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class CityItemBinding implements ViewBinding {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @NonNull
    private final LinearLayout root;

    /**
     * 【城市名称】id="tv_label" 的 TextView
     */
    @NonNull
    public final TextView labelText;

    private CityItemBinding(@NonNull LinearLayout rootView,
                @NonNull TextView labelText) {
        this.root = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root itself; a
        // non-null parent still supplies layout params, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityItemBinding bind(@NonNull View rootView) {
        int id = R.id.tv_label;
        TextView tvLabel = rootView.findViewById(id);
        // Fails at once, naming the missing id's resource name, when the label is absent.
        if (tvLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new CityItemBinding((LinearLayout) rootView, tvLabel);
    }
}
