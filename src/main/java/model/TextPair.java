/*
 * Holds two public Strings, first and second, both null until assigned.
 */
package model;

public final class TextPair {
    public String first;
    public String second;
}
