package payment;

/**
 * The screen that hosts a third-party payment page (FYPayWebViewActivity). Its web client and
 * JavaScript bridge hold it under this type and report the payment's end back to it.
 */
public interface PayHost {
}
