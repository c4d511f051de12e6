/*
 * Plugs the payments module into the shared commons layer. It supplies a snippet interaction
 * handler per activity, the PaymentClickActionHandler singleton and the source name "payments",
 * and contributes no tab items.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsInitProvider
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import java.util.HashMap
import payments.zomato.paymentkit.clickActions.PaymentClickActionHandler

object PaymentsCommonsInitializer : CommonsInitProvider {
    /**
     * A new provider is built on every call from the activity and data. interactionSource and
     * autoScrollCallback are ignored, so every source gets the same payments handling.
     */
    override fun getSnippetInteraction(activity: FragmentActivity, interactionSource: String, data: String?, autoScrollCallback: AutoScrollCallback?): BaseCommonsSnippetInteraction? {
        return PaymentsSnippetInteractionProviderImpl(activity, data)
    }

    override fun getTabItems(
        items: MutableList<Any>?,
        enabled: Boolean,
        callback: Function1<Boolean, Unit>?,
        tabSnippet: BaseTabSnippet?,
        extraItems: MutableList<Any>?,
        extraEnabled: Boolean,
        indexMap: HashMap<Int, ArrayList<Int>>?
    ): MutableList<Any>? {
        // Returning null means this module adds no tab items, whatever arguments are passed.
        return null
    }

    override fun getSource(): String {
        return "payments"
    }

    override fun getClickActionHandler(): BaseCommonsClickActionHandler? {
        return PaymentClickActionHandler
    }

}
