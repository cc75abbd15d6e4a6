package callback;

/**
 * Marks the object that a coupon list reports its unused count to.
 */
public interface PageCounter {
}
