/*
 * Holds just the title of a CustomEntity, copied once in createFrom and read through getTitle.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.CustomEntity;

/**
 * 常见问题
 */
public class CustomVO {

    private String title;

    public static CustomVO createFrom(CustomEntity entity) {
        CustomVO vo = new CustomVO();
        vo.title = entity.getTitle();
        return vo;
    }

    public String getTitle() {
        return title;
    }
}
