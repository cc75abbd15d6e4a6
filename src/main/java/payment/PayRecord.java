package payment;

/**
 * The record of one payment that the payment helpers file their error reports under
 * (tracking.ErrorTracker). The helpers only hand it on; they read nothing from it.
 */
public final class PayRecord {
}
