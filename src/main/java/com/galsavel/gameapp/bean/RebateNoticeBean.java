/*
 * Holds one rebate notice as a serializable record: an integer id, a long handle time, an integer
 * red status and a message text.
 */
package com.galsavel.gameapp.bean;

import java.io.Serializable;

public class RebateNoticeBean implements Serializable{
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * These fields are public as well as having accessors, so code may write them directly;
     * neither path checks or converts the values.
     */
    public int id;
    public long handleTime;
    public int redStatus;
    public String message;


}
