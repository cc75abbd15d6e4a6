/*
 * Plain mutable record of a setting's title, detail text and integer status.
 */
package app.setting;

public final class ConfigRecord {

    public String title;
    public String detail;
    public int status;

}
