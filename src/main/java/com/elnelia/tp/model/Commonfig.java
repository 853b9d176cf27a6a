/*
 * Data holder for five String values, each exposed by a getter and setter that pass the value
 * through unchanged, null included. The accessor names keep the fields' snake_case spelling, so
 * renaming a field means renaming its pair of accessors as well.
 */
package com.elnelia.tp.model;

public class Commonfig {
    // help_qq
    private String help_qq;
    // help_wx
    private String help_wx;
    // index
    private String index;
    // help_info
    private String help_info;
    // wx_num
    private String wx_num;

    public String getHelp_qq() {
        return help_qq;
    }

    public void setHelp_qq(String help_qq) {
        this.help_qq = help_qq;
    }

    public String getHelp_wx() {
        return help_wx;
    }

    public void setHelp_wx(String help_wx) {
        this.help_wx = help_wx;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getHelp_info() {
        return help_info;
    }

    public void setHelp_info(String help_info) {
        this.help_info = help_info;
    }

    public String getWx_num() {
        return wx_num;
    }

    public void setWx_num(String wx_num) {
        this.wx_num = wx_num;
    }
}
