/*
 * A plain string holder for one entry of AllVoteModel.Result.list. MainActivity hands the same
 * list to the order adapter and, unless main_status is "2", to the index adapter.
 */
package com.elnelia.tp.model;

/**
 * One vote of the home list: index_url is its image in the index tab, order_url in the order grid.
 */
public class VoteListModel {
    private String category_name;
    private String summary;
    /**
     * Kept as the raw string the server sends; nothing here checks its value.
     */
    private String type;
    private String index_url;
    private String order_url;
    /**
     * It has the same name as the intent extra that ElneLiaDetailActivity loads in its WebView.
     */
    private String jump_url;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIndex_url() {
        return index_url;
    }

    public void setIndex_url(String index_url) {
        this.index_url = index_url;
    }

    public String getOrder_url() {
        return order_url;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
