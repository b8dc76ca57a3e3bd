/*
 * Describes one book as lists and detail screens read it: ids, title, two image strings, pen name,
 * description, category names, chapter pointers, a follow flag and a type code. It is a plain
 * bean; getters hand back the stored references as they are, so editing the list from
 * getCategories edits this object.
 */
package com.bratevo.app.reader.dto;

import com.bratevo.app.common.model.base.BaseModel;
import java.util.List;

/**
 * A comic (type 0) or a novel (any other type) as the lists and the detail screens show it.
 */
public class CartoonList extends BaseModel {

    private Integer id;
    private String title;
    private String thumb;
    private String image;
    private String penName;
    private String desc;
    /**
     * May be null when unset; nothing here substitutes an empty list.
     */
    private List<String> categories;
    private String newChapter;
    /**
     * The first chapter's name and id are separate fields that this class never keeps in step; set
     * both together.
     */
    private String firstChapterName;
    private Integer firstChapterId;
    /**
     * Primitive boolean, so unlike the boxed fields it reads false, never null, when unset.
     */
    private boolean follow;
    /**
     * Boxed, so a check such as getType() == 0 unboxes it and throws NullPointerException when it
     * is null.
     */
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPenName() {
        return penName;
    }

    public void setPenName(String penName) {
        this.penName = penName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getNewChapter() {
        return newChapter;
    }

    public void setNewChapter(String newChapter) {
        this.newChapter = newChapter;
    }

    public String getFirstChapterName() {
        return firstChapterName;
    }

    public void setFirstChapterName(String firstChapterName) {
        this.firstChapterName = firstChapterName;
    }

    public Integer getFirstChapterId() {
        return firstChapterId;
    }

    public void setFirstChapterId(Integer firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
