package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * 【房间气氛内容】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/slice_room_atmosphere.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class RoomAtmosphereBinding implements OooOOO0_2 {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @o0000O0_2
    private final LinearLayout root;

    /**
     * 【音量调节 SeekBar】id="id_sb_volume" 的 SeekBar
     */
    @o0000O0_2
    public final SeekBar volumeSeekBar;

    /**
     * 【选项列表】id="recycler_view" 的 RecyclerView
     */
    @o0000O0_2
    public final RecyclerView recyclerView;

    /**
     * 【根容器本身】与 root 相同的 LinearLayout
     */
    @o0000O0_2
    public final LinearLayout container;

    /**
     * container is the same LinearLayout as root, because bind passes llRoot twice.
     */
    private RoomAtmosphereBinding(@o0000O0_2 LinearLayout rootView,
                      @o0000O0_2 SeekBar volumeSeekBar,
                      @o0000O0_2 RecyclerView recyclerView,
                      @o0000O0_2 LinearLayout container) {
        this.root = rootView;
        this.volumeSeekBar = volumeSeekBar;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    @o0000O0_2
    public static RoomAtmosphereBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static RoomAtmosphereBinding inflate(@o0000O0_2 LayoutInflater inflater, @o0000O0O_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the view is added by hand after
        // inflating without attaching.
        View root = inflater.inflate(R.layout.slice_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static RoomAtmosphereBinding bind(@o0000O0_2 View rootView) {
        int id;
        // 任一必需视图缺失时跳出，按缺失的 id 抛出异常
        missingId: {
            // Lookup order decides which id is reported when both are missing: id_sb_volume before
            // recycler_view.
            id = R.id.id_sb_volume;
            SeekBar idSbVolume = rootView.findViewById(id);
            if (idSbVolume == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast comes after both lookups. A root that is not a LinearLayout throws
            // ClassCastException only once both children are found.
            LinearLayout llRoot = (LinearLayout) rootView;
            return new RoomAtmosphereBinding(llRoot, idSbVolume, recyclerView, llRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
