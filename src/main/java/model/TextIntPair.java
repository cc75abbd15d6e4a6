/*
 * Public text and int count; count reads 0 until it is set.
 */
package model;

public final class TextIntPair {
    public String text;
    public int count;
}
