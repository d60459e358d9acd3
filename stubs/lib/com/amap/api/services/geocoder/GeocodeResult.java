// Stand-in for the AMap SDK's GeocodeResult (com.amap.api.services.geocoder): the app runs no forward geocoding,
// so this only names the listener's parameter.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
