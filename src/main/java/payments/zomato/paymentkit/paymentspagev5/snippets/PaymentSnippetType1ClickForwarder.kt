/*
 * Passes clicks from a type-1 snippet inside a PaymentSnippetType5View on to that view's
 * interaction listener, translating each type-1 callback into a type-5 one. Every forward uses a
 * safe call, so nothing happens while snippetView.interaction is null. Container taps,
 * radio-button taps and right-icon taps all become the same item click. Subtitle-button clicks are
 * dropped.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class PaymentSnippetType1ClickForwarder(
    val snippetView: PaymentSnippetType5View,
    val snippetData: PaymentSnippetType1Data,
) : PaymentSnippetType1View.PaymentSnippetType1Interaction {
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        // A type-1 button click is reported as the type-5 container's right-button click, with the
        // ButtonData passed through unchanged.
        snippetView.interaction?.onPaymentSnippetType5ContainerRightButtonClicked(data)
    }

    /**
     * Nothing is forwarded, so subtitle buttons reach no listener.
     */
    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {}

    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        snippetView.interaction?.onPaymentSnippetType5CheckBoxClicked(isChecked, data)
    }

    /**
     * Container and radio-button taps produce an identical call with the passed data, so the
     * listener cannot tell the two apart.
     */
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        snippetView.interaction?.onPaymentSnippetType5ItemClicked(data)
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        snippetView.interaction?.onPaymentSnippetType5ItemClicked(data)
    }

    // The right icon reports the snippet's own data, not the clicked action.
    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        snippetView.interaction?.onPaymentSnippetType5ItemClicked(snippetData)
    }
}
