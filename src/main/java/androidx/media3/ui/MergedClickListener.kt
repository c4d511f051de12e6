package androidx.media3.ui

import android.view.View
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.CustomSliderCardInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.CartItemButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCustomSliderCard.models.HorizontalProductItemData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.lib.init.UiLibInit

/**
 * Merged click listener, picked by [case]; the first four arguments mean what each case says.
 * Case 3 is a button of a cart delivery instruction row: the view's interaction gets the row's
 * data and the button's click action, then the button's click is tracked (unless the button
 * turns tracking off). Case 4 is the right icon of a crystal snippet type 6: its interaction gets
 * the icon's click action, the icon as the secondary actions provider, and the snippet data.
 * Case 5 is the button of a cart item in the custom slider card: a LOCKED item reports the tap
 * with the card's title as the message to show; any other item (the button shows once the item
 * is added) is removed. Case 6 is a tap on a pill: a pill that brings its own click task
 * (PillView: the selection update, haptics and the pill callback) runs it; a pill without one
 * (TogglePillView's switch) tells its listener that the item was selected.
 */
class MergedClickListener(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val case: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (case) {
            3 -> {
                val buttonData = first as ButtonData
                val instructionView = second as CartDeliveryInstructionView
                instructionView.interaction.onCartDeliveryInstructionButtonClicked(
                    third as CartDeliveryInstructionData,
                    fourth as ActionItemData?
                )
                if (!buttonData.disableClickTracking() && UiLibInit.tracker != null) {
                    CalvizoUiHelpers.trackButtonClick(buttonData)
                }
            }
            4 -> {
                val snippet = first as CrystalSnippetType6
                snippet.interaction?.onCrystalSnippetType6RightItemClicked(
                    second as ActionItemData?,
                    third as? SecondaryActionsProvider,
                    fourth as CrystalSnippetDataType6?
                )
            }
            5 -> {
                val item = first as HorizontalProductItemData?
                val interaction = second as CustomSliderCardInteraction?
                if (item?.key == CartItemButtonType.LOCKED) {
                    interaction?.onTypeCustomCartItemLocked(item, fourth as String)
                } else {
                    interaction?.onTypeCustomCartItemRemoved(item)
                }
            }
            6 -> {
                val action = first as Function0<*>?
                if (action != null) {
                    action.invoke()
                } else {
                    (second as FilterObject.FilterItem?)?.let { (third as PillView.PillListener?)?.onItemSelected(it) }
                }
            }
        }
    }
}
