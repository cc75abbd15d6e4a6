/*
 * Holds the pay options shared across the app; PayConfigCallback clears and refills the list.
 */
package app.util2;

import java.util.ArrayList;

import model.PayConfigBean;

public final class PayItemCache {
    public static ArrayList<PayConfigBean> items = new ArrayList<>();
}
