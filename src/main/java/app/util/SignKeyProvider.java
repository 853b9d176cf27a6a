/*
 * Picks a signing key string from AppConfig.appFlag. Flags 1, 3 and 4 return one constant, and
 * flag 2 or any other value returns the other.
 */
package app.util;

import android.content.Context;

import com.elnelia.commonbase.AppConfig;

public class SignKeyProvider
{

    private Context context;

    public SignKeyProvider(Context context1)
    {
        context = context1;
    }

    public String buildSignKey()
    {
        if (AppConfig.appFlag == 1)
            return "YOUR_KEY_PART";
        if (AppConfig.appFlag == 2)
            return "YOUR_SIGN_KEY";
        if (AppConfig.appFlag == 3)
            return "YOUR_KEY_PART";
        if (AppConfig.appFlag == 4)
        {
            return "YOUR_KEY_PART";
        }else
        {
            return "YOUR_SIGN_KEY";
        }
    }
}
