package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.elnelia.commonbase.MyCommonApplication;

import java.util.UUID;

public class DeviceIdUtil {
    private static String deviceId;

    /**
     * The system's ANDROID_ID, or else an id made once and kept in preferences. A null context
     * falls back to the application.
     */
    public static String getDeviceId(Context context) {
        if (deviceId == null) {
            Context ctx = context != null ? context : MyCommonApplication.getInstance();
            String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (DateUtils.isBlank(id)) {
                SharedPreferences prefs = ctx.getSharedPreferences("device", Context.MODE_PRIVATE);
                id = prefs.getString("did", UUID.randomUUID().toString());
                prefs.edit().putString("did", id).commit();
            }
            deviceId = id;
        }
        return deviceId;
    }
}
