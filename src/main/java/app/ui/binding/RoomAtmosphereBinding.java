/*
 * Turns the room atmosphere layout into typed references to a volume SeekBar and a RecyclerView.
 * bind looks each up under the root in a fixed order and stops at the first absent one; the root
 * LinearLayout fills both root and container, so those two fields always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【房间气氛内容】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/slice_room_atmosphere.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class RoomAtmosphereBinding implements ViewBinding {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @NonNull
    private final LinearLayout root;

    /**
     * 【音量调节 SeekBar】id="id_sb_volume" 的 SeekBar
     */
    @NonNull
    public final SeekBar volumeSeekBar;

    /**
     * 【选项列表】id="recycler_view" 的 RecyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 【根容器本身】与 root 相同的 LinearLayout
     */
    @NonNull
    public final LinearLayout container;

    /**
     * bind passes the same LinearLayout for rootView and container.
     */
    private RoomAtmosphereBinding(@NonNull LinearLayout rootView,
                      @NonNull SeekBar volumeSeekBar,
                      @NonNull RecyclerView recyclerView,
                      @NonNull LinearLayout container) {
        this.root = rootView;
        this.volumeSeekBar = volumeSeekBar;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomAtmosphereBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.slice_room_atmosphere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomAtmosphereBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so after a break it names the view that was missing.
        int id;
        // 任一必需视图缺失时跳出，按缺失的 id 抛出异常
        missingId: {
            id = R.id.id_sb_volume;
            SeekBar idSbVolume = rootView.findViewById(id);
            if (idSbVolume == null) {
                break missingId;
            }

            // Checked only once the SeekBar is found: if both views are absent, the error names
            // id_sb_volume.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast happens only after both views are found, so a wrong root type with a
            // missing child reports the missing id instead of ClassCastException.
            LinearLayout llRoot = (LinearLayout) rootView;
            return new RoomAtmosphereBinding(llRoot, idSbVolume, recyclerView, llRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
