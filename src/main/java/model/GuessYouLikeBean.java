/*
 * Public-field holder for one recommended entry: id, name, icon, url and extra.
 */
package model;

public final class GuessYouLikeBean {
    public int id;
    public String name;
    public String icon;
    public String url;
    public String extra;


    @Override
    public String toString() {
        // extra is not printed here.
        return "GuessYouLikeBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
