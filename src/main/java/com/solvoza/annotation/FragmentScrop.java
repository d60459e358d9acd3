package com.solvoza.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 请百度Dagger2 , 然后了解一下 Scope 是什么意思, 然后再结合Fragment生命周期来理解使用方式
 * <p>
 * Use Dagger2's [Scope] to descript a fragment 's life
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface FragmentScrop {
}
