/*
 * Turns the room list layout into typed references to a failure view, a top image, a RecyclerView
 * and a refresh container, all found under a FrameLayout root. inflate builds the tree and hands
 * it to bind, which looks the four children up in a fixed order and builds the binding only when
 * every one is present; otherwise it throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.common.views.FailedView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【房间列表容器】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/view_room_list.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class RoomListBinding implements ViewBinding {

    // 根视图：即布局文件的根 <FrameLayout> 标签
    @NonNull
    private final FrameLayout root;

    /**
     * 【加载失败视图】id="failed_view" 的 FailedView（自定义控件）
     */
    @NonNull
    public final FailedView failedView;

    /**
     * 【首图】id="first_view" 的 ImageView
     */
    @NonNull
    public final ImageView firstImage;

    /**
     * 【房间列表】id="recyclerView" 的 RecyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 【下拉刷新容器】id="refreshLayout" 的 SmartRefreshLayout
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so bind is the only way to obtain an instance, and its null checks guarantee every
     * field is non-null.
     */
    private RoomListBinding(@NonNull FrameLayout rootView,
                @NonNull FailedView failedView,
                @NonNull ImageView firstImage,
                @NonNull RecyclerView recyclerView,
                @NonNull SmartRefreshLayout refreshLayout) {
        this.root = rootView;
        this.failedView = failedView;
        this.firstImage = firstImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomListBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception after the block names the id that failed.
        int id;
        // 任一必需视图缺失时跳出，按缺失的 id 抛出异常
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.first_view;
            ImageView firstView = rootView.findViewById(id);
            if (firstView == null) {
                break missingId;
            }

            // Example: if both recyclerView and refreshLayout are absent, the block breaks here
            // and the message names recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The FrameLayout cast runs only once all four views are found; a different root type
            // then throws ClassCastException.
            return new RoomListBinding((FrameLayout) rootView, failedView, firstView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
