package model;

import java.io.Serializable;

/**
 * One help question (order help, rebate problems), from the list JSON: id, title, hearf (the
 * address of the answer page), content and description. Serializable, as the detail screen gets it
 * as an intent extra.
 */
public final class ProblemBean implements Serializable {
    private int id;
    private String title;
    private String hearf;
    private String content;
    private String description;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHearf() {
        return hearf;
    }

    public void setHearf(String hearf) {
        this.hearf = hearf;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
