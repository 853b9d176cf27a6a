/*
 * Event holding one int, stored through setVisiable both at construction and on later updates.
 */
package com.elnelia.tp.eventbus;

public class HideOrderIndexEvent {

    private int visiable;

    public HideOrderIndexEvent(int visiable) {
        setVisiable(visiable);
    }

    public int getVisiable() {
        return visiable;
    }

    public void setVisiable(int visiable) {
        this.visiable = visiable;
    }

}
