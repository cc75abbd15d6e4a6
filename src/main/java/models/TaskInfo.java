/*
 * A mutable record of a task's id, count, name and path, plus a selection flag that starts false.
 */
package models;

public final class TaskInfo {

    public int id;
    public int count;
    public String name;
    public String path;
    public boolean selected;

    public TaskInfo(int id, int count, String name, String path) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.path = path;
        this.selected = false;
    }
}
