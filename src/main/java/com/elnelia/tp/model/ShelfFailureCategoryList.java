/*
 * Holds a category's id and image address as strings; ShelfFailureModel carries a list of these,
 * which MainActivity gives to its shelf category adapter.
 */
package com.elnelia.tp.model;

/**
 * One category of the Vote/index answer.
 */
public class ShelfFailureCategoryList {
    private String category_id;
    private String img;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
