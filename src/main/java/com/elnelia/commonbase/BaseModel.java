package com.elnelia.commonbase;

/**
 * The ret and msg every server answer carries; models of whole answers extend it.
 */
public class BaseModel {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
