/*
 * Supplies the fixed trailing part of the key that AesKeyProvider builds.
 */
package app.util;

public class KeySuffixProvider {
    public String getSuffix() {
        return "YOUR_KEY_SUFFIX";
    }
}
