package com.elnelia.tp.model;

/**
 * The second banner of the App settings.
 */
public class Banner_2 {
}
