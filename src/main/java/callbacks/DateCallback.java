/*
 * A callback that hands a single Date to its implementer.
 */
package callbacks;

import java.util.Date;

public interface DateCallback {
    void onDateReceived(Date date);
}
