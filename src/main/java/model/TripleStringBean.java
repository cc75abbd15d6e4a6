/*
 * Groups three strings, first, second and third, in public fields with no checks.
 */
package model;

public final class TripleStringBean {
    public String first;
    public String second;
    public String third;
}
