/*
 * Event carrying a destination name; the push code posts it with "order" when it opens
 * MainActivity.
 */
package com.elnelia.tp.eventbus;

public class GoHomeEvent {
    private String toWhere;

    public GoHomeEvent(String toWhere) {
        this.toWhere = toWhere;
    }

    public String getToWhere() {
        return toWhere;
    }

    public void setToWhere(String toWhere) {
        this.toWhere = toWhere;
    }
}
