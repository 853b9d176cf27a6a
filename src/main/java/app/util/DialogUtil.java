/*
 * Builds and shows an AlertDialog with an optional title and message, a positive button that runs
 * a ConfirmCallback, and an optional cancel button. The two shorter overloads supply the default
 * Chinese labels and delegate to the full one.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {
    // called when the positive button is clicked
    public interface ConfirmCallback {
        void onConfirmed();
    }

    public static void showDialog(Context context, String title, String msg, ConfirmCallback callback) {
        showDialog(context, title, msg, "取消", "确定", callback);
    }

    public static void showDialog(Context context, String title, String msg, String confirm,ConfirmCallback callback) {
        showDialog(context, title, msg, "取消", confirm, callback);
    }

    public static void showDialog(Context context, String title, String msg, String cancel,String confirm, ConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!DateUtils.isBlank(title)) {
            builder.setTitle(title);
        }
        if (!DateUtils.isBlank(msg)) {
            builder.setMessage(msg);
        }
        // 确定钮一定生效
        builder.setPositiveButton(confirm, new ConfirmClickListener(callback));
        // 取消钮可以没有
        if (DateUtils.isBlank(cancel)) {
            // With a blank cancel label there is no negative button and the dialog is not
            // cancelable, so back presses and outside taps cannot close it; only the positive
            // button can.
            builder.setCancelable(false);
        }
        else {
            builder.setNegativeButton(cancel, new CancelClickListener());
        }

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
