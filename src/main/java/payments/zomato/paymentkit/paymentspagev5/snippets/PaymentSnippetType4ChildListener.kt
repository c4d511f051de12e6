/*
 * Forwards clicks from one child row inside an expanded PaymentSnippetType4View to that view's
 * PaymentSnippetType4Interaction as onPaymentSnippetType4ItemClicked. Button and right-icon clicks
 * report the item captured at construction, container and radio clicks report the data the row
 * passes in, and checkbox and subtitle-button clicks are dropped. Nothing is sent while the parent
 * view has no interaction.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

class PaymentSnippetType4ChildListener(private val view: PaymentSnippetType4View,
private val item: PaymentSnippetType1Data): PaymentSnippetType1View.PaymentSnippetType1Interaction {
    /**
     * The ButtonData argument is ignored; the bound item identifies the row.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        view.interaction?.onPaymentSnippetType4ItemClicked(item)
    }

    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        checkBoxData: ImageTextCheckBox3Data?
    ) {
        // not needed in this view
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        view.interaction?.onPaymentSnippetType4ItemClicked(data)
    }

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        view.interaction?.onPaymentSnippetType4ItemClicked(data)
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        view.interaction?.onPaymentSnippetType4ItemClicked(item)
    }

    override fun onPaymentSnippetType1SubtitleButtonClicked(data: ButtonData?) {
        // not needed in this view
    }

}
