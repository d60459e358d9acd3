/*
 * Route path strings; CarType.getPath hands out TAXI and SPECIAL from here.
 */
package com.solvoza.passenger.config;

/**
 * desc：路由路径
 */
public class ARouterPath {

    public static final String HOME = "/home";
    public static final String TAXI = "/taxi";
    public static final String SPECIAL = "/special";
    public static final String DETAIL = "/detail";
}
