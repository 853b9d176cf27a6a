package com.elnelia.commonbase;

/**
 * Build-wide settings. appFlag picks which signing key SignKeyProvider and AesKeyProvider use.
 */
public class AppConfig {
    public static int appFlag = 2;
}
