// Stand-in for the social SDK's config (not served): the debug switch.
package config;

public class Config {
    public static boolean debug = false;
}
