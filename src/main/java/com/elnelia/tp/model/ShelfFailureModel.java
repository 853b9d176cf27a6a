/*
 * Adds the category list to the inherited ret and msg; MainActivity requests it only when
 * main_status is "2".
 */
package com.elnelia.tp.model;

import com.elnelia.commonbase.BaseModel;

import java.util.List;

/**
 * The Vote/index answer: the vote categories.
 */
public class ShelfFailureModel extends BaseModel {
    private List<ShelfFailureCategoryList> data;

    public List<ShelfFailureCategoryList> getData() {
        return data;
    }

    public void setData(List<ShelfFailureCategoryList> data) {
        this.data = data;
    }
}
