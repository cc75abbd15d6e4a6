/*
 * Same shape as TextIntHolder: a public text string and an int count, nothing more.
 */
package model;

public final class TextIntItem {
    public String text;
    public int count;
}
