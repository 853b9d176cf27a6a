/*
 * Shows toasts through one shared Toast held statically, built with the context stored by
 * setContext. Until setContext runs, every show call does nothing. Each new message replaces the
 * text and duration of the existing toast and shows it again. cancelToast hides the toast but
 * keeps the instance for reuse.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils
{

    private static Context appContext;
    private static Toast toast = null;

    public static void cancelToast()
    {
        if (toast != null)
        {
            toast.cancel();
        }
    }

    public static void setContext(Context context)
    {
        appContext = context;
    }

    public static void showToast(CharSequence text)
    {
        // Null or whitespace-only text is skipped. Other text is shown with the long duration.
        if (text != null && !"".equals(text.toString().trim()))
        {
            showToastWithDuration(text, Toast.LENGTH_LONG);
        }
    }

    public static void showToastWithDuration(CharSequence text, int duration)
    {
        if (appContext != null)
        {
            // a single toast instance is reused so messages replace each other
            if (toast == null)
            {
                toast = Toast.makeText(appContext, text, duration);
            } else
            {
                toast.setDuration(duration);
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static void showToastRes(int resId)
    {
        showToastResWithDuration(resId, Toast.LENGTH_LONG);
    }

    public static void showToastResWithDuration(int resId, int duration)
    {
        if (appContext != null)
        {
            CharSequence text = appContext.getText(resId);
            showToastWithDuration(text, duration);
        }
    }
}
