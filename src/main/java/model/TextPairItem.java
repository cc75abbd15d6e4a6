/*
 * Holds a public text string and a value string, both null until assigned.
 */
package model;

public final class TextPairItem {
    public String text;
    public String value;
}
