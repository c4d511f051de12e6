package payments.zomato.paymentkit.ui.webviewhelpers

class WebViewUtil {

    /**
     * The companion object is empty, so this class exposes no static-style members.
     */
    companion object { }

}
