/*
 * Shows a reminder about the teen mode that cannot be closed by touching outside it. Callers
 * usually go through enqueue, which gives a new instance to the shared DialogQueue rather than
 * showing it directly. All three buttons feed one accept handler that branches on the clicked
 * view's id. The "clear" branch closes this dialog and opens a confirmation, and only confirming
 * there snoozes the reminder through HealthyManager.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.brarito.echat.R;
import com.telvavan.yindui.main.bean.HealthyManager;
import com.telvavan.yindui.userCenter.activity.HealthyModelActivity;

import router.RouteNavigator;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.DialogHealthymodelBinding;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import app.manager.DialogQueue;

public class HealthyReminderDialog extends BaseDialog<DialogHealthymodelBinding> implements Consumer<View> {

    /**
     * Kept so the open-mode branch can cast it to AppCompatActivity. Any other kind of Context
     * throws ClassCastException when that button is clicked.
     */
    private final Context context;

    public HealthyReminderDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public static void enqueue(Context context) {
        HealthyReminderDialog dialog = new HealthyReminderDialog(context);
        DialogQueue.getInstance().enqueueDialog(dialog);
    }

    @Override
    public void initViews() {
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.tvClear, this);
        ClickUtils.clicks(binding.tvKnow, this);
        ClickUtils.clicks(binding.tvOpenHealthyModel, this);
    }

    @Override
    public DialogHealthymodelBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return DialogHealthymodelBinding.inflate(inflater, root, false);
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        if (viewId == R.id.tv_clear) {
            // This dialog closes before the confirmation appears. Cancelling the confirmation
            // therefore leaves neither dialog open and does not snooze the reminder.
            dismiss();

            ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
            confirmDialog.getHintView().setGravity(Gravity.LEFT);
            confirmDialog.setHint("确定不再提醒吗？\n" + "你还可以在 我的-设置-青少年模式处，进行开启");
            confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog2 dialog) {
                    // Snoozing happens only from this confirm callback.
                    HealthyManager.instance().snoozeReminder();
                }
            });
            confirmDialog.show();
        } else if (viewId == R.id.tv_know) {
            dismiss();
        } else if (viewId == R.id.tv_open_healthy_model) {
            // Navigation starts before this dialog is dismissed.
            new RouteNavigator((AppCompatActivity) context).navigate(HealthyModelActivity.class);
            dismiss();
        }
    }
}
