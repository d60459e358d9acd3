/*
 * Holds one airport's longitude, latitude, name, street address and city, each behind a plain
 * getter and setter with no checks.
 */
package com.solvoza.passenger.data.entity;

public class AirportEntity {
    /**
     * airportLng : 121.8
     * airportLat : 31.15
     * airport : 上海浦东国际机场
     * airportAddress : 浦东新区迎宾三路1120号
     * airportCity : 上海市
     */

    private double airportLng;
    /**
     * Coordinates are primitive doubles, so an airport whose position was never set reads 0.0
     * rather than null, and callers cannot tell that from a real zero.
     */
    private double airportLat;
    /**
     * The text fields stay null until set.
     */
    private String airport;
    private String airportAddress;
    private String airportCity;

    public double getAirportLat() {
        return airportLat;
    }

    public void setAirportLat(double airportLat) {
        this.airportLat = airportLat;
    }

    public double getAirportLng() {
        return airportLng;
    }

    public void setAirportLng(double airportLng) {
        this.airportLng = airportLng;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getAirportAddress() {
        return airportAddress;
    }

    public void setAirportAddress(String airportAddress) {
        this.airportAddress = airportAddress;
    }

    public String getAirportCity() {
        return airportCity;
    }

    public void setAirportCity(String airportCity) {
        this.airportCity = airportCity;
    }
}
