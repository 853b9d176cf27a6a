/*
 * Data holder for two banner objects and a skin string; each setter stores the given reference as
 * is, null included, and each getter returns it.
 */
package com.elnelia.tp.model;

public class App {
    // banner_1
    private Banner_1 banner_1;
    // banner_2
    private Banner_2 banner_2;
    // skin
    private String skin;

    public String getSkin() {
        return this.skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public Banner_1 getBanner_1() {
        return banner_1;
    }

    public void setBanner_1(Banner_1 banner_1) {
        this.banner_1 = banner_1;
    }

    public Banner_2 getBanner_2() {
        return banner_2;
    }

    public void setBanner_2(Banner_2 banner_2) {
        this.banner_2 = banner_2;
    }

}
