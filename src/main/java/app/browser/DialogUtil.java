/*
 * Builds and shows AlertDialogs that have optional positive and negative buttons. showAlert gets a
 * builder from createBuilder, sets the title and message, then creates the dialog. The dialog
 * ignores outside touches and swallows the back key, so the user can leave it only through its
 * buttons.
 */
package app.browser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import util.Logger;

public class DialogUtil {

    /**
     * A button is added only when its text is non-empty and its listener is non-null. For example,
     * okText "OK" with a null okListener gives no positive button, and a dialog with neither
     * button cannot be closed by the user.
     */
    private static AlertDialog.Builder createBuilder(
            Context context,
            String title,
            String cancelText,
            DialogInterface.OnClickListener cancelListener,
            String okText,
            DialogInterface.OnClickListener okListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(okText) && okListener != null) {
            builder.setPositiveButton(okText, okListener);
        }
        if (!TextUtils.isEmpty(cancelText) && cancelListener != null) {
            builder.setNegativeButton(cancelText, cancelListener);
        }

        return builder;
    }

    public static Dialog showAlert(
            Context context,
            String title,
            String content,
            String cancelText,
            DialogInterface.OnClickListener cancelListener,
            String okText,
            DialogInterface.OnClickListener okListener
    ) {
        AlertDialog.Builder alertDialog = createBuilder(
                context,
                title,
                cancelText,
                cancelListener,
                okText,
                okListener
        );
        alertDialog.setTitle(title);
        alertDialog.setMessage(content);
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);
        // With the line above, this stops the dialog from being cancelled either by an outside
        // touch or by the back key.
        dialog.setOnKeyListener(new BackKeyListener());
        // If show throws, the failure is only logged and the dialog is still returned unshown, so
        // callers cannot assume it is visible.
        try {
            dialog.show();
        } catch (Throwable ex) {
            Logger.logError("mspl", "showDialog ", ex);
        }
        return dialog;
    }
}
