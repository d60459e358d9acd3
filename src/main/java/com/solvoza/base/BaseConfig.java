/*
 * Global mutable settings; until assigned they hold null, 0 or false.
 */
package com.solvoza.base;

public class BaseConfig {

    public static String PLATFORM;
    public static String PACKAGE_NAME;
    public static int CLIENT_TINKER_ID;
    public static boolean DEBUG;
}
