/*
 * Public-field record whose toString renames classId to id and count to num. For example,
 * classId=3, name=null and count=12 print as id=3, name='null', num=12.
 */
package model;

public final class ClassifyBean {
    public String name;
    public String icon;
    public int count;
    public int classId;

    @Override
    public final String toString() {
        return "ClassifyBean{" +
                "id=" + classId +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", num=" + count +
                '}';
    }
}
