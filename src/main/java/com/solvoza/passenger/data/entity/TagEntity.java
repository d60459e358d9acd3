/*
 * Describes one rating tag: the star level it belongs to, a type code, its text and a count.
 */
package com.solvoza.passenger.data.entity;

/**
 * 标签
 */
public class TagEntity {

    /**
     * An int, 0 when missing.
     */
    private int star;// 所属星级
    private int tagType;
    private String tagName;
    /**
     * Stored as sent; nothing here updates the count.
     */
    private int tagCount;

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }
}
