package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import o0000OOO.OooOOO0_2;

/**
 * 用于 activity_qr_code_save.xml 的布局绑定类。
 */
public final class ActivityQrCodeSaveBinding implements OooOOO0_2 {

    @OooO0o0.o0000O0_2
    private final FrameLayout root;
    @OooO0o0.o0000O0_2
    public final FrameLayout cropContainer;
    @OooO0o0.o0000O0_2
    public final ImageView qrCodeView;
    @OooO0o0.o0000O0_2
    public final BaseToolBar toolBar;
    @OooO0o0.o0000O0_2
    public final TextView saveText;

    /**
     * Only bind creates instances, after every view has been found, so no field is null.
     */
    private ActivityQrCodeSaveBinding(@OooO0o0.o0000O0_2 FrameLayout root, @OooO0o0.o0000O0_2 FrameLayout cropContainer,
                                     @OooO0o0.o0000O0_2 ImageView qrCodeView, @OooO0o0.o0000O0_2 BaseToolBar toolBar,
                                     @OooO0o0.o0000O0_2 TextView saveText) {
        this.root = root;
        this.cropContainer = cropContainer;
        this.qrCodeView = qrCodeView;
        this.toolBar = toolBar;
        this.saveText = saveText;
    }

    @Override
    @OooO0o0.o0000O0_2
    public FrameLayout OooO00o() {
        return root;
    }

    /**
     * 绑定已有的布局根视图
     */
    @OooO0o0.o0000O0_2
    public static ActivityQrCodeSaveBinding bind(@OooO0o0.o0000O0_2 View rootView) {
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
            // The layout root must be a FrameLayout, and this cast throws ClassCastException for
            // any other root type.
            return new ActivityQrCodeSaveBinding((FrameLayout) rootView, cropContainer, qrCodeView, toolBar, saveText);
        }
        // Only a break reaches here, so id still holds the ID of the missing view, and its
        // resource name is put into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @OooO0o0.o0000O0_2
    public static ActivityQrCodeSaveBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static ActivityQrCodeSaveBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated without attaching and added by hand, so bind always gets the layout root and
        // never the parent. With attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_qr_code_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
