package payments.zomato.paymentkit.common

import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * Snippet interaction of the payment screens: the common snippet callbacks plus those of the five
 * payment snippet types, so one object can be handed to every payment renderer.
 */
interface PaymentsSnippetInteractionProvider :
    IBaseCommonSnippetInteractionProvider,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.Interaction,
    PaymentSnippetType3View.Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {

    /**
     * Tap on the icon after a payment snippet's subtitle; receives that icon's click action.
     */
    fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?)
}
