/*
 * Supplies the fixed leading part of the key that AesKeyProvider builds for appFlag 2.
 */
package app.util;

public class KeyPrefixProvider {
    public String getPrefix() {
        return "YOUR_KEY_PREFIX";
    }
}
