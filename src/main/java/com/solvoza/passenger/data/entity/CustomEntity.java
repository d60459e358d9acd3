/*
 * Holds the title of a single common question as read from JSON.
 */
package com.solvoza.passenger.data.entity;

/**
 * 常见问题
 */
public class CustomEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
