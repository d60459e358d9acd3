// Stand-in for the AMap SDK's RideRouteResult (com.amap.api.services.route): the app asks for drive routes only, so this
// only names a route listener parameter.
package com.amap.api.services.route;

public class RideRouteResult {
}
