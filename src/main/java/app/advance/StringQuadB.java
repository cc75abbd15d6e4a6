/*
 * Plain holder for four public string fields, with no behavior of its own.
 */
package app.advance;

public final class StringQuadB {

    public String first;
    public String second;
    public String third;
    public String fourth;
  }
