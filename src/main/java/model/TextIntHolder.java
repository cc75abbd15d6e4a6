/*
 * Mutable pair of a text string and an int count, with public fields and no methods.
 */
package model;

public final class TextIntHolder {
    public String text;
    public int count;
}
