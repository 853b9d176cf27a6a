/*
 * Extends BaseModel with a MyInfo list, stored and returned by reference through its getter and
 * setter.
 */
package com.elnelia.tp.model;

import com.elnelia.commonbase.BaseModel;

import java.util.List;

public class MyInfoModel extends BaseModel {

    private List<MyInfo> data;

    public List<MyInfo> getData() {
        return data;
    }

    public void setData(List<MyInfo> data) {
        this.data = data;
    }
}
