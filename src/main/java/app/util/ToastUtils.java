package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils
{

    private static Context appContext;
    private static Toast toast = null;

    public ToastUtils()
    {
    }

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

    public static void showToast(CharSequence charsequence)
    {
        if (charsequence != null && !"".equals(charsequence.toString().trim()))
        {
            showToastWithDuration(charsequence, 1);
        }
    }

    public static void showToastWithDuration(CharSequence charsequence, int i)
    {
        if (appContext != null)
        {
            // a single toast instance is reused so messages replace each other
            if (toast == null)
            {
                toast = Toast.makeText(appContext, charsequence, i);
            } else
            {
                toast.setDuration(i);
                toast.setText(charsequence);
            }
            toast.show();
        }
    }

    public static void showToastRes(int i)
    {
        showToastResWithDuration(i, 1);
    }

    public static void showToastResWithDuration(int i, int j)
    {
        if (appContext != null)
        {
            CharSequence charsequence = appContext.getText(i);
            showToastWithDuration(charsequence, j);
        }
    }
}
