/*
 * Plain mutable record holding name, content, address and remark strings.
 */
package app.setting;

public final class InfoRecord {

    public String name;
    public String content;
    public String address;
    public String remark;

}
