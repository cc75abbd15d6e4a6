package model;

import java.io.Serializable;

/**
 * One trade notice of the message centre, from the message list JSON: id, createtime, type,
 * status (read or not), user_id and message. Serializable, as the detail screen gets it as an
 * intent extra.
 */
public final class NoticeMessage implements Serializable {
    private int id;
    private String createtime;
    private int type;
    private int status;
    private int user_id;
    private String message;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
