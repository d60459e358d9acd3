/*
 * Copies star, tag type, name and count from a TagEntity into a view object for rating tags. The
 * selected flag is not taken from the entity: it starts false and tracks only the user's choice on
 * screen, through setSelected.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.TagEntity;

public class TagVO {

    private int star;
    private int tagType;
    private int tagCount;
    private String tagName;
    /**
     * Local UI state only; createFrom never sets it, so each new tag starts unselected.
     */
    private boolean selected;

    public static TagVO createFrom(TagEntity e) {
        TagVO vo = new TagVO();
        vo.star = e.getStar();
        vo.tagType = e.getTagType();
        vo.tagName = e.getTagName();
        vo.tagCount = e.getTagCount();

        return vo;
    }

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

    public int getTagCount() {
        return tagCount;
    }

    public void setTagCount(int tagCount) {
        this.tagCount = tagCount;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
