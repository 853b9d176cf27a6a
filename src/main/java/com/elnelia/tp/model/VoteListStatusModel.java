/*
 * Result holder extending BaseModel whose data field is a nested Result grouping a category, a
 * list of status items and a select_id string. Accessors at both levels store and return
 * references unchanged.
 */
package com.elnelia.tp.model;

import com.elnelia.commonbase.BaseModel;

import java.util.List;

/**
 * 实体-投票刷新结果
 */
public class VoteListStatusModel extends BaseModel {

    private Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each Result instance is tied to an enclosing VoteListStatusModel
     * and cannot be created without one.
     */
    public class Result {

        private VoteListStatusCategory category;
        private List<VoteListStatusItem> item_list;
        private String select_id;

        public VoteListStatusCategory getCategory() {
            return category;
        }

        public void setCategory(VoteListStatusCategory category) {
            this.category = category;
        }

        public List<VoteListStatusItem> getItem_list() {
            return item_list;
        }

        public void setItem_list(List<VoteListStatusItem> item_list) {
            this.item_list = item_list;
        }

        public String getSelect_id() {
            return select_id;
        }

        public void setSelect_id(String select_id) {
            this.select_id = select_id;
        }
    }

}
