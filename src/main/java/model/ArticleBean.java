/*
 * Holds one article record (title, content, cover, creation time, id, is_look and hearf) with a
 * getter and setter for each field. Because it is Serializable, it can be placed in an Intent
 * extra or Bundle as a whole.
 */
package model;

import java.io.Serializable;

public final class ArticleBean implements Serializable {
    private String content;
    /**
     * The creation time is kept as a plain String, so no date parsing or validation happens in
     * this class.
     */
    private String createtime;
    private String cover;
    private String hearf;
    private int id;
    /**
     * A plain int with no range check, so any value the setter receives is kept.
     */
    private int is_look;
    private String title;

    public String getContent() {
        return this.content;
    }

    public String getCover() {
        return this.cover;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    public String getHearf() {
        return this.hearf;
    }

    public int getId() {
        return this.id;
    }

    public int getIs_look() {
        return this.is_look;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHearf(String hearf) {
        this.hearf = hearf;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
