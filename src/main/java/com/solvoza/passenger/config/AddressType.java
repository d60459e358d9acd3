package com.solvoza.passenger.config;

import java.io.Serializable;

/**
 * desc：地址类型
 */
public enum AddressType implements Serializable {

    HOME,               // 自己设置的家
    COMPANY,            // 自己设置的公司
    ORIGIN,             // 出发地
    DESTINATION,        // 目的地
    COMMON,             // 常用地址
    /**
     * Types ending in NO_COMMON are the origin and destination roles with common addresses
     * excluded.
     */
    ORIGIN_NO_COMMON,   // 出发地不包含常用地址
    DEST_NO_COMMON,     // 目的地不包含常用地址
    DEST_SEND,
}
