/*
 * Three outcomes of a city availability check: open, closed or failed.
 */
package com.solvoza.passenger.config;

public enum CityType {
    CITY_OPEN,
    CITY_CLOSED,
    CITY_FAILED,
}
