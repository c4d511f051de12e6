/*
 * Turns a snippet's button tap into a one-argument function that hands a click action to the
 * payments interaction provider.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import kotlin.Unit

class ButtonClickActionLambda(
    private val provider: PaymentsSnippetInteractionProviderImpl,
    private val snippetData: V3ImageTextSnippetDataType24?,
    private val mode: Int
) : Function1<Any, Unit> {
    /**
     * Mode 0 sends the right button's click action and any other mode sends the left one's. The
     * argument must be a FragmentActivity or the cast throws, and a null snippet or button passes
     * a null action on.
     */
    override operator fun invoke(activity: Any) {
        when (mode) {
            0 -> provider.handleActionItemData(
                activity as FragmentActivity,
                snippetData?.rightButton?.clickAction
            )
            else -> provider.handleActionItemData(
                activity as FragmentActivity,
                snippetData?.leftButton?.clickAction
            )
        }
    }
}
