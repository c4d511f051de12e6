package payments.zomato.paymentkit.webview;

/**
 * Listener interface, simple callbacks for the WebView
 */

public interface PaymentWebViewListener {
    void webviewLoaded();

    /**
     * The boolean return reports whether the listener handled the end URL.
     */
    boolean onEndURLReached(String url);

    void webviewFailure();

    void addPaymentDataURL(String url);
}
