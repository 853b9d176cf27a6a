/*
 * Picks a signing key string according to AppConfig.appFlag. Only flag 2 builds it from parts: the
 * KeyPrefixProvider prefix, the en_key string resource and the KeySuffixProvider suffix, joined in
 * that order. Every other flag returns a fixed literal, so context is read only for flag 2.
 */
package app.util;

import android.content.Context;

import com.shuapiao.spcommon.R;
import com.elnelia.commonbase.AppConfig;

public class AesKeyProvider {
    private Context context;

    public AesKeyProvider(Context context) {
        this.context = context;
    }

    public String getSignKey() {
        String key = "";
        if (AppConfig.appFlag == 1) {
            key = "YOUR_SIGN_KEY";
        } else if (AppConfig.appFlag == 2) {
            key = new KeyPrefixProvider().getPrefix() + context.getResources().getString(R.string.en_key) + new KeySuffixProvider().getSuffix();
        } else if (AppConfig.appFlag == 3) {
            key = "YOUR_SIGN_KEY";
        } else if (AppConfig.appFlag == 4) {
            key = "YOUR_SIGN_KEY";
        } else {
            key = "YOUR_DEFAULT_SIGN_KEY";
        }

        return key;
    }
}
