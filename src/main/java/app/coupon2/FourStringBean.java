/*
 * Mutable holder of four public string fields, each initially null.
 */
package app.coupon2;

public final class FourStringBean {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
}
