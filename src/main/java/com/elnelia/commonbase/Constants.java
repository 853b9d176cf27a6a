package com.elnelia.commonbase;

/**
 * Holds shared URL constants and a mutable static type value that starts at 1.
 */
public class Constants {
    public static final String CDN_URL = "https://cdn.example";
    protected static final String MOBILE_URL = "https://m.example/";
    public static int type = 1;
}
