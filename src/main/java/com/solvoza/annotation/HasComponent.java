package com.solvoza.annotation;

/**
 * Description: use to get component that from activity
 */
public interface HasComponent {

    <T> T getComponent();

}
