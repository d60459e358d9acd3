/*
 * Car types with Chinese display names, plus static mappings between each type and an integer code
 * from 1 to 7 and a route path; getCarType and getType are inverses over those seven codes.
 */
package com.solvoza.passenger.config;

import java.io.Serializable;

/**
 * desc：车型类型
 */
public enum CarType implements Serializable {

    TAXI("出租车"), SPECIAL("专车"), CARPOOL("跨城拼车"), EXPRESS("快车"), TRUCK("货的"), RIDER("骑手"), MOVE("搬家");

    private String name;

    CarType(String name) {
        this.name = name;
    }

    /**
     * Returns null for any code outside 1 to 7, e.g. 0 or 8, so callers must check the result
     * before using it.
     */
    public static CarType getCarType(int typeTrip){
        CarType tripType = null;
        switch (typeTrip) {
            case 1:
                tripType = CarType.TAXI;
                break;
            case 2:
                tripType = CarType.SPECIAL;
                break;
            case 3:
                tripType = CarType.CARPOOL;
                break;
            case 4:
                tripType = CarType.EXPRESS;
                break;
            case 5:
                tripType = CarType.TRUCK;
                break;
            case 6:
                tripType = CarType.RIDER;
                break;
            case 7:
                tripType = CarType.MOVE;
                break;
        }
        return tripType;
    }

    /**
     * Reverse of getCarType, e.g. EXPRESS gives 4; a null argument throws NullPointerException, as
     * any Java switch on a null enum does.
     */
    public static int getType(CarType carType) {
        int type = 0;
        switch (carType) {
            case TAXI:
                type = 1;
                break;
            case SPECIAL:
                type = 2;
                break;
            case CARPOOL:
                type = 3;
                break;
            case EXPRESS:
                type = 4;
                break;
            case TRUCK:
                type = 5;
                break;
            case RIDER:
                type = 6;
                break;
            case MOVE:
                type = 7;
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * Only TAXI and SPECIAL have a route; every other type, such as CARPOOL, yields null.
     */
    public static String getPath(CarType carType) {
        String path = null;
        switch (carType) {
            case TAXI:
                path = ARouterPath.TAXI;
                break;
            case SPECIAL:
                path = ARouterPath.SPECIAL;
                break;
        }

        return path;
    }

    /**
     * Returns the display name, so use name() when the constant's identifier is needed, e.g. for
     * valueOf.
     */
    @Override
    public String toString() {
        return name;
    }
}
