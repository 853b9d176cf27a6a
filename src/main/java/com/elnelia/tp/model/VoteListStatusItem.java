/*
 * A plain string holder for one candidate row; category_id ties the candidate to its category.
 */
package com.elnelia.tp.model;

/**
 * One candidate of a category, with its vote count.
 */
public class VoteListStatusItem {
    private String vote_id;
    private String category_id;
    private String name;
    private String img;
    /**
     * The count is kept as the string sent, so sorting or adding counts needs parsing first, and
     * nothing here checks that it is numeric.
     */
    private String vote_num;

    public String getVote_id() {
        return vote_id;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }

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

    public String getVote_num() {
        return vote_num;
    }

    public void setVote_num(String vote_num) {
        this.vote_num = vote_num;
    }
}
