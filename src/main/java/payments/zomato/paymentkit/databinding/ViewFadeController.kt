package payments.zomato.paymentkit.databinding

/**
 * Holds the text-change targets of the payment kit's bindings.
 */
object ViewFadeController {

    /**
     * Target of the top-up amount field's text watcher: the watcher writes the field's text into
     * the [binding]'s view model amount.
     */
    class InputChangeListener(val binding: TopUpWalletBinding)
}
