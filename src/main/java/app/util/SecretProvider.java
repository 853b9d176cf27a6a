/*
 * Returns one fixed secret string, and every instance gives the same value.
 */
package app.util;

public class SecretProvider
{

    public String getSecret()
    {
        return "YOUR_SECRET";
    }
}
