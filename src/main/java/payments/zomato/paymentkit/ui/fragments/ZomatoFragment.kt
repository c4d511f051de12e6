package payments.zomato.paymentkit.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Base of the payment fragments that a PaymentsFragmentContainerActivity hosts. The container
 * hands the back press to the fragment on screen through [onBackPressed] before it pops its back
 * stack; a fragment overrides [onBackPressed], or only [handleBack] for its own tracking and
 * clean-up.
 */
open class ZomatoFragment : Fragment() {

    /** Called by the hosting container when back is pressed; runs [handleBack]. */
    open fun onBackPressed() = handleBack()

    /** The fragment's own back handling. A fragment without any has nothing to do on back. */
    open fun handleBack() = Unit
}
