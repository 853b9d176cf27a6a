/*
 * A plain string holder for a category's id, name and image. category_id has the same name as the
 * intent extra VoteStatusActivity reads to choose which list to load.
 */
package com.elnelia.tp.model;

/**
 * The category a Vote/category answer is about.
 */
public class VoteListStatusCategory {
    private String category_id;
    private String name;
    private String img;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
