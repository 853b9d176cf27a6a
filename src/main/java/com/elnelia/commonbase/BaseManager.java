package com.elnelia.commonbase;

/**
 * Base of the managers that send requests through the common HTTP client.
 */
public class BaseManager {
}
