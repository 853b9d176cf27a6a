package com.elnelia.commonbase;

/**
 * Build-wide settings. appFlag picks which signing key SignKeyProvider and SignKeyProvider2 use.
 */
public class AppConfig {
    public static int appFlag = 2;
}
