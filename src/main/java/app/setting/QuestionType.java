package app.setting;

/**
 * A category of the customer-service screen's common questions (typeList of the reply).
 */
public final class QuestionType {

    private int id;

    private String name;

    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
