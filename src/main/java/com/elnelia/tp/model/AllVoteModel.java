/*
 * Maps the home answer: BaseModel supplies ret and msg, and data holds a nested Result.
 * MainActivity saves order_list, user_info and main_status to UserPrefs and passes list to its
 * adapters.
 */
package com.elnelia.tp.model;

import com.elnelia.commonbase.BaseModel;

import java.util.List;

/**
 * The Home/Index answer: the vote list and the user's page addresses and main status.
 */
public class AllVoteModel extends BaseModel {

    private Result data;

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public static class Result {

        /**
         * Fed to the order grid, and also to the index list unless main_status is "2".
         */
        private List<VoteListModel> list;
        private String order_list;
        private String user_info;
        /**
         * Compared as a string: only the exact value "2" switches MainActivity's index tab to the
         * shelf category list.
         */
        private String main_status;

        public List<VoteListModel> getList() {
            return list;
        }

        public void setList(List<VoteListModel> list) {
            this.list = list;
        }

        public String getOrder_list() {
            return order_list;
        }

        public void setOrder_list(String order_list) {
            this.order_list = order_list;
        }

        public String getUser_info() {
            return user_info;
        }

        public void setUser_info(String user_info) {
            this.user_info = user_info;
        }

        public String getMain_status() {
            return main_status;
        }

        public void setMain_status(String main_status) {
            this.main_status = main_status;
        }
    }
}
