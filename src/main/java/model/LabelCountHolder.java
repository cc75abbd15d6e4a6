/*
 * Mutable label-and-count pair whose final setters write the same public fields that callers may
 * also assign directly.
 */
package model;

public final class LabelCountHolder {
    public int count;
    public String label;

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
