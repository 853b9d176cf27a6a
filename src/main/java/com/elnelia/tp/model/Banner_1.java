package com.elnelia.tp.model;

/**
 * The first banner of the App settings.
 */
public class Banner_1 {
}
