/*
 * Keeps one shared ProgressDialog behind static methods. setContext must be called first, because
 * showProgress creates a dialog only while a context is set. Each show dismisses the previous
 * dialog, so at most one dialog is tracked at a time.
 */
package app.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {

    private static Context context;
    private static ProgressDialog dialog;

    public static void setContext(Context context) {
        ProgressDialogUtil.context = context;
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showProgress(CharSequence txt) {
        // By default a back press cancels the dialog, but an outside tap does not.
        showProgress(txt, true, false);
    }

    /**
     * The text is resolved through the stored context, so calling this before setContext throws
     * NullPointerException.
     */
    public static void showProgress(int resid) {
        showProgress(context.getString(resid), true, false);
    }

    public static boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public static void showProgress(CharSequence txt, boolean cancelable, boolean cancelableOnTouchOutside) {
        dismiss();

        if (context != null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(txt);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
        }
    }
}
