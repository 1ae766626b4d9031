/*
 * Adds a hook to binding-based dialogs that runs on every show() call, not just the first.
 * initViews() is left empty, so subclasses need to implement only onPrepare().
 */
package app.ui.dialog;

import androidx.annotation.NonNull;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

/*
 * 抽象弹窗基类，显示前会先调用 onPrepare()
 */

public abstract class AbstractDialog<T extends ViewBinding> extends BaseDialog<T> {
    public AbstractDialog(@NonNull Context context) {
        super(context);
    }

    public AbstractDialog(@NonNull Context context, int styleID) {
        super(context, styleID);
    }

    /**
     * 弹窗显示前执行
     */
    public abstract void onPrepare();

    @Override
    public void initViews() { }

    /**
     * 先执行 onPrepare() 再显示弹窗
     */
    @Override
    public void show() {
        // 弹窗实际显示前的准备
        onPrepare();
        // 显示弹窗
        super.show();
    }
}
