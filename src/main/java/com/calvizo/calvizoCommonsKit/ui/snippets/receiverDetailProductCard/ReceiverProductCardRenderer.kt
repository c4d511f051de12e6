/*
 * Creates the receiver product card views and handles their partial rebinds. A stepper update
 * payload refreshes the stepper from the holder's current data and copies its count into
 * receiverCount. It then reports the new count to the interaction provider, and the base renderer
 * binds any other payload.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ReceiverProductCardRenderer(
    val interactionProvider: BaseCalvizoSnippetInteractionProvider? = null
) : BaseSnippetRenderer<ReceiverDetailsProductCardData, View>(ReceiverDetailsProductCardData::class.java) {
    override fun createView(parent: ViewGroup): View {
        return ReceiverDetailProductCardVH(parent.context, interactionProvider = interactionProvider)
    }

    override fun bindPayload(view: View, data: ReceiverDetailsProductCardData, payload: Any) {
        val vh = view as ReceiverDetailProductCardVH
        val cardData = data
        // This branch reads vh.currentData rather than the data argument, so it acts on whatever
        // the holder last bound.
        if (payload is ReceiverCardPayload.StepperUpdatePayload) {
            // Refresh the stepper and report the updated receiver count
            vh.binding.stepper.setData(vh.currentData?.stepperData)
            // Overwrites only for a non-null count, so a missing count keeps the previous
            // receiverCount.
            vh.currentData?.stepperData?.count?.let {
                vh.currentData?.receiverCount = vh.currentData?.stepperData?.count
            }
            // Fires even when the count is unchanged.
            vh.interactionProvider?.onFormFieldUpdated(vh.currentData, vh.currentData?.receiverCount, null)
        } else {
            super.bindPayload(vh, cardData, payload)
        }
    }

    sealed class ReceiverCardPayload {
        class StepperUpdatePayload(data: ReceiverDetailsProductCardData) : ReceiverCardPayload()
    }
}
