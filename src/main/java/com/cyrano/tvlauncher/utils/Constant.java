/*
 * Holds the content server's base URL, to which skin and logo paths are appended.
 */
package com.cyrano.tvlauncher.utils;

public class Constant {
    /**
     * Base URL of the content server that serves the skin and logo paths; here it points at this
     * machine, where stubs/contentserver stands in for it.
     */
    public static final String HEARD_URL = "http://localhost:8080/";
}
