/*
 * Carries one message entry: its id, text, a handling time as a long and an int red status. These
 * are exposed both as public fields and through matching getters and setters. It is Serializable,
 * so it can be written with Java serialization.
 */
package model;

import java.io.Serializable;

public final class MessageBean implements Serializable {
    public long handleTime;
    public int id;
    public String message;
    public int redStatus;

    public long getHandleTime() {
        return handleTime;
    }

    public int getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public int getRedStatus() {
        return redStatus;
    }

    public void setHandleTime(long handleTime) {
        this.handleTime = handleTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRedStatus(int redStatus) {
        this.redStatus = redStatus;
    }
}
