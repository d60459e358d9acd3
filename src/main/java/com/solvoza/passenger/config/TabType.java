/*
 * Three kinds of home screen tab: common, rent and transfer.
 */
package com.solvoza.passenger.config;

/**
 * desc：首页Tab类型
 */
public enum TabType {
    COMMON,
    RENT,
    TRANSFER
}
