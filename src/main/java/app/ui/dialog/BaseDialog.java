/*
 * Base for full-screen dialogs whose content comes from a subclass through createBinding and is
 * centred inside a shared dialog_common container. The constructor builds the container, asks the
 * subclass for its binding, attaches it, sizes the window and then calls initViews. show and
 * dismiss play the enter and exit animations on the content root, and the real dismissal waits
 * until the exit animation ends. Taps on the container go first to an optional click listener and
 * then to onContentClick, which closes the dialog unless setCanceledOnTouchOutside(false) was
 * called.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import app.util3.ClickUtils;

public abstract class BaseDialog<T extends ViewBinding> extends Dialog {
    public T binding;
    private ViewGroup container;
    /**
     * Gates onContentClick, and changes only through setCanceledOnTouchOutside.
     */
    private boolean cancelable = true;
    private View.OnClickListener clickListener;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    /**
     * 获取根视图（子类具体的视图）
     */
    public View getRootView() {
        return binding.getRoot();
    }

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        container = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_common, null);
        // The external listener runs first, then onContentClick, which may dismiss.
        ClickUtils.clicks(container, view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            onContentClick(view);
        });

        // createBinding and initViews run inside this constructor, before a subclass's field
        // initializers and constructor body, so their overrides must not rely on subclass fields.
        binding = createBinding(getLayoutInflater(), container);
        container.addView(binding.getRoot());
        // The cast holds only while the dialog_common root is a RelativeLayout, because the added
        // view's params come from that container.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.getRoot().getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.getRoot().setLayoutParams(layoutParams);
        setContentView(container);


        // 不显示系统出现和消失动画
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_animation_null);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            // Because the window fills the screen, the container can catch taps around the centred
            // content.
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getDecorView().setLayoutParams(windowParams);
        }
        initViews();
    }

    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_exit_default);
    }

    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_dialog_enter_default);
    }

    public void onContentClick(View view) {
        if (cancelable) {
            dismiss();
        }
    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The flag is also passed to setCancelable, so it governs both container taps and the back
        // key.
        this.cancelable = cancel;
        setCancelable(cancel);
    }

    @Override
    public void show() {
        try {
            // Without a window nothing is shown. Any exception from showing is swallowed, so show
            // never throws to callers.
            if (getWindow() == null) return;
            super.show();
            if (getEnterAnimation() != null) {
                binding.getRoot().startAnimation(getEnterAnimation());
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void dismiss() {
        // The default exit animation is never null, so this branch always animates unless a
        // subclass makes getExitAnimation return null. The dialog stays open until onAnimationEnd
        // calls the platform dismiss.
        if (getExitAnimation() != null) {
            Animation animation = getExitAnimation();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    BaseDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            binding.getRoot().startAnimation(animation);
        } else {
            super.dismiss();
        }
    }
}
