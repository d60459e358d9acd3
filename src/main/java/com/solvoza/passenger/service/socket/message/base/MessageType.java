/*
 * Tags each socket message; every kind except HEART_BEAT pairs with a matching _RESPONSE constant.
 */
package com.solvoza.passenger.service.socket.message.base;

public enum MessageType {
    HEART_BEAT, LOGIN, LOGIN_RESPONSE, PUSH, PUSH_RESPONSE, UPLOAD_LOCATION,
    UPLOAD_LOCATION_RESPONSE, GET_LOCATION, GET_LOCATION_RESPONSE, GET_LOCATION_ORDER, GET_LOCATION_ORDER_RESPONSE
}
