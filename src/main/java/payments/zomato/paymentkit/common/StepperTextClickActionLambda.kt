/*
 * Turns a tap on a text snippet's stepper into a one-argument function that forwards the
 * stepperData click action to the payments interaction provider.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import kotlin.Unit

class StepperTextClickActionLambda(
    private val provider: PaymentsSnippetInteractionProviderImpl,
    private val snippetData: ZTextSnippetType7Data?,
    private val mode: Int
) : Function1<Any, Unit> {
    /**
     * The argument must be a FragmentActivity or the cast throws. A null snippet or stepperData
     * passes a null action on.
     */
    override fun invoke(activity: Any) {
        when (mode) {
            0 -> provider.handleActionItemData(
                activity as FragmentActivity,
                snippetData?.stepperData?.clickAction
            )
            else -> provider.handleActionItemData(
                activity as FragmentActivity,
                snippetData?.stepperData?.clickAction
            )
        }
    }
}
