package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

/**
 * Turns the snippets of a payments response into list items. Each snippet's parsed data becomes
 * one item; snippets whose data is missing or of no list type are left out.
 */
object PaymentItemsCurator {

    /**
     * [autoSelectTapInterceptor] is asked for each payment snippet whose radio button arrives
     * already selected: when it answers false, the selection is cleared so the user has to pick
     * the method with a tap. Without an interceptor the server's selection stands.
     */
    fun curateItems(
        items: List<SnippetResponseData?>?,
        autoSelectTapInterceptor: (() -> Boolean)? = null,
    ): List<UniversalRvData> {
        val curatedItems = ArrayList<UniversalRvData>()
        items?.forEach { snippetResponseData ->
            val rvData = snippetResponseData?.snippetData as? UniversalRvData ?: return@forEach
            if (rvData is PaymentSnippetType1Data && rvData.radioButtonData?.isSelected == true &&
                autoSelectTapInterceptor?.invoke() == false
            ) {
                rvData.radioButtonData?.isSelected = false
            }
            curatedItems.add(rvData)
        }
        return curatedItems
    }
}
