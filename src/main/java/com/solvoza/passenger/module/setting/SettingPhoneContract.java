/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.solvoza.passenger.module.setting;

public class SettingPhoneContract {
}
