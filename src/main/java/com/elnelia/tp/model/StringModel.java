package com.elnelia.tp.model;

import com.elnelia.commonbase.BaseModel;

/**
 * An answer whose data is one text, such as the vote result.
 */
public class StringModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
