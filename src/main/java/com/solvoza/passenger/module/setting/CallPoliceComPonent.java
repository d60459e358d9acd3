/*
 * Declares an empty class in the setting package, with no state or behavior.
 */
package com.solvoza.passenger.module.setting;

public class CallPoliceComPonent {
}
