/*
 * Shows dialogs one at a time in queue order. The showing flag holds back the next queued dialog
 * until the current one's dismiss listener clears it and calls showNextDialog.
 */
package app.manager;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/*
 * @description: 弹窗优先级管理器
 */
public class DialogQueue {
    private static final DialogQueue instance = new DialogQueue();
    private List<Dialog> dialogQueue = new ArrayList<>();
    private boolean showing;

    private DialogQueue() {
    }

    public static DialogQueue getInstance() {
        return instance;
    }

    private void showNextDialog() {
        if (showing) {
            return;
        }
        if (dialogQueue.size() == 0) {
            return;
        }
        Dialog dialog = dialogQueue.remove(0);
        dialog.show();
        showing = true;
    }

    /**
     * 将弹窗排队
     */
    public void enqueueDialog(Dialog dialog) {
        enqueueDialogAt(dialog, 9999);
    }

    /**
     * 在指定位置排队
     *
     * @param index 越小，弹出越早；-1 时立即显示，不入队
     */
    public void enqueueDialogAt(Dialog dialog, int index) {
        // Index -1 shows the dialog at once, outside the queue. Its dismissal leaves showing
        // untouched, so it neither holds back nor releases queued dialogs. Any other index inserts
        // at that position, or appends when it is past the end, as 9999 usually is.
        final boolean queued = index != -1;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (queued) {
                    showing = false;
                }
                showNextDialog();
            }
        });
        if (index == -1) {
            dialog.show();
        } else if (index < dialogQueue.size()) {
            dialogQueue.add(index, dialog);
        } else {
            dialogQueue.add(dialog);
        }
        showNextDialog();
    }

    /**
     * 清空优先级队列
     */
    public void clearQueue() {
        // A dialog already on screen stays there, and because showing is reset, the next enqueued
        // dialog shows on top of it.
        dialogQueue.clear();
        showing = false;
    }
}
