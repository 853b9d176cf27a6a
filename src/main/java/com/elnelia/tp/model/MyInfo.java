/*
 * A plain holder that MyInfoAdapter binds to a row. img is loaded as the row's remote image, name
 * is shown as text, and end_time appears unformatted after a deadline label.
 */
package com.elnelia.tp.model;

/**
 * One category the user voted in (Vote/my_info).
 */
public class MyInfo {
    private String img;
    private String name;
    private String end_time;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
