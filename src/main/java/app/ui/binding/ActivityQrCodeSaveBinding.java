/*
 * Binds the QR code save screen. bind looks up four required children by ID and passes them, with
 * the root cast to FrameLayout, to the private constructor. The inflate overloads build the tree
 * from R.layout.activity_qr_code_save and then call bind. If a child is absent, bind throws with
 * the resource name of the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

/**
 * 用于 activity_qr_code_save.xml 的布局绑定类。
 */
public final class ActivityQrCodeSaveBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to FrameLayout, and getRoot returns it.
     */
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final FrameLayout cropContainer;
    @NonNull
    public final ImageView qrCodeView;
    @NonNull
    public final BaseToolBar toolBar;
    @NonNull
    public final TextView saveText;

    private ActivityQrCodeSaveBinding(@NonNull FrameLayout root, @NonNull FrameLayout cropContainer,
                                     @NonNull ImageView qrCodeView, @NonNull BaseToolBar toolBar,
                                     @NonNull TextView saveText) {
        this.root = root;
        this.cropContainer = cropContainer;
        this.qrCodeView = qrCodeView;
        this.toolBar = toolBar;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * 绑定已有的布局根视图
     */
    @NonNull
    public static ActivityQrCodeSaveBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so the exception after break missing can name the
        // first view that was not found.
        int id;
        // 缺少必需的子视图时跳出此块并抛出异常
        missing: {
            id = R.id.fl_crop_container;
            FrameLayout cropContainer = rootView.findViewById(id);
            if (cropContainer == null) {
                break missing;
            }
            id = R.id.iv_qr_code;
            ImageView qrCodeView = rootView.findViewById(id);
            if (qrCodeView == null) {
                break missing;
            }
            id = R.id.toolbar;
            BaseToolBar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missing;
            }
            id = R.id.tv_save;
            TextView saveText = rootView.findViewById(id);
            if (saveText == null) {
                break missing;
            }
            // The root is cast only after all four lookups succeed, so a missing child is reported
            // before a wrong root class would be.
            return new ActivityQrCodeSaveBinding((FrameLayout) rootView, cropContainer, qrCodeView, toolBar, saveText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityQrCodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrCodeSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout root; parent only
        // supplies layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_qr_code_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
