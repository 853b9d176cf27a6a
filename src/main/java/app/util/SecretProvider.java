package app.util;

public class SecretProvider
{

    public SecretProvider()
    {
    }

    public String getSecret()
    {
        return "YOUR_SECRET";
    }
}
