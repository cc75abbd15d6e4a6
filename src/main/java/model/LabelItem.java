package model;

/**
 * One game-type label of the classification page, from the label list JSON (id, name). selected
 * marks the label whose games are shown.
 */
public final class LabelItem {
    public int id;
    public String name;
    public boolean selected;
}
