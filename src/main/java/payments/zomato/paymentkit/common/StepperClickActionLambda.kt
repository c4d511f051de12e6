/*
 * Turns a stepper tap on an image-text snippet into a one-argument function that sends the
 * snippet's stepper click action to the payments interaction provider.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import kotlin.Unit

class StepperClickActionLambda(
    private val provider: PaymentsSnippetInteractionProviderImpl,
    private val snippetData: ZV2ImageTextSnippetDataType27?,
    private val mode: Int
) : Function1<Any, Unit> {
    /**
     * The argument must be a FragmentActivity or the cast throws. A null snippet or stepper passes
     * a null action to handleActionItemData.
     */
    override operator fun invoke(activity: Any) {
        when (mode) {
            0 -> provider.handleActionItemData(
                activity as FragmentActivity,
                snippetData?.stepper?.clickAction
            )
            else -> provider.handleActionItemData(
                activity as FragmentActivity,
                snippetData?.stepper?.clickAction
            )
        }
    }
}
