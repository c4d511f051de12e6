/*
 * Reads a JSON card description from the bundle under "edit_card_request" and parses it into a
 * CardEditModel with Gson. If the view still exists, it sends the view a last-four-digits label
 * and the card name. All of this runs once, in init.
 */
package payments.zomato.paymentkit.cards.editcard

import android.content.res.Resources
import android.os.Bundle

import com.google.gson.JsonParseException
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.editcard.model.CardEditModel

open class EditCardPresenter(
    view: RenameCardView,
    cardExtras: Bundle,
    res: Resources
) {
    /**
     * Held weakly so the presenter does not keep the view alive.
     */
    val viewRef: WeakReference<RenameCardView> = WeakReference(view)
    var cardModel: CardEditModel?

    init {
        val cardData: String = cardExtras.getString("edit_card_request", "")

        // A missing or empty extra gives a null model, and a JSON parse error also yields null; in
        // both cases the view is not updated.
        cardModel = if (cardData != "") {
            try {
                BaseGsonParser.getGson(AdapterFactoryTypes.APP, "payments")
                    .fromJson(cardData, CardEditModel::class.java)
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        val safeView: RenameCardView? = viewRef.get()
        if (safeView != null && cardModel != null) {
            safeView.setCardDetails(
                res.getString(R.string.renamedpayments_edit_card, cardModel?.cardLastFourDigits),
                cardModel?.cardName
            )
        }
    }
}
