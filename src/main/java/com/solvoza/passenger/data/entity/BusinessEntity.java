/*
 * Describes one business line with a numeric type, a name and the list of places where it is
 * available.
 */
package com.solvoza.passenger.data.entity;

import java.util.List;

/**
 * 开通的业务及其城市
 */
public class BusinessEntity {

    private int type;
    private String name;// 业务名, 与 CarType 的名字对应
    /**
     * Stays null if the input has no such array, so check it before iterating.
     */
    private List<ResourcesEntity> resources;// 开通城市

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ResourcesEntity> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesEntity> resources) {
        this.resources = resources;
    }
}
