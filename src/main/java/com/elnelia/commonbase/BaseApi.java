package com.elnelia.commonbase;

/**
 * Base of the API classes that build requests for the app's server.
 */
public class BaseApi {
}
