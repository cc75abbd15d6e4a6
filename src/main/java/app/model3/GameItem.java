/*
 * Plain serializable data holder for one game entry, exposing each field through a getter and
 * setter with no validation or conversion.
 */
package app.model3;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, adding, removing or retyping fields changes the computed one,
 * and earlier serialized instances then fail to deserialize.
 */
public final class GameItem implements Serializable {

    private String bigImage;
    private String discount;
    private String fileurl;
    private String icon;
    /**
     * The int fields id and sort default to 0 until set; the String and List fields default to
     * null.
     */
    private int id;
    private String intercept;
    private String name;
    private String serverTime;
    private int sort;
    private String typeName;
    private List<String> keyTag;
    private List<String> tag;

    public String getBigImage() {
        return bigImage;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFileurl() {
        return fileurl;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getIntercept() {
        return intercept;
    }

    public String getName() {
        return name;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getSort() {
        return sort;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Both list getters return the stored list itself, and the setters keep the caller's list, so
     * changes on either side show through.
     */
    public List<String> getKeyTag() {
        return keyTag;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntercept(String intercept) {
        this.intercept = intercept;
    }

    public void setKeyTag(List<String> keyTag) {
        this.keyTag = keyTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
