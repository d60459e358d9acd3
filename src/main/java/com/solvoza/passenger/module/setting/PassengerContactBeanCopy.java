package com.solvoza.passenger.module.setting;

/**
 * 紧急联系人 (添加/修改接口的返回), 字段同 PassengerContactBean
 */
public class PassengerContactBeanCopy extends PassengerContactBean {
}
