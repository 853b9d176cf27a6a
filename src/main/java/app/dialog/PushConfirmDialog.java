/*
 * Builds and immediately shows a centred confirm dialog with a sure button and a cancel button,
 * and keeps a content string that is handed back when sure is pressed. CancelClickListener and
 * SureClickListener read the package-private listener and content fields directly, and both
 * dismiss the dialog before calling the listener. Listeners set after construction still work
 * because the handlers look them up at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.DensityUtils;

import com.wztxtou.kstp.R;

public class PushConfirmDialog {
    private Context context;
    private TextView sureButton;
    private TextView cancelButton;
    private Dialog dialog;
    OnSureListener sureListener;
    OnCancelListener cancelListener;
    String content = "";

    /**
     * The dialog is already on screen when this returns, because initView calls show. content is
     * assigned after the handlers are wired, which works because it is only read on click.
     */
    public PushConfirmDialog(Context context, String content) {
        this.context = context;
        initView();
        initListeners();
        this.content = content;
        Log.d("ceshi", "dialog");
    }

    private void initListeners() {
        cancelButton.setOnClickListener(new CancelClickListener(this));
        sureButton.setOnClickListener(new SureClickListener(this));
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because this view becomes the Dialog's whole content.
        View layout = inflater.inflate(R.layout.dialog_jpush, null);
        sureButton = (TextView) layout.findViewById(R.id.sure_btn);
        cancelButton = (TextView) layout.findViewById(R.id.cancle_btn);

        dialog = new Dialog(context, R.style.custom_dialog_type);
        // A back press or an outside tap closes the dialog without calling either listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(layout);

        Window dialogWindow = dialog.getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is the display width minus DensityUtils.dpToPx(context, 100). Once the window
        // is centred, that margin is split across both sides.
        params.width = d.getWidth() - DensityUtils.dpToPx(context, 100.0F);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }

    final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnSureListener {
        void onSure(String message);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public void setSureListener(OnSureListener listener) {
        this.sureListener = listener;
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }
}
