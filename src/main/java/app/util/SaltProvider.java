/*
 * Returns one fixed salt string, and every instance gives the same value.
 */
package app.util;

public class SaltProvider
{

    public String getSalt()
    {
        return "YOUR_SALT";
    }
}
