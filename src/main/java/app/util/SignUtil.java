/*
 * Produces MD5 hex digests and a request signature from a string map. sign sorts the keys and
 * appends each key directly followed by its value. It puts that string between two copies of the
 * MD5 of the key from SignKeyProvider, then hashes the digest of the whole string with that key
 * digest appended.
 */
package app.util;

import android.content.Context;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SignUtil {
    protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String md5(String key){
        String reStr = null;
        if(key != null){
            byte[] strTemp;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(key.getBytes());
                strTemp = md.digest();
                StringBuffer buf = new StringBuffer(strTemp.length * 2);
                for (int i = 0; i < strTemp.length; i++) {
                    // Each byte becomes two lowercase hex characters, high nibble first, so a
                    // 16-byte digest gives 32 characters. The masks stop negative bytes from
                    // sign-extending.
                    buf.append(hexDigits[(strTemp[i] & 0xf0) >> 4]); 
                    buf.append(hexDigits[strTemp[i] & 0xf]);    
                }
                reStr = buf.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stays null when key is null or when the digest throws.
        return reStr;
    }

    public static String sign(Context context, ConcurrentHashMap<String, String> map) {
        List<String> l = new ArrayList<>();
        String[] keys = new String[0];
        keys = map.keySet().toArray(keys);
        for (int i = 0; i < keys.length; i++) {
            l.add(keys[i]);
        }
        // Sorting makes the signature independent of map iteration order: keys b and a are
        // appended as a followed by its value, then b followed by its value.
        Collections.sort(l);
        StringBuilder sb = new StringBuilder();
        SignKeyProvider sk = new SignKeyProvider(context);
        String s = sk.buildSignKey();
        sb.append(SignUtil.md5(s));
        int l1 = l.size();
        for (int i = 0; i < l1; i++) {
            sb.append(l.get(i) + map.get(l.get(i)));
        }
        sb.append(SignUtil.md5(s));
        return SignUtil.md5(SignUtil.md5(sb.toString()) + SignUtil.md5(s));
    }
}
