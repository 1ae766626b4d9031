package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * 【城市列表项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/view_city_item.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class CityItemBinding implements OooOOO0_2 {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @o0000O0_2
    private final LinearLayout root;

    /**
     * 【城市名称】id="tv_label" 的 TextView
     */
    @o0000O0_2
    public final TextView labelText;

    private CityItemBinding(@o0000O0_2 LinearLayout rootView,
                @o0000O0_2 TextView labelText) {
        this.root = rootView;
        this.labelText = labelText;
    }

    @Override
    @o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    @o0000O0_2
    public static CityItemBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static CityItemBinding inflate(@o0000O0_2 LayoutInflater inflater, @o0000O0O_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView runs on it after inflating
        // without attaching.
        View root = inflater.inflate(R.layout.view_city_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static CityItemBinding bind(@o0000O0_2 View rootView) {
        // With one required view there is no labeled block; the single id is checked directly. A
        // null rootView throws NullPointerException here.
        int id = R.id.tv_label;
        TextView tvLabel = rootView.findViewById(id);
        if (tvLabel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast happens after the lookup, so a missing tv_label is reported before a wrong root
        // type.
        return new CityItemBinding((LinearLayout) rootView, tvLabel);
    }
}
