/*
 * Holds an id, a display name and a pinyin spelling, and implements IndexableEntity so an
 * indexable list can sort and group the entries. The list library reads name through
 * getFieldIndexBy, may replace it through setFieldIndexBy and writes the computed pinyin back
 * through setFieldPinyinIndexBy, so these methods share state with the plain accessors.
 */
package com.solvoza.passenger.data.entity;

import com.alibaba.fastjson.annotation.JSONField;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市 / 租车套餐
 */
public class ResourcesEntity implements IndexableEntity {

    private String uuid;
    private String name;
    private String pinyin;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * 城市列表按 name 建索引, 索引库算出的拼音存进 pinyin
     */
    @Override
    @JSONField(serialize = false)
    public String getFieldIndexBy() {
        // Kept out of JSON output so name is not written a second time under another key.
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Overwrites the display name as well, since name is the indexed field.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Same field as setPinyin, so a value from the input is replaced once indexing runs.
        this.pinyin = pinyin;
    }
}
